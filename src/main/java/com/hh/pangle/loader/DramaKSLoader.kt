/*
 * Bridges the KsAdSDK short-drama tube API to the app's DramaConfig and DramaPayload types.
 * Listing and lookup calls go through a lazily loaded, cached KsTubePage, and the SDK channel data
 * they return is converted by the companion. Each converted DramaConfig keeps the SDK object in
 * source, so openContentPage and openContentPageIn can later load its playback page. Those two
 * methods store the caller's listeners in shared fields and attach SDK listeners that read the
 * fields on each event, converting every ContentItem to a DramaPayload. openContentPage reuses the
 * scene and parameters that openTubePage caches.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import unnamed.DeviceInfoHelper
import unnamed.DramaConfig
import unnamed.DramaPayload

class DramaKSLoader {

    /**
     * Cached by obtainTubePage on first success and reused by every listing, lookup and
     * openContentPageIn call; while loading fails it stays null and the next call retries.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Built once by the first openTubePage call, so later calls keep the first call's episode
     * counts; openContentPage reuses it.
     */
    private var tubeParam: KSTubeParam? = null
    /**
     * Built from the sceneId of the first openTubePage call only; openContentPage passes it on
     * too, so a different sceneId given later has no effect here.
     */
    private var scene: KsScene? = null
    /**
     * These listener fields are read on every SDK event by the listeners attached in
     * openContentPage and openContentPageIn, so replacing or clearing them changes where events
     * from every page opened so far go.
     */
    internal var contentPageListener: GZKsContentPage.PageListener? = null
    internal var videoListener: GZKsContentPage.VideoListener? = null
    internal var interactListener: GZKsContentPage.InteractListener? = null

    /**
     * The conversions live in the companion so that TubeLoadCallback can call
     * DramaKSLoader.toChannelItem without a loader instance.
     */
    companion object DramaConverter {
        /**
         * Returns null when either the item or its tubeData is null, so listeners receive null for
         * items without tube data; the SDK item is kept in source and videoDuration is widened to
         * Long.
         */
        fun toDramaItem(item: KsContentPage.ContentItem?): DramaPayload? {
            if (item == null) return null
            val tubeData = item.tubeData ?: return null
            return DramaPayload().apply {
                id = item.id
                position = item.position
                videoDuration = item.videoDuration.toLong()
                this.tube = tubeData.let {
                    DramaPayload.TubeInfo().apply {
                        this.authorId = it.authorId
                        this.authorName = it.authorName
                        this.tubeId = it.tubeId
                        this.tubeName = it.tubeName
                        this.episodeNumber = it.episodeNumber
                        this.totalEpisodeCount = it.totalEpisodeCount
                        this.playCount = it.playCount
                        this.coverUrl = it.coverUrl
                        this.isFinished = it.isFinished
                        this.isLocked = it.isLocked
                        this.freeEpisodeCount = it.freeEpisodeCount
                        this.unlockEpisodeCount = it.unlockEpisodeCount
                    }
                }
                source = item
            }
        }

        /**
         * Null in gives null out; the SDK object is kept in source, which the open-content methods
         * cast back to KSTubeChannelData.
         */
        fun toChannelItem(channel: KSTubeChannelData?): DramaConfig? {
            if (channel == null) return null
            return DramaConfig().apply {
                authorId = channel.authorId
                authorName = channel.authorName
                tubeId = channel.tubeId
                tubeName = channel.tubeName
                totalEpisodeCount = channel.totalEpisodeCount
                playCount = channel.playCount
                coverUrl = channel.coverUrl
                isFinished = channel.isFinished
                freeEpisodeCount = channel.freeEpisodeCount
                unlockEpisodeCount = channel.unlockEpisodeCount
                source = channel
            }
        }
    }

    /**
     * Only the first call's freeEpisodeCount, unlockEpisodeCount, context and sceneId reach the
     * cached param and scene, but each call still loads a fresh tube page; the returned holder
     * wraps that page even when loadTubePage gave null.
     */
    fun openTubePage(
        context: Context?,
        sceneId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        callback: GZKsContentPage.TubeInteractListener
    ): GZKsContentPage.ContentPage {
        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }
        if (scene == null) {
            scene = KsScene.Builder(sceneId).build()
        }
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // Interaction events reach callback through InteractListenerAdapter, which is also handed
        // this loader.
        tubePage?.setPageInteractListener(InteractListenerAdapter(callback, this))
        return TubePageHolder(tubePage)
    }

    /**
     * Stops forwarding for all pages opened so far, because the attached SDK listeners look the
     * fields up on each event and skip null ones.
     */
    fun clearListeners() {
        this.contentPageListener = null
        this.videoListener = null
        this.interactListener = null
    }


    /**
     * Loads the shared tube page with zero free and unlock episode counts; once a page is cached,
     * a later sceneId or context is ignored. This scene and param are separate from the ones
     * openTubePage caches.
     */
    private fun obtainTubePage(context: Context, sceneId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(sceneId).build()
            tubePage = KsAdSDK.getLoadManager().loadTubePage(
                scene,
                KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper.getDeviceIdentifier(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    // Requests one page of 30 tubes; the closure handles the result together with the collected list.
    internal fun requestDramaPages(
        context: Context,
        sceneId: Long,
        page: Int,
        dramaList: MutableList<DramaConfig>,
        callback: ((List<DramaConfig>) -> Unit)?
    ) {
        // 30 is the page size; the closure is handed this loader, context, sceneId, the page
        // number and the accumulated list rather than a plain callback.
        requestTubes(
            context,
            sceneId,
            page,
            30,
            DramaKSLoaderRequestAllKSDramaClosure2(dramaList, callback, page, this, context, sceneId)
        )
    }


    fun loadDramaList(context: Context, sceneId: Long, callback: ((List<DramaConfig>) -> Unit)?) {
        // Starts at page 1 with a fresh empty list as the accumulator.
        requestDramaPages(context, sceneId, 1, ArrayList(), callback)
    }

    fun loadDrama(context: Context, sceneId: Long, dramaId: Long, callback: ((DramaConfig?) -> Unit)?) {
        // The single id goes out as a one-element id list, and DramaKSLoaderRequestKSDramaClosure2
        // wraps the single-result callback so it can stand where a list callback is expected.
        requestDramasByIds(
            context,
            sceneId,
            ArrayList<Long>().apply { add(dramaId) },
            DramaKSLoaderRequestKSDramaClosure2(callback)
        )
    }

    fun openContentPage(
        data: DramaConfig?,
        itemListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // Overwrites the shared listener fields, so pages opened earlier now report to these
        // listeners as well.
        contentPageListener = itemListener
        videoListener = videoCallback
        interactListener = interactCallback
        // Uses the scene and tubeParam cached by openTubePage, which are still null before that
        // call; a new tube page is loaded on every call instead of the cached one.
        val tubePage = KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        // source must be a KSTubeChannelData or null, as toChannelItem produces; any other type
        // throws ClassCastException here.
        val page = tubePage?.loadTubeContentPage(data?.source as KSTubeChannelData?)
        // Each callback reads contentPageListener when the event fires instead of capturing
        // itemListener, which is what lets clearListeners and later opens take effect.
        page?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onEnter(toDramaItem(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onLeave(toDramaItem(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPause(toDramaItem(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onResume(toDramaItem(contentItem))
            }
        })
        page?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onCompleted(toDramaItem(contentItem))
            }

            override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                videoListener?.onError(toDramaItem(contentItem), p1, p2)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onPaused(toDramaItem(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onResumed(toDramaItem(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onStart(toDramaItem(contentItem))
            }
        })
        // When loading failed, the holder is built around null.
        return ContentPageHolder(page)
    }

    /**
     * Wires listeners the same way as openContentPage, but the content page comes from
     * obtainTubePage's cached tube page with zero free and unlock counts, and the result is
     * wrapped in ContentPageHandle.
     */
    fun openContentPageIn(
        context: Context,
        sceneId: Long,
        data: DramaConfig?,
        itemListener: GZKsContentPage.PageListener?,
        videoCallback: GZKsContentPage.VideoListener?,
        interactCallback: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        val tubePage = obtainTubePage(context, sceneId)
        contentPageListener = itemListener
        videoListener = videoCallback
        interactListener = interactCallback
        val page = tubePage?.loadTubeContentPage(data?.source as KSTubeChannelData?)
        page?.setPageListener(object : KsContentPage.PageListener {
            override fun onPageEnter(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onEnter(toDramaItem(contentItem))
            }

            override fun onPageLeave(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onLeave(toDramaItem(contentItem))
            }

            override fun onPagePause(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onPause(toDramaItem(contentItem))
            }

            override fun onPageResume(contentItem: KsContentPage.ContentItem?) {
                contentPageListener?.onResume(toDramaItem(contentItem))
            }
        })
        page?.setVideoListener(object : KsContentPage.VideoListener {
            override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onCompleted(toDramaItem(contentItem))
            }

            override fun onVideoPlayError(contentItem: KsContentPage.ContentItem?, p1: Int, p2: Int) {
                videoListener?.onError(toDramaItem(contentItem), p1, p2)
            }

            override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onPaused(toDramaItem(contentItem))
            }

            override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onResumed(toDramaItem(contentItem))
            }

            override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem?) {
                videoListener?.onStart(toDramaItem(contentItem))
            }
        })
        return ContentPageHandle(page)
    }

    /**
     * When no tube page can be loaded, no request is made and callback is never invoked.
     */
    fun requestTubes(
        context: Context,
        sceneId: Long,
        page: Int,
        size: Int,
        callback: ((List<DramaConfig>) -> Unit)?
    ) {
        val tubePage = obtainTubePage(context, sceneId)
        // TubeLoadCallback converts the returned channels to DramaConfig, or reports an empty list
        // on error.
        tubePage?.requestTube(page, size, TubeLoadCallback(callback))
    }

    fun requestDramasByIds(
        context: Context,
        sceneId: Long,
        tubeIds: List<Long>,
        callback: ((List<DramaConfig>) -> Unit)?
    ) {
        val tubePage = obtainTubePage(context, sceneId)
        // Same null-page behaviour as requestTubes; the id list is passed to the SDK unchanged.
        tubePage?.requestTube(tubeIds, TubeLoadCallback2(callback))
    }

    fun pausePlayer() {
        // Acts on the SDK's current player, not on any page this loader holds.
        KsAdSDK.pauseCurrentPlayer()
    }

    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }
}
