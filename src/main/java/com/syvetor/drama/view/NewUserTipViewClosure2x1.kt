/*
 * Sets the owner's free-get text from a code, with one text for a code UserUtil matches as 1004
 * and another for every other code.
 */
package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3
import unnamed.StringDecoder

class NewUserTipViewClosure2x1(private val owner: NewUserTipView) : Callback3<Int, Unit> {
    override fun invoke(aCode: Int) {
        if (UserUtil.isCode1004(aCode)) {
            // The ?. skips the update when freeGetTv is null.
            owner.freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            owner.freeGetTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
