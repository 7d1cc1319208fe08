/*
 * Supplies the gz_dp_64 dimension resource as a float on each call.
 */
package com.syvetor.drama.play

import com.syvetor.drama.R
import unnamed.DimenUtil

object DramaBalanceView2Dp64Closure2 : Function0<Float> {
    override fun invoke(): Float {
        return DimenUtil.dimenSize(R.dimen.gz_dp_64)
    }
}
