/*
 * Records the sync time on success, then in a posted task notifies each non-null queued completion
 * listener in its own post, clears the queue and resets vipFlag.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.ThreadUtils3

class DataCenterRequestIndexNeedConfigSuccessClosure1x2(
    private val center: DataCenter
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) center.lastSyncTime = SystemClock.elapsedRealtime()
        ThreadUtils3.post({
            center.completionListeners.run {
                forEach { listener ->
                    listener?.run {
                        ThreadUtils3.post {
                            invoke(p1)
                        }
                    }
                }
                clear()
            }
            center.vipFlag.set(false)
        }, true)
    }
}
