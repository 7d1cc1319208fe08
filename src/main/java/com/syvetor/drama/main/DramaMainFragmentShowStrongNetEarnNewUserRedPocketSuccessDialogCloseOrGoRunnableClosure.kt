/*
 * Handles an Int code: if UserUtil.isCode8 accepts it, the fragment checks its guide; otherwise it
 * shows the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class DramaMainFragmentShowStrongNetEarnNewUserRedPocketSuccessDialogCloseOrGoRunnableClosure(
    val fragment: DramaMainFragment,
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        if (UserUtil.isCode8(code)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
