/*
 * Ignores its String argument and passes the current episode number to
 * dramaPlayCallBack.onUnlockClick.
 */
package com.syvetor.drama.play.csj

class CSJDramaPlayFragmentRequestDramaDetailOnIGZDPDramaListenerOnDPVideoPlayClosure1x3x2(val fragment: CSJDramaPlayFragment,
                              val current: Int
) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        fragment.dramaPlayCallBack?.onUnlockClick(current)
    }
}
