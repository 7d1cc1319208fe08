/*
 * Looks up the cover_riv RoundImageView within the drama item view each time it is invoked,
 * without caching it.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverRivClosure2(private val itemView: View) : () -> RoundImageView {
  public override operator fun invoke(): RoundImageView = itemView.findViewById(R.id.cover_riv)
}
