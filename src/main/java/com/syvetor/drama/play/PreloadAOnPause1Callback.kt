package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.CPOnPage
import unnamed.lll11li

class PreloadAOnPause1Callback(private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        if (UserUtil.isCode1005(p1)) {
            lll11li.li1llI1ll(byteArrayOf(), byteArrayOf())
            val text = lll11li.li1llI1ll(byteArrayOf(), byteArrayOf()) + CPOnPage.getRemoveButton()
            val removeButton = CPOnPage.getRemoveButton()
            CPOnSPage.openPage(activity, removeButton)
        }
    }
}
