/*
 * Sets the top margin of the fragment's ivArrow and topDramaEpisode views from a (flag, mode)
 * pair. The margin is fragment.dp62 when p1 is true and p2 is 2, and fragment.dp16 in every other
 * case.
 */
package com.syvetor.drama.play.csj

import android.widget.FrameLayout

class CSJDramaPlayFragmentOnViewCreatedClosure2x3(val fragment: CSJDramaPlayFragment
) : Function2<Boolean, Int, Unit> {

    override fun invoke(p1: Boolean, p2: Int) {

        var topMarginDp = fragment.dp16
        if (p1) {
            when (p2) {
                2 -> topMarginDp = fragment.dp62
            }
        }
        // Each change is posted to the view's own queue, and requestLayout makes the new layout
        // params take effect.
        fragment.ivArrow?.let { rtv ->
            rtv!!.post {
                (rtv!!.layoutParams as FrameLayout.LayoutParams).topMargin = topMarginDp
                rtv!!.requestLayout()
            }
        }


        fragment.topDramaEpisode?.let { rtv ->
            rtv!!.post {
                (rtv!!.layoutParams as FrameLayout.LayoutParams).topMargin = topMarginDp
                rtv!!.requestLayout()
            }
        }
    }
}
