package com.syvetor.drama.home

import android.view.View
import android.widget.ImageView
import com.syvetor.drama.R

// Looks up the cover image of a recently watched item.
class DramaHomeFragmentBRecentWatchHolderCoverRivClosure2(val itemView: View) : Function0<ImageView> {

    override fun invoke(): ImageView {
        return itemView.findViewById<ImageView>(R.id.cover_riv)
    }
}
