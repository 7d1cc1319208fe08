/*
 * Once an ad config result arrives, this picks two slot ids and a price, then either sends a
 * two-entry bid request to ACompareLoadCenter or reports failure through the view's result
 * callback. NewUserAdCallback gets both the request and the view, so the outcome of the load goes
 * back to the same view.
 */
package com.syvetor.drama.view

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import kotlin.jvm.internal.Lambda
import unnamed.StringDecoder
import unnamed.UserData

/**
 * 获取配置成功后，进行竞价
 */
class DramaAdLoadingViewLoadAndShowNewUserAdClosure1x1(private val withdrawGuideTest: Int, private val view: DramaAdLoadingView, private val activity: Activity) :
    Lambda<Unit>(1), (UserData.FastAdConfig?) -> Unit {
    override fun invoke(p1: UserData.FastAdConfig?) {
        val screenId: String
        val chuanshanjiaId: String
        val amount: Double
        when (withdrawGuideTest) {
            1002, 1003 -> {
                screenId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                chuanshanjiaId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // A null config or a null firstAdMinEcpm gives 0.0, so the second bid is priced at
                // zero.
                amount = p1?.firstAdMinEcpm ?: 0.0
            }

            else -> {
                screenId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                chuanshanjiaId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                amount = p1?.firstAdMinEcpm ?: 0.0
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val amountMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
        // Both ids must be non-empty; otherwise nothing is loaded and the view's callback, if set,
        // receives false.
        if (screenId.isNotEmpty() && chuanshanjiaId.isNotEmpty()) {
            val request = ACompareLoadCenter.AdLoadRequest()
            // LinkedHashMap keeps insertion order, so the screenId entry comes first; if the two
            // ids were equal, the second put would replace the first.
            val map = LinkedHashMap<String, ACompareLoadCenter.AdLoadRequest.BidInfo>()
            map[screenId] = ACompareLoadCenter.AdLoadRequest.BidInfo().apply {
                // The first slot always bids a fixed 1.0, whatever the config says.
                price = 1.0
            }
            map[chuanshanjiaId] = ACompareLoadCenter.AdLoadRequest.BidInfo().apply {
                price = amount
            }
            request.map = map
            request.activity = activity
            request.listener = NewUserAdCallback(request, view)
            ACompareLoadCenter.getInstance().load(request)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            view.resultCallback?.invoke(false)
        }
    }
}
