package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.PopupController

/**
 * The drama's common web page as a float window over the app's activities: the pages show it, tell it
 * where the user is, and hand it the withdraw guide and drama events. Backed by the float window
 * controller (FloatWindow2).
 */
class DramaCommonWebView private constructor(private val controller: PopupController) {

    companion object {
        /**
         * lazy is synchronized by default, so one instance and one FloatWindow2 exist even if
         * first reached from several threads. Every accessor below returns this same instance.
         */
        private val lazyInstance = lazy { DramaCommonWebView(FloatWindow2()) }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = lazyInstance.value

        val instance: DramaCommonWebView
            @JvmName("instance") get() = lazyInstance.value

        @JvmStatic
        fun getFloatWindow(): DramaCommonWebView = lazyInstance.value

        val floatWindow: DramaCommonWebView
            @JvmName("floatWindow") get() = lazyInstance.value

        @JvmStatic
        fun getFloatWindowLazy(): DramaCommonWebView = lazyInstance.value
    }

    /**
     * The last activity shown over or attached. hide clears it, and reset uses it to tell the
     * controller the page.
     */
    private var activity: Activity? = null

    /** Remembers the host activity the window opens over. */
    fun attach(activity: Activity) {
        this.activity = activity
        controller.rememberActivity(activity)
    }

    fun show(activity: Activity) {
        this.activity = activity
        controller.show(activity)
    }

    fun hide() {
        controller.hide()
        // Dropped after the controller hides, so a reset after hide only refreshes the page.
        activity = null
    }

    /** @return true when the page took the back key */
    fun handleBackPressed(): Boolean = controller.dispatchBack()

    /** Tells the page the app's state changed. */
    fun updateState(type: String) = controller.pushMessage(type)

    /** The page starts over; the user is on the named page. */
    fun reset(pageName: String) {
        controller.refresh()
        // With no activity held (never attached, or hidden since), only the refresh happens.
        activity?.let { controller.onPageChange(it, pageName) }
    }

    fun showForPage(activity: Activity, pageName: String) = controller.onPageChange(activity, pageName)

    /** Shows the withdraw guide over the activity, with the page data given (none: the default guide). */
    fun showWithdrawGuide(activity: Activity, data: JSONObject?) {
        // Shown first, so the window is over this activity before the data reaches the page.
        show(activity)
        if (data == null) controller.pushEmptyData(activity) else controller.pushData(activity, data)
    }

    /**
     * This sends the same event as showForDrama and open.
     */
    fun showWithdrawGuide(type: Int, subType: Int, dramaId: String) = controller.sendEvent(type, subType, dramaId)

    fun showForDrama(type: Int, subType: Int, dramaId: String) = controller.sendEvent(type, subType, dramaId)

    fun open(type: Int, subType: Int, dramaId: String) = controller.sendEvent(type, subType, dramaId)

    fun loadUrl(url: String) = controller.onNavigate(url)
}
