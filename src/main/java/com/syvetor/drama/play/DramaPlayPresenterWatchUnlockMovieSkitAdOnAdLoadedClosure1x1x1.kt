/*
 * Shows the loaded ad with adLoader.showWithTip on the view's activity, picking one of five calls
 * by user level. At the big-cashback try-out level the cached withdraw level is tested with
 * UserUtil.isCode2001. At the lottery-level-withdraw level it is tested with
 * presenter.isUnlockedUser. Any other level goes straight to one default call. The activity
 * argument is null when the presenter has no view.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.Callback3
import unnamed.NewUserAdLoader
import unnamed.StringDecoder

class DramaPlayPresenterWatchUnlockMovieSkitAdOnAdLoadedClosure1x1x1(
    private val adLoader: NewUserAdLoader,
    private val presenter: DramaPlayPresenter
) : Callback3<Int, Unit> {
    override fun invoke(level: Int) {
        if (level == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            // The incoming level only picks the branch; the cached withdraw level read from
            // DataCenter decides which of the two calls runs.
            val realLevel = DataCenter.getInstance().cachedWithdrawLevel
            if (UserUtil.isCode2001(realLevel)) {
                adLoader.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adLoader.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else if (level == OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW) {
            val realLevel = DataCenter.getInstance().cachedWithdrawLevel
            if (presenter.isUnlockedUser(realLevel)) {
                adLoader.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                adLoader.showWithTip(
                    presenter.view?.getActivity(),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            adLoader.showWithTip(
                presenter.view?.getActivity(),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
