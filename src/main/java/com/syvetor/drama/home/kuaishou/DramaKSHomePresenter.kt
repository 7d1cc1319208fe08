/*
 * Forwards DataCenter balance results to a nullable BalanceView. The view is read when each result
 * arrives, so a result that arrives after destroy clears the view is dropped.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BalanceView
import unnamed.Presenter

class DramaKSHomePresenter : Presenter {
    private var view: BalanceView? = null

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

    fun setView(view: BalanceView?) {
        this.view = view
    }

    fun getView(): BalanceView? {
        return view
    }

    //请求用户账户余额信息
    fun requestBalanceInfo() {
        DataCenter.getInstance().requestBalanceInfo {
            getView()?.balanceInfoCallback(it)
        }
    }
}
