/*
 * Looks up the cover background view inside the item view each time it is invoked.
 */
package com.syvetor.drama.view

import android.view.View
import com.syvetor.drama.R

class NewUserTipViewNewUserTipHolderCoverBgVClosure2(private val itemView: View) : Function0<View?> {

    override fun invoke(): View? {
        return itemView.findViewById(R.id.cover_bg_v)
    }

}
