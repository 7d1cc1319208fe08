/*
 * Turns an integer code into the next step of the main start-up flow. Codes 1001 through 1005 each
 * pass UserUtil.needShowNewUserRedPocket a different follow-up closure. Each closure receives the
 * same presenter, and for 1001, 1004 and 1005 also the activity. Any other code skips the
 * red-pocket check entirely and calls presenter.checkNewUserTip.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

/**
 * A function object rather than a lambda, so it can be handed to code that expects an (Int) ->
 * Unit callback while holding presenter and activity as fields.
 */
class DramaMainPresenterStartMainFlowClosure1x1(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        // Only the five exact values 1001–1005 trigger the red-pocket check; for example, 1000 or
        // 1006 fall to the else branch and go straight to the new-user tip.
        when (code) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Which closure is passed decides what happens after the check; 1002 and 1003 give
                // theirs no activity.
                UserUtil.needShowNewUserRedPocket(
                    DramaMainPresenterStartMainFlowClosure1x1x1(presenter, activity)
                )
            }
            1002 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(
                    DramaMainPresenterStartMainFlowClosure1x1x2(presenter)
                )
            }
            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(
                    DramaMainPresenterStartMainFlowClosure1x1x3(presenter)
                )
            }
            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(
                    DramaMainPresenterStartMainFlowClosure1x1x4(presenter, activity)
                )
            }
            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(
                    DramaMainPresenterStartMainFlowClosure1x1x5(presenter, activity)
                )
            }
            else -> presenter.checkNewUserTip()
        }
    }
}
