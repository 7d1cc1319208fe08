/*
 * Reduces a (Boolean, Int) result to one Boolean for an optional callback; the Boolean argument is
 * ignored, so only the status picks the path.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil

class DramaMainPresenterCheckNewUserTipClosure2(
    private val callback: ((Boolean) -> Unit)?
) : (Boolean, Int) -> Unit {
    override fun invoke(isNew: Boolean, status: Int) {
        when (status) {
            2 -> {
                // Status 2 answers false without consulting UserUtil.
                callback?.invoke(false)
            }
            else -> {
                UserUtil.isNewUser { isNewUser ->
                    if (isNewUser) {
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                    }
                }
            }
        }
    }
}
