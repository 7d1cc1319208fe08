/*
 * Routes an integer result code, received after an award request, to the fragment dialog that
 * should follow. For codes in either of the first two groups, a successful award shows a success
 * dialog and a failed one shows the new-user tip. Any other code ignores the success flag.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardInfo
import unnamed.Callback3
import unnamed.StringDecoder

class DramaMainFragmentReceiveAwardClosure(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AwardInfo?
) : Callback3<Int, Unit> {

    override fun invoke(result: Int) {
        when {
            // when tests branches top to bottom, so a code matched by both groups would take this
            // branch.
            UserUtil.isCode1001(result) || UserUtil.isCode1002(result)
                    || UserUtil.isCode1003(result) || UserUtil.isCode1005(result) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }

            }

            UserUtil.isCode5(result) || UserUtil.isCode6(result) || UserUtil.isCode8(result) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }

            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The float window page is updated before the dialog opens.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
