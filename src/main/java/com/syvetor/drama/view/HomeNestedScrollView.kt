/*
 * A ScrollView that acts as nested-scrolling parent for a list container and a TabLayout found by
 * id in onFinishInflate. On an upward child scroll, this view scrolls first; once it cannot move,
 * the tab is marked as on top and given a background. On a downward scroll, distance the child
 * could not use scrolls this view back and clears that background. onMeasure makes the container
 * as tall as this view, and onInterceptTouchEvent takes over a vertical drag only while the touch
 * lies above the container's top.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max
import unnamed.DimenUtil
import unnamed.StringDecoder

class HomeNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Last state applied by setTabOnTheTop, so the background changes only on a transition.
     */
    private var isTabOnTheTop = false
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Position of the last ACTION_DOWN, in view coordinates, compared against the first MOVE of
     * the gesture.
     */
    private var mDownY: Int = 0
    private var mDownX: Int = 0

    private val tabOutLocation = IntArray(2)
    private var dramaTabLayoutHeight: Int = 0

    /**
     * Window y at or above which the container counts as scrolled to the top.
     */
    private var mTopMargin = DimenUtil.dimenPixelSize(R.dimen.gz_dp_88)

    /**
     * Set once the first MOVE of a gesture has been judged, so later MOVEs are not judged again;
     * cleared on ACTION_UP.
     */
    private var isInSameEvent = false

    private var scaledTouchSlop: Int

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Accepts every nested scroll, on any axis and from any child.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    /**
     * Flings are never consumed here, so the child handles them.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var should = false
        if (ev == null) return false
        val x = ev.x.toInt()
        val y = ev.y.toInt()
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownY = y
                mDownX = x
                // Lets ScrollView record its down state; its result is ignored, so DOWN itself is
                // never intercepted.
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isInSameEvent) {
                    val deltaY = y - mDownY
                    val deltaX = x - mDownX
                    // Only a mostly vertical first MOVE can intercept. It does so when the touch's
                    // content position lies above the container. Example: scrollY 100, y 200 and
                    // top 500 give 300 < 500, so this view takes the drag.
                    if (abs(deltaY) > abs(deltaX)) {
                        //竖直滑动
                        dramaTotalListLl?.let {
                            val positionMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + y +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.top
                            if (scrollY + y < it.top) {
                                //最终上划，高度满足条件
                                should = true
                            }
                        }
                    }
                    // Set even for a sideways move, so a gesture that starts horizontally is never
                    // intercepted later.
                    isInSameEvent = true
                }
            }

            MotionEvent.ACTION_UP -> {
                isInSameEvent = false
            }
        }
        return should
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val lp = it.layoutParams
            // The layout params are reassigned only when the height differs, which avoids
            // requesting a new layout on every measure pass.
            if (lp.height != measuredHeight) {
                lp.height = measuredHeight
                it.layoutParams = lp
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl ?: return
        // For upward motion (dy > 0), this view scrolls first and adds the distance it used to
        // consumed[1]. Downward motion is left to the child at this stage.
        val scrolledY = if (isScrollUp(dy)) {
            onNestedScrollInternal(dy, consumed)
        } else {
            0
        }
        // If an upward scroll moved this view by 0 px, it is at its bottom, so the tab is marked
        // as on top.
        if (isScrollUp(dy) && scrolledY <= 0) {
            //scrollView已经滑到最低依然划不动
            //TabLayout可以上划
            setTabOnTheTop(true)
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Leftover downward distance is used only when the child is already at its own top.
        // Example: dyUnconsumed -30 lowers scrollY by up to 30 px and clears the tab background.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            //TabLayou还可以移动，并且子scrollView无法继续下划
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * The helper is created lazily on first use and reused afterwards.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) mScrollingParentHelper = NestedScrollingParentHelper(this)
        return mScrollingParentHelper
    }

    /**
     * This older overload does nothing; the seven-argument overload handles leftover distance.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }


    /**
     * 获取Tab还可以移动的距离
     */
    private fun getTabCanScrollY(): Int {
        // Example: the container at window y 300 with a margin of 200 leaves 100 px; at or above
        // the margin, the result is 0.
        return max(getTabTopToWindow() - mTopMargin, 0)
    }

    private fun getTabTopToWindow(): Int {
        dramaTotalListLl?.let {
            // Fills the shared tabOutLocation array with the container's window position; index 1
            // is the y value.
            it.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }
        return 0
    }

    private fun isTabScrolledTop(): Boolean {
        dramaTotalListLl ?: return false
        return getTabTopToWindow() <= mTopMargin
    }

    /**
     * 滑动父布局
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        // Returns the real change in scrollY, which is less than dy when ScrollView clamps at an
        // edge. consumed[1] is added to, not overwritten.
        val oldY = scrollY
        scrollBy(0, dy)
        val myConsumed = scrollY - oldY
        if (consumed != null) {
            // 告诉child，我消耗了多少
            consumed[1] += myConsumed
        }
        return myConsumed
    }


    private fun setTabOnTheTop(onTop: Boolean) {
        if (isTabOnTheTop != onTop) {
            isTabOnTheTop = onTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }


    /**
     * canScrollVertically(1) checks toward the end of the content and (-1) toward its start, so
     * viewCanScrollDown is false only when the child is at its top.
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }


    /**
     * A positive dy means the finger moves up and the content advances toward its end.
     */
    private fun isScrollUp(dy: Int) = dy > 0
    private fun isScrollDown(dy: Int) = dy < 0
}
