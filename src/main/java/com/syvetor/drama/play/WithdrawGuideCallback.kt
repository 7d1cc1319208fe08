/*
 * Receives whether the current balance can be withdrawn and prepares the ticket-success dialog. It
 * sets withdraw flags on the ticket info from DataCenter's guide type and the user's test code,
 * then wires the dialog's close and go callbacks. Next it posts the animation-start event, logs
 * the popup, shows the dialog and starts a mode lookup. The three AtomicReference flags are
 * created fresh on each call and shared by reference with the close, go and balance-animation
 * callbacks, so those callbacks read the values set here.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter

import com.syvetor.drama.util.UserUtil
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus
import unnamed.BalanceAnimEvent
import unnamed.BaseDialog
import unnamed.DramaTicketInfo
import unnamed.DramaTracker
import unnamed.StringDecoder
import com.syvetor.drama.util.OperateModeUtil

class WithdrawGuideCallback internal constructor(
    private val movieTicketBalanceBean: DramaTicketInfo,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: BaseDialog,
    private val activity: DramaPlayActivity
) :
    Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        // The starting value is true only when the guide type is 2. The code checks below may
        // override it to false.
        movieTicketBalanceBean.needShowWithdraw = DataCenter.getInstance().getWithdrawGuideType() == 2
        // All three flags start false, and this method only ever sets them to true.
        val isWithdrawGuideTest2 = AtomicReference<Boolean?>(false)
        val isWithdrawGuideTest4 = AtomicReference<Boolean?>(false)
        val isWithdrawGuideTest123 = AtomicReference<Boolean?>(false)
        // The isCode1/isCode2/isCode3 checks count only when the balance can be withdrawn. The
        // isCode4/9/10/11/12 checks below apply either way.
        if (it) {
            if (UserUtil.isCode1(withdrawGuideTest) || UserUtil.isCode2(
                    withdrawGuideTest
                ) || UserUtil.isCode3(withdrawGuideTest)
            ) {
                isWithdrawGuideTest123.set(true)
            }
            // isCode2 also matches the group above. For example, a withdrawable balance with a
            // code-2 test value sets both isWithdrawGuideTest123 and isWithdrawGuideTest2, and
            // forces needShowWithdraw to false.
            if (UserUtil.isCode2(withdrawGuideTest)) {
                isWithdrawGuideTest2.set(true)
                movieTicketBalanceBean.needShowWithdraw = false
                movieTicketBalanceBean.hasWithdrawGuide = true
            }
        }
        // These codes apply whatever the Boolean argument is. They set isWithdrawGuideTest4 and
        // mark the ticket as having its own withdraw guide instead of the plain withdraw prompt.
        if (UserUtil.isCode4(withdrawGuideTest) || UserUtil.isCode9(
                withdrawGuideTest
            ) || UserUtil.isCode11(withdrawGuideTest) || UserUtil.isCode12(
                withdrawGuideTest
            ) || UserUtil.isCode10(
                withdrawGuideTest
            )
        ) {
            isWithdrawGuideTest4.set(true)
            movieTicketBalanceBean.needShowWithdraw = false
            movieTicketBalanceBean.hasWithdrawGuide = true
        }
        // Runs after every flag update above, so the object passed already holds the final
        // needShowWithdraw and hasWithdrawGuide values.
        successMovieTicketDramaDialog.setTicketInfo(movieTicketBalanceBean)
        // A single instance is shared by the close and go callbacks, so both reach the same
        // balance view and mode follow-up.
        val movieTicketBalanceCallback =
            MovieTicketBalanceCallback(
                activity,
                movieTicketBalanceBean
            )
        successMovieTicketDramaDialog.setCloseCallback(
            DramaPlayActivityReceiveAward1SuccessClosure1x1x1x1(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                movieTicketBalanceCallback
            )
        )
        successMovieTicketDramaDialog.setGoCallback(
            ReceiveAward1OperateCallback(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                movieTicketBalanceCallback
            )
        )
        // BalanceAnimEvent(0) is posted before the dialog shows; the follow-up callbacks in this
        // package post BalanceAnimEvent(1).
        EventBus.getDefault().post(BalanceAnimEvent(0))
        DramaTracker.trackPopup50(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        // The mode lookup starts after show(). ReceiveAward1BalanceAnimCallback then records the
        // exposure and/or shows the balance view according to the flags set above.
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1BalanceAnimCallback(
                activity,
                movieTicketBalanceBean,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123
            )
        )
    }
}
