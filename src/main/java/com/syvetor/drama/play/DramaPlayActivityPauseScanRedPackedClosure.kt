/*
 * Pauses radar red packet scanning only when the key is non-null and DataCenter reports the
 * withdraw flag for it; a null or unflagged key does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object DramaPlayActivityPauseScanRedPackedClosure : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            if (DataCenter.sharedInstance().containsWithdrawFlag(s)) {
                RadarRedPacketsCenter.getInstance().pause()
            }
        }
    }
}
