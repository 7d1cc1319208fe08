/*
 * Turns a code into a Boolean for the wrapped callback: false when UserUtil matches any listed
 * code, true for every other code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3

class NewUserTipViewNeedAdClosure(private val callback: Callback3<Boolean, Unit>) : Callback3<Int, Unit> {
    override fun invoke(aCode: Int) {
        // The checks are joined with OR, so a single match is enough to pass false.
        if (UserUtil.isCode1001(aCode) || UserUtil.isCode1003(aCode) || UserUtil.isCode1005(
                aCode
            ) || UserUtil.isCode5(aCode) || UserUtil.isCode6(aCode) || UserUtil.isCode7(
                aCode
            ) || UserUtil.isCode8(aCode)
        ) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
