/*
 * Handles the result string of a big-video watch. A null result posts a failure RedPacketEvent
 * over EventBus, closes the dialog and resumes the cirque. A non-null result becomes the award
 * shown in fanliSuccessDialog, and each of the dialog's two actions reports through a different
 * radar listener before finishing the double.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.RedPacketEvent
import unnamed.StringDecoder

class RadarRedPacketsViewStartWatchBigVideoClosure1x1(private val showRadarRedPacketsDialogCloseFun: () -> Unit,
                            private val radarView: RadarRedPacketsView,
                            private val validCache: ValidCache,
                            private val active: Boolean) :
    (String?) -> Unit {
    override fun invoke(result: String?) {
        if (result == null) {
            EventBus.getDefault().post(RedPacketEvent().apply {
                // The code is -1 only on this null path.
                code = -1
                message =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            })
            //这个需要隐藏弹框
            showRadarRedPacketsDialogCloseFun.invoke()
            radarView.resumeCirqueAndNotify()
        } else {
            radarView.fanliSuccessDialog.awardNumber = result
            // Both runnables close the dialog and pass the same result to handleDoubleItSuccess;
            // they differ only in which listener they notify.
            radarView.fanliSuccessDialog.closeRunnable = {
                radarView.onFanliResultListener?.invoke(validCache.value.toString(), active)
                showRadarRedPacketsDialogCloseFun.invoke()
                //点击翻倍完成
                radarView.handleDoubleItSuccess(it, result)
            }
            radarView.fanliSuccessDialog.goRunnable = {
                radarView.onRedPacketOpenListener?.invoke(validCache.value.toString(), active)
                showRadarRedPacketsDialogCloseFun.invoke()
                //点击翻倍完成
                radarView.handleDoubleItSuccess(it, result)
            }
            radarView.onBalanceResultListener?.invoke(validCache.value.toString(), active)
            // The cirque is paused before the dialog shows, the counterpart of the resume on the
            // null path.
            radarView.pauseCirqueAndNotify()
            radarView.fanliSuccessDialog.show()
        }
    }
}
