/*
 * Abstract presenter-based fragment holding an optional mInnerBuyCallback, a single-method
 * interface through which a fragment and a success flag are passed on.
 */
package com.syvetor.drama.innerbuy

import androidx.fragment.app.Fragment

import com.syvetor.drama.base.BasePresenterFragment

import unnamed.Presenter

abstract class AbDramaInnerBuyFragment<T : Presenter> : BasePresenterFragment<T>() {
    var mInnerBuyCallback: InnerBuyCallback? = null

    fun interface InnerBuyCallback {
        fun onInnerBuyResult(fragment: Fragment, success: Boolean)
    }
}
