/*
 * Embeds a third-party short-drama content page in a fragment and connects its page, video and
 * interaction callbacks to the app's drama item, tracking events and reward flow. lazyFetchData
 * builds the page from the DataCenter config and places its fragment in fl_container. Most
 * callbacks go through refreshDramaItem, which fetches the drama detail once and afterwards only
 * swaps the payload on the cached item. Play time is measured from startPlayTime so that
 * viewDramaFinishRunnable can be paused and rescheduled with the time left. An EventBus
 * subscription registered in onViewCreated and removed in onDestroyView pauses and resumes
 * playback.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceAnimEvent
import unnamed.DramaItem2
import unnamed.DramaPayload
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.NoOpLifecycleObserver
import unnamed.ThreadUtils3

@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment: BasePresenterFragment2<NoOpLifecycleObserver>() {

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder : Int = 0

    var dramaItem : DramaItem2? = null

    var dramaPlayCallBack : DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Cleared by both dramaRewardArrived and dramaRewardArrivedFail, so a stored callback is
     * answered at most once.
     */
    var rewardCallback : GZKsContentPage.InteractListener.RewardCallback ? = null

    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    var viewDramaFinishRunnable : Runnable? = null

    // 短剧session
    var sessionId : String = ""

    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName : String = ""

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords : String = ""

    // 继续观看
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance : String = ""
    var callContinueEntrance = false

    /**
     * Milliseconds left before viewDramaFinishRunnable is due; a negative value means it is
     * already due.
     */
    var currentViewFinishEpisode : Long? = null

    /**
     * elapsedRealtime is used so that changes to the wall clock do not affect the measured play
     * time.
     */
    private var startPlayTime :Long = 0L
    private var endPlayTime :Long = 0L


    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    override fun newBasePresenter(): NoOpLifecycleObserver {
        return NoOpLifecycleObserver()
    }

    /**
     * When the config is null, no content page is created and the container stays empty.
     */
    override fun lazyFetchData() {
        val config = DataCenter.sharedInstance().config
        if(config != null) {
            loadTubeContentPage = ComponentManager.getInstance().getKsDramaProvider().loadContentPage(config,
                object : GZKsContentPage.PageListener {
                    override fun onPageEnter(payload: DramaPayload?) {
                        refreshDramaItem(payload)  {
                            DataCenter.sharedInstance().updateCurrentDrama(dramaItem)
                            DramaNotificationManagement.getInstance().observeSoundSetting()
                        }
                    }

                    override fun onPageResume(payload: DramaPayload?) {

                    }

                    override fun onPagePause(payload: DramaPayload?) {

                    }

                    override fun onPageLeave(payload: DramaPayload?) {

                    }
                },
                object : GZKsContentPage.VideoListener{


                    override fun onVideoPlayError(
                        payload: DramaPayload?,
                        what: Int,
                        extra: Int
                    ) {

                    }

                    override fun onVideoPlayResume(payload: DramaPayload?) {
                        startPlayTime = SystemClock.elapsedRealtime()
                        // reschedule the finish runnable with the remaining time, or run it at once if already due
                        viewDramaFinishRunnable?.let {
                            // The runnable is reposted only when both the runnable and the
                            // remaining time are set.
                            currentViewFinishEpisode?.let { remaining ->
                                if (remaining < 0L) {
                                    viewDramaFinishRunnable?.run()
                                    // This return leaves onVideoPlayResume itself, because let is
                                    // inline, so the continue-entrance tracking below is skipped
                                    // on this call.
                                    return
                                }
                                ThreadUtils3.postDelayed(viewDramaFinishRunnable, remaining)
                            }
                        }
                        // callContinueEntrance limits this tracking to the first resume of this
                        // fragment that has a continue entrance.
                        if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                            DramaTracker.trackEvent3(dramaItem, moduleName, moduleOrder, searchKeywords)
                            callContinueEntrance = true
                        }
                    }

                    override fun onVideoPlayPaused(payload: DramaPayload?) {
                        viewDramaFinishRunnable?.let {
                            // Cancelled so that the runnable cannot fire while the video is
                            // paused; onVideoPlayResume posts it again.
                            ThreadUtils3.cancel(viewDramaFinishRunnable)
                        }
                        currentViewFinishEpisode?.let {
                            // Subtracts the time played since the last start or resume, e.g. 30000
                            // left minus 12000 played gives 18000, which is used as the delay on
                            // the next resume.
                            currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                        }
                    }

                    override fun onVideoPlayCompleted(payload: DramaPayload?) {
                        dramaItem?.let {
                            // The drama is reported as over only when the completed episode is the
                            // last one viewed.
                            if (it.lastViewNo == payload?.tube?.episodeNumber) {
                                dramaPlayCallBack?.onDramaOver(it)
                            }
                        }
                    }

                    override fun onVideoPlayStart(payload: DramaPayload?) {
                        startPlayTime = SystemClock.elapsedRealtime()
                        refreshDramaItem(payload, KSDramaPlayFragmentLazyFetchDataOnVideoPlayStartClosure1x2x1(this@KSDramaPlayFragment))
                    }
                },
                object : GZKsContentPage.InteractListener {
                    override fun showAdIfNeeded(
                        mix: Activity?,
                        payload: DramaPayload?,
                        callBack: GZKsContentPage.InteractListener.RewardCallback?
                    ) {
                        payload?.run {
                            refreshDramaItem(payload, KSDramaPlayFragmentLazyFetchDataShowAdIfNeededClosure1x3x1x1(this@KSDramaPlayFragment, this, callBack, this))
                        }
                    }

                    override fun isRewardEnabled(payload: DramaPayload?): Boolean {
                        // A missing payload or tube is treated as locked.
                        return payload?.tube?.isLocked ?: true
                    }

                }
            )
            loadTubeContentPage?.let {
                // commitAllowingStateLoss lets the swap happen even after state was saved, at the
                // cost of losing it on restore.
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.getFragment())
                    .commitAllowingStateLoss()
            }

        }
    }

    /**
     * The first call requests the detail asynchronously and runs successCallback only when it
     * arrives; with no cached item and a null payload, nothing runs.
     */
    private fun refreshDramaItem(payload: DramaPayload?, successCallback: () -> Unit){
        val oldDramaItem = dramaItem
        if(oldDramaItem == null){
            payload?.run {
                DataCenter.sharedInstance().requestDramaDetailWithData(this) {
                    dramaItem = it
                    dramaPlayCallBack?.run {
                        onDramaItemChanged(dramaItem!!)
                    }
                    successCallback()
                }
            }
        }else{
            // Later calls keep the same item and only replace its payload, so lastViewNo and other
            // fields survive episode changes.
            dramaItem?.gzKsDrama = payload
            dramaPlayCallBack?.run {
                onDramaItemChanged(dramaItem!!)
            }
            successCallback()
        }
    }

    /**
     * The runnable is cancelled and the provider released here so that neither outlives the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewDramaFinishRunnable?.let {
            ThreadUtils3.cancel(viewDramaFinishRunnable)
        }
        ComponentManager.getInstance().getKsDramaProvider().release()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * A state of 0 pauses playback and any other value resumes it, each with its own tracking
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun videoStatusChange(event : BalanceAnimEvent) {
        ThreadUtils3.post {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }

    }

    private fun pauseVideo() {
        ComponentManager.getInstance().getKsDramaProvider().pause()
        DramaTracker.trackEvent53(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        ComponentManager.getInstance().getKsDramaProvider().resume()
        DramaTracker.trackEvent3(dramaItem, moduleName, moduleOrder, searchKeywords)
    }


    fun dramaRewardArrived(episode : DramaItem2.DramaEpisode, ticketInfo: DramaTicketInfo?) {
        // Returns without clearing rewardCallback, so the callback stays stored.
        if (isDetached) {
            return
        }
        rewardCallback?.let { rewardCallback ->
            if (ticketInfo != null) {
                DramaTracker.trackMovieTicketBalance(ticketInfo.dramaItem, moduleName, moduleOrder, searchKeywords, ticketInfo)
            } else {
                DramaTracker.trackMovieTicketBalance(this.dramaItem, moduleName, moduleOrder, searchKeywords, null)

            }
            dramaItem?.gzKsDrama?.tube?.run {
                // The rewarded episode becomes lastViewNo, which onVideoPlayCompleted compares
                // against to detect the end of the drama.
                dramaItem?.lastViewNo = this.episodeNumber
                DataCenter.sharedInstance().loadDramaAd(dramaItem!!, tubeId, episodeNumber, 1, tubeName, "", 2, {
                    // On success the page is told the reward arrived and then the episode counts
                    // as played; on failure only the second step runs.
                    rewardCallback.onRewardArrived()
                    dramaPlayCallBack?.onVideoPlayed(this.episodeNumber)
                }, {
                    dramaPlayCallBack?.onVideoPlayed(this.episodeNumber)
                })
            }
        }
        // Cleared even when no callback was pending or the drama item had no tube.
        this.rewardCallback = null
    }

    fun dramaRewardArrivedFail(dramaItem : DramaItem2.DramaEpisode) {
        // Drops the pending callback so that a later dramaRewardArrived finds nothing to answer.
        rewardCallback = null
    }


}
