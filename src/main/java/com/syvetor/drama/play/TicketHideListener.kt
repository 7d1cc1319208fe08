/*
 * When an animation it listens to ends, it schedules the movie-ticket bar to slide out of view
 * after two seconds and resumes red packet scanning. The pending hide Runnable is stored on the
 * activity's flUseMovieTicketHideRunnable, so each run removes the previous one before posting a
 * new one.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class TicketHideListener(private val playActivity: DramaPlayActivity) : AnimatorListenerAdapter() {

    // 收起观影券
    private fun hideMovieTicket(activity: DramaPlayActivity) {
        // Shifts the view down by its own height over 300 ms, which moves it fully below its
        // resting position.
        activity.flUseMovieTicket.animate()
            .translationY(activity.flUseMovieTicket.height.toFloat())
            .setDuration(300)
            .start()
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // The listener is detached before cancel, so neither the cancel nor the later hide
        // animation on this view's shared animator calls back into onAnimationEnd.
        playActivity.flUseMovieTicket.animate().setListener(null)
        playActivity.flUseMovieTicket.animate().cancel()
        // The handler is null while the view is detached; no hide is scheduled then, but scanning
        // still resumes.
        if (playActivity.flUseMovieTicket.handler != null) {
            if (playActivity.flUseMovieTicketHideRunnable != null) {
                // Removing the old runnable keeps at most one hide pending, so a repeated end
                // restarts the 2000 ms countdown.
                playActivity.flUseMovieTicket.handler.removeCallbacks(playActivity.flUseMovieTicketHideRunnable)
            }
            playActivity.flUseMovieTicketHideRunnable = Runnable {
                hideMovieTicket(playActivity)
            }
            // 2 秒后自动收起
            playActivity.flUseMovieTicket.handler.postDelayed(
                playActivity.flUseMovieTicketHideRunnable,
                2000
            )
        }
        // This runs on every end, whether or not a hide was scheduled.
        playActivity.resumeScanRedPacked()
    }
}
