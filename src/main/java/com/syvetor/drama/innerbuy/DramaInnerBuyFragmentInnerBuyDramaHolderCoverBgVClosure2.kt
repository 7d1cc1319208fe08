/*
 * Looks up the cover background view inside an item view, or null if absent.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

class DramaInnerBuyFragmentInnerBuyDramaHolderCoverBgVClosure2(val itemView: View) : () -> View? {
    override fun invoke(): View? =
        itemView.findViewById<View>(R.id.cover_bg_v)
}
