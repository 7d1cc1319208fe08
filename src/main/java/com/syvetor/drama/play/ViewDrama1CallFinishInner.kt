/*
 * Acts on the new user red pocket check for an episode. When a red packet is due and a current
 * drama exists, the presenter uses the prop count to decide between fetching a balance award and
 * adding a movie ticket.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.datacenter.DataCenter

class ViewDrama1CallFinishInner(
    private val activity: DramaPlayActivity,
    private val episodeIndex: Int
) : (Boolean, Int) -> Unit {
    override fun invoke(isNeedShowRedPacket: Boolean, propCount: Int) {
        // A false answer, or a null dramaItem, does nothing at all.
        if (isNeedShowRedPacket) {
            activity.dramaItem?.let {
                if ((activity.presenter as DramaPlayPresenter).isUnlockedUser(propCount)) {
                    DataCenter.getInstance().getEpisodeBalanceAward(DoubleItAwardCallback(activity, it, episodeIndex))
                } else {
                    // Both branches clear needShowRedPocket; the award branch does it inside
                    // DoubleItAwardCallback once the reward arrives.
                    UserUtil.needShowRedPocket = false
                    (activity.presenter as DramaPlayPresenter).addMovieTicket(it, episodeIndex, episodeIndex)
                }
            }
        }
    }
}
