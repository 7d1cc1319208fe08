/*
 * Sets up the fragment's new-user red pocket success dialog for one drama and type name, then
 * shows it from a task run by the main service. The close listener is its own closure built from
 * the drama. The go listener opens the web float window or starts the play activity, chosen by
 * isCanWithdraw, which is fixed when this object is built. Both listeners are set before the task
 * is handed to runTask, so they are in place before show is called. Inside the task, the drama is
 * saved only if the withdraw guide group check reports true.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceRefreshEvent
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.ThreadUtils3

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1(
    val fragment: DramaMainFragment,
    val isCanWithdraw: Boolean,
) : (DramaItem2, String) -> Unit {
    override fun invoke(firstDrama: DramaItem2, typeName: String) {
        fragment.newUserRedPocketSuccessDialog.setOnCloseListener(
            DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1x1(
                firstDrama
            )
        )
        fragment.newUserRedPocketSuccessDialog.setOnGoListener { i, i2 ->
            if (isCanWithdraw) {
                DramaCommonWebView.floatWindow.open(1, 1, firstDrama.dramaId.toString())
            } else {
                // With no context, nothing is opened, but the withdraw guide check below still
                // runs.
                fragment.context?.let { context ->
                    DramaPlayActivity.start(
                        firstDrama.dramaId.toString(),
                        typeName + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        1,
                        "",
                        context
                    )
                }
            }
            UserUtil.isWithdrawGuideTestGroup(
                DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogClosure5x1x2x2(firstDrama)
            )
        }

        val mainService = ComponentManager.getInstance().getMainService()
        mainService.runTask {
            UserUtil.isWithdrawGuideTestGroup {
                if (it) {
                    DramaDataStore.saveDrama(StringDecoder.decode(byteArrayOf(), byteArrayOf()), firstDrama)
                }
            }
            fragment.newUserRedPocketSuccessDialog.show()
            // The balance refresh is posted 300 ms after show is called, within the same task.
            ThreadUtils3.postDelayed({
                //延迟刷新一次
                EventBus.getDefault().post(BalanceRefreshEvent())
            }, 300)
        }
    }
}
