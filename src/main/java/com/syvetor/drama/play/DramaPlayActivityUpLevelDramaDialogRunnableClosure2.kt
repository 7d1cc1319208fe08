/*
 * Builds a new Runnable on each invoke. When run, it records a popup tracking event with the
 * activity's drama and module details, then posts BalanceAnimEvent(0) and shows
 * upLevelDramaDialog.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaTracker
import unnamed.StringDecoder

class DramaPlayActivityUpLevelDramaDialogRunnableClosure2(
    private val activity: DramaPlayActivity
) : () -> Runnable {
    override fun invoke(): Runnable {
        return Runnable {
            // A destroyed activity gets no tracking, no event and no dialog.
            if (activity.isDestroyed) return@Runnable
            DramaTracker.trackPopup50(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(BalanceAnimEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
