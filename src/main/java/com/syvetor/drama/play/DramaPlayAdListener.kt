/*
 * An ad event listener for the play activity. Pausing the ad posts BalanceAnimEvent(1), and
 * stopping it calls the presenter's preloadAOnPause for this activity.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.AdEventListenerAdapter

class DramaPlayAdListener(private val activity: DramaPlayActivity) : AdEventListenerAdapter() {
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().post(BalanceAnimEvent(1))
    }

    override fun onStop() {
        super.onStop()
        (activity.presenter as DramaPlayPresenter).preloadAOnPause(activity)
    }
}
