package com.syvetor.drama.play

import unnamed.Callback3

/**
 * A shared singleton callback whose invoke ignores its Boolean and performs no action.
 */
object DramaPlayActivityCanNotUserMovieTicketOnAdFailedClosure4x1x1x2x2x1x1x1x1 : Callback3<Boolean, Unit> {
    /**
     * 加载广告失败回调
     */
    override fun invoke(t: Boolean) {
    }
}
