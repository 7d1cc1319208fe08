/*
 * Ignores its Int argument and reports the payload's episode number to the fragment's play
 * callback when that callback is set.
 */
package com.syvetor.drama.play.ks

import unnamed.DramaPayload

class KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1x2x1x1x1 (private var fragment: KSDramaPlayFragment, private var payload: DramaPayload): Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        fragment.dramaPlayCallBack?.run {
            onVideoPlayed(payload.tube.episodeNumber)
        }
    }

}
