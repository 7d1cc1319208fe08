/*
 * Builds an ad comparison request from a test code and submits it to ACompareLoadCenter, with
 * ShowDramaCompareCallback attached as its listener. For a code UserUtil matches as 1002 or 1004,
 * two bids are added: one at a fixed price of 1.0 and one priced by RatioFormatter from the user's
 * config info. The two branches differ only in the second format argument, 1 for 1002 and 0 for
 * 1004. Any other code submits the request with an empty bid map.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.ACompareLoadCenter.AdLoadRequest
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.datacenter.DataCenter
import unnamed.Callback3
import unnamed.RatioFormatter
import unnamed.StringDecoder
import unnamed.UserData

class NewUserTipViewShowDramaAClosure1x1(private val owner: NewUserTipView, private val withdrawGuideTest: Int) : Callback3<UserData.FastAdConfig?, Unit> {

    override fun invoke(config: UserData.FastAdConfig?) {
        val request = AdLoadRequest()
        // LinkedHashMap keeps the bids in the order they are added, so the fixed-price bid is
        // entered first.
        val bids = LinkedHashMap<String, AdLoadRequest.BidInfo>()
        if (UserUtil.isCode1002(withdrawGuideTest)) {
            bids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AdLoadRequest.BidInfo().apply {
                price = 1.0
            }
            bids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AdLoadRequest.BidInfo().apply {
                price = RatioFormatter.instance.format(DataCenter.getInstance().userData?.configInfo, 1)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val bidText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RatioFormatter.instance.format(DataCenter.getInstance().userData?.configInfo, 1)
        } else if (UserUtil.isCode1004(withdrawGuideTest)) {
            bids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AdLoadRequest.BidInfo().apply { price = 1.0 }
            bids[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = AdLoadRequest.BidInfo().apply { price = RatioFormatter.instance.format(DataCenter.getInstance().userData?.configInfo, 0) }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val bidText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + RatioFormatter.instance.format(DataCenter.getInstance().userData?.configInfo, 0)
        }
        // The map is attached on every path, including the empty one.
        request.map = bids
        // The listener keeps this same request so that a cancel event can later remove and cancel
        // it in the loader.
        request.listener = ShowDramaCompareCallback(owner, request)
        ACompareLoadCenter.getInstance().load(request)
    }
}
