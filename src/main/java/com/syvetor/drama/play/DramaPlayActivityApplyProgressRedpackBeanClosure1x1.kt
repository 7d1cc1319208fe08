/*
 * Asks the activity's presenter to query the earn-progress red envelope when invoked.
 */
package com.syvetor.drama.play

class DramaPlayActivityApplyProgressRedpackBeanClosure1x1(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        activity.presenter.queryEarnProgressRedEnvelope()
    }
}
