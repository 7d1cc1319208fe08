/*
 * Builds and shows the unlock-success dialog once it is known whether the balance can be
 * withdrawn. It first works out two highlights, only one of which is acted on. One is the lucky
 * red bag for a first-episode viewer in withdraw test code 3. The other is a red bag animation
 * tied to the flag's lottery or marker type and the cached withdraw level. It then gives the
 * dialog the ticket info and its go and close callbacks, posts a balance animation event, tracks
 * the popup and shows the dialog. Finally, it shows the balance view for the chosen highlight,
 * records exposure and refreshes the ticket ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.BaseDialog
import unnamed.DramaDataStore
import unnamed.DramaItem2
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder
import unnamed.UserData

class MovieTicketSuccessCallback(
    private val userStatisticalData: UserData.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val flag: String?,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem2.DramaEpisode,
    private val successRunnable: (earnCoins: IntArray?, position: IntArray?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(canWithdraw: Boolean) {
        // Held in an AtomicReference so that both dialog callbacks share the one value this method
        // sets.
        val showLuckyRedBag = AtomicReference<Boolean?>(false)
        //首次播放50解锁弹窗，命中测试代码3 才展示金币
        if (userStatisticalData.totalViewEpisode <= 1 && canWithdraw && UserUtil.isCode3(withdrawGuideTest)) {
            showLuckyRedBag.set(true)
            movieTicketBalanceBean.withdrawGuideShown = true
        }
        var playRedBagGetAni = false
        //判断是否需要播放红包动画
        if (DataCenter.instance.containsLotteryFlag(flag)) {
            val cachedLevel = DataCenter.instance.getCachedWithdrawLevel()
            // Lottery flags need withdraw level code 5, 7, 8, 9 or 12 and a ticket code equal to a
            // decoded constant; marker flags below need code 2001 and a decoded constant. The
            // lottery check runs first, so a flag matching both is judged by the lottery rule.
            if ((UserUtil.isCode5(cachedLevel) || UserUtil.isCode7(cachedLevel) || UserUtil.isCode9(
                    cachedLevel
                ) || UserUtil.isCode8(cachedLevel) || UserUtil.isCode12(cachedLevel)) &&
                movieTicketBalanceBean.ticketCode == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                playRedBagGetAni = true
            }
        } else if (DataCenter.instance.containsMarker(flag)) {
            val cachedLevel = DataCenter.instance.getCachedWithdrawLevel()
            if (UserUtil.isCode2001(cachedLevel) &&
                movieTicketBalanceBean.ticketCode == StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ) {
                playRedBagGetAni = true
            }
        }
        // The ticket and both callbacks are set before show(), so they are in place from the
        // moment the dialog appears.
        successMovieTicketDramaDialog.setTicketInfo(movieTicketBalanceBean)
        // Read once and shared by both callbacks and the popup tracking, so all three act on the
        // same answer.
        val checkChannelMatch = UserGroupTestManager.getInstance().checkChannelMatch()
        successMovieTicketDramaDialog.setGoCallback(
            DramaPlayActivityAddMovieTicketSuccessClosure1x1x1x1x1x1(
                activity, checkChannelMatch, showLuckyRedBag, episode, movieTicketBalanceBean, successRunnable
            )
        )
        successMovieTicketDramaDialog.setCloseCallback(
            DramaPlayActivityAddMovieTicketSuccessClosure1x1x1x1x1x2(showLuckyRedBag, activity, checkChannelMatch, episode, movieTicketBalanceBean, successRunnable)
        )
        // Posts value 0 here, while the follow-up closures post value 1 before requesting the
        // ticket.
        EventBus.getDefault().post(BalanceAnimEvent(0))
        DramaTracker.trackPopup50(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            if (checkChannelMatch) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // The lucky red bag case shows the balance view anchored to flAni. The animation case
        // shows it only when the ticket code again matches a decoded constant, yet still records
        // exposure. Each branch records exactly one exposure event.
        if(showLuckyRedBag.get() == true){
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }else if(playRedBagGetAni){
            if(movieTicketBalanceBean.ticketCode == StringDecoder.decode(byteArrayOf(), byteArrayOf())){
                activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            }
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }else{
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        // The ticket ad is refreshed last, on every path.
        activity.presenter.refreshTicketAd()
    }
}
