/*
 * Non-cancelable dialog whose open and close buttons each record a caller-supplied action and then
 * dismiss it. The recorded action runs in callDismiss after the base dismissal, and a null action
 * is skipped.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class DramaOverDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    // Action chosen by the clicked button, run once the dialog is dismissed
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    private var title: TextView? = null
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_over_drama_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        title = findViewById(R.id.tv_title)
        title?.text = StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            )
        val openView = findViewById<View>(R.id.iv_open)
        openView?.setOnClickListener {
            // openRunnable is read at tap time, so a value assigned after init still applies.
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        // runs after the base dismissal; runnable is never cleared, so it keeps the last chosen
        // action.
        runnable?.run()
    }
}
