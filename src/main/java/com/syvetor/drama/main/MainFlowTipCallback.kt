/*
 * Shows the new-user tip only when isNew is true; otherwise nothing happens.
 */
package com.syvetor.drama.main

class MainFlowTipCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (isNew) {
            presenter.dialogCallback?.showNewUserTip(isNew)
        }
    }
}
