/*
 * Result callback for the manual button click. Only a code passing isCode1004 makes the fragment's
 * presenter receive the award with true. The as-cast throws ClassCastException when the presenter
 * is of another type.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3
import unnamed.StringDecoder

class DramaMainFragmentShowNewUserTipOnBtnClickClosure1x1x1x1(private val fragment: DramaMainFragment) : Callback3<Int, Unit> {

    override fun invoke(result: Int) {
        if (UserUtil.isCode1004(result)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            (fragment.presenter as DramaMainPresenter).receiveAward(true)
        }
    }
}
