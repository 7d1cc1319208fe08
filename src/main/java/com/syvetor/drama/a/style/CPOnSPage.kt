/*
 * Hosts a transparent, dimmed page that loads an ad into a resized container and closes or
 * forwards the caller's callbacks as the loader reports events. The show entry points store the
 * caller's listener in a shared companion field and start the page with a position extra and a
 * cancel flag. initView waits for layout, shrinks the container, and then wires a loader whose
 * listener decides when the close controls appear and when the page finishes. showInFrame only
 * preloads with a detached container, and onDestroy releases the page's loader.
 */
package com.syvetor.drama.a.style

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdError2
import unnamed.AdEventListenerAdapter
import unnamed.AdRequest2
import unnamed.NewUserAdLoader
import unnamed.StatusBarUtils2
import unnamed.StringDecoder

class CPOnSPage : BaseTransparentActivity() {

    companion object {

        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * This lives in the companion object, so it is shared by every instance, each show call
         * overwrites it, and nothing here clears it.
         */
        private var aListenerAdapter: AdEventListenerAdapter? = null

        fun show(
            context: Context,
            posId: String,
            adEventListenerAdapter: AdEventListenerAdapter? = null
        ) {
            // This must be set before startActivity, because initView reads it later to forward
            // events.
            aListenerAdapter = adEventListenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, posId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            // Passing 0, 0 disables the opening animation, which only happens when the context
            // resolves to an Activity.
            ActivityUtils.getActivityByContext(context)
                ?.overridePendingTransition(0, 0)
        }

        fun showCannotCancel(
            context: Context,
            posId: String,
            adEventListenerAdapter: AdEventListenerAdapter?
        ) {
            aListenerAdapter = adEventListenerAdapter
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, posId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)
                ?.overridePendingTransition(0, 0)
        }

        /**
         * Only a context and position are supplied here, with no listener, and the loader is not
         * kept, so this path only loads and nothing here shows or destroys it.
         */
        fun showInFrame(context: Context, posId: String) {
            val request = AdRequest2()
            request.context = context
            request.position = posId

            val left: Int
            val width: Int

            // Group members get the full screen width, and everyone else gets 77%, e.g. 1080 px
            // becomes 831 because toInt truncates 831.6; the height is always 77% of the screen
            // height.
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                left = 0
                width = ScreenUtils.getScreenWidth()
            } else {
                left = 0
                width = (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }

            // Detached container sized like the on-screen one, used only for loading
            request.container = FrameLayout(context).apply {
                setLeft(left)
                setRight(width)
                setTop(0)
                setBottom((ScreenUtils.getScreenHeight() * 0.77).toInt())
            }
            val loader = NewUserAdLoader(request)
            loader.load()
        }
    }

    /**
     * Lazy lookup works only after the content view is set, which holds for its first use in
     * initView.
     */
    private val ivClose: View by lazy {
        findViewById(R.id.iv_close)
    }

    private var dramaA: NewUserAdLoader? = null
    /**
     * This is true from onResume until the next onPause, and it lets that one onPause keep the
     * page open.
     */
    private var callOnVideoFinish: Boolean = false

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    override fun initBeforeContentView() {
        super.initBeforeContentView()
        StatusBarUtils2.makeStatusBarTransparent(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val container = findViewById<ViewGroup>(R.id.fl_container)
        // INVISIBLE keeps the button's space in the layout until onResume reveals it.
        ivClose.visibility = View.INVISIBLE

        // Posting defers the work until after layout, so the container's width and height are
        // measured rather than zero.
        container.post {
            val width: Number
            val height: Number

            // For a 1000x2000 container, members get 1000x1540 and others get 770x1540; Number
            // lets the Int and Double branches share one variable.
            if (UserGroupTestManager.getInstance().checkGroupMembership()) {
                width = container.width
                height = container.height * 0.77
            } else {
                width = container.width * 0.77
                height = container.height * 0.77
            }

            container.layoutParams.width = width.toInt()
            container.layoutParams.height = height.toInt()
            container.requestLayout()

            val posId = intent.getStringExtra(POSITION_ID)
            // This defaults to false when the extra is missing, which leaves the page cancellable.
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val request = AdRequest2()
            request.activity = this
            request.position = posId
            request.container = container
            dramaA = NewUserAdLoader(request)
            dramaA?.setListener(object : AdEventListenerAdapter() {
                override fun onStop() {
                    super.onStop()
                    // Close handlers are attached only once the loader reports onStop, so earlier
                    // taps do nothing.
                    ivClose.setOnClickListener {
                        finish()
                        aListenerAdapter?.onPause()
                    }
                    if (!cannotCancel) {
                        // Unless cannotCancel is set, tapping the dimmed background also closes
                        // the page and reports onPause.
                        baseContentMain.setOnClickListener {
                            finish()
                            aListenerAdapter?.onPause()
                        }
                    }
                    aListenerAdapter?.onStop()
                }

                override fun onResume() {
                    super.onResume()
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onResume()
                }

                override fun onPause() {
                    super.onPause()
                    // After the video has finished, this callback only resets the flag and the page stays open
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                    } else {
                        callOnVideoFinish = false
                        finish()
                        aListenerAdapter?.onPause()
                    }
                }

                override fun onMessage(msg: String?) {
                    super.onMessage(msg)
                    finish()
                    aListenerAdapter?.onMessage(msg)
                }

                override fun onCancel() {
                    super.onCancel()
                    // The loaded ad is shown in this activity when the loader calls onCancel.
                    dramaA?.show(this@CPOnSPage)
                }

                override fun onEvent(error: AdError2?) {
                    super.onEvent(error)
                    finish()
                    aListenerAdapter?.onEvent(error)
                }
            })
            (aListenerAdapter as? DramaListener)?.drama = dramaA
            dramaA?.load()
        }
    }

    // Back press is ignored on this page
    override fun onBackPressed() {

    }

    /**
     * Every close path goes through here, so each one skips the exit animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loader is owned by this page, so it is released here after the activity ends.
        dramaA?.destroy()
    }

    /**
     * This is a listener type that also carries the page's loader, which initView assigns.
     */
    open class DramaListener : AdEventListenerAdapter() {
        var drama: NewUserAdLoader? = null
    }

}
