/*
 * Failure path for receiving an award: unless quiet, it tells the dialog callback the award did
 * not arrive, passing null; the message is not read.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class DramaMainPresenterReceiveAwardClosure2(
    private val quiet: Boolean,
    private val presenter: DramaMainPresenter,
) : (String) -> Unit {

    override fun invoke(message: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.dialogCallback?.receiveAward(false, null)
        }
    }
}
