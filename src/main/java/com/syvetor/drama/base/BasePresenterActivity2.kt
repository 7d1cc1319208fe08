package com.syvetor.drama.base

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import com.syvetor.drama.R
import unnamed.Presenter
import unnamed.TitleBarOptions

/**
 * An activity showing the layout it names, driven by the presenter it creates: the presenter follows
 * the activity's resume, pause and destroy.
 */
abstract class BasePresenterActivity2<P : Presenter> : BaseTitleBarActivity() {

    /**
     * Set in onCreate just before initView runs. Any earlier read throws.
     */
    lateinit var presenter: P

    abstract fun layoutResID(): Int

    abstract fun newBasePresenter(): P

    abstract fun initView()

    /** The title bar to show over the layout; null for none. */
    open fun titleBarOptions(): TitleBarOptions? = null

    /** Whether the layout goes under a transparent status bar. */
    open fun isNeedTranslateBar(): Boolean = true

    open fun statusBarColor(): Int = R.color.color_ffffff

    /**
     * Used only when isNeedTranslateBar() is false.
     */
    open fun statusBarMColor(): Int = statusBarColor()

    /** Runs before the content view is set, e.g. to style the bars. */
    open fun initBeforeContentView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContentView, so window flags can still be set here.
        initBeforeContentView()
        setContentView(layoutResID())
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this)
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarMColor()))
        }
        // Created after the content view, so the presenter and initView can both reach the views.
        presenter = newBasePresenter()
        initView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed after the activity's own teardown.
        presenter.destroy()
    }
}
