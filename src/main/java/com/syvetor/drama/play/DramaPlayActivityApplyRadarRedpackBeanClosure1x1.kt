package com.syvetor.drama.play

import unnamed.Callback3

class DramaPlayActivityApplyRadarRedpackBeanClosure1x1(private val owner: DramaPlayActivity) : Callback3<Callback3<String, Unit>, Unit> {
    override fun invoke(b: Callback3<String, Unit>) {
        b.invoke((owner.presenter as DramaPlayPresenter).getRedEnvelopeAdId())
    }
}
