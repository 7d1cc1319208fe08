/*
 * Takes a string callback and calls it once with the presenter's red-envelope ad id.
 */
package com.syvetor.drama.play

import unnamed.Callback3

class DramaPlayActivityApplyRadarRedpackBeanClosure1x1(private val owner: DramaPlayActivity) : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(b: Function1<String, Unit>) {
        // A null id becomes "". The cast throws ClassCastException if the presenter is not a
        // DramaPlayPresenter.
        b.invoke((owner.presenter as DramaPlayPresenter).getRedEnvelopeAdId() ?: "")
    }
}
