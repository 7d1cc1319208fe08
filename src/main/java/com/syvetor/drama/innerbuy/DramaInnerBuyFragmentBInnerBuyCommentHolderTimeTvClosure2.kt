/*
 * Each call searches the comment item view afresh for its time_tv TextView; nothing is cached.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyCommentHolderTimeTvClosure2(private val itemView: View) : () -> TextView {
  public override operator fun invoke(): TextView = itemView.findViewById(R.id.time_tv)
}
