package com.syvetor.drama.home

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R

// Looks up the total episode count text of a recently watched item.
class DramaHomeFragmentBRecentWatchHolderTotalNoTvClosure2(val itemView: View) : Function0<TextView> {

    override fun invoke(): TextView {
        return itemView.findViewById<TextView>(R.id.total_no_tv)
    }
}
