package com.syvetor.drama.play

import kotlin.jvm.functions.Function1
import unnamed.UserInfo3

class DramaBalanceView2RefreshClosure4x1(private val balanceView: DramaBalanceView2) : Function1<UserInfo3?, Unit> {
    override fun invoke(userInfo: UserInfo3?) {
        balanceView.refresh()
    }
}
