/*
 * Inflates a layout into this FrameLayout and loops two effects on its children: an image sliding
 * diagonally and a Lottie animation. startAnimations builds each effect on its first call and then
 * (re)starts it, and stopAnimations clears and cancels both. Nothing starts until a caller invokes
 * startAnimations.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class LightAnimatorView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var slideAnimation: Animation? = null
    private var contentView: View? = null
    private var lottieView: LottieAnimationView? = null


    private val lightImage by lazy {
        contentView?.findViewById<ImageView>(R.id.light_iv)
    }

    init {
        // Inflating with this as root attaches the layout, and the call returns this view itself.
        contentView = LayoutInflater.from(this.context).inflate(R.layout.gz_drama_light_animator_view, this)

    }

    fun stopAnimations() {
        lightImage?.clearAnimation()
        lottieView?.cancelAnimation()
    }

    fun startAnimations() {
        if (slideAnimation == null){
            // RELATIVE_TO_SELF offsets from -1 to 1 move the image from one full size up-left of
            // its place to one full size down-right.
            slideAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 1.0f
            ).apply {
                duration = 3000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.RESTART
            }
        }

        lightImage?.startAnimation(slideAnimation)

        // The animation is chosen only on the first call, so a later guideStatus change does not
        // switch it.
        if (lottieView == null){
            lottieView = contentView?.findViewById<LottieAnimationView>(R.id.lottie_animation_view)?.apply {
                // A guideStatus of 1 selects the first animation and any other value selects the
                // second.
                if (UserUtil.guideStatus == 1) {
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }

        lottieView?.playAnimation()


    }
}
