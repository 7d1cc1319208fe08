/*
 * After the video flow, runs the view's go runnable, then passes the pocket position and amount to
 * the success handler.
 */
package com.syvetor.drama.play

class DoubleItRedEnvelopeViewStartWatchVideoClosure1x2(
    private val view: DoubleItRedEnvelopeView,
    private val addBalance: String
) : Function1<IntArray?, Unit> {

    override fun invoke(ivRedPocketPosition: IntArray?) {
        view.getGoRunnable()?.invoke()
        view.doubleItSuccessRedEnvelopeViewDone(ivRedPocketPosition, addBalance)
    }
}
