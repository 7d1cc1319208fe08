/*
 * Sends a quit tracking event for the current drama when the app moves to the background. The
 * event uses the play activity's current item, module name, module order and search keywords.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTracker
import unnamed.StringDecoder

class AppStatusListener(private val dramaActivity: DramaPlayActivity) :
    Utils.OnAppStatusChangedListener {
    /**
     * Nothing happens when the app returns to the foreground.
     */
    override fun onForeground(activity: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        val dramaItem = dramaActivity.dramaItem
        DramaTracker.trackQuit(
            dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }

}
