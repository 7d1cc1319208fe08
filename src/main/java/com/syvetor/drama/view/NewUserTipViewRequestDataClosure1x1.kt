/*
 * Chooses where recommendation items come from by code: code 1 requests drama details for the
 * configured ids, and any other code builds items from the owner's recommend list.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import unnamed.Callback3

class NewUserTipViewRequestDataClosure1x1(val recommendDramaConfigIds: List<String>, private val owner: NewUserTipView) :
    Callback3<Int, Unit> {

    override fun invoke(aCode: Int) {
        if (aCode == 1) {
            // The code, which is always 1 on this branch, is passed on as the source type.
            DataCenter.sharedInstance().requestDramaDetails(recommendDramaConfigIds, NewUserTipRequestDramaCallback(recommendDramaConfigIds, owner, aCode))
        } else {
            val cacheList = DramaUtil.buildItems(aCode, owner.recommendList)
            // An empty build leaves the previous items in place, but the load is still reported.
            if (cacheList.isNotEmpty()) {
                owner.dramaItems.clear()
                owner.dramaItems.addAll(cacheList)
            }
            owner.onRecommendLoaded(aCode, owner.recommendList)
        }
    }
}
