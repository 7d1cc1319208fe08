/*
 * Handles a successful movie-ticket add for one placement. invoke builds dialogCallback, which
 * first resolves the operate mode. Depending on that mode, the withdraw info and the bean's scene,
 * it shows a loading and ad dialog, the balance animation in dramaBalanceView, or the up-level
 * dialog. Most paths then post BalanceAnimEvent(1) and call presenter.requestUserMovieTicket.
 * showSuccessMovieTicketAuto2 either calls the callback at once with null locations or passes it
 * to activity.successMovieTicketDramaDialog through
 * DramaPlayActivityAddMovieTicketSuccessClosure1x1. Along the way it writes to the shared bean
 * (showGuide, episode, guideShown) and to activity fields (lastLockMovieTicketBalanceBean, the
 * upLevelDramaDialog runnables).
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdError2
import unnamed.BalanceAnimEvent
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.GroupLabelProvider
import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * Holds the ticket info, the activity and the episode, and is invoked with a nullable placement
 * that only steers which path showSuccessMovieTicketAuto2 takes.
 */
class DramaPlayActivityAddMovieTicketSuccessClosure(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode
) : Function1<String?, Unit> {
    override fun invoke(placement: String?) {
        // The two IntArray arguments are screen locations forwarded unchanged to
        // dramaBalanceView.show; when showSuccessMovieTicketAuto2 calls this directly, both are
        // null.
        val dialogCallback: Function2<IntArray?, IntArray?, Unit> =
            { ivMoveLocation, ivRedPocketLocation ->
                OperateModeUtil.getRealMode().getOperateMode {
                    when (it) {
                        // Only these two modes look up withdraw info; every other mode goes
                        // straight to the else branch at the end.
                        OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW, OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                            DataCenter.getInstance()
                                .findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { withdrawInfo ->
                                    if (withdrawInfo == null) {
                                        // A bean whose scene equals this decoded value gets the
                                        // loading and Kpa dialog below instead of the balance
                                        // animation.
                                        if (movieTicketBalanceBean.scene == StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            )
                                        ) {
                                            activity.showLoading(
                                                StringDecoder.decode(
                                                    byteArrayOf(),
                                                    byteArrayOf()
                                                )
                                            )
                                            // onCancel only hides the loading and requests no
                                            // ticket. onPause and onEvent post the event and
                                            // request the ticket but leave the loading shown.
                                            // onMessage does all three.
                                            activity.presenter.showKpaDialogDefault(
                                                activity,
                                                object : CPOnSPage.DramaListener() {
                                                    override fun onCancel() {
                                                        super.onCancel()
                                                        activity.hideLoading()
                                                    }

                                                    override fun onPause() {
                                                        super.onPause()
                                                        EventBus.getDefault().post(
                                                            BalanceAnimEvent(1)
                                                        )
                                                        activity.presenter.requestUserMovieTicket(
                                                            episode,
                                                            movieTicketBalanceBean
                                                        )
                                                    }

                                                    override fun onEvent(error: AdError2?) {
                                                        super.onEvent(error)
                                                        EventBus.getDefault().post(
                                                            BalanceAnimEvent(1)
                                                        )
                                                        activity.presenter.requestUserMovieTicket(
                                                            episode,
                                                            movieTicketBalanceBean
                                                        )
                                                    }

                                                    override fun onMessage(message: String?) {
                                                        super.onMessage(message)
                                                        activity.hideLoading()
                                                        EventBus.getDefault().post(
                                                            BalanceAnimEvent(1)
                                                        )
                                                        activity.presenter.requestUserMovieTicket(
                                                            episode,
                                                            movieTicketBalanceBean
                                                        )
                                                    }
                                                })
                                        } else if (activity.withdrawGuideTest8ShowGuide()) {
                                            // In the guide case the bean is flagged, tied to this
                                            // episode and kept as
                                            // activity.lastLockMovieTicketBalanceBean; this branch
                                            // neither posts BalanceAnimEvent nor requests the
                                            // ticket.
                                            movieTicketBalanceBean.showGuide = true
                                            movieTicketBalanceBean.episode = episode
                                            activity.lastLockMovieTicketBalanceBean =
                                                movieTicketBalanceBean
                                            activity.dramaBalanceView.show(
                                                activity.flAni,
                                                ivMoveLocation,
                                                ivRedPocketLocation,
                                                movieTicketBalanceBean
                                            )
                                        } else {
                                            // This default path animates the balance, posts
                                            // BalanceAnimEvent(1) and requests the user's ticket,
                                            // in that order.
                                            activity.dramaBalanceView.show(
                                                activity.flAni,
                                                ivMoveLocation,
                                                ivRedPocketLocation,
                                                movieTicketBalanceBean
                                            )
                                            EventBus.getDefault().post(
                                                BalanceAnimEvent(1)
                                            )
                                            activity.presenter.requestUserMovieTicket(
                                                episode,
                                                movieTicketBalanceBean
                                            )
                                        }
                                    } else {
                                        activity.upLevelDramaDialog.closeRunnable = DramaPlayActivityAddMovieTicketSuccessSuccessMovieTicketDramaDialogRunnableClosure1x1x1x1x2(
                                                activity,
                                                movieTicketBalanceBean,
                                                episode
                                            )
                                        activity.upLevelDramaDialog.iSeeRunnable = DramaPlayActivityAddMovieTicketSuccessSuccessMovieTicketDramaDialogRunnableClosure1x1x1x1x3(
                                                activity,
                                                episode,
                                                movieTicketBalanceBean
                                            )
                                        activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)

                                        // Cancels any pending upLevelDramaDialogRunnable, so an
                                        // earlier scheduled show cannot fire on top of this one.
                                        ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                        if (movieTicketBalanceBean.scene == StringDecoder.decode(
                                                byteArrayOf(),
                                                byteArrayOf()
                                            )
                                        ) {
                                            // A matching scene shows the CPOnSPage dialog with
                                            // UpLevelDialogCallback in place of the balance
                                            // animation and the delayed runnable.
                                            CPOnSPage.show(
                                                activity,
                                                GroupLabelProvider.resolveLabel(),
                                                UpLevelDialogCallback(activity)
                                            )
                                        } else {
                                            activity.dramaBalanceView.show(
                                                activity.flAni,
                                                ivMoveLocation,
                                                ivRedPocketLocation,
                                                movieTicketBalanceBean
                                            )
                                            // Removing before posting keeps at most one pending
                                            // run. Two quick calls, for example, leave a single
                                            // run 800 after the later one.
                                            ThreadUtils3.removeCallbacks(activity.upLevelDramaDialogRunnable)
                                            ThreadUtils3.postDelayed(
                                                activity.upLevelDramaDialogRunnable,
                                                800L
                                            )
                                        }
                                    }
                                }
                        }

                        else -> {
                            // All other modes skip the withdraw lookup and animate, post the event
                            // and request the ticket at once.
                            activity.dramaBalanceView.show(
                                activity.flAni,
                                ivMoveLocation,
                                ivRedPocketLocation,
                                movieTicketBalanceBean
                            )
                            EventBus.getDefault()
                                .post(BalanceAnimEvent(1))
                            activity.presenter.requestUserMovieTicket(
                                episode,
                                movieTicketBalanceBean
                            )
                        }
                    }
                }
            }
        // Chooses how the callback is reached. If the placement has no lottery flag or marker and
        // the bean's type is 0, none of the branches below runs and dialogCallback is never
        // invoked.
        fun showSuccessMovieTicketAuto2() {
            // With a lottery flag, the cached withdraw level decides the path: codes 6, 8 or 10
            // invoke the callback directly, and any other level goes through the success dialog.
            if (DataCenter.getInstance().containsLotteryFlag(placement)) {
                val result = DataCenter.getInstance().cachedWithdrawLevel
                if (UserUtil.isCode6(result) || UserUtil.isCode8(result)
                    || UserUtil.isCode10(result)
                ) {
                    // Both branches set guideShown. The guide branch also shows the balance view
                    // with null locations before the callback, and the callback may show that view
                    // again.
                    if (activity.withdrawGuideTest8ShowGuide()) {
                        movieTicketBalanceBean.guideShown = true
                        activity.dramaBalanceView.show(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        dialogCallback.invoke(null, null)
                    } else {
                        movieTicketBalanceBean.guideShown = true
                        dialogCallback.invoke(null, null)
                    }
                } else {
                    // The callback is handed to DramaPlayActivityAddMovieTicketSuccessClosure1x1
                    // for the success dialog rather than run here.
                    activity.successMovieTicketDramaDialog(
                        DramaPlayActivityAddMovieTicketSuccessClosure1x1(
                            movieTicketBalanceBean,
                            placement,
                            activity,
                            episode,
                            dialogCallback
                        )
                    )
                }
            } else if (DataCenter.getInstance().containsMarker(placement)) {
                // A marker on the placement, with no lottery flag, also goes through the success
                // dialog.
                activity.successMovieTicketDramaDialog(
                    DramaPlayActivityAddMovieTicketSuccessClosure1x1(
                        movieTicketBalanceBean,
                        placement,
                        activity,
                        episode,
                        dialogCallback
                    )
                )
            } else if (movieTicketBalanceBean.type != 0) {
                // The last fallback: a non-zero bean type still gets the success dialog.
                activity.successMovieTicketDramaDialog(
                    DramaPlayActivityAddMovieTicketSuccessClosure1x1(
                        movieTicketBalanceBean,
                        placement,
                        activity,
                        episode,
                        dialogCallback
                    )
                )
            }
        }

        // Runs the decision as soon as invoke is called; nothing is deferred apart from what the
        // callbacks themselves wait for.
        showSuccessMovieTicketAuto2()
    }
}
