/*
 * Scales ViewPager2 pages between 0.7 and full size by their distance from the centered slot. Each
 * side page pivots on the edge nearest the current page, so shrunken neighbors stay against it.
 */
package com.syvetor.drama.innerbuy

import android.view.View

import androidx.viewpager2.widget.ViewPager2

class InnerBuyViewPagerTransformer : ViewPager2.PageTransformer {

    private val mMinScale = 0.7f
    private val mDefaultScale = 1f
    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        view.pivotY = (view.height / 2).toFloat()
        // The vertical pivot stays centered, and every branch below replaces this horizontal
        // center.
        view.pivotX = (pageWidth / 2).toFloat()
        when {
            // mDefaultScale doubles as the position bound 1, so pages more than one slot to the
            // left stay at 0.7 and pivot on their right edge.
            position < mDefaultScale.unaryMinus() -> {
                view.scaleX = mMinScale
                view.scaleY = mMinScale
                view.pivotX = pageWidth.toFloat()
            }
            position <= mDefaultScale -> {
                if (position < 0) {
                    // Scale runs linearly from 0.7 at position -1 to 1 at position 0, so position
                    // -0.5 gives 0.7 + 0.5 × 0.3 = 0.85.
                    val scaleFactor = mMinScale + ((1 + position) * (mDefaultScale - mMinScale))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = pageWidth.toFloat()
                } else {
                    val scaleFactor = mMinScale + ((1 - position) * (mDefaultScale - mMinScale))
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                    view.pivotX = 0f
                }
            }
            else -> {
                view.pivotX = 0f
                view.scaleX = mMinScale
                view.scaleY = mMinScale
            }
        }
    }
}
