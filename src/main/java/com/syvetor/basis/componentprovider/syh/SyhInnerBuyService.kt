/*
 * Turns the pages' PayParams into the purchase flow's own params. It then launches the purchase
 * through the component registered under FunctionInnerBuyKeys. Each outcome is wrapped in a new
 * one-entry JSONObject: the order's data for onSuccess, or the error's message for onFailure.
 */
package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONObject
import unnamed.ComponentRegistry
import unnamed.FunctionInnerBuyKeys
import unnamed.ResultCallback
import unnamed.StringDecoder

/**
 * The basis module's in-app buying: the app's purchase flow (FunctionInnerBuyKeys, BuyServiceImpl) for the product,
 * answered as JSON: the order's data, or the error's message.
 */
@Route(path = "/basis/service/innerbuy")
class SyhInnerBuyService : ISyhInnerBuyService {

    override fun init(context: Context?) {}

    override fun pay(
        activity: Activity,
        params: ISyhInnerBuyService.PayParams,
        @ISyhInnerBuyService.PayMode payMode: Int,
        onSuccess: ResultCallback<JSONObject>,
        onFailure: ResultCallback<JSONObject>
    ) {
        // Only the product id is copied into the purchase params.
        val purchase = FunctionInnerBuy.PurchaseParams()
        purchase.productId = params.productId
        // payMode is passed on unchanged. The success callback gets result.data under a decoded
        // key, and the failure callback gets error.message under a decoded key.
        ComponentRegistry.getComponent(FunctionInnerBuyKeys::class.java).launchPurchase(activity, payMode, purchase,
            { result -> onSuccess.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), result.data)) },
            { error -> onFailure.onResult(JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), error.message)) })
    }
}
