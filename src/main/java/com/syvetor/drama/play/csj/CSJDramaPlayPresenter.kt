/*
 * Fetches a drama's details by id and builds its detail widget, handing each result to the
 * optional listener. requestDramaDetail forwards the item loaded by the data center;
 * createDramaDetail first reads the lottery and withdraw version flags to choose an offset, then
 * has the drama service build the widget with the listener's drama listener and a callback for the
 * finished widget. The listener is read only when each callback runs, so if it is null at that
 * point the result is dropped. The lifecycle overrides do nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DimenUtil
import unnamed.DramaDetailCallback
import unnamed.DramaItem2
import unnamed.LogUtil
import unnamed.Presenter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(
    var listener: DramaDetailCallback?
) : Presenter {
    /**
     * Pixel sizes from dimension resources, converted to dp once at construction and passed as the
     * widget's two offsets.
     */
    private val dp10Px: Int = SizeUtils.px2dp(DimenUtil.dimenSize(R.dimen.gz_dp_10))
    private val dp20Px: Int = SizeUtils.px2dp(DimenUtil.dimenSize(R.dimen.gz_dp_20))
    private val dp62Px: Int = SizeUtils.px2dp(DimenUtil.dimenSize(R.dimen.gz_dp_62))

    fun requestDramaDetail(bookId: String) {
        DataCenter.sharedInstance().requestDramaDetailById(bookId) { dramaItem ->
            LogUtil.logRecord(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Records whether the listener is null, since the result is then discarded.
            LogUtil.logRecord(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).toString() + (listener == null)
            )
            listener?.requestDramaDetailResult(dramaItem)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem2) {
        DataCenter.sharedInstance()
            .isLotteryAndLevelWithdrawVersion { loginSteplotteryVersion, loginStepWithdrawsVersion ->
                // Larger offset only when the lottery flag is set and the withdraw version is 2
                val dp = if (loginSteplotteryVersion && loginStepWithdrawsVersion == 2) {
                    dp62Px
                } else {
                    dp20Px
                }
                ComponentManager.getInstance().getDramaService().createDramaDetailWidget(
                    context,
                    dramaItem.gzdpDrama,
                    dp10Px,
                    dp,
                    null,
                    listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
                ) {
                    listener?.requestDramaDetailResultDpWidget(it)
                }
            }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
