/*
 * Looks up the RoundImageView with id cover_riv inside an item view, returning null when the
 * layout lacks it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class DramaInnerBuyFragmentInnerBuyDramaHolderCoverRivClosure2(val itemView: View) : () -> RoundImageView? {
    override fun invoke(): RoundImageView? =
        itemView.findViewById<RoundImageView>(R.id.cover_riv)
}
