/*
 * Adapts an SDK IDPWidget to the DramaDetailHandler interface by passing each call straight to the
 * wrapped widget, so callers of the detail view work only with DramaDetailHandler and never hold
 * the SDK type.
 */
package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.IDPWidget
import unnamed.DramaDetailHandler

/**
 * 短剧详情封装类
 */
class DramaWidgetWrapper(private val widget: IDPWidget) : DramaDetailHandler {
    
    override fun refresh() {
        widget.refresh()
    }
    
    override fun backRefresh() {
        widget.backRefresh()
    }

    override fun canBackPress(): Boolean {
        return widget.canBackPress()
    }

    override fun seekTo(dramaIndex: Int, duration: Long) {
        widget.seekTo( duration)
    }

    override fun destroy() {
        widget.destroy()
    }
    
    /**
     * Exposes the widget's Fragment, the only way callers of this interface can place the detail
     * page in their own UI.
     */
    override fun getFragment(): Fragment {
        return widget.fragment
    }
    
    override fun getCurrentDramaIndex(): Int {
        return widget.currentDramaIndex
    }
    
    override fun scrollToTop() {
        widget.scrollToTop()
    }

    override fun setCurrentDramaIndex(dramaIndex: Int) {
        widget.setCurrentDramaIndex(dramaIndex)
    }

}
