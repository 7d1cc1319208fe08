package com.syvetor.drama.web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.syvetor.web.view.BaseWebView
import unnamed.ResultCallback
import unnamed.StringDecoder

/**
 * The drama's overall web page (balance, withdraw guide) laid over the activity it is attached to;
 * the page talks to the app through DramaWebInterface.
 */
class DramaOverallWebView(activity: Activity) : FrameLayout(activity) {

    var webView: BaseWebView? = null
        private set

    /** Whether the back key goes to the page instead of the activity. */
    var isBackPressEnabled = false

    private var refreshCallback: ResultCallback<Boolean>? = null
    /**
     * Set on the first page finish and never cleared, so any later callback is answered at once.
     */
    private var loaded = false

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val view = BaseWebView(activity)
        // Colour 0 is fully transparent, so the activity shows through where the page draws
        // nothing.
        view.setBackgroundColor(0)
        view.addJavascriptObject(DramaWebInterface(), null)
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loaded = true
                // Every page finish calls the current callback again, not just the first.
                refreshCallback?.onResult(true)
            }
        }
        addView(view, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        webView = view
        view.loadUrl(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /** Called back with true once the page is loaded, at once if it already is. */
    fun setRefreshCallback(callback: ResultCallback<Boolean>?) {
        refreshCallback = callback
        // This covers a callback set after the page finished, which onPageFinished would not
        // reach.
        if (loaded) callback?.onResult(true)
    }
}
