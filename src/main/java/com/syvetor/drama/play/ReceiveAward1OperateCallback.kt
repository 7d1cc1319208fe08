/*
 * Handles the dialog's go action. When called with two optional int arrays, it fetches the
 * operating mode and forwards it, together with the three shared guide flags, the balance-showing
 * callback and both arrays, to DramaPlayActivityReceiveAward1SuccessClosure1x1x1x2x1.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import java.util.concurrent.atomic.AtomicReference

class ReceiveAward1OperateCallback internal constructor(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest4: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest123: AtomicReference<Boolean?>,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit,
) :
    Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(p1: IntArray?, p2: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            DramaPlayActivityReceiveAward1SuccessClosure1x1x1x2x1(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                p1,
                p2
            )
        )
    }
}
