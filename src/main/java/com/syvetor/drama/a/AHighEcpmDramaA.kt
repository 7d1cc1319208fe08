/*
 * Wraps one auto-loading ad request for a slot in a NewUserAdLoader and exposes load, show and the
 * current ad info. The loader and its listener are built once, during construction. A cancel
 * callback reports this wrapper through onLoaded. A message callback schedules another load on the
 * main thread a minute later, so each message leads to a fresh load attempt.
 */
package com.syvetor.drama.a

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdEventListenerAdapter
import unnamed.AdInfo2
import unnamed.AdRequest2
import unnamed.AppHelper
import unnamed.NewUserAdLoader

class AHighEcpmDramaA(
    slotId: String,
    var onLoaded: (AHighEcpmDramaA) -> Unit
) {
    /**
     * The loader reads the constructor slotId, so assigning a new value here later does not change
     * which slot it requests.
     */
    var slotId: String = slotId
    private var adListener: AdEventListenerAdapter? = null

    private val checkEcpmHandler by lazy { Handler(Looper.getMainLooper()) }

    private var adLoader = run {
        val adRequestA = AdRequest2()
        adRequestA.setContext(AppHelper.getApplication())
        adRequestA.setSlotId(slotId)
        adRequestA.setAutoLoad(true)

        adRequestA.setListener(object : AdEventListenerAdapter() {
            override fun onCancel() {
                super.onCancel()
                // This is the only path that calls onLoaded; AHighEcpmPool passes its shared
                // fan-out lambda here.
                onLoaded(this@AHighEcpmDramaA)
            }

            override fun onMessage(s: String?) {
                super.onMessage(s)
                // try loading again after the delay
                checkEcpmHandler.postDelayed(
                    {
                        // Posted to the main looper, so the retry runs on the UI thread whatever
                        // thread delivered the message.
                        this@AHighEcpmDramaA.load()
                    },
                    checkTimeoutMs
                )
            }
        })
        NewUserAdLoader(adRequestA)
    }

    fun load() {
        adLoader.load()
    }

    fun show(activity: Activity) {
        adLoader.show(activity)
    }

    fun getAdData(): AdInfo2? = adLoader.getAdInfo()

    companion object {
        // 60 * 1000L = 60000 ms, a one-minute retry delay.
        private const val checkTimeoutMs = 60 * 1000L
    }
}
