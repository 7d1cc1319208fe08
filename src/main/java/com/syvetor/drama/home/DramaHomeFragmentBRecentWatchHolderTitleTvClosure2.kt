package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

// Looks up the title text of a recently watched item.
class DramaHomeFragmentBRecentWatchHolderTitleTvClosure2(val itemView: View) : Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById<TextView>(R.id.title_tv)
    }
}
