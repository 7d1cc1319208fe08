/*
 * A FrameLayout wrapper that picks one of two balance view implementations and forwards every
 * IDramaBalanceView call to it. The choice is made inside callbacks from OperateModeUtil and
 * DataCenter. Until one of them adds a child, the forwarded calls do nothing and onBackPressed
 * returns false. While attached to a window, it listens for BalanceRefreshEvent and refreshes the
 * child.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceRefreshEvent
import unnamed.DramaTicketInfo
import unnamed.IDramaBalanceView

class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IDramaBalanceView {


    /**
     * This is the child added in init, and it stays null until a mode callback runs.
     */
    private var balanceView: IDramaBalanceView? = null

    init {
        // DramaBalanceView2 is used in the big cashback try-out mode, or in other modes when
        // lottery is true and level is 2. Any other case gets DramaBalanceView1; for example,
        // lottery true with level 1 gives DramaBalanceView1.
        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT) {
                addView(DramaBalanceView2(context).apply {
                    this@DramaBalanceView.balanceView = this
                })
            } else {
                DataCenter.sharedInstance().apply {
                    isLotteryAndLevelWithdrawVersion { lottery, level ->
                        if (lottery && level == 2) {
                            addView(DramaBalanceView2(context).apply {
                                this@DramaBalanceView.balanceView = this
                            })
                        } else {
                            addView(DramaBalanceView1(context).apply {
                                this@DramaBalanceView.balanceView = this
                            })
                        }
                    }
                }
            }
        }
    }

    /***********************************************分界线***************************************************/

    override fun hide() {
        balanceView?.hide()
    }

    override fun setBalanceEnabled(enabled: Boolean) {
        balanceView?.setBalanceEnabled(enabled)
    }

    override fun show(rootView: ViewGroup?, startXY: IntArray?, endXY: IntArray?, info: DramaTicketInfo) {
        // The wrapper makes itself visible before the child's show runs.
        visibility = VISIBLE
        balanceView?.show(rootView, startXY, endXY, info)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with the unregister in onDetachedFromWindow, so events stop once
        // the view is removed.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        // Returns false when no child has been chosen yet.
        return balanceView?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        balanceView?.refresh()
    }

    /**
     * Events are delivered on the main thread, so refresh can update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(balanceRefreshEvent: BalanceRefreshEvent) {
        refresh()
    }

}
