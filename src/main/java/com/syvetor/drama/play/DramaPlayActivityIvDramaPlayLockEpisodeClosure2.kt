/*
 * Finds the lock episode view in the play activity by its id on each call. The playback callback
 * toggles this view's visibility.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.R

class DramaPlayActivityIvDramaPlayLockEpisodeClosure2(private val activity: DramaPlayActivity) : () -> View {
    override fun invoke() = activity.findViewById<View>(R.id.iv_drama_play_lock_episode)
}
