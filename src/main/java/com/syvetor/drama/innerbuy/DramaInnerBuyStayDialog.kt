/*
 * A cancelable dialog that offers a purchase with a price and an expiry time, and lets the user
 * pay, leave or close. The setters store each value and write it to its view if that view is
 * already bound. init() binds the views, sets their texts and reapplies the stored values, so
 * values can be set before or after binding. Button taps forward to the optional Runnable
 * callbacks.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import unnamed.StringDecoder

class DramaInnerBuyStayDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Every callback is optional; close and leave dismiss the dialog before running theirs.
     */
    var onShowCallback: Runnable? = null
    var onCloseCallback: Runnable? = null
    var onPayCallback: Runnable? = null
    var onLeaveCallback: Runnable? = null

    /**
     * Kept so that init() can apply a price or expiry set before the views were bound.
     */
    private var openNowPrice: String = ""

    private var expireTime: String = ""

    fun setOpenNowPrice(price: String) {
        openNowPrice = price
        // Before init() the view is null, so only the field changes here.
        openNowPriceTv?.text = price
    }

    fun setExpireTime(expireTime: String) {
        this.expireTime = expireTime
        // A match with the decoded constant clears the title description; any other value gets the
        // decoded description text.
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime){
            titleDescTv?.text = ""
        }else{
            titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expireTimeTv?.text = expireTime
    }

    private var expireTimeTv: TextView? = null
    private var freeDramaNumTv: TextView? = null
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // Placeholder text, replaced below when a non-empty expireTime was stored.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)

        // An empty expireTime keeps the placeholder text and leaves titleDescTv unset.
        if (!TextUtils.isEmpty(expireTime)){
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime){
                titleDescTv?.text = ""
            }else{
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }

        // Applied even when empty, unlike the expiry.
        openNowPriceTv?.text = openNowPrice

        findViewById<View>(R.id.close_iv)?.setOnClickListener {
            dismiss()
            onCloseCallback?.run()
        }

        // Pay does not dismiss the dialog; that is left to onPayCallback.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            onPayCallback?.run()
        }

        val cancelTv = findViewById<TextView>(R.id.cancel_tv)
        cancelTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        cancelTv?.setOnClickListener {
            dismiss()
            onLeaveCallback?.run()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun show() {
        super.show()
        // Runs only after super.show() has returned.
        onShowCallback?.run()

    }
}
