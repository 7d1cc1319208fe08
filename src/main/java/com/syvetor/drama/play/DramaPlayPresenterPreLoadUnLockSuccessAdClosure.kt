/*
 * On true, it shows the KPA drama page for the activity and, unless the cached withdraw level
 * passes a UserUtil code 9 to 12 check, also starts an ACompareLoadCenter preload; false does
 * nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.CPOnPage
import unnamed.StringDecoder

class DramaPlayPresenterPreLoadUnLockSuccessAdClosure(private val activity: Activity) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        if (p1) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + CPOnPage.getKpaDrama()
            val kpaDrama = CPOnPage.getKpaDrama()
            // Passing no listener means nothing here reacts to the page's events.
            CPOnSPage.show(activity, kpaDrama, null)
            val level = DataCenter.sharedInstance().cachedWithdrawLevel

            // Any one of the four checks passing skips the preload; all four must fail for it to
            // run.
            if (!UserUtil.isCode9(level) && !UserUtil.isCode11(level) &&
                !UserUtil.isCode12(level) && !UserUtil.isCode10(level)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance().preload(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
