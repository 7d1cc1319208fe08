package com.syvetor.basis.componentprovider.syh

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.AdCacheManager3

/**
 * The ad mediation's cache as the pages see it: the loaded ads that the ad store (AdCacheManager3.getAdStore(), where
 * a position's loaded, unshown ads are kept) holds for a slot, those not yet expired and of the asked kind.
 */
@Route(path = "/basis/service/syh")
class SyhService : ISyhService {

    override fun init(context: Context?) {}

    override fun getValidCaches(slotId: String, type: Int): List<ValidCache> {
        // The cast throws ClassCastException when the store is of any other type.
        val store = AdCacheManager3.getAdStore() as AdCacheManager3
        // valueOf throws IllegalArgumentException for a source type whose name has no
        // AInfoAdSourceType entry. An ad without a source type never matches, and sorted() puts
        // the highest eCPM first.
        return store.getLoaders(slotId, true)
            .map { it.loader }
            .filter { it.isValid && !it.isShown && it.sourceType?.let { t -> AInfoAdSourceType.valueOf(t.name).type } == type }
            .map { ValidCache(it.cacheKey, it.ecpm) }
            .sorted()
    }
}
