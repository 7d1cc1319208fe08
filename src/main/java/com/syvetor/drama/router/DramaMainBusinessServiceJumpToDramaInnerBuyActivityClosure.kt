/*
 * Acts on a playing flag. Only when playing is true and the user group-membership check passes
 * does it request status from DataCenter, with InnerBuyExpiryCallback handling the result. Every
 * other path only makes decode calls.
 */
package com.syvetor.drama.router

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.StringDecoder.decode

object DramaMainBusinessServiceJumpToDramaInnerBuyActivityClosure : (Boolean) -> Unit {
    override fun invoke(isPlayIng: Boolean) {
        if (isPlayIng) {
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf())
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                decode(byteArrayOf(), byteArrayOf())
                decode(byteArrayOf(), byteArrayOf())
                DataCenter.sharedInstance.requestStatus(InnerBuyExpiryCallback)
            } else {
                decode(byteArrayOf(), byteArrayOf())
                decode(byteArrayOf(), byteArrayOf())
            }
        } else {
            decode(byteArrayOf(), byteArrayOf())
            decode(byteArrayOf(), byteArrayOf())
        }
    }
}
