/*
 * Shows a full-screen loading overlay with a spinning light image and a 0-to-100 progress bar
 * while a new-user ad is prepared, then reports the outcome through resultCallback. Attaching to
 * the window starts both animators. 2000 ms later the view resolves an Activity from its context,
 * asks DataCenter for a withdraw-guide code and, for a listed set of codes, requests the fast ad
 * config with a closure holding the code, this view and the activity. Any other code, or no
 * Activity, reports false at once. adHandled is shared with NewUserAdCallback so that only the
 * first ad event reports a result, and cancelAnimators runs both on detach and when the ad stops.
 */
package com.syvetor.drama.view

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder
import unnamed.ThreadUtils3

/**
 * 广告加载view
 */
class DramaAdLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with attachToRoot true, so the returned view is this FrameLayout itself, and the
     * click listener set in init covers the whole overlay.
     */
    private val rootView: View = LayoutInflater.from(context)
        .inflate(R.layout.gz_drama_ad_loading, this, true)
    /**
     * Looked up lazily from the inflated layout; because it is nullable, every use goes through a
     * safe call and a missing id only skips the update.
     */
    private val lightIv: ImageView? by lazy { rootView.findViewById(R.id.light_iv) }
    private val progressBar: ProgressBar? by lazy { rootView.findViewById(R.id.progress_bar) }
    private val descTv: TextView? by lazy { rootView.findViewById(R.id.desc_tv) }

    /**
     * Last angle in degrees, from 0 up to 360, written by the rotation animator's listener.
     */
    private var rotationAngle = 0f
    private var progressAnimator: ValueAnimator? = null
    private var rotateAnimator: ValueAnimator? = null
    /**
     * Read only when the progress animator is first built, so changing it later does not affect an
     * animator that already exists.
     */
    private var duration = 4000L // 进度动画时长4秒


    /**
     * NewUserAdCallback sets this on the first ad result, and later events check it so
     * resultCallback is not called again; nothing in this class resets it.
     */
    internal var adHandled = false // 广告结果是否已回调


    init {
        // 拦截点击，避免穿透到下层
        rootView.setOnClickListener { SensorsDataAutoTrackHelper.trackViewOnClick(it) }
        descTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    // 处理延迟显示广告
    private fun showNewUserAdDelayed() {
        val activity = getActivity()
        loadAndShowNewUserAd(activity)
    }

    // 处理广告加载和显示
    private fun loadAndShowNewUserAd(activity: Activity?) {
        // Without an Activity no ad can be shown, so the caller gets false immediately and
        // adHandled stays false.
        if (activity == null) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            resultCallback?.invoke(false)
            return
        }

        // The returned code decides eligibility: only the eight codes checked below go on to fetch
        // the fast ad config.
        DataCenter.sharedInstance().getWithdrawGuideTest { code ->
            if (UserUtil.isCode1001(code) || UserUtil.isCode1002(code) || UserUtil.isCode1003(code)
                || UserUtil.isCode1004(code) || UserUtil.isCode1005(code) || UserUtil.isCode5(code)
                || UserUtil.isCode6(code) || UserUtil.isCode8(code)
            ) {
                DataCenter.sharedInstance().getFastAdConfig(
                    DramaAdLoadingViewLoadAndShowNewUserAdClosure1x1(
                        code,
                        this,
                        activity
                    )
                )
            } else {
                // Every other code ends the flow with false.
                resultCallback?.invoke(false)
            }
        }
    }

    // 开始旋转动画
    private fun startRotation() {
        // The animator is built once and reused, so a later attach restarts the same animator
        // without adding another listener.
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator() // 确保匀速
                addUpdateListener { animation ->
                    rotationAngle = animation.animatedValue as Float * 360f
                    // For example, an animated value of 0.25 gives 90 degrees; the rotation is
                    // written only when it differs from the current one.
                    if (lightIv?.rotation != rotationAngle) {
                        lightIv?.rotation = rotationAngle
                        "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${lightIv?.rotation}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$rotationAngle"
                    }
                }
                this.duration = 2000 // 一圈2秒（0.5圈/秒）
                // INFINITE keeps it spinning until cancelAnimators stops it.
                repeatCount = ValueAnimator.INFINITE
            }
        }
        rotateAnimator?.start()
    }

    private fun getActivity(): Activity? {
        val activity = context as? Activity
        // Falls back to the utility lookup when the context is not an Activity itself.
        return activity ?: ActivityUtils.getActivityByContext(context)
    }

    private fun startProgressAnimation() {
        if (progressAnimator == null) {
            // The value rises linearly from 0 to 100 over duration ms, so 4000 ms gives about one
            // percent every 40 ms. The animator does not repeat, so the bar stays at 100.
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    progressBar?.apply {
                        val progress = animation.animatedValue as Int
                        if (progress != this.progress) {
                            this.progress = progress
                            "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${progressBar?.progress}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$progress"
                        }
                    }


                }
                // Qualified to read the view's field, since inside apply the bare name means the
                // animator's own duration.
                duration = this@DramaAdLoadingView.duration
            }
        }

        progressAnimator?.start()
    }


    // 启动所有动画
    private fun startAnimations() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        startRotation()
        startProgressAnimation()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        startAnimations()
        // The ad flow begins 2000 ms after attach, by which time the light has turned one full
        // circle and the bar is about halfway at 50.
        ThreadUtils3.postDelayed({
            showNewUserAdDelayed()
        }, 2000L)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel keeps both instances, so a later attach restarts the same animators.
        cancelAnimators()
    }

    // 取消所有动画
    internal fun cancelAnimators() {
        // NewUserAdCallback.onStop also calls this, so the animations end when the ad stops even
        // while the view stays attached.
        progressAnimator?.cancel()
        rotateAnimator?.cancel()
    }


    // 外部回调
    var resultCallback: ((Boolean) -> Unit)? = null

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
