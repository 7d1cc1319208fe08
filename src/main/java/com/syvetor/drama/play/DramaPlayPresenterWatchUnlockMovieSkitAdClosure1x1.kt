/*
 * Routes one episode's ad events to the presenter and to the constructor callback. Cancel passes
 * true to the callback and hands the ad loader and presenter to an operate-mode lookup. A message
 * passes false and reports an error for the episode to the presenter's view. Pause adds a movie
 * ticket, and show refreshes the ticket ad and may show a toast.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdEventListenerAdapter
import unnamed.DramaItem2
import unnamed.NewUserAdLoader
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import unnamed.ToastUtil

class DramaPlayPresenterWatchUnlockMovieSkitAdClosure1x1(
    private val callback: (Boolean) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val index: Int,
    private val episode: DramaItem2.DramaEpisode,
    private val adLoader: NewUserAdLoader,
    private val item: DramaItem2
) : AdEventListenerAdapter() {
    override fun onCancel() {
        super.onCancel()
        callback(true)

        OperateModeUtil.getInstance().getOperateMode(DramaPlayPresenterWatchUnlockMovieSkitAdOnAdLoadedClosure1x1x1(adLoader, presenter))
    }

    override fun onPause() {
        super.onPause()

        // The ticket takes two separate numbers: the position passed at construction and the
        // episode's own episodeIndex.
        presenter.addMovieTicket(item, index, episode.episodeIndex)
    }

    override fun onMessage(str: String?) {
        super.onMessage(str)
        callback(false)

        presenter.view?.addMovieTicketError(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index, episode)
    }

    override fun onShow() {
        super.onShow()
        presenter.refreshTicketAd()
        OperateModeUtil.getInstance().getOperateMode { mode ->
            // Only operate modes 5 and 4 show the unlock toast, each with its own user check
            when (mode) {
                OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                    val cachedWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
                    if (UserUtil.isCode2001(cachedWithdrawLevel)) {
                        presenter.view?.run {
                            // The shared cancelToastRunnable runs once before the toast and is
                            // scheduled again 3,000 ms later, so it decides when this toast ends.
                            ThreadUtils3.runOnUi(presenter.cancelToastRunnable)
                            ToastUtil.showToast(getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            ThreadUtils3.runOnUiDelayed(presenter.cancelToastRunnable, 3_000)
                        }
                    }
                }

                OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                    val cachedWithdrawLevel = DataCenter.sharedInstance.getCachedWithdrawLevel()
                    // This branch differs from the one above only in this check, which the
                    // presenter makes instead of UserUtil. If the view is null, no toast is shown.
                    if (presenter.isUnlockedUser(cachedWithdrawLevel)) {
                        presenter.view?.run {
                            ThreadUtils3.runOnUi(presenter.cancelToastRunnable)
                            ToastUtil.showToast(getActivity(), StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                            ThreadUtils3.runOnUiDelayed(presenter.cancelToastRunnable, 3_000)
                        }
                    }
                }
            }
        }
    }
}
