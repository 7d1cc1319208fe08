/*
 * Wraps RecyclerView's nested scrolling child calls and its touch interception so that each
 * override calls the RecyclerView implementation and returns that result unchanged, adding no
 * scrolling behaviour of its own. Around each call it assembles strings from the arguments and,
 * where the call has already run, from the returned value, with StringDecoder supplying the fixed
 * text parts. No override keeps state between calls, and minTop is read once at construction.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * RecyclerView that builds description text for its nested scrolling calls without emitting it.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Pixel size taken from the gz_dp_84 dimension resource through DimenUtil when the view is
     * constructed; nothing in this class changes it later.
     */
    private var minTop = DimenUtil.dimenPixelSize(R.dimen.gz_dp_84)

    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        // Passes the fling straight through; consumed tells the parent whether this list has
        // already flung on its own.
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        // The type argument separates touch scrolling (ViewCompat.TYPE_TOUCH, 0) from scrolling
        // driven by a fling (TYPE_NON_TOUCH, 1).
        val result = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // The consumed pair is read before the super call, so it shows the values passed in rather
        // than what the parent writes into it; the null check is needed because the array is
        // nullable and get(0) would throw on null.
        if (consumed != null) {
            val consumedLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed.get(0) +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed.get(1)
        }
        // The parent records its share of the pre-scroll in consumed and offsetInWindow; true
        // means the parent took some of dx or dy.
        val dispatchNestedPreScroll = super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
        val returnLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedPreScroll
        return dispatchNestedPreScroll
    }

    /**
     * Overload without a type argument, from the older View nested scrolling API; it builds the
     * same four-value string as the typed overload further down, minus the type.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        val log =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow
        )
        val returnLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    override fun isNestedScrollingEnabled(): Boolean {
        // The super result is captured first so the same value is both put in the string and
        // returned.
        val nestedScrollingEnabled = super.isNestedScrollingEnabled()
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nestedScrollingEnabled
        return nestedScrollingEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Super runs first so its decision is available to each branch; the result is returned
        // unchanged whatever the action.
        val returnValue = super.onInterceptTouchEvent(ev)
        if (ev != null) {
            // Only DOWN, UP and MOVE build a string; other actions such as CANCEL, and a null
            // event, fall through to the return.
            when(ev.actionMasked){
                MotionEvent.ACTION_DOWN ->{
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnValue
                }
                MotionEvent.ACTION_UP ->{
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnValue
                }
                MotionEvent.ACTION_MOVE ->{
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + returnValue
                }
            }
        }
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        // The string is built before the flag is handed to RecyclerView, so it records the
        // requested value rather than the resulting state.
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        // axes is a bit mask of ViewCompat.SCROLL_AXIS_HORIZONTAL (1) and SCROLL_AXIS_VERTICAL
        // (2); the string is built after the call so it can include whether a cooperating parent
        // was found.
        val startNestedScroll = super.startNestedScroll(axes, type)
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startNestedScroll
        return startNestedScroll
    }

    /**
     * Typed overload of the post-scroll dispatch: consumed values are what this list scrolled and
     * unconsumed values are what remains for the parent, so dyConsumed 30 with dyUnconsumed 20
     * offers 20 more pixels to the parent.
     */
    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        val logStr =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed,
            dyConsumed,
            dxUnconsumed,
            dyUnconsumed,
            offsetInWindow,
            type
        )
        val returnLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

}
