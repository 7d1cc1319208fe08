/*
 * Each invocation finds the play_count_tv TextView inside the drama item view again.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyDramaHolderPlayCountTvClosure2(private val itemView: View) : () -> TextView {
  public override operator fun invoke(): TextView = itemView.findViewById(R.id.play_count_tv)
}
