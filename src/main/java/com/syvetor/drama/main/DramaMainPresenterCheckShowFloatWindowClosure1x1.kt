/*
 * Takes a success flag and a withdraw type. Unless the call succeeded with type 2, it asks the
 * presenter's dialogCallback to show the float window, and it does nothing when dialogCallback is
 * null.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

/**
 * 显示浮窗
 */
class DramaMainPresenterCheckShowFloatWindowClosure1x1(
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(success: Boolean, withdrawType: Int) {
        if (success && withdrawType == 2) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            presenter.dialogCallback?.showFloatWindow()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
