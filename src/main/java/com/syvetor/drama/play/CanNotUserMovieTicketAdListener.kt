/*
 * Turns the outcome of an unlock ad for one episode into a movie-ticket request on the presenter.
 * onPause forwards the ad's ratio and source type, while onMessage sends an empty ecpm with the
 * ERROR source type. Both pass the episode index twice, and each passes its own result closure.
 */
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

    /**
     * Clears the loading indicator after the parent's onStop has run.
     */
    override fun onStop() {
        super.onStop()
        activity.hideLoading()
    }

    override fun onPause() {
        super.onPause()
        // Nothing happens unless the activity holds a drama item and ad info is present; in that
        // case loading is not shown and no ticket is requested.
        activity.dramaItem?.let {
            drama?.getAdInfo()?.let { vnAdData ->
                val ecpm = vnAdData.ratio
                // A null source type falls back to 1, so the request always carries a numeric
                // type, and the ratio is sent in its string form.
                val sourceType = vnAdData.sourceType?.type ?: 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adKey = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ecpm +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType
                AppStateCache.incrementLaunchCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val launchLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStateCache.getLaunchCount()

                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                (activity.presenter as DramaPlayPresenter).addMovieTicket(
                    it, unLockEpisode.episodeIndex, unLockEpisode.episodeIndex,
                    ecpm.toString(), sourceType,
                    DramaPlayActivityCanNotUserMovieTicketOnAdClosedClosure4x1x1x2x2x1x1x1x1x1(activity)
                )
            }
        }
    }

    override fun onMessage(msg: String?) {
        super.onMessage(msg)
        activity.hideLoading()
        // Unlike onPause, this raises the count even when the activity has no drama item.
        AppStateCache.incrementLaunchCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val launchLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + AppStateCache.getLaunchCount()

        activity.dramaItem?.let {
            (activity.presenter as DramaPlayPresenter).addMovieTicket(
                it, unLockEpisode.episodeIndex, unLockEpisode.episodeIndex,
                "", AInfoAdSourceType.ERROR.type,
                DramaPlayActivityCanNotUserMovieTicketOnAdFailedClosure4x1x1x2x2x1x1x1x1
            )
        }
    }
}
