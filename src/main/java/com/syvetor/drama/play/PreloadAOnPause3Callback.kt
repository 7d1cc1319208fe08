/*
 * Serves as the callback for the big-cashback try-out mode: it shows the remove-button page for
 * the activity only when UserUtil.isCode2001 accepts the guide-test code, and other codes leave
 * the screen unchanged.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.CPOnPage
import unnamed.StringDecoder

class PreloadAOnPause3Callback(private val activity: Activity) : Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        if (UserUtil.isCode2001(p1)) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + CPOnPage.getRemoveButton()
            val removeButton = CPOnPage.getRemoveButton()
            CPOnSPage.show(activity, removeButton, null)
        }
    }
}
