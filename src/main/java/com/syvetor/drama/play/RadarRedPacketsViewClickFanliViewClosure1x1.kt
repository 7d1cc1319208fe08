/*
 * Handles an added-balance string by arming the view's doubleItDialog callbacks, notifying the
 * number listener, pausing the cirque and showing the dialog.
 */
package com.syvetor.drama.play

class RadarRedPacketsViewClickFanliViewClosure1x1(
    val view: RadarRedPacketsView
) : (String) -> Unit {
    override fun invoke(addBalance: String) {
        view.doubleItDialog.addBalance = addBalance
        // Closing undoes the pauseCirque below, then reports the amount to onAddBalanceListener.
        view.doubleItDialog.closeRunnable = {
            view.resumeCirque()
            view.onAddBalanceListener?.invoke(addBalance)
        }
        view.doubleItDialog.watchVideoRunnable = {
            view.onAwardTextListener?.invoke(addBalance)
            view.startWatchVideo()
        }
        view.onNumberChangedListener?.invoke(addBalance)
        // Pause the radar animation while the dialog is shown
        view.pauseCirque()
        view.doubleItDialog.show()
    }
}
