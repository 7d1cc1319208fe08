/*
 * Shared, stateless action that cancels the toast currently shown.
 */
package com.syvetor.drama.play

import unnamed.ToastUtil

object DramaPlayPresenterCancelToastRunnableClosure : () -> Unit {
    override fun invoke() {
        ToastUtil.cancelCurrentToast()
    }

}
