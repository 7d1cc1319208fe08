package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.UserData

/** A tap on the radar: answers with the user's index once it is fresh (the radar opens a packet for a member's index). */
class DramaPlayActivityApplyRadarRedpackBeanClosure1x7(private val activity: DramaPlayActivity) : Function1<Function1<UserData?, Unit>, Unit> {
    override fun invoke(callback: Function1<UserData?, Unit>) {
        // The user data is read inside the block, so it is whatever is current when the block
        // runs. It may be null.
        DataCenter.getInstance().runWithRedPacketPresenter {
            callback.invoke(DataCenter.getInstance().getUserData())
        }
    }
}
