/*
 * Shows the CPOnSPage page for splashPg on the given activity, then starts a load for splashPm
 * through the shared ACompareLoadCenter instance.
 */
package com.syvetor.drama.util

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import unnamed.GroupLabelProvider
import unnamed.StringDecoder

class TabSwitchUtilPreLoadTabSwitchAdClosure(
    private val activity: Activity
) : (String, String) -> Unit {
    override fun invoke(splashPg: String, splashPm: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val labelMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            GroupLabelProvider.resolveSecondaryLabel()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The two ids take separate paths: splashPg goes to the page display and splashPm to the
        // load center, in that order.
        CPOnSPage.show(activity, splashPg)
        ACompareLoadCenter.getInstance().load(splashPm, activity)
    }
}
