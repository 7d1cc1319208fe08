/*
 * Finds the animation frame layout in the play activity by its id each time it is invoked.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class DramaPlayActivityFlAniClosure2(private val activity: DramaPlayActivity) : () -> FrameLayout {
    override fun invoke() = activity.findViewById<FrameLayout>(R.id.fl_drama_play_ani)
}
