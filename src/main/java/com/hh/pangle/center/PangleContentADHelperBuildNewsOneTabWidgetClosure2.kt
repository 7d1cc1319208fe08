/*
 * Defers building a single-category news fragment until invoked, then passes it straight to
 * callBack.
 */
package com.hh.pangle.center

import androidx.fragment.app.Fragment
import com.talratra.guang.content.base.model.ContentConfig

/**
 * 构建单 tab 新闻页面并回调
 */
class PangleContentADHelperBuildNewsOneTabWidgetClosure2(private val callBack: (Fragment) -> Unit,
                                                         private val helper: PangleContentADHelper,
                                                         private val channelCategory: String,
                                                         private val contentConfig: ContentConfig) : () -> Unit {
    /**
     * helper.newsTabFactory is read at call time, while channelCategory and contentConfig are
     * fixed at construction.
     */
    override fun invoke() {
        callBack.invoke(helper.newsTabFactory.createCategoryFragment(channelCategory, contentConfig))
    }
}
