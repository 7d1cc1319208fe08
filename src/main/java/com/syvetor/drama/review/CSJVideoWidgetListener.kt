/*
 * Implements DrawWidgetController with a bare FrameLayout as the widget view. Every other callback
 * has an empty body, so error, bind, show, click, complete and destroy events have no effect here.
 */
package com.syvetor.drama.review

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import unnamed.DrawWidgetController

class CSJVideoWidgetListener(): DrawWidgetController {

    /**
     * The FrameLayout uses the parent's context but is not added to the parent here.
     */
    override fun createView(parent: ViewGroup): View {
        return FrameLayout(parent.context)
    }


    override fun onError(status: Int, data: Map<String, Any>?) {
    }

    override fun bindView(
        widgetView: View,
        list: List<String>,
        type: Int,
        clickstate: Int,
        controller: DrawWidgetController.DrawWidgetListener,
        data: Map<String, Any>
    ) {
    }

    override fun onShow(params: Map<String, Any>) {
    }

    override fun onDestroy() {
    }

    override fun onClick(params: Map<String, Any>) {
    }

    override fun onComplete(params: Map<String, Any>?) {
    }
}
