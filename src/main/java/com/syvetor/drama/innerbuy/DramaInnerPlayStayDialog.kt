/*
 * Shows a cancelable dialog with an expiry time, a price, a pay button, a cancel button and a
 * close icon, and passes each user choice to Runnable hooks that callers set on the public fields.
 * The setters store their values in backing fields, and init copies those values into the views
 * once it has found them. Setters called after init also write straight to the views. The button
 * label is applied only in onStart. show fires onShowCallback right after the superclass shows the
 * dialog, and onStart paints the navigation bar black.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class DramaInnerPlayStayDialog : NavBarColor000000Dialog {
    var activity: Activity
    /**
     * Each hook is optional and is skipped when null.
     */
    var onShowCallback: java.lang.Runnable? = null
    var onPayCallback: java.lang.Runnable? = null
    var onLookGGUseCallback: java.lang.Runnable? = null
    var onCloseCallback: java.lang.Runnable? = null

    /**
     * These stay null until init finds them, so setters called before init only update the backing
     * fields below.
     */
    private var expireTimeTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null
    private var sureTv: TextView? = null

    /**
     * These values are kept here so that init and onStart can apply them once the views exist.
     */
    private var openNowPrice = ""
    private var expireTime = ""
    private var buttonDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    constructor(activity: Activity) : super(activity, R.style.drama_common_animation_dialog2) {
        this.activity = activity
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int = R.layout.gz_drama_inner_play_stay_dialog

    override fun init() {
        super.init()
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This placeholder stays on the expiry view whenever expireTime is still empty when init
        // runs.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)
        sureTv = findViewById(R.id.sure_tv)

        // An empty expireTime leaves both the expiry view and the title description unchanged.
        // Otherwise the description is cleared when the time equals one fixed decoded value, and
        // it gets decoded text for any other time.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        openNowPriceTv?.text = openNowPrice
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_tv_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.cancel_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Close dismisses the dialog first and then runs onCloseCallback; no other line in this
        // class runs that hook.
        findViewById<View>(R.id.close_iv)?.setOnClickListener { view ->
            dismiss()
            onCloseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Pay does not dismiss the dialog, so whether it closes is left to onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener { view ->
            onPayCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // Cancel dismisses the dialog and then runs onLookGGUseCallback instead of the close hook.
        findViewById<View>(R.id.cancel_tv)?.setOnClickListener { view ->
            dismiss()
            onLookGGUseCallback?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onStart() {
        super.onStart()
        // The window is null until the dialog is attached; in that case let skips the colouring.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
        // This replaces the decoded label that init put on the pay button, so setButtonDesc takes
        // effect only at the next start.
        sureTv?.text = buttonDesc
    }

    fun setButtonDesc(buttonDesc: String) {
        this.buttonDesc = buttonDesc
    }

    /**
     * Unlike init, this does no emptiness check, so an empty string still sets the description
     * text and blanks the expiry view.
     */
    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
            titleDescTv?.text = ""
        } else {
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expireTimeTv?.text = expireTime
    }

    fun setOpenNowPrice(price: String) {
        this.openNowPrice = price
        openNowPriceTv?.text = price
    }

    override fun show() {
        // The hook runs after super.show, so the dialog is already showing when it fires.
        super.show()
        onShowCallback?.run()
    }
}
