/*
 * Forwards the reward-arrived event to the given IDPDramaListener callback, doing nothing when
 * that callback is null.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

class DramaRewardListener(private val callback: IDPDramaListener.Callback?) : DramaDetailListener.AdCallback {
    override fun onDramaRewardArrived() {
        callback?.onDramaRewardArrived()
    }
}
