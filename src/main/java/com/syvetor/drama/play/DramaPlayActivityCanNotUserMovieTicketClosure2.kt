/*
 * Opens a routed page and waits for a DramaInnerBuyDestroyEvent on the default EventBus to settle
 * an episode unlock. run registers this object before navigating, so the handler is live when that
 * page finishes. The handler then unregisters and resolves the reward through DataCenter.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.BalanceAnimEvent
import unnamed.DramaInnerBuyDestroyEvent
import unnamed.DramaItem2
import unnamed.StringDecoder

class DramaPlayActivityCanNotUserMovieTicketClosure2(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : Runnable {
    override fun run() {
        // The guard avoids a second registration, which EventBus rejects, if run is called again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(),
                byteArrayOf())).withString(StringDecoder.decode(byteArrayOf(),
                byteArrayOf()),
                StringDecoder.decode(byteArrayOf(),
                    byteArrayOf()))
            .navigation(activity)
    }

    @Subscribe
    fun eventInnerBuyDone(destroyEvent: DramaInnerBuyDestroyEvent) {
        activity.unlockDramaDialog.dismiss()
        // Unregistering here means a later destroy event cannot settle the same unlock again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        DataCenter.sharedInstance().checkAllowed {
            if (it) {
                activity.dramaRewardArrived(unLockEpisode, null)
            } else {
                EventBus.getDefault()
                    .post(BalanceAnimEvent(1))
                activity.dramaRewardArrivedFail(unLockEpisode)
            }
            // Red packet scanning resumes after both success and failure.
            activity.resumeScanRedPacked()
        }
    }
}
