package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage

import unnamed.AppStateCache
import unnamed.DramaItem2
import unnamed.StringDecoder

class CanNotUserMovieTicketAdListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.DramaEpisode
) : CPOnSPage.DramaListener() {

    override fun closeAd() {
        super.closeAd()
        activity.hideLoading()
    }

    override fun success() {
        super.success()
        activity.dramaItem?.let {
            getAdData()?.let { vnAdData ->
                val ecpm = vnAdData.adInfo.ecpm
                val sourceType = vnAdData.adInfo.sourceType?.type ?: 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType
                AppStateCache.incrementLaunchCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val launchLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStateCache.launchCount

                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (activity.getPresenter() as DramaPlayPresenter).addMovieTicketWithResult(
                    it, it.dramaId, unLockEpisode.number,
                    ecpm.toString(), sourceType,
                    DramaPlayActivityCanNotUserMovieTicketOnAdClosedClosure4x1x1x2x2x1x1x1x1x1(activity)
                )
            }
        }
    }

    override fun error(msg: String?) {
        super.error(msg)
        activity.hideLoading()
        AppStateCache.incrementLaunchCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val launchLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStateCache.launchCount

        activity.dramaItem?.let {
            (activity.getPresenter() as DramaPlayPresenter).addMovieTicketWithResult(
                it, it.dramaId, unLockEpisode.number,
                "", AInfoAdSourceType.ERROR.type,
                DramaPlayActivityCanNotUserMovieTicketOnAdFailedClosure4x1x1x2x2x1x1x1x1
            )
        }
    }
}
