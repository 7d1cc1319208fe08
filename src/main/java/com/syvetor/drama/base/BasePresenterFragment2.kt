package com.syvetor.drama.base

import unnamed.Presenter

/**
 * A presenter fragment that loads its data once, when it is first shown (a page of a pager is created
 * before it is seen).
 */
abstract class BasePresenterFragment2<P : Presenter> : BasePresenterFragment<P>() {

    private var fetched = false

    /** Loads the page's data; called once, on the first resume. */
    abstract fun lazyFetchData()

    override fun onResume() {
        super.onResume()
        // The flag belongs to this instance only, so a recreated fragment loads again on its first
        // resume.
        if (!fetched) {
            fetched = true
            lazyFetchData()
        }
    }
}
