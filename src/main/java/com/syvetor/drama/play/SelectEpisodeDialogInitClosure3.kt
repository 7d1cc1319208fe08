/*
 * Sets the ticket group's visibility from an operate mode: hidden for the lottery level withdraw
 * and big cashback try-out modes, shown for every other mode.
 */
package com.syvetor.drama.play

import android.view.View
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.util.OperateModeUtil

class SelectEpisodeDialogInitClosure3(private val ticketGroup: Group?) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        if (p1 == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW || p1 == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT
        ) {
            // INVISIBLE, unlike GONE, keeps the group's space in the layout.
            ticketGroup?.visibility = View.INVISIBLE
        } else {
            ticketGroup?.visibility = View.VISIBLE
        }
    }
}
