/*
 * Links a vertical ScrollView to a list inside it so one drag moves both in turn. When content is
 * pushed upward, this view scrolls first through nested pre-scroll, and the list gets whatever is
 * left. When content is pulled downward, the list scrolls first, and this view takes the leftover
 * only once the list target is at its top. A flag tracks whether this view has run out of upward
 * scroll, and the tab strip's background is switched only when that flag changes. Touches above
 * the list container are intercepted, and measuring sizes that container to this view's height.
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
import unnamed.DimenUtil
import unnamed.StringDecoder

/**
 * 首页嵌套滑动容器：外层ScrollView与内部列表联动，标签栏滑到顶部时切换背景
 */
class HomeNestedScrollViewB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Looked up by id in onFinishInflate; while it is null, pre-scroll does nothing and no touch
     * is intercepted.
     */
    private var dramaTotalListLl: View? = null
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLl: View? = null

    /**
     * The state last applied to the tab strip background, so setTabOnTheTop can skip updates that
     * would repeat it.
     */
    private var isTabOnTheTop: Boolean = false

    private var dramaTabLayoutHeight: Int = 0

    private val tabOutLocation = IntArray(2)

    private var mTopMargin = DimenUtil.dimenPixelSize(R.dimen.gz_dp_88)

    private var scaledTouchSlop: Int = 0

    private var mScrollingParentHelper: NestedScrollingParentHelper? = null

    /**
     * Created lazily on first use; it records the accepted axes between onNestedScrollAccepted and
     * onStopNestedScroll.
     */
    private fun getScrollingParentHelper(): NestedScrollingParentHelper? {
        if (mScrollingParentHelper == null) {
            mScrollingParentHelper = NestedScrollingParentHelper(this)
        }
        return mScrollingParentHelper
    }

    private fun getTabCanScrollY(): Int = Math.max(getTabTopToWindow() - mTopMargin, 0)

    private fun getTabTopToWindow(): Int {
        return if (dramaTotalListLl != null) {
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            tabOutLocation[1]
        } else {
            0
        }
    }

    /**
     * Down coordinates of the current gesture, compared against the first MOVE to decide whether
     * the drag is mostly vertical.
     */
    private var mDownY = 0
    private var mDownX = 0

    private fun isTabScrolledTop(): Boolean {
        return dramaTotalListLl != null && getTabTopToWindow() <= mTopMargin
    }

    /**
     * 滚动自身，并把实际滚动的距离记入consumed
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY: Int = scrollY
        scrollBy(0, dy)
        // ScrollView clamps scrollBy to its scroll range, so this difference is the distance
        // actually moved; with scrollY 390, a maximum of 400 and dy 30, it is 10.
        val myConsumed: Int = scrollY - oldScrollY
        // Adds rather than assigns, so any amount already recorded in the same pass is kept.
        consumed?.apply {
            this[1] += myConsumed
        }
        return myConsumed
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {

        if (dramaTotalListLl == null) {

            return
        }

        // A positive dy means content is being pushed toward its end, so this view scrolls before
        // the list does.
        if (isScrollUp(dy)) {

            // 判断顶部标签
            val myConsumed = onNestedScrollInternal(dy, consumed)

            // Zero means this view was already at its maximum scroll, so the whole dy passes to
            // the list and the tab strip is marked as on top.
            if (myConsumed <= 0) {

                setTabOnTheTop(true)
            }

        }
    }

    /**
     * Returning false from both fling callbacks leaves every fling to the child.
     */
    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return false
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    private fun setTabOnTheTop(isTabOnTheTop: Boolean) {

        // The background is only touched when the state actually changes.
        if (this.isTabOnTheTop != isTabOnTheTop) {

            this.isTabOnTheTop = isTabOnTheTop

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this.isTabOnTheTop

            if (isTabOnTheTop) {

                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {

                dramaTabLl?.background = null
            }
        }
    }

    /**
     * 判断View是否可以往下滚动
     */
    private fun viewCanScrollDown(view: View): Boolean {
        // True while the view is not yet at the top of its content.
        return view.canScrollVertically(-1)
    }

    /**
     * 判断View是否可以往上滚动
     */
    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        getScrollingParentHelper()?.onNestedScrollAccepted(child, target, axes, type)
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

        // A negative leftover means the list could not scroll any further toward its start during
        // a pull-down.
        if (isScrollDown(dyUnconsumed)) {
            // 如果向下滑动一直到0，并且scrollView可下滑，那么开始处理scrollView滑动
            if (!viewCanScrollDown(target)) {

                // This view scrolls back by the remainder and reports it in consumed; the tab
                // background is cleared even if nothing moved.
                onNestedScrollInternal(dyUnconsumed, consumed)

                setTabOnTheTop(false)
            }
        }

    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int
    ) {
    }

    /**
     * Accepts nested scrolls on every axis, for both touch and non-touch types.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        getScrollingParentHelper()?.onStopNestedScroll(target, type)
    }

    private fun isScrollDown(dyUnconsumed: Int): Boolean {
        return dyUnconsumed < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {

        var myReturn = false

        ev?.apply {

            val curX = x.toInt()
            val curY = y.toInt()

            when (actionMasked) {

                MotionEvent.ACTION_DOWN -> {

                    mDownY = curY
                    mDownX = curX
                    // A new gesture starts, so the next MOVE is evaluated again.
                    isInSameEvent = false

                    // 解决点击事件失效, 触摸事件一定得调用这个方法
                    super.onInterceptTouchEvent(ev)
                }

                MotionEvent.ACTION_MOVE -> {

                    // Only the first MOVE of a gesture decides interception; later moves return
                    // false.
                    if (!isInSameEvent) {

                        val deltaYWithStart = curY - mDownY

                        val deltaXWithStart = curX - mDownX

                        if (Math.abs(deltaYWithStart) > Math.abs(deltaXWithStart)) {

                            dramaTotalListLl?.apply {

                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + this@HomeNestedScrollViewB.scrollY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + curY + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + top

                                // scrollY plus the touch y gives the position in content
                                // coordinates; with scrollY 100, y 200 and a list top of 500, 300
                                // is above the list, so this view takes the drag.
                                if (this@HomeNestedScrollViewB.scrollY + curY < top) {

                                    // 需要自己处理ScrollView
                                    myReturn = true
                                }
                            }
                        }

                    }

                    isInSameEvent = true

                }

                // UP resets the flag, just as DOWN does.
                MotionEvent.ACTION_UP -> {

                    isInSameEvent = false
                }
            }

        }

        return myReturn
    }

    private var isInSameEvent: Boolean = false

    /**
     * 列表区域的高度与ScrollView的测量高度保持一致
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        dramaTotalListLl?.layoutParams?.apply {

            // The height is only reassigned when it differs, so setting layoutParams does not
            // request a new layout on every measure pass.
            if (height != measuredHeight) {

                // Makes the list container exactly one viewport tall, so once this view is fully
                // scrolled the list fills the screen.
                height = measuredHeight

                dramaTotalListLl!!.layoutParams = this

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }

        dramaTabLayout?.apply {

            dramaTabLayoutHeight = measuredHeight
        }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    init {

        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

}
