/*
 * Finds the drama balance view in the play activity by its id on every call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R

class DramaPlayActivityDramaBalanceViewClosure2(private val activity: DramaPlayActivity) : () -> DramaBalanceView2 {
    override fun invoke() = activity.findViewById<DramaBalanceView2>(R.id.drama_balance_view)
}
