/*
 * Wraps membership purchase: it lists the configured goods through DataCenter and starts a
 * single-unit payment through the component-provided inner-buy service. pay turns the service's
 * two JSON callbacks into the caller's string callbacks, so a null result or any failure callback
 * lands in onFailure. The single instance is created lazily through innerPay.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter

import org.json.JSONObject

import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserData

class InnerPay private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still builds one
         * instance.
         */
        val innerPay: InnerPay by lazy { InnerPay() }
    }


    /**
     * Linear scan that returns the first goods entry whose commodityId matches, or null when none
     * does or the list is empty.
     */
    private fun findCommodity(
        commodityId: String,
        list: List<UserData.MemberInfo.MemberGoods>,
    ): UserData.MemberInfo.MemberGoods? {
        list.forEach {
            if (it.commodityId == commodityId) return it
        }

        return null
    }


    fun queryCommodityList(
            callback: ResultCallback<List<UserData.MemberInfo.MemberGoods>?>
    ) {
        // The list is passed through unchanged and may be null.
        DataCenter.getInstance().getMemberGoodsConfigs() { commodityList ->
            callback.onResult(commodityList)
        }
    }

    fun pay(
            activity: Activity,
            productId: String,
            @ISyhInnerBuyService.PayMode payMode: Int,
            onSuccess: ResultCallback<String>,
            onFailure: ResultCallback<String>,
    ) {
        ComponentManager.getInstance().syhInnerBuyService.pay(activity,
                ISyhInnerBuyService.PayParams().apply {
                    setProductId(productId)
                    // Each payment buys exactly one unit of productId.
                    setCount(1)
                }, payMode,
                object : ResultCallback<JSONObject?> {
                    override fun onResult(obj: JSONObject?) {
                        obj?.let {
                            // optString yields an empty string rather than null when the key is
                            // absent, so onSuccess always gets a non-null String.
                            onSuccess.onResult(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        } ?: kotlin.run {
                            onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                },
                object : ResultCallback<JSONObject?> {
                    override fun onResult(obj: JSONObject?) {
                        obj?.let {
                            onFailure.onResult(it.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                        } ?: kotlin.run {
                            onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                    }
                })
    }

}
