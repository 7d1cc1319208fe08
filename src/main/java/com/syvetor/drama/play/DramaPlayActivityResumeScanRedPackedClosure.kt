/*
 * A singleton callback that resumes the red-packet radar after a delay only when the key is
 * non-null and DataCenter holds a withdraw flag for it.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

object DramaPlayActivityResumeScanRedPackedClosure : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        //是否有提现引导的时候，去恢复当前引导的红包雷达
        if (it != null && DataCenter.instance.containsWithdrawFlag(it)) {
            RadarRedPacketsCenter.getInstance().resumeAfterDelay()
        }
    }
}
