/*
 * Callback that hides the captured view with GONE, so it stops taking layout space.
 */
package com.syvetor.drama.main

import android.view.View

class DramaMainFragmentHideTabMaskClosure1x2x1(private val view: View) : Function0<Unit> {

    override fun invoke() {
        view.visibility = View.GONE
    }
}
