/*
 * Returns the cover_bg_v view from the drama item view, looked up anew each call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyDramaHolderCoverBgVClosure2(private val itemView: View) : () -> View {
  public override operator fun invoke(): View = itemView.findViewById(R.id.cover_bg_v)
}
