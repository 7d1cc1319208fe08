/*
 * Takes fetched drama details and either hands them on to be topped up or stores them directly,
 * then reports the load for the source type.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.DramaUtil
import unnamed.Callback3
import unnamed.DramaItem2

class NewUserTipRequestDramaCallback(val recommendDramaConfigIds: List<String>, private val owner: NewUserTipView, private val sourceType: Int) :
    Callback3<List<DramaItem2>?, Unit> {
    override fun invoke(items: List<DramaItem2>?) {
        // 详情为空或少于配置的数量时，先补足再刷新
        if (items.isNullOrEmpty() || recommendDramaConfigIds.size > items.size) {
            // A null result is passed as an empty list, so the top-up starts from nothing;
            // NewUserTipDramaListCallback then does the store and the report.
            DramaUtil.fetchUpDpDramaByIndex(recommendDramaConfigIds, items ?: emptyList(), NewUserTipDramaListCallback(owner, sourceType))
        } else {
            owner.dramaItems.clear()
            owner.dramaItems.addAll(items)
            owner.onRecommendLoaded(sourceType, owner.recommendList)
        }
    }
}
