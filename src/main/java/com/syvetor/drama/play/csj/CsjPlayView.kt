/*
 * A FrameLayout that lets its children handle a gesture while it is in progress, then decides on
 * release whether to take the gesture from them, and runs a callback when the gesture is short
 * enough to count as a tap. Down records the start and previous positions. Each move judges only
 * its own step since the previous event and stores a verdict in shouldIntercept. Up measures the
 * whole gesture from the down point: it runs callback for a tap, intercepts mainly horizontal
 * gestures, releases long vertical ones beyond verticalLimit, and otherwise reuses the last move
 * verdict.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.absoluteValue
import unnamed.StringDecoder

/**
 * 穿山甲播放页面，用于解决页面手势冲突
 */
class CsjPlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
):FrameLayout(context, attrs) {

    //最小滑动距离
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    //按下的Y
    private var downY = 0f
    //按下的X
    private var downX = 0f
    //限制区域 Y, 默认屏高的1/4, 布局后为控件高度的1/4
    private var verticalLimit = ScreenUtils.getScreenHeight()/4

    /**
     * Position of the previous event, updated on every move so that each move measures only its
     * own step, not the total distance since down.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Verdict of the latest move; reset on each down and read on up only for short, mainly
     * vertical gestures.
     */
    private var shouldIntercept = false

    // 点击时触发的回调
    var callback:Runnable? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (action == MotionEvent.ACTION_DOWN) {
            //按下 不拦截, 同时记录初始位置
            shouldIntercept = false
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A null event gives a null action, matches no branch and returns false, so this
            // assertion only runs for real events.
            downX = ev!!.x
            downY = ev.y
            lastX = ev.x
            lastY = ev.y
        } else if (action == MotionEvent.ACTION_MOVE) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            //位移距离
            val startValue = ev!!.x - lastX
            val topZero = ev.y - lastY

            // The horizontal step is halved, so it must be twice the vertical step to weigh the
            // same: dx 20 and dy 8 give 10 against 8.
            val autoPlayStart = startValue.absoluteValue * 0.5f//左右滑动的距离
            val autoPlayOver = topZero.absoluteValue * 1f //垂直滑动距离

            // log 打印滑动状态
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val slopText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val deltaXText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startValue
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val horizontalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + autoPlayStart
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val deltaYText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topZero
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val verticalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + autoPlayOver
            lastX = ev.x
            lastY = ev.y
            // With a touch slop of 16 this needs a weighted horizontal step above 24, i.e. a raw
            // dx above 48.
            val morePlayStart = autoPlayStart > touchSlop * 1.5

            if (autoPlayStart <= touchSlop && autoPlayOver <= touchSlop){
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A step within the slop on both axes (nearly still) counts as interceptable.
                shouldIntercept = true
            }else if (autoPlayOver > 5*autoPlayStart){
                //仅仅上下
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Reached when the vertical step is more than five times the weighted horizontal
                // one, e.g. dy 60 against dx 20 (weighted 10).
                shouldIntercept = false
            }else if  (autoPlayOver < 3 * autoPlayStart) {
                //三角区域中
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Reached when the vertical step is less than three times the weighted horizontal
                // one.
                shouldIntercept = true
            }else if (autoPlayOver < autoPlayStart){
                //水平或者45度区间
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                shouldIntercept = true
            }else if (autoPlayStart < touchSlop){
                //水平距离未到达最小滑动距离
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Example with slop 16: dx 20 (weighted 10) and dy 40 pass none of the earlier
                // tests, and 10 is below the slop, so the step is not intercepted.
                shouldIntercept = false
            }else if  (morePlayStart) {
                //水平距离超过最小滑动距离的1.5倍
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                shouldIntercept = true
            }else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                shouldIntercept = false
            }
        } else if (action == MotionEvent.ACTION_UP) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // startValue 滑动的横向距离
            val startValue = ev!!.x - downX
            // topZero 滑动的纵向距离
            val topZero = ev.y - downY
            // autoPlayStart 左右滑动变量
            val autoPlayStart = startValue.absoluteValue * 0.5f
            // autoPlayOver 上下滑动变量
            val autoPlayOver = topZero.absoluteValue * 1.0f

            // log 打印滑动状态
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val slopText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + touchSlop
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val deltaXText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startValue
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val horizontalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + autoPlayStart
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val deltaYText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + topZero
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val verticalText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + autoPlayOver

            //touchSlop 为 ViewConfiguration.get(context).scaledTouchSlop; 获取的点击偏移误差距离
            // 水平和垂直距离都未超过 touchSlop 视为点击
            if (autoPlayStart <= touchSlop && autoPlayOver <= touchSlop) {
                // Returning true on up takes the event from the children, so they see a cancel
                // instead of a release and do not also handle the tap.
                callback?.run()
                return true
            }
            // Example: in a 2000 px tall view the limit is 500, so a 600 px vertical swipe goes to
            // the children, while a 300 px one falls back to the move verdict.
            if (autoPlayOver > autoPlayStart) {
                // 水平滑动距离小于 垂直滑动距离
                if (autoPlayOver > verticalLimit){
                    // 超出限制区域 不拦截
                    return false
                }
                // 限制区域内 沿用滑动过程中的判断
                return shouldIntercept
            }
            //拦截区域判断, 水平距离大于垂直高度
            return true
        }
        // Down, move and every other action return false, so the children keep receiving the
        // gesture, and any interception happens only at release.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The height is known only after layout; until then the limit is a quarter of the screen
        // height.
        super.onLayout(changed, left, top, right, bottom)
        // 动态测量底部边距
        verticalLimit = height/4
    }
}
