/*
 * Inflates its layout into itself, sets the description text and registers a click handler in
 * init, then plays its Lottie animation when playLottieAnimation is called. The child views are
 * looked up lazily from rootView, so they resolve only once init has assigned it.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.Callback3
import unnamed.StringDecoder

class NewUserRedPocketLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Holds the value returned by inflate with attachToRoot true, which is this FrameLayout
     * itself.
     */
    private lateinit var rootView: View

    private val lottieAnimationView: LottieAnimationView? by lazy {
        rootView.findViewById(R.id.lottie_animation_view)
    }

    private val tvDesc: TextView? by lazy {
        rootView.findViewById(R.id.tv_desc)
    }

    private val activity: Activity?
        get() {
            // Uses the context directly when it is an Activity; otherwise ActivityUtils resolves
            // one from the context, and the result can be null.
            val activity = if (context is Activity) context as Activity else null
            return activity ?: ActivityUtils.getActivityByContext(context)
        }


    var listener: Callback3<Boolean, Unit>? = null

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)

        // tvDesc is first accessed here, after rootView is assigned; accessing it earlier would
        // throw because rootView is lateinit.
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Having a click listener makes the root clickable, so taps on this view are consumed here
        // and only reported to the Sensors tracking helper.
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }



    fun playLottieAnimation(){
        // Does nothing if the layout has no lottie_animation_view.
        lottieAnimationView?.playAnimation()
    }

}
