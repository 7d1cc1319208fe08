/*
 * A two-argument callback that, once main has launched, queues the new-user red pocket dialog on
 * the main service.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class DramaMainPresenterStartMainFlowClosure1x1x3(
    private val presenter: DramaMainPresenter
) : Function2<Boolean, Int, Unit> {

    override fun invoke(mainLaunched: Boolean, registerStatus: Int) {
        if (!mainLaunched) return
        ComponentManager.getInstance().getMainService().runTask {
            // If dialogCallback is null when the task runs, nothing is shown.
            presenter.dialogCallback?.showNewUserRedPocketDialog(true)
        }
    }
}
