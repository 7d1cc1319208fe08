/*
 * Sets awardKey on the shared receiveAwardBean and posts, via ThreadUtils3, a call handing that
 * mutated bean to successCallback, which is skipped when null.
 */
package com.syvetor.drama.datacenter

import unnamed.AwardInfo
import unnamed.ThreadUtils3

class DataCenterReceiveAward2Closure1x1x1x1x1(private val receiveAwardBean: AwardInfo,
                                              private val successCallback: ((AwardInfo) -> Unit)?) : (String) -> Unit {
    override fun invoke(awardKey: String) {
        //领取奖励成功
        val ili = receiveAwardBean
        ili.awardKey = awardKey
        val b = successCallback
        ThreadUtils3.post {
            b?.let { b(ili) }
        }
    }
}
