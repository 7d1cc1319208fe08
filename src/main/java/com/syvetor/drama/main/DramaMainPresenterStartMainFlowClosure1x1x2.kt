/*
 * Only on success, shows the new-user red-pocket dialog once the main service is ready; a failure
 * does nothing and code is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.basis.componentprovider.ComponentManager

class DramaMainPresenterStartMainFlowClosure1x1x2(
    private val presenter: DramaMainPresenter,
) : (Boolean, Int) -> Unit {

    override fun invoke(success: Boolean, code: Int) {
        if (success) {
            ComponentManager.Companion.getInstance().getMainService().runWhenReady {
                presenter.dialogCallback?.showNewUserRedPocketDialog(true)
            }
        }
    }
}
