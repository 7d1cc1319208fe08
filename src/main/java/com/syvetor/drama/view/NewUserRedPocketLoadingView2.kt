/*
 * A full-size loading overlay that inflates its own layout, swallows taps while only recording
 * them for click analytics, and fills its description text from StringDecoder at construction. The
 * host starts the Lottie animation by calling playLottieAnimation once the view exists.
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
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Resolved on first use from the inflated layout; touching these before init assigns the
     * lateinit rootView would throw UninitializedPropertyAccessException.
     */
    private val lottieAnimationView by lazy { rootView.findViewById<LottieAnimationView>(R.id.lottie_animation_view) }
    private val tvDesc by lazy { rootView.findViewById<TextView>(R.id.tv_desc) }
    var callback: ((Boolean) -> Unit)? = null
    private lateinit var rootView: View

    init {
        // With attachToRoot true, inflate returns this FrameLayout itself, and the layout's
        // children become its direct children.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true)
        // Consumes taps on the overlay; the click is only tracked
        rootView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    private fun getActivity(): Activity? {
        val stackActivity: Activity? = if (context is Activity) context as Activity else null
        return stackActivity ?: ActivityUtils.getActivityByContext(context)
    }

    /**
     * The safe call skips playback when the layout has no view with that id.
     */
    fun playLottieAnimation() {
        lottieAnimationView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
