/*
 * Shows a cancelable pay-success dialog in which both the close icon and the confirm button
 * dismiss it. callDismiss and onBackPressed each call their superclass first and then run
 * closeRunnable, so the caller's hook runs once the dialog has begun closing.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaPaySuccessDialog : AnimationDialog {
    var activity: Activity
    /**
     * This is an optional hook; when it is null, dismissal runs no extra code.
     */
    var closeRunnable: java.lang.Runnable? = null

    constructor(activity: Activity) : super(activity, R.style.drama_common_animation_dialog2) {
        this.activity = activity
    }

    override fun callDismiss() {
        super.callDismiss()
        closeRunnable?.run()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_pay_success_drama_dialog

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<View>(R.id.close_iv)?.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The confirm button gets a decoded label and, like the close icon, does nothing on click
        // except dismiss the dialog.
        findViewById<TextView>(R.id.sure_tv)?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            it.setOnClickListener { view ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        closeRunnable?.run()
    }

}
