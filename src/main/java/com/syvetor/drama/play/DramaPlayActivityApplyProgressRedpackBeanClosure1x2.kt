/*
 * Shows a loading animation and asks the presenter to watch a red-envelope ad for the bean's
 * redpack id. The result callback either briefly shows a loading message (null result) or starts
 * the video and tracks it; either way BalanceAnimEvent(0) is posted afterwards.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.DramaTracker
import unnamed.ProgressRedpackBean
import unnamed.StringDecoder

class DramaPlayActivityApplyProgressRedpackBeanClosure1x2(
    private val activity: DramaPlayActivity,
    private val progressRedpackBean: ProgressRedpackBean
) : Function1<Function1<String, Unit>, Unit> {

    override fun invoke(startWatchVideo: Function1<String, Unit>) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            progressRedpackBean.redpackId,
            -2,
            onLoaded = {
                activity.hideLoading()
            },
            onResult = {
                if (it == null) {
                    // When the result is null, a message is shown through showLoading, and
                    // clearing the handler first drops any earlier pending hide, so only the
                    // newest hide, 1000 later, runs.
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed({
                        activity.hideLoading()
                    }, 1000)
                } else {
                    // The loading is hidden before startWatchVideo receives the result, and
                    // tracking runs after the video has been started.
                    activity.hideLoading()
                    startWatchVideo.invoke(it)
                    DramaTracker.trackEvent4(
                        activity.dramaItem,
                        activity.moduleName,
                        activity.moduleOrder,
                        activity.searchKeywords,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        it
                    )
                }
                EventBus.getDefault().post(BalanceAnimEvent(0))
            }
        )
    }
}
