/*
 * Passes the double-reward amount to the view's string callback. Only when it is non-null does it
 * fetch the balance to animate the increase, and it runs the close runnable either way.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

class DoubleItRedEnvelopeViewClickDoubleViewClosure2x1x1(
    private val view: DoubleItRedEnvelopeView,
    private val ivRedPocketPosition: IntArray?
) : Function1<String?, Unit> {

    override fun invoke(addBalance: String?) {
        view.getOnStringCallback()?.invoke(addBalance)
        if (addBalance != null) {
            DataCenter.sharedInstance()
                .getBalanceInfo(ClickDoubleBalanceCallback(view, addBalance, ivRedPocketPosition))
        }
        view.getCloseRunnable()?.invoke()
    }
}
