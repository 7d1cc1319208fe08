/*
 * Finds the cover RoundImageView inside the item view on each call, giving null when no view has
 * that id.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R

class NewUserTipViewNewUserTipHolderCoverRivClosure2(private val itemView: View) : Function0<RoundImageView?> {

    override fun invoke(): RoundImageView? {
        return itemView.findViewById(R.id.cover_riv)
    }

}
