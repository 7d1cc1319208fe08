/*
 * A tip overlay that records a popup-exposure event each time it is attached to a window. Tapping
 * the close view records a popup-click event and then asks the host, through dismissListener, to
 * remove it; the view never detaches itself. Construction inflates the layout, wires both click
 * handlers and sets the hosting Activity's navigation bar to R.color.color_000000. The host should
 * set dismissListener before close is tapped, and may call setAnimatorTopMargin to place the
 * animator.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

internal class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var rootView: View
    private val tipRootCl by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val closeV by lazy { rootView.findViewById<View>(R.id.close_v) }
    /**
     * Typed non-null, so if the layout lacks this id, the platform-typed lookup fails with a
     * NullPointerException on first access.
     */
    private val animatorView: KSNewUserTipAnimatorView by lazy {
        rootView.findViewById<KSNewUserTipAnimatorView>(R.id.animator_view)
    }

    init {
        rootView = LayoutInflater.from(context).inflate(
            R.layout.gz_drama_new_user_tip_kuaishou,
            this, true
        )
        // Consumes taps on the tip area; the click is only tracked
        tipRootCl?.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        closeV?.setOnClickListener {
            // Uses the same dramaSourceType 2 as the exposure event in onAttachedToWindow, so both
            // events describe the same popup.
            val data = DramaItem2().apply { dramaSourceType = 2 }
            DramaTracker.trackPopup51(
                data,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                0,
                "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Tracking runs before dismiss, so the event is recorded even if the listener tears
            // the view down.
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // The navigation bar is recolored only when an Activity can be resolved; otherwise this
        // step is skipped.
        val activity = getActivity()
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
        }
    }

    private fun getActivity(): Activity? {
        val activity: Activity? = if (context is Activity) context as Activity else null
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * Subtracts the animator's strokeWidth from the requested margin, e.g. 100 - 4.5 = 95.5, which
     * toInt() truncates to 95.
     */
    fun setAnimatorTopMargin(topMargin: Int) {
        val params = animatorView.layoutParams
        // Throws ClassCastException unless the animator's parent is a ConstraintLayout.
        val marginLayoutParams = params as ConstraintLayout.LayoutParams

        val lastMarginTop = topMargin - animatorView.strokeWidth
        marginLayoutParams.topMargin = lastMarginTop.toInt()

        // Reassigning layoutParams requests a new layout so the changed margin takes effect.
        animatorView.layoutParams = marginLayoutParams
    }


    /**
     * With no listener set, nothing happens and the view stays on screen.
     */
    fun dismiss() {
        dismissListener?.onDismiss(this)
    }

    /**
     * Fires on every attach, so re-adding the same instance records the exposure again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val data = DramaItem2().apply { dramaSourceType = 2 }
        DramaTracker.trackPopup50(
            data,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            0,
            "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }


    /**
     * 关闭监听
     */
    interface DismissListener {
        fun onDismiss(selfView: View)
    }

    var dismissListener: DismissListener? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
