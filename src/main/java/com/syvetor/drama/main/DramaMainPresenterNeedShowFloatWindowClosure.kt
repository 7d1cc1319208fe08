/*
 * Tells the callback whether the given operate-mode type is the lottery-level-withdraw mode: true
 * for that mode, false for any other value.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.OperateModeUtil

class DramaMainPresenterNeedShowFloatWindowClosure(
    private val callback: (Boolean) -> Unit,
) : (Int) -> Unit {

    override fun invoke(type: Int) {
        if (type == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
