/*
 * Receives a reward amount and clears the needShowRedPocket flag. It then has the presenter
 * receive the award for the given drama and episode index.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem2

class DoubleItAwardCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2,
    private val episodeIndex: Int
) : (Double) -> Unit {
    override fun invoke(reward: Double) {
        UserUtil.needShowRedPocket = false
        (activity.presenter as DramaPlayPresenter).receiveAward(episode, episodeIndex, reward)
    }

}
