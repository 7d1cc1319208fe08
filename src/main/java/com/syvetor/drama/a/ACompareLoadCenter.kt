/*
 * Loads several ads side by side for one request and picks the one with the best ratio times price
 * to show. load creates one NewUserAdLoader per entry in the request's map and records it as a
 * CompareItem with status 1 in itemsByRequest. processResult is called with the key, request and
 * loader that load also hands to each ForwardingListener; it marks that item as 2 or 3. Once no
 * other item is still at 1, it posts onCancel if any item can be chosen, or an onMessage if none
 * can. fetchCandidateItem later shows the chosen item, and release drops the request's items.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.AdInfo2
import unnamed.AdRequest2
import unnamed.AmountFormatter
import unnamed.LazyFactory
import unnamed.NewUserAdLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ACompareLoadCenter internal constructor() {

    /**
     * Each request instance maps to the list of its items. AdLoadRequest does not override equals
     * or hashCode, so a lookup matches only the same object. Entries stay here until release
     * removes them.
     */
    private val itemsByRequest = ConcurrentHashMap<AdLoadRequest, CopyOnWriteArrayList<CompareItem>>()

    companion object {
        private val logTag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // The constructor is internal, so outside the module getInstance and loader are the way
        // in, and both return this one lazily created instance.
        private val lazyInstanceHolder: Lazy<ACompareLoadCenter> = LazyFactory.create(ACompareLoadCenterCompanionINSTANCEClosure2)

        private val INSTANCE: ACompareLoadCenter
            get() = lazyInstanceHolder.value

        fun getInstance(): ACompareLoadCenter {
            return INSTANCE
        }

        fun loader(): ACompareLoadCenter = INSTANCE
    }

    /**
     * Does nothing for a request that was never loaded or has been released. A load counts as a
     * success only when the loader's current AdInfo has a non-empty adTitle. For example, with
     * items A, B and C all at 1: A succeeds and becomes 2, but B is still 1, so nothing is posted.
     * The call that settles the last of them posts the outcome.
     */
    internal fun processResult(key: String, request: AdLoadRequest, loader: NewUserAdLoader) {
        if (this.itemsByRequest.containsKey(request)) {
            val items: CopyOnWriteArrayList<CompareItem>? = this.itemsByRequest.get(request)
            val adInfo = loader.getAdInfo()
            val success: Boolean
            if (!TextUtils.isEmpty(adInfo.adTitle)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.ratio + ""
                success = true
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                success = false
            }
            if (items != null) {
                var allFinished = true
                for (item in items) {
                    // The item is matched by loader equality. Items of other loaders hold up
                    // completion only while they are still at 1.
                    if (loader == item.loader) {
                        if (success) {
                            item.status = 2
                        } else {
                            item.status = 3
                        }
                    } else if (item.status == 1) {
                        allFinished = false
                    }
                }
                // Every item is now at 2 or 3. selectCandidate decides which callback goes out,
                // and both callbacks are posted through ThreadUtils3 rather than called inline.
                if (allFinished) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.map + ""
                    if (selectCandidate(request) != null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ThreadUtils3.post {
                            sendCancel(request)
                        }
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        ThreadUtils3.post {
                            sendMessageOne(request)
                        }
                    }
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.map + ""
                }
            }
        }
    }

    /**
     * The caller fills in activity, listener and map before calling load. Each map key becomes the
     * position of one loader, and its BidInfo carries that loader's price and rank.
     */
    open class AdLoadRequest {

        var activity: Activity? = null

        var listener: AdEventListenerAdapter? = null

        var map: Map<String, BidInfo>? = null

        open class BidInfo {
            /**
             * The defaults are rank -1, which is not FLAG_ONE, and price 1.0, which leaves ratio
             * unchanged when the two are multiplied.
             */
            var rank: Int = -1
            var price: Double = 1.0

            override fun toString(): String {
                return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rank + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + price + ")"
            }

            companion object {
                /**
                 * rank 为该值时通过 CPOnSPage 展示
                 */
                const val FLAG_ONE: Int = 1
            }
        }
    }

    /**
     * One item exists per map entry of a request. It pairs the loader with its key and BidInfo so
     * that selection can weigh the loader's ratio by the entry's price.
     */
    open class CompareItem {
        var loader: NewUserAdLoader? = null
        var key: String? = null
        var bidInfo: ACompareLoadCenter.AdLoadRequest.BidInfo? = null
        /** 1：加载中，2：加载成功，3：加载失败 */
        var status: Int = 0
    }

    /**
     * Posted by processResult when every loader has settled but no item qualifies as a candidate.
     * Each send helper does nothing when the request has no listener.
     */
    private fun sendMessageOne(request: AdLoadRequest) {
        val listener = request.listener
        listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Posted by load when the request's map is empty.
     */
    private fun sendMessageTwo(request: AdLoadRequest) {
        val listener = request.listener
        listener?.onMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun sendCancel(request: AdLoadRequest) {
        val listener = request.listener
        listener?.onCancel()
    }

    /**
     * Posted by fetchCandidateItem whenever it cannot show anything. The listener receives an
     * AdError2 with code -1.
     */
    private fun sendError(request: AdLoadRequest) {
        val listener = request.listener
        listener?.onEvent(AdError2(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf())))
    }

    /**
     * 在加载成功的广告中，选出 ratio 乘以出价后最高的一个
     */
    private fun selectCandidate(request: AdLoadRequest, isChecked: Boolean = false): CompareItem? {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isChecked) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + request.map + ""
        // Keeps a running best item. For example, if A has ratio 0.8 and price 2.0, its score is
        // 1.6; if B has ratio 1.5 and price 1.0, its score is 1.5, so A stays selected. A null
        // bidInfo or price counts as 1.0.
        var selectItem: CompareItem? = null
        val items: CopyOnWriteArrayList<CompareItem>? = if (this.itemsByRequest.containsKey(request)) this.itemsByRequest.get(request) else null
        if (items != null) {
            for (item in items) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val loader: NewUserAdLoader? = item.loader
                // Only items at status 2 whose AdInfo, read again at this moment, still has a
                // non-empty title are considered. The first such item is taken without any
                // comparison.
                if (item.status == 2) {
                    val adInfo: AdInfo2? = loader?.getAdInfo()
                    if (adInfo != null && !TextUtils.isEmpty(adInfo.adTitle)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.bidInfo?.price + '\u300d'
                        if (selectItem == null) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adInfo.ratio + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.bidInfo?.price + '\u300d'
                            selectItem = item
                        } else {
                            val selectedLoader: NewUserAdLoader? = selectItem.loader
                            val selectedAdInfo: AdInfo2? = selectedLoader?.getAdInfo()
                            val selectedRate: Double? = selectedAdInfo?.ratio
                            val currentRate: Double? = adInfo.ratio
                            // If either ratio is null, the current item is skipped and the earlier
                            // choice stays.
                            if (selectedRate != null && currentRate != null) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val converSelectedRate = AmountFormatter.multiply(
                                    selectedRate, selectItem.bidInfo?.price ?: 1.0
                                )
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectedRate + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.bidInfo?.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + converSelectedRate + '\u300d'

                                val converCurrentRate = AmountFormatter.multiply(
                                    currentRate, item.bidInfo?.price ?: 1.0
                                )
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRate + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.bidInfo?.price + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + converCurrentRate + '\u300d'

                                // The test is strictly greater, so on a tie the earlier item wins.
                                // Items are in the order they were added, which follows the
                                // iteration order of the request's map.
                                if (!(converCurrentRate > converSelectedRate)) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectedRate + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.bidInfo?.price + '\u300d'
                                } else {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentRate + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + item.bidInfo?.price + '\u300d'
                                    selectItem = item
                                }
                            }
                        }
                    }
                }
            }
        }
        if (selectItem == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.key + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + selectItem.loader?.getAdInfo()?.ratio + '\u300d'
        }
        if (isChecked) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return selectItem
    }

    /**
     * Uses the same selection rule as processResult. A rank equal to FLAG_ONE shows the item
     * through CPOnSPage on the top activity with the item's key and the request's listener. Any
     * other rank calls the loader's show with the request's activity. Every path that does not
     * return posts sendError: no candidate, a null bidInfo, a FLAG_ONE item with no top activity
     * or a null key, or another rank with a null loader.
     */
    fun fetchCandidateItem(request: AdLoadRequest) {
        val pickedCandidate = selectCandidate(request, true)
        if (pickedCandidate != null) {
            val chosenInfo = pickedCandidate.bidInfo
            if (chosenInfo != null) {
                val chosenLoader = pickedCandidate.loader
                if (chosenInfo.rank == ACompareLoadCenter.AdLoadRequest.BidInfo.FLAG_ONE) {
                    val topActivity = ActivityUtils.getTopActivity()
                    if (topActivity != null) {
                        val key = pickedCandidate.key
                        if (key != null) {
                            val topActivity2 = ActivityUtils.getTopActivity()
                            CPOnSPage.show(topActivity2, key, request.listener)
                            return
                        }
                    }
                } else if (chosenLoader != null) {
                    chosenLoader.show(request.activity)
                    return
                }
            }
        }
        ThreadUtils3.post {
            sendError(request)
        }
    }

    /**
     * After this, processResult ignores further results for the request and selectCandidate finds
     * nothing.
     */
    fun release(request: AdLoadRequest) {
        this.itemsByRequest.remove(request)
    }

    /**
     * An empty map posts sendMessageTwo and returns. A null map does nothing and sends no
     * callback.
     */
    fun load(request: AdLoadRequest, timeout: Long? = null) {
        // 参数处理
        if (request.map?.isEmpty() == true) {
            ThreadUtils3.post {
                sendMessageTwo(request)
            }
            return
        }
        val entries: Map<String, ACompareLoadCenter.AdLoadRequest.BidInfo>? = request.map
        if (entries != null) {
            for (next in entries.entries) {
                val key: String = next.key
                val price: Double = next.value.price

                // Each entry gets its own AdRequest2, with the request's activity and the map key
                // as its position.
                val adRequest = AdRequest2()
                adRequest.setActivity(request.activity)
                adRequest.setPosition(key)

                val loader = NewUserAdLoader(adRequest)
                loader.setListener(ForwardingListener(key, price, this, request, loader))

                // The first entry creates the list and later entries append to it. Calling load
                // again with the same request instance adds to the existing list instead of
                // replacing it. The item is recorded before the loader starts.
                val items: CopyOnWriteArrayList<CompareItem>? = (if (this.itemsByRequest.containsKey(request)) this.itemsByRequest.get(
                    request
                ) else CopyOnWriteArrayList<CompareItem>())
                if (items != null) {
                    val item = CompareItem()
                    item.status = 1
                    item.loader = loader
                    item.key = key
                    item.bidInfo = next.value
                    items.add(item)
                    this.itemsByRequest.put(request, items)
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + key + ""
                // A positive timeout calls startTimeout with it in place of load. A null, zero or
                // negative timeout calls load.
                if (timeout != null && timeout > 0L) {
                    loader.startTimeout(timeout)
                } else {
                    loader.load()
                }
            }
        }
    }

    /**
     * Builds a separate loader and calls showIfReady on it. This loader is not recorded in
     * itemsByRequest, so selection and release never see it.
     */
    fun preload(key: String, activity: Activity) {
        val viewRequest = AdRequest2()
        viewRequest.setActivity(activity)
        viewRequest.setPosition(key)
        NewUserAdLoader(viewRequest).showIfReady()
    }

    /**
     * Same as preload for a key and activity.
     */
    fun load(key: String, activity: Activity) = preload(key, activity)

    /**
     * Same as load with no timeout.
     */
    fun preload(request: AdLoadRequest) = load(request)

    /**
     * Same as load with the given timeout.
     */
    fun loadAd(request: AdLoadRequest, timeout: Long) = load(request, timeout)

    /**
     * Same as fetchCandidateItem.
     */
    fun showAd(request: AdLoadRequest) = fetchCandidateItem(request)

    /**
     * Same as release, as are clearRequest and removeRequest below.
     */
    fun cancelRequest(request: AdLoadRequest) = release(request)

    fun clearRequest(request: AdLoadRequest) = release(request)

    fun removeRequest(request: AdLoadRequest) = release(request)
}
