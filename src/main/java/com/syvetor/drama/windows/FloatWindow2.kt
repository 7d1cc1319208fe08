/*
 * Keeps one DramaOverallWebView overlay attached over the current Activity and feeds data, status
 * messages and events into its web view through loadUrl. show registers the lifecycle tracker
 * once, creates the view if needed, and hands off to scheduleWindowAttach. That method detaches
 * and pauses the view, then posts attachWebViewToActivity on the main looper after 10 ms. The
 * attach adds the view to the content root, fades it in, records currentPageName, and replays
 * pendingActions, which holds pushData and onPageChange calls that arrived before the view sat
 * over their activity. showPending stops attaches from overlapping, and hide tears the state back
 * down.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.AppHelper
import unnamed.BalanceAnimEvent
import unnamed.PopupActivityTracker
import unnamed.PopupController
import unnamed.ResultCallback
import unnamed.ThreadUtils3
import unnamed.ViewUtils
import unnamed.WebViewUtils2
import unnamed.StringDecoder

class FloatWindow2 : PopupController {

    /**
     * Set by rememberActivity; the attach step calls onPageChange only when the activity's simple
     * name differs from this.
     */
    private var lastActivityClass: String? = null
    /**
     * Keeps the lifecycle tracker registered at most once between a show and the next hide.
     */
    private var shown = false
    private var overallWebView: DramaOverallWebView? = null
    private val floatWindowActivityLifecycle by lazy { PopupActivityTracker(this) }
    /**
     * Holds the localClassName of every activity the view was attached over; canShow reads it and
     * hide does not clear it.
     */
    private val visitedActivities = mutableSetOf<String>()
    /**
     * Empty before the first attach and after hide, which makes onPageChange queue its work
     * instead of running it.
     */
    private var currentPageName = ""
    /**
     * True from scheduling an attach until attachWebViewToActivity finishes; compareAndSet drops
     * any second schedule made in between.
     */
    private val showPending = AtomicBoolean(false)
    /**
     * Copy-on-write, so actions that run during replay can add new entries without disturbing the
     * snapshot being iterated.
     */
    private val pendingActions = CopyOnWriteArrayList<() -> Unit>()
    /**
     * Stays true until the first delayed push fires; hide sets it back so the next show delays
     * again.
     */
    private var canResume = true

    /**
     * Bound to the main looper, so the delayed attach touches views on the UI thread.
     */
    private val showHandler by lazy { Handler(Looper.getMainLooper()) }

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    }

    override fun show(activity: Activity) {
        // Setup waits for the user mode to arrive, but the value itself is unused; on error the
        // call does nothing.
        DataCenter.getInstance().getUserMode(object : DataCenter.DataCallback<String> {
            override fun onDataReceived(data: String?) {
                // 注册Activity生命周期监听（避免重复注册）
                if (!shown) {
                    shown = true
                    AppHelper.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                }
                // The view is reused across activities, and only hide clears it, so a new one is
                // built with the showing activity.
                if (overallWebView == null) {
                    overallWebView = DramaOverallWebView(activity)
                }
                // 附加到当前Activity
                scheduleWindowAttach(activity)
            }

            override fun onError(error: String?) = Unit
        })
    }

    private fun scheduleWindowAttach(activity: Activity) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        // While an attach is pending, further calls are ignored, even when they name a different
        // activity.
        if (showPending.compareAndSet(false, true)) {
            overallWebView?.let { view ->
                val rootView = activity.findViewById<View>(android.R.id.content)
                // The view is already a child of this root, so the flag is released and nothing is
                // reposted.
                if (rootView is ViewGroup && view.parent == rootView) {
                    showPending.set(false)
                    return
                }
                // Detaches the view from the previous activity and pauses its web view; the attach
                // step resumes it.
                ViewUtils.removeFromParent(overallWebView)
                view.webView?.onPause()
            }
            // Drops any earlier posted attach so that only the latest one runs.
            showHandler.removeCallbacksAndMessages(null)
            showHandler.postDelayed(
                {
                    attachWebViewToActivity(activity, this)
                }, 10L
            )
        }
    }

    private fun attachWebViewToActivity(activity: Activity, window: FloatWindow2) {
        val rootView = activity.findViewById<View>(android.R.id.content)
        if (rootView is ViewGroup) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (window.overallWebView != null) {
                // Back handling is switched off on every attach, so dispatchBack returns false
                // until something enables it again.
                window.overallWebView?.isBackPressEnabled = false
                window.overallWebView?.let { rootView.addView(it) }
                window.overallWebView?.webView?.onResume()
                window.overallWebView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Cancelling the old animation and resetting alpha to 0 makes each attach fade in
                // from fully transparent.
                window.overallWebView?.alpha = 0f
                window.overallWebView?.animate()?.cancel()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                window.overallWebView?.animate()?.alpha(1f)?.start()
            }
        }
        // Recorded even when the root is not a ViewGroup, so isCurrentActivity can match without
        // the view having been added.
        window.currentPageName = activity.localClassName
        // Compares simple names, while currentPageName uses localClassName. For example,
        // rememberActivity(A) followed by an attach over A skips onPageChange, but an attach over
        // B calls it.
        if (activity::class.simpleName != window.lastActivityClass) {
            // showPending is still true here, so onPageChange only queues its work, and
            // runPendingActions below runs it.
            window.onPageChange(activity, activity.javaClass.simpleName)
        }
        window.visitedActivities.add(activity.localClassName)
        // Cleared before the replay so that replayed calls run directly instead of queueing
        // themselves again.
        window.showPending.set(false)
        window.runPendingActions()
    }

    override fun pushEmptyData(activity: Activity) {
        pushData(activity, null)
    }

    override fun pushData(activity: Activity, msg: org.json.JSONObject?) {
        // Not attached over that activity yet: the data goes once the window is
        if (!isCurrentActivity(activity)) {
            // Captures the original activity. If the next attach is over another activity, the
            // replay queues the call again for a later attach.
            pendingActions.add { pushData(activity, msg) }
        } else {
            overallWebView?.webView?.let { view ->
                try {
                    // A null msg gives a fixed url; otherwise the message's string form is wrapped
                    // between two fixed pieces.
                    val url: String = if (msg == null) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                + msg + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    }
                    view.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(view, url)
                    logJsonMessage(url)
                } catch (_: JSONException) {
                }
            }
        }
    }

    override fun pushMessage(status: String) {
        // There is no current-activity check here, so the push reaches the web view even while it
        // is detached.
        overallWebView?.webView?.let { view ->
            try {
                val payload = JSONObject()
                payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
                // The payload's JSON text is placed between a fixed prefix and a closing
                // parenthesis.
                val url: String = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + payload + ")")
                view.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(view, url)
                logJsonMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()), payload)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun hide() {
        // The view is removed before its web view is destroyed. pendingActions and
        // visitedActivities survive hide and carry over to the next show.
        overallWebView?.let { ViewUtils.removeFromParent(it) }
        overallWebView?.webView?.destroy()
        overallWebView = null
        currentPageName = ""
        canResume = true
        shown = false
        AppHelper.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun refresh() {
        overallWebView?.webView?.let { view ->
            try {
                // Loads a fixed url and does nothing when no web view exists.
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                view.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(view, url)
                logJsonMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onPageChange(activity: Activity, pageName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + showPending.get() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        // Before the first attach, or while one is pending, the work waits for runPendingActions.
        if (currentPageName.isEmpty() || showPending.get()) {
            pendingActions.add { onPageStateChanged(activity, pageName) }
            return
        }
        onPageStateChanged(activity, pageName)
    }

    private fun onPageStateChanged(activity: Activity, pageName: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + overallWebView + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + overallWebView?.webView
        // For an activity that is not current, the change is dropped, not queued.
        if (isCurrentActivity(activity)) {
            // Replaces any earlier callback, so only the latest pageName is pushed.
            overallWebView?.setRefreshCallback(object : ResultCallback<Boolean> {
                override fun onResult(value: Boolean?) {
                    // A null or false result is ignored. While canResume is true, each true result
                    // schedules a push 200 ms later, so two results within that window both push
                    // late.
                    if (value != null) {
                        if (value) {
                            // The first push after showing is delayed so the page can finish loading
                            if (canResume) {
                                ThreadUtils3.runInUIThreadDelayed({
                                    pushMessage(pageName)
                                    canResume = false
                                }, 200L)
                            } else {
                                pushMessage(pageName)
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onNavigate(url: String) {
        // Two fixed urls map to BalanceAnimEvent 0 and 1, posted only when the current page name
        // contains DramaPlayActivity's simple name. Any other url is ignored.
        if (url == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val activityClass = DramaPlayActivity::class.simpleName
            if (activityClass != null && currentPageName.contains(activityClass)) {
                EventBus.getDefault().post(BalanceAnimEvent(0))
            }
        } else if (url == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val activityClass = DramaPlayActivity::class.simpleName
            if (activityClass != null && currentPageName.contains(activityClass)) {
                EventBus.getDefault().post(BalanceAnimEvent(1))
            }
        }
    }

    override fun canShow(activity: Activity): Boolean {
        // True only for activities the view has already been attached over.
        return visitedActivities.contains(activity.localClassName)
    }

    override fun dispatchBack(): Boolean {
        val view = overallWebView
        // Returns false when there is no view, back handling is disabled, or no web view exists. A
        // failed script call or cast also yields false.
        if (view != null && view.isBackPressEnabled) {
            val webView = view.webView
            if (webView != null) {
                return try {
                    WebViewUtils2.evaluateJs(webView as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    true
                } catch (_: Exception) {
                    false
                }
            }
        }
        return false
    }

    override fun rememberActivity(activity: Activity) {
        lastActivityClass = activity::class.simpleName
    }

    override fun sendEvent(i: Int, i1: Int, url: String) {
        overallWebView?.webView?.let { view ->
            try {
                val payload = JSONObject()
                // i1, url and i go under three fixed keys, and the payload text is embedded in the
                // url.
                payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i1)
                payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), url)
                payload.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), i)
                val endUrl: String = (StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        + payload + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                view.loadUrl(endUrl)
                SensorsDataAutoTrackHelper.loadUrl2(view, endUrl)
                logEmpty((StringDecoder.decode(byteArrayOf(), byteArrayOf()) + payload + StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun logEmpty(@Suppress("UNUSED_PARAMETER") message: String) = Unit

    /**
     * With only an action given, an empty JSON object is used.
     */
    private fun logJsonMessage(action: String, msg: JSONObject = JSONObject()) {
        action + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(msg.toJSONString())
    }

    private fun isCurrentActivity(activity: Activity): Boolean {
        return currentPageName == activity.localClassName
    }

    private fun runPendingActions() {
        // Snapshots the queue, runs each action once, then removes only the snapshot. Entries
        // added during the replay, such as a re-queued pushData, remain for the next attach.
        if (pendingActions.isEmpty()) return
        val ran = pendingActions.toList()
        val actions = ran.iterator()
        while (actions.hasNext()) {
            actions.next().invoke()
        }
        pendingActions.removeAll(ran)
    }
}
