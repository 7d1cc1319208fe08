/*
 * Callback that ignores the user info it receives and refreshes the given balance view.
 */
package com.syvetor.drama.play

import com.talratra.guang.base.beans.UserInfo

class DramaBalanceView2RefreshClosure4x1(private val balanceView: DramaBalanceView2) : Function1<UserInfo?, Unit> {
    override fun invoke(userInfo: UserInfo?) {
        balanceView.refresh()
    }
}
