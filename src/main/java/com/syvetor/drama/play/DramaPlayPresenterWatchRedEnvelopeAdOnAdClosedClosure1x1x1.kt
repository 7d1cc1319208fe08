/*
 * Passes the string to the wrapped callback only while presenter.view is non-null; otherwise the
 * call is dropped.
 */
package com.syvetor.drama.play

import unnamed.Callback3

class DramaPlayPresenterWatchRedEnvelopeAdOnAdClosedClosure1x1x1(
    private val presenter: DramaPlayPresenter,
    private val watchRedEnvelopeAdFunction: Callback3<String?, Unit>
) : Callback3<String?, Unit> {
    override fun invoke(str: String?) {
        if (presenter.view != null) watchRedEnvelopeAdFunction.invoke(str)
    }
}
