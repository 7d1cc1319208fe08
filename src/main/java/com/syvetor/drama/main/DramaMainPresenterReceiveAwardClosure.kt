/*
 * Handles a received award: it clears the red-pocket flag, saves the award record once the main
 * service is ready, then either posts a delayed balance refresh when quiet or hands the award to
 * the dialog callback.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AwardInfo
import unnamed.BalanceRefreshEvent
import unnamed.DramaDataStore
import unnamed.ThreadUtils3

class DramaMainPresenterReceiveAwardClosure(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : (AwardInfo) -> Unit {

    override fun invoke(award: AwardInfo) {
        UserUtil.needShowRedPocket = false
        ComponentManager.Companion.getInstance().getMainService().runWhenReady {
            DramaDataStore.saveAward(award.awardRecord)
        }

        if (quiet) {
            // On the quiet path the refresh event goes out after 300 ms and no dialog is involved.
            ThreadUtils3.postDelayed({
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300L)
        } else {
            presenter.dialogCallback?.receiveAward(true, award)
        }
    }
}
