/*
 * Plays one red envelope ad for a radar packet. It shows a loading animation, asks the activity's
 * presenter to play the ad for the packet's infoId and the given count, and hides the loading once
 * the ad has loaded. A non-null award is tracked as event 4.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.RadarRedPacketInfo
import unnamed.StringDecoder

/** Watches the red envelope ad of the radar packet's turn; answers with the award, or null when there was none. */
class DramaPlayActivityApplyRadarRedpackBeanClosure1x4(
    private val activity: DramaPlayActivity,
    private val bean: RadarRedPacketInfo
) : Function2<Int, Function1<String?, Unit>, Unit> {

    override fun invoke(count: Int, onAward: Function1<String?, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            bean.infoId,
            count,
            onLoaded = {
                activity.hideLoading()
            },
            onResult = {
                if (it == null) {
                    // A null result replaces the loading with an auto-hiding message, and onAward
                    // still receives that null afterwards.
                    activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                } else {
                    activity.hideLoading()
                    DramaTracker.trackEvent4(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it
                    )
                }
                onAward.invoke(it)
            }
        )
    }
}
