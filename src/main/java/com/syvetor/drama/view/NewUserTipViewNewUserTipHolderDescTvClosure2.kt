/*
 * Returns the description TextView found in the item view, or null when it is absent.
 */
package com.syvetor.drama.view

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

class NewUserTipViewNewUserTipHolderDescTvClosure2(private val itemView: View) : Function0<TextView?> {

    override fun invoke(): TextView? {
        return itemView.findViewById(R.id.desc_tv)
    }

}
