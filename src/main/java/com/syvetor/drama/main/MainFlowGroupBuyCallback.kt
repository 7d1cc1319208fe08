/*
 * Opens the in-app buy page through the dialog callback, passing isNew. Group members get it only
 * when the user is new. Everyone else always gets it.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserGroupTestManager

class MainFlowGroupBuyCallback(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isNew: Boolean) {
        if (UserGroupTestManager.getInstance().checkGroupMembership()) {
            if (isNew) {
                presenter.dialogCallback?.goToInnerBuyPage(isNew)
            }
        } else {
            presenter.dialogCallback?.goToInnerBuyPage(isNew)
        }
    }
}
