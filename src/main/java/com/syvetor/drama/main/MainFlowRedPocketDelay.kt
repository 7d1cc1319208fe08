/*
 * Shows the new-user red-pocket dialog at once, then calls tryShowNewUserRedPocket 200 ms later
 * via ThreadUtils3.
 */
package com.syvetor.drama.main

import unnamed.ThreadUtils3

class MainFlowRedPocketDelay(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.dialogCallback?.showNewUserRedPocketDialog(true)
        ThreadUtils3.postDelayed({
            presenter.tryShowNewUserRedPocket()
        }, 200L)
    }
}
