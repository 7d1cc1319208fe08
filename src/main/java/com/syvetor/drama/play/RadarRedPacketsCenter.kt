/*
 * Watches the high-eCPM ad pool for caches to offer as red packets, keeping a pending set for the
 * UI and a loaded set of caches already offered, and runs a reward-video flow for a chosen cache.
 * start registers a pool callback, scans at once, arms a 60-second timer scan and asks the pool to
 * load. Pool callbacks and timer ticks both end in scanRedPackets. When a scan offers a cache it
 * sets waitingForAd, which blocks all scans until the onDismiss lambda given to scanCallback
 * clears it and arms a scan 10 seconds later.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import java.util.TreeSet
import unnamed.AdEventListenerAdapter
import unnamed.AdRequest2
import unnamed.AppHelper
import unnamed.EcpmJudge
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class RadarRedPacketsCenter {
    companion object {
        private const val SCAN_INTERVAL_MS = 60000L

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val INSTANCE: RadarRedPacketsCenter by lazy { RadarRedPacketsCenter() }

        fun getInstance(): RadarRedPacketsCenter = INSTANCE
    }

    private var paused = false
    /**
     * Caches shown to the UI; entries leave when the pool no longer lists their key, when the pool
     * is empty, or one per true answer from hasPendingRedPacket.
     */
    private val pendingCaches: TreeSet<ValidCache> = sortedSetOf()
    /**
     * Every cache a scan has offered; this class never removes from it, so an offered key is never
     * again picked as the onCacheSelected candidate.
     */
    private val loadedCaches: TreeSet<ValidCache> = sortedSetOf()
    /**
     * True from the moment scanCallback is invoked; while set, every scan returns early. Cleared
     * by onDismiss, start or stop.
     */
    private var waitingForAd = false
    /**
     * Receives the scan's isScheduled flag, the offered cache and an onDismiss lambda that must be
     * called to let scans run again.
     */
    var scanCallback: ((isScheduled: Boolean, cache: ValidCache, onDismiss: () -> Unit) -> Unit)? = null
    var onCacheSelected: ((ValidCache) -> Unit)? = null
    var onRedPacketsChanged: ((Set<ValidCache>) -> Unit)? = null

    private var poolListener: ((AHighEcpmDramaA) -> Unit)? = null

    fun stop() {
        poolListener?.let { AHighEcpmPool.instance.removeCallback(it) }
        paused = false
        waitingForAd = false
    }

    /** 启动扫描：注册相应监听，并立即发起一次定时扫描。 */
    fun start() {
        // Built once and reused so stop removes the same lambda instance that start added.
        if (poolListener == null) poolListener = { scanRedPackets() }
        poolListener?.let { AHighEcpmPool.instance.addCallback(it) }
        waitingForAd = false
        rescheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    private fun containsPending(cacheKey: String) = pendingCaches.any { it.cacheKey == cacheKey }
    private fun isLoaded(cacheKey: String) = loadedCaches.any { it.cacheKey == cacheKey }

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Consumes one pending entry when there is one and returns true. Pending entries missing from
     * the pool are pruned first, but only while the pool is non-empty. With nothing pending,
     * returns true if any pool cache passes EcpmJudge for the current user; no user data or no
     * eligible cache gives false.
     */
    fun hasPendingRedPacket(): Boolean {
        val validCaches = AHighEcpmPool.instance.getValidCaches()
        if (validCaches.isNotEmpty()) {
            // 先把池里已不存在的缓存从 pendingCaches 中移除
            val toRemove = pendingCaches.filterNot { cache -> validCaches.any { it.cacheKey == cache.cacheKey } }.toSortedSet()
            pendingCaches.removeAll(toRemove)
        }
        if (pendingCaches.isNotEmpty()) {
            // pollFirst removes the entry, so with one pending cache a second call falls through
            // to the eligibility check.
            pendingCaches.pollFirst()
            return true
        }

        if (validCaches.isNotEmpty()) {
            validCaches.forEach { candidate ->
                DataCenter.getInstance().userData?.let { user ->
                    if (EcpmJudge.isEligible(user.highEcpmJudgeList, user.highEcpmComparePre, candidate.eCPM.toString())) {
                        return true
                    }
                }
            }
        }

        return false
    }

    fun pause() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    fun resumeAfterDelay() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        // This posted lambda is not scanRunnable, so removeCallbacks(scanRunnable) in a scan does
        // not cancel it.
        handler.postDelayed({ scanRedPackets() }, 10000)
    }

    /**
     * A single lazy instance so removeCallbacks can match what postDelayed queued.
     */
    private val scanRunnable: Runnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            scanRedPackets(false)
        }
    }

    private fun rescheduleScan() {
        scanRedPackets(false)
        handler.removeCallbacks(scanRunnable)
        // The timer fires once; later ticks are armed only by onDismiss or another start, not by
        // scans themselves.
        handler.postDelayed(scanRunnable, SCAN_INTERVAL_MS)
    }

    /**
     * 扫描红包池：
     * - 发现新红包时回调并加入待拆队列
     * - 已存在于待拆队列中的缓存会原样返回给 UI
     */
    fun scanRedPackets(isScheduled: Boolean = false) {
        // Every scan cancels the queued timer scan, even when it then returns early.
        handler.removeCallbacks(scanRunnable)
        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (waitingForAd) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val validCaches = AHighEcpmPool.instance.getValidCaches()
        if (validCaches.isNotEmpty()) {
            // First pool cache not yet offered; it is reported to onCacheSelected whether or not
            // this scan goes on to offer it.
            val candidate = validCaches.firstOrNull { !isLoaded(it.cacheKey) }
            if (candidate != null) {
                onCacheSelected?.invoke(candidate)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches
            val removeCaches = pendingCaches.filterNot { cache -> validCaches.any { it.cacheKey == cache.cacheKey } }.toSortedSet()
            pendingCaches.removeAll(removeCaches)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            for (cache in validCaches) {
                if (!containsPending(cache.cacheKey)) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.eCPM
                    // Ends the loop once the first pending entry's eCPM is at least this cache's:
                    // first pending at 50 and a new cache at 40 stops here, at 60 it goes on to
                    // the eligibility check.
                    if (pendingCaches.isNotEmpty() && pendingCaches.first().eCPM >= cache.eCPM) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    }
                    // Without user data the block is skipped and the loop moves on; an ineligible
                    // cache also moves on through return@let.
                    DataCenter.getInstance().userData?.let { user ->
                        if (EcpmJudge.isEligible(user.highEcpmJudgeList, user.highEcpmComparePre, cache.eCPM.toString())) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.eCPM
                        } else {
                            return@let
                        }

                        // Offering the cache: it joins both sets, the UI is told, scans are
                        // blocked, then scanCallback gets onDismiss, which unblocks and arms a
                        // scan in 10 seconds.
                        pendingCaches.add(cache)
                        loadedCaches.add(cache)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pendingCaches
                        onRedPacketsChanged?.invoke(pendingCaches)
                        waitingForAd = true
                        scanCallback?.invoke(isScheduled, cache) {
                            waitingForAd = false
                            handler.removeCallbacks(scanRunnable)
                            handler.postDelayed(scanRunnable, 10000)
                        }
                        // Returns before the final notification, since the UI was already told
                        // above.
                        return
                    }
                } else {
                    // A cache already pending re-sends the pending set to the UI for each such
                    // cache met.
                    onRedPacketsChanged?.invoke(pendingCaches)
                }
            }
        } else {
            // An empty pool drops every pending entry but keeps loadedCaches.
            pendingCaches.clear()
        }
        onRedPacketsChanged?.invoke(pendingCaches)
    }

    /**
     * Built once at construction with the application context and a fixed slot id.
     */
    private val redPacketController: NewUserAdLoader = run {
        val request = AdRequest2()
        request.context = AppHelper.getApplication()
        request.setSlotId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        NewUserAdLoader(request)
    }

    /**
     * Replaces the loader's listener, then loads. onCancel shows with a tip and rescans; onMessage
     * reports null to onClosed; onPause requests data for page, treating a pageSize of 0 as 1, and
     * hands onClosed to the closure.
     */
    fun startWatchBigVideo(activity: Activity, cache: ValidCache, page: Int, pageSize: Int, onClosed: (String?) -> Unit) {
        redPacketController.setListener(object : AdEventListenerAdapter() {
            override fun onCancel() {
                super.onCancel()
                redPacketController.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                scanRedPackets()
            }

            override fun onMessage(message: String?) {
                super.onMessage(message)
                onClosed.invoke(null)
            }

            override fun onPause() {
                super.onPause()
                val dataCenter = DataCenter.getInstance()
                dataCenter.requestData(page, if (pageSize == 0) 1 else pageSize, 1, RadarRedPacketsCenterStartWatchBigVideoOnAdClosedClosure1x1(onClosed))
            }
        })
        redPacketController.load()
    }
}
