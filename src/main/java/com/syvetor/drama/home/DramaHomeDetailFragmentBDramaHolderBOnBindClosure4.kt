/*
 * Rewrites one holder's money text whenever a new per-episode amount arrives.
 */
package com.syvetor.drama.home

import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaHomeDetailFragmentBDramaHolderBOnBindClosure4(
    val holder: DramaHomeDetailFragmentB.DramaHolderB, val bean: DramaItem2,
) : (Double) -> Unit {
    override fun invoke(refreshMoney: Double) {
        holder.getMoneyDescTv?.also {
            // The total is truncated, so 80 episodes × 0.33 = 26.4 shows 26. Nothing happens if
            // the view is missing.
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (bean.gzdpDrama.totalEpisodes * refreshMoney).toInt() + ""
        }
    }
}
