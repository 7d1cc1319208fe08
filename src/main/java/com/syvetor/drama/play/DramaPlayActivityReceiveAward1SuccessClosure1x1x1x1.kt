/*
 * Bridges an award success to operate-mode resolution: each call wraps the activity, the three
 * withdraw-guide flags, the fallback dialog callback and both icon locations into a
 * ReceiveAward1SuccessCallback and passes it to getOperateMode. The branching then happens when a
 * mode int reaches that callback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

import java.util.concurrent.atomic.AtomicReference

class DramaPlayActivityReceiveAward1SuccessClosure1x1x1x1(
    private val playActivity: com.syvetor.drama.play.DramaPlayActivity,
    private val isWithdrawGuideTest2: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest4: AtomicReference<Boolean?>,
    private val isWithdrawGuideTest123: AtomicReference<Boolean?>,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // The flags are passed as AtomicReferences rather than values, so the callback reads their
        // state at the moment it runs.
        OperateModeUtil.getRealMode().getOperateMode(
            ReceiveAward1SuccessCallback(
                playActivity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }
}
