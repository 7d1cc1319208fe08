/*
 * Ignores its Boolean argument. Each call logs a popup event with the activity's drama item,
 * module name, module order, search keywords and two decoded labels, then posts
 * BalanceAnimEvent(1) on the default EventBus.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaTracker
import unnamed.BalanceAnimEvent
import unnamed.StringDecoder

class CloseRunnableCallback internal constructor(private val activity: DramaPlayActivity) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        DramaTracker.trackPopup51(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        EventBus.getDefault().post(BalanceAnimEvent(1))
    }
}
