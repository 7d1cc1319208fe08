/*
 * When isGuide is false, asks UserUtil.isNewUser with a callback that may open the in-app buy
 * page; true does nothing.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class DramaMainPresenterStartMainFlowClosure1x2(
    private val presenter: DramaMainPresenter
) : (Boolean) -> Unit {
    override fun invoke(isGuide: Boolean) {
        if (!isGuide) {
            UserUtil.isNewUser(MainFlowGroupBuyCallback(presenter))
        }
    }
}
