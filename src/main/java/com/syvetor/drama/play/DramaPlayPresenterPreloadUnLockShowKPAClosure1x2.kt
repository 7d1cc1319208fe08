/*
 * Shows the KPA drama page for the activity only when UserUtil.isCode2001 accepts the given code,
 * unlike the 1x1 variant, which asks the presenter instead.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.CPOnPage
import unnamed.StringDecoder

class DramaPlayPresenterPreloadUnLockShowKPAClosure1x2(
    private val activity: Activity
) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        if (UserUtil.isCode2001(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + CPOnPage.getKpaDrama()
            val kpaDrama = CPOnPage.getKpaDrama()
            CPOnSPage.show(activity, kpaDrama, null)
        }
    }
}
