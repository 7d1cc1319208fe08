/*
 * Handles the result of adding a movie ticket after a drama ends, and picks one of two dialogs by
 * the success flag. On success it arms dramaOverDramaDialog with a close runnable that posts a
 * BalanceAnimEvent and an open runnable that navigates to an ARouter route and finishes the
 * activity. Otherwise, for a nonzero ticket amount, it sets up the success dialog through the
 * activity so both of its callbacks play the balance animation between the dialog's positions.
 * Only the close path then navigates away and finishes.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.BaseDialog
import unnamed.DramaTicketInfo
import unnamed.StringDecoder
import unnamed.ThreadUtils3

class DramaPlayActivityAddMovieTicketByOverSuccessClosure(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: DramaTicketInfo
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Both runnables are assigned before show() below, so they are in place once the
            // dialog is on screen.
            activity.dramaOverDramaDialog.closeRunnable =
                Runnable { EventBus.getDefault().post(BalanceAnimEvent(1)) }
            activity.dramaOverDramaDialog.openRunnable = Runnable {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf())).navigation()
                activity.finish()
            }
            activity.dramaOverDramaDialog.show()
        } else {
            // Only an amount exactly equal to 0.0 ends here with no dialog; any other amount, such
            // as 0.01, goes on.
            if (0.0 == movieTicketBalanceBean.amount) return
            movieTicketBalanceBean.isShown = true
            // The activity hands the dialog to this callback for setup, and the callback itself
            // calls show() after both callbacks are set.
            activity.successMovieTicketDramaDialog(object : (BaseDialog) -> Unit {
                override fun invoke(dialog: BaseDialog) {
                    dialog.setTicketInfo(movieTicketBalanceBean)
                    dialog.setGoCallback(
                        object : Function2<IntArray?, IntArray?, Unit> {
                            override fun invoke(beginPos: IntArray?, endPos: IntArray?) {
                                // Unlike the close callback, this path posts the balance event and
                                // does not leave the screen.
                                EventBus.getDefault().post(BalanceAnimEvent(1))
                                activity.dramaBalanceView.show(
                                    activity.flAni,
                                    beginPos,
                                    endPos,
                                    movieTicketBalanceBean
                                )
                            }
                        })
                    dialog.setCloseCallback(
                        object : Function2<IntArray?, IntArray?, Unit> {
                            override fun invoke(beginPos: IntArray?, endPos: IntArray?) {
                                activity.dramaBalanceView.show(
                                    activity.flAni,
                                    beginPos,
                                    endPos,
                                    movieTicketBalanceBean
                                )
                                // Navigate away one second later
                                ThreadUtils3.runDelayed({
                                    ARouter.getInstance()
                                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                        .withString(
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                        ).navigation()
                                    // The activity finishes only after the navigation call, as in
                                    // the open runnable above.
                                    activity.finish()
                                }, 1000L)
                            }
                        })
                    dialog.show()
                }
            })
        }
    }
}
