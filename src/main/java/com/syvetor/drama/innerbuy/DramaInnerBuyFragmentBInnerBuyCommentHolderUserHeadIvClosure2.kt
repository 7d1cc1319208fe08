/*
 * Finds the user_head_iv ImageView in the comment item view, repeating the lookup on each call.
 */
package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

public class DramaInnerBuyFragmentBInnerBuyCommentHolderUserHeadIvClosure2(private val itemView: View) : () -> ImageView {
  public override operator fun invoke(): ImageView = itemView.findViewById(R.id.user_head_iv)
}
