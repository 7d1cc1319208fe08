/*
 * Turns ScrollView's scroll changes into start and stop events. The first change after rest calls
 * onScrollStart. Each change reposts stopCheck, so onScrollStop comes 100 ms after the last
 * change.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A ScrollView that tells when scrolling starts and when it has come to rest. */
class ScrollStateScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr) {

    interface OnScrollStateChangedListener {
        fun onScrollStart()
        fun onScrollStop()
    }

    private var listener: OnScrollStateChangedListener? = null
    private var scrolling = false
    /**
     * Clearing scrolling here lets the next change fire onScrollStart again.
     */
    private val stopCheck = Runnable {
        scrolling = false
        listener?.onScrollStop()
    }

    fun setScrollChangedListener(listener: OnScrollStateChangedListener?) {
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        if (!scrolling) {
            scrolling = true
            listener?.onScrollStart()
        }
        // Scrolling has stopped once no change came for a while.
        removeCallbacks(stopCheck)
        postDelayed(stopCheck, STOP_DELAY_MS)
    }

    /**
     * Drops a pending stopCheck, so no stop is reported after the view leaves its window.
     */
    override fun onDetachedFromWindow() {
        removeCallbacks(stopCheck)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val STOP_DELAY_MS = 100L
    }
}
