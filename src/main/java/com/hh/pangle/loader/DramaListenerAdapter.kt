/*
 * Bridges the drama SDK's IDPDramaListener callbacks onto a DramaDetailListener, each SDK callback
 * calling one listener method. Callbacks that carry a DPDrama first convert it through
 * DramaLoader.fromDpDrama. The SDK's ad callback object is wrapped in a DramaRewardListener before
 * it reaches the listener. Positions, durations and data maps pass through unchanged.
 */
package com.hh.pangle.loader

import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.IDPDramaListener
import unnamed.DramaDetailListener

/**
 * Forwards every drama SDK callback to [listener], converting [DPDrama] instances on the way.
 */
class DramaListenerAdapter(val listener: DramaDetailListener) : IDPDramaListener() {
    override fun isNeedBlock(drama: DPDrama?, position: Int, data: Map<String, Any>?): Boolean {
        // The SDK's block decision is whatever checkEpisodeAccess returns for the converted drama.
        return listener.checkEpisodeAccess(DramaLoader.fromDpDrama(drama), position, data)
    }

    override fun onDPClose() = listener.onDramaClosed()

    override fun onDPPageChange(position: Int, data: Map<String, Any>?) = listener.onEpisodeChanged(position, data)

    override fun onDPRequestFail(errorCode: Int, errorMsg: String?, data: Map<String, Any>?) =
            listener.onDramaError(errorCode, errorMsg, data)

    /**
     * The request-start callback goes to onDramaDetailLoaded, and the success list goes to
     * onDramaListLoaded.
     */
    override fun onDPRequestStart(data: Map<String, Any>?) = listener.onDramaDetailLoaded(data)

    override fun onDPRequestSuccess(data: List<Map<String, Any>>?) = listener.onDramaListLoaded(data)

    override fun onDPSeekTo(position: Int, duration: Long) = listener.onProgressRestored(position, duration)

    override fun onDPVideoCompletion(data: Map<String, Any>?) = listener.onDramaComplete(data)

    override fun onDPVideoContinue(data: Map<String, Any>?) = listener.onVideoResume(data)

    override fun onDPVideoOver(data: Map<String, Any>?) = listener.onVideoOver(data)

    override fun onDPVideoPause(data: Map<String, Any>?) = listener.onVideoPause(data)

    override fun onDPVideoPlay(data: Map<String, Any>?) = listener.onVideoStart(data)

    override fun showAdIfNeeded(drama: DPDrama?, callback: IDPDramaListener.Callback?, data: Map<String, Any>?) =
        listener.onEpisodeLocked(DramaLoader.fromDpDrama(drama), DramaRewardListener(callback), data)
}
