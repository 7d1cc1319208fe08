/*
 * Replaces the owner's drama items with the topped-up list it receives, then reports the
 * recommendation load for the stored source type.
 */
package com.syvetor.drama.view

import unnamed.Callback3
import unnamed.DramaItem2

class NewUserTipDramaListCallback(private val owner: NewUserTipView, private val sourceType: Int) : Callback3<List<DramaItem2?>, Unit> {
    override fun invoke(items: List<DramaItem2?>) {
        owner.dramaItems.clear()
        owner.dramaItems.addAll(items)
        //推荐的数量和返回小于配置表的，数量不足，补一下。
        owner.onRecommendLoaded(sourceType, owner.recommendList)
    }
}
