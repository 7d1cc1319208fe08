/*
 * Ignores both values it receives and starts the new user red pocket check. The answer goes to
 * ViewDrama1CallFinishInner with the same activity and episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

class ViewDrama1CallFinish(private val activity: DramaPlayActivity,
                           private val episodeIndex: Int)
    : (Boolean, Int) -> Unit {
    override fun invoke(freeWatching: Boolean, propCount: Int) {
        UserUtil.needShowNewUserRedPocket(ViewDrama1CallFinishInner(activity, episodeIndex))
    }
}
