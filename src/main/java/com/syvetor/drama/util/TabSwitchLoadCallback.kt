/*
 * Listens to ad load events for tab-switch ads. On start, it preloads the request only if enough
 * time has passed since TabSwitchUtil.lastSwitchTime. On stop, it records that time and asks the
 * TabSwitchUtil instance to preload the next tab-switch ad. The timestamp and interval are read as
 * members of TabSwitchUtil itself, so every callback instance reads and writes the same values.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.StringDecoder

/**
 * Tab切换广告加载回调
 */
class TabSwitchLoadCallback(
    private val request: ACompareLoadCenter.AdLoadRequest,
    private val tabSwitchUtil: TabSwitchUtil,
    private val activity: Activity
) : AdEventListenerAdapter() {
    override fun onStart() {
        super.onStart()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Elapsed milliseconds since the last recorded stop. For example, lastSwitchTime 10000 and
        // a current time of 12500 give 2500, which returns early when adIntervalMillis is 3000.
        val currentTime = System.currentTimeMillis() - TabSwitchUtil.lastSwitchTime
        if (currentTime < TabSwitchUtil.adIntervalMillis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val intervalMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentTime +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TabSwitchUtil.adIntervalMillis +
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (TabSwitchUtil.switchAdEnabled) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        ACompareLoadCenter.getInstance().preload(request)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onMessage(message: String?) {
        super.onMessage(message)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val statusMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + message
    }

    override fun onStop() {
        super.onStop()
        // The time is stored before the next preload is requested, so the following onStart
        // measures its interval from this stop.
        TabSwitchUtil.lastSwitchTime = System.currentTimeMillis()
        tabSwitchUtil.preLoadTabSwitchAd(activity)
    }

    override fun onEvent(error: AdError2?) {
        super.onEvent(error)
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + error?.message
    }
}
