/*
 * Builds a two-entry load request from the splash ids it is given and starts loading it. The
 * request is wired to a TabSwitchLoadCallback that holds the same request, so that callback's
 * onStart can preload it.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter

class TabSwitchUtilLoadAClosure(
    private val contextActivity: Activity,
    private val tabSwitchUtil: TabSwitchUtil
) : (String, String) -> Unit {
    override fun invoke(splashPg: String, splashPm: String) {
        val request = ACompareLoadCenter.AdLoadRequest()
        request.apply {
            activity = contextActivity
            // linkedMapOf keeps insertion order, so splashPg stays first. Both bids are priced
            // 1.0, and only splashPg sets rank 1.
            map = linkedMapOf(
                splashPg to ACompareLoadCenter.AdLoadRequest.BidInfo().apply {
                    price = 1.0
                    rank = 1
                },
                splashPm to ACompareLoadCenter.AdLoadRequest.BidInfo().apply {
                    price = 1.0
                }
            )
            listener = TabSwitchLoadCallback(this, tabSwitchUtil, contextActivity)
        }
        ACompareLoadCenter.getInstance().load(request)
    }
}
