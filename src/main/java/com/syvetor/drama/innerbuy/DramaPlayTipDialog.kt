/*
 * Shows a non-cancelable confirmation dialog whose body text carries two tappable link ranges and
 * two buttons that each dismiss it. Each button listener calls dismiss() and then stores either
 * cancelRunnable or agreeRunnable in runnable. The callDismiss override runs whatever runnable
 * holds after the superclass finishes its own dismissal, so callers set agreeRunnable and
 * cancelRunnable before showing the dialog. Until a button is clicked, runnable is null and
 * dismissal runs nothing.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil

import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    private var runnable: Runnable? = null;
    var agreeRunnable: Runnable? = null;
    var cancelRunnable: Runnable? = null;

    /**
     * Builds the body text and marks two ranges in it, each with a click handler, an underline
     * remover and a text color. Each range starts at the length of one decoded string and ends at
     * the length of another, so the bounds index into the full text. setSpan throws if a start
     * exceeds its end or an end exceeds the text length, and Color.parseColor throws on an
     * unparseable color.
     */
    private fun getVipAndSubscribeProtocolSpanB(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val index_serviceB = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val serviceNameALastIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            VipServiceSpan(),
            index_serviceB,
            serviceNameALastIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            index_serviceB,
            serviceNameALastIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            index_serviceB,
            serviceNameALastIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        var index_SubscribeProtocolA = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        var SubscribeProtocolALastIndex = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(
            UserAgreementSpan(),
            index_SubscribeProtocolA,
            SubscribeProtocolALastIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            DramaStringUtil.NoUnderlineSpan(),
            index_SubscribeProtocolA,
            SubscribeProtocolALastIndex,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            index_SubscribeProtocolA,
            SubscribeProtocolALastIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Tapping the first range calls DramaRouterPath.navigateToComponentPage. It only fires because
     * init installs LinkMovementMethod on the TextView.
     */
    class VipServiceSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToComponentPage()
        }
    }

    /**
     * Handler for the second range, which calls DramaRouterPath.navigateToSharedPage.
     */
    class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            DramaRouterPath.navigateToSharedPage()
        }
    }

    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    override fun getLayoutResource() = R.layout.hh_drama_play_tip_dialog
    override fun init() {
        // Blocks closing by back press or an outside touch, so the user closes the dialog with the
        // buttons, which set runnable.
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        tvContent?.apply {
            text = getVipAndSubscribeProtocolSpanB()
            // Without LinkMovementMethod the ClickableSpans get no taps, and the transparent
            // highlight keeps a tapped link from being shaded.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }


        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }

        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }
}
