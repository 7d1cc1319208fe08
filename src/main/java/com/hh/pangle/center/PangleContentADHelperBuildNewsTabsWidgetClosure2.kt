package com.hh.pangle.center

import androidx.fragment.app.Fragment
import com.talratra.guang.content.base.model.ContentConfig

/**
 * 构建多 tab 新闻页面并回调
 */
class PangleContentADHelperBuildNewsTabsWidgetClosure2(private val callBack: (Fragment) -> Unit,
                                                       private val helper: PangleContentADHelper,
                                                       private val contentConfig: ContentConfig) : () -> Unit {
    /**
     * Builds the fragment when invoked, not when constructed, reading helper.newsTabFactory at call
     * time; the callback receives it directly.
     */
    override fun invoke() {
        callBack.invoke(helper.newsTabFactory.createNewsTabFragment(contentConfig))
    }
}
