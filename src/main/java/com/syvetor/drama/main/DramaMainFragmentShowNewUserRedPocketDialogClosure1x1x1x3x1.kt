/*
 * Result-code callback: a code passing isCode8 leads to checkShowGuide, and every other code shows
 * the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3

class DramaMainFragmentShowNewUserRedPocketDialogClosure1x1x1x3x1(private val fragment: DramaMainFragment): Callback3<Int, Unit> {

    override fun invoke(result: Int) {
        if (UserUtil.isCode8(result)) {
            fragment.checkShowGuide()
        } else {
            fragment.showNewUserTip(true)
        }
    }
}
