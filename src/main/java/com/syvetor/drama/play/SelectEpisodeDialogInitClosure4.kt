/*
 * Shows the first integer as the current ticket count and ignores the second.
 */
package com.syvetor.drama.play

import android.widget.TextView

class SelectEpisodeDialogInitClosure4(private val currentTicketCount: TextView?) :
    (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        currentTicketCount?.text = "$p1"
    }
}
