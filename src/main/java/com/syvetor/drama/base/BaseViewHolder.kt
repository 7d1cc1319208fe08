/*
 * Reports a module-show event once per bind for a RecyclerView item, when its view is both inside
 * the list's visible position range and fully shown. onBind, onScrollStop and onResume all run the
 * same deferred check. The flag armed in onBind is cleared after a report, so later scrolls or
 * resumes stay silent until the holder is bound again. recyclerView must be assigned from outside
 * and use a LinearLayoutManager, or no event is sent.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    var dramaItem: DramaItem2? = null

    // 用于统计item所在Recycler的统计参数, 上报moduleShow用使用
    var moduleOrder: Int = 0
    var moduleName: String? = null
    // 为true时,trackModuleShow才会在完全可见时上报, 上报后置为false
    private var callOnBindTrackModuleShow: Boolean = true
    var recyclerView: RecyclerView? = null

    /**
     * Re-arming the flag here lets a recycled holder report again for its newly bound item.
     */
    open fun onBind(dramaItem: DramaItem2, position: Int) {
        this.dramaItem = dramaItem
        callOnBindTrackModuleShow = true
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }
    open fun onResume() {
        trackModuleShow()
    }

    /**
     * 判断模块完全可见的情况下,上报一次show
     */
    fun trackModuleShow() {
        // Posting waits until pending layout has run, so measuredHeight and layoutPosition
        // describe the bound item.
        itemView.post {
            if (!callOnBindTrackModuleShow || dramaItem == null || !checkViewFullVisible()) {
                return@post
            }

            if (checkViewFullVisible()) {
                DramaTracker.trackEvent1(
                    dramaItem!!,
                    moduleName,
                    moduleOrder
                )
            }
            // This is reached only when the guard above found the view fully visible, so each bind
            // yields at most one event.
            callOnBindTrackModuleShow = false
        }
    }

    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val isShow = itemView.getLocalVisibleRect(rect)
        StringDecoder.decode(
            byteArrayOf(), byteArrayOf()).plus(isShow)
        if (isShow) {
            rect.height()
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()).plus(rect.bottom)
            val measuredHeight = itemView.measuredHeight
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()).plus(measuredHeight)
            // For example, a measuredHeight of 300 with a visible rect bottom of 300 counts as
            // fully shown. A bottom of 180 means the lower part is cut off and returns false, and
            // an unmeasured height of 0 never passes.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf())
                return true
            }
        }

        StringDecoder.decode(
            byteArrayOf(), byteArrayOf())
        return false
    }

    fun checkViewInListVisible(): Boolean {
        // 判断该Item有无显示在列表上
        if (recyclerView == null) {
            return false
        }
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val linearLayoutManager = layoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val layoutPosition = this.layoutPosition
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()).plus(firstVisibleItemPosition)
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()).plus(lastVisibleItemPosition)
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()).plus(layoutPosition)

            // A holder that has not been laid out, or is being removed, has no position and is
            // treated as hidden.
            if (layoutPosition == RecyclerView.NO_POSITION) {
                return false
            }
            // With first 2 and last 5, positions 0 to 4 return here, 5 returns on the range check
            // below, and 6 returns false.
            if (lastVisibleItemPosition > layoutPosition) {
                // 位置小于lastVisibleItemPosition的item视为已展示
                return true
            }
            if (layoutPosition in firstVisibleItemPosition..lastVisibleItemPosition) {
                return true
            }
        }

        return false
    }
}
