package com.syvetor.drama.view

import com.syvetor.drama.util.UserUtil
import unnamed.Callback3

class NewUserTipViewNeedAdClosure(private val callback: Callback3<Boolean, Unit>) : Callback3<Int, Unit> {
    override fun invoke(aCode: Int) {
        if (UserUtil.instance.isCode1001(aCode) || UserUtil.instance.isCode1003(aCode) || UserUtil.instance.isCode1005(
                aCode
            ) || UserUtil.instance.isCode5(aCode) || UserUtil.instance.isCode6(aCode) || UserUtil.instance.isCode7(
                aCode
            ) || UserUtil.instance.isCode8(aCode)
        ) {
            callback.invoke(false)
        } else {
            callback.invoke(true)
        }
    }
}
