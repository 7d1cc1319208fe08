/*
 * Keeps a single lazily created pool of four AHighEcpmDramaA slot wrappers. Each wrapper reports
 * its cancel event through one shared lambda, which passes the wrapper to every registered
 * callback. loadAll starts all four loaders at once. getValidCaches asks the component provider
 * for cached entries per slot and merges them into one sorted set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {
    private val ads: MutableList<AHighEcpmDramaA> = mutableListOf()
    private val callbacks = mutableListOf<(AHighEcpmDramaA) -> Unit>()
    /**
     * Shared by all four wrappers, so callbacks cannot tell which slot fired except by inspecting
     * the wrapper passed in; they run in registration order.
     */
    private val onAdLoaded = { ad: AHighEcpmDramaA ->
        callbacks.forEach {
            it(ad)
        }
    }

    companion object {
        private val instanceHolder = lazy { AHighEcpmPool() }
        /**
         * Delegating to the lazy holder means the four wrappers and their loaders are created on
         * first access to instance.
         */
        val instance by instanceHolder
    }

    init {
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
        ads.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoaded))
    }

    fun loadAll() {
        ads.forEach(AHighEcpmDramaA::load)
    }

    fun removeCallback(callback: (AHighEcpmDramaA) -> Unit) {
        // Removal matches by equality, which for lambdas means the same function object passed to
        // addCallback must be passed here.
        callbacks.remove(callback)
    }

    fun addCallback(callback: (AHighEcpmDramaA) -> Unit) {
        // Duplicates are allowed, so adding the same callback twice makes it run twice per event.
        callbacks.add(callback)
    }

    fun getValidCaches(): Set<ValidCache> {
        // A sorted set needs ValidCache to be comparable, and entries that compare equal across
        // slots collapse into one.
        val set = sortedSetOf<ValidCache>()
        ads.forEach {
            val cachedList = ComponentManager.getInstance().getSyhProvider()
                .getValidCaches(it.slotId, 6)
            // Slots with no cached entries are skipped and contribute nothing to the result.
            if (cachedList.isNotEmpty()) {
                set.addAll(cachedList)
            }
        }
        return set
    }
}
