package com.syvetor.drama.play

/** Every packet of the radar is open: asks for the next red packet. */
class DramaPlayActivityApplyRadarRedpackBeanClosure1x6(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        // Only asks for the next packet; nothing here waits for the answer.
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}
