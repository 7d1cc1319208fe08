/*
 * Two-array callback that ignores both arrays and asks UserUtil whether the user is in the
 * withdraw guide test group. Only a true answer saves the captured first drama to DramaDataStore,
 * together with two decoded arguments.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1x1(private val firstDrama: DramaItem2) :
    Function2<IntArray?, IntArray?, Unit> {

    override fun invoke(p1: IntArray?, p2: IntArray?) {
        // The save runs whenever UserUtil calls back, which may be after invoke has returned.
        UserUtil.isWithdrawGuideTestGroup(object : Callback3<Boolean, Unit> {
            override fun invoke(result: Boolean) {
                if (result) {
                    DramaDataStore.saveFirstDrama(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        firstDrama
                    )
                }
            }
        })
    }
}
