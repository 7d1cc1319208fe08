package com.syvetor.drama.main

import unnamed.MainThreadPoster

class MainFlowRedPocketDelay(
    private val presenter: DramaMainPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.dialogCallback?.showNewUserRedPocketDialog(true)
        MainThreadPoster.postDelayed({
            presenter.tryShowNewUserRedPocket()
        }, 200L)
    }
}
