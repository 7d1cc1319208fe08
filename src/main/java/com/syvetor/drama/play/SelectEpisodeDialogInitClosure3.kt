package com.syvetor.drama.play

import android.view.View
import androidx.constraintlayout.widget.Group

class SelectEpisodeDialogInitClosure3(private val ticketGroup: Group?) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == 4 || p1 == 5
        ) {
            ticketGroup?.visibility = View.INVISIBLE
        } else {
            ticketGroup?.visibility = View.VISIBLE
        }
    }
}
