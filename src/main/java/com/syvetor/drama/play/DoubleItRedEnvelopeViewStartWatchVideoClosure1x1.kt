package com.syvetor.drama.play

class DoubleItRedEnvelopeViewStartWatchVideoClosure1x1(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String
) : Function1<IntArray?, Unit> {

    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.hideRunnable?.invoke()
        StartWatchVideo1.invokeDoubleItSuccessRedEnvelopeViewDone(
            view,
            ivRedPocketPosition,
            addBalance
        )
    }
}
