/*
 * Hands the view one red-envelope bean from an earn-progress response, preferring progressRedpack
 * over radarRedpack; a null response, null view or two null beans does nothing.
 */
package com.syvetor.drama.play

import unnamed.Callback3
import unnamed.EarnProgressResponse

class DramaPlayPresenterQueryEarnProgressRedEnvelopeClosure1x1(private val presenter: DramaPlayPresenter) :
    Callback3<EarnProgressResponse?, Unit> {
    override fun invoke(respose: EarnProgressResponse?) {
        if (respose != null) {
            if (respose.progressRedpack != null) {
                presenter.view?.applyProgressRedpackBean(respose.progressRedpack)
            } else if (respose.radarRedpack != null) {
                presenter.view?.applyRadarRedpackBean(respose.radarRedpack)
            }
        }
    }
}
