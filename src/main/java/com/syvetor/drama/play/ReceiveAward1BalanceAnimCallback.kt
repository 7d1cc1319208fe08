/*
 * Given the operating mode, records an exposure for the activity's drama item and/or shows the
 * balance view. The three flags shared with WithdrawGuideCallback decide which actions run and in
 * what order.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import java.util.concurrent.atomic.AtomicReference
import unnamed.DramaDataStore
import unnamed.DramaTicketInfo
import unnamed.StringDecoder

class ReceiveAward1BalanceAnimCallback internal constructor(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val isWithdrawGuideTest2: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest4: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest123: AtomicReference<Boolean?>,
) :
    Function1<Int, Unit> {
    override fun invoke(it: Int) {
        //按运营模式和引导分组，决定先记录剧集还是先播余额动画
        if (it == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            // The balance view is shown with null arrays here, unlike MovieTicketBalanceCallback,
            // which passes the arrays it receives.
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if ((isWithdrawGuideTest2.get() == true)) {
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
        } else if ((isWithdrawGuideTest4.get() == true)) {
            // Unlike the branches above, this one shows the balance view before recording the
            // exposure.
            activity.dramaBalanceView.show(
                activity.flAni,
                null,
                null,
                movieTicketBalanceBean
            )
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if ((isWithdrawGuideTest123.get() == true)) {
            // When only isWithdrawGuideTest123 is set, the exposure is recorded but the balance
            // view is not shown. With no flag set and another mode, nothing happens.
            DramaDataStore.trackExposure(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
    }
}
