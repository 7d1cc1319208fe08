/*
 * Implements the main-business service that the shell finds through its ARouter path, giving the
 * drama app's answers for permission, environment, platform and channel checks, status-bar styling
 * and main-fragment routing. Mutable fields carry state between lifecycle hooks.
 * onMainActivityCreated captures a launch extra that onMainActivityResumed posts once as a sticky
 * EventBus event. showLaunchPage marks the launch page as showing and arms a CancelAction that
 * clears the mark and retries jumpToDramaInnerBuyActivity. onAppBackground and onAppForeground
 * share one handler, so a delayed notification is dropped if the app returns in time.
 */
package com.syvetor.drama.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.debug.DramaDebug
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.permission.DramaCheckPermissionActivity
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.talratra.guang.debugtools.model.DebugModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AppInitializer
import unnamed.AppSettings
import unnamed.AppStateCache
import unnamed.CallbackResult
import unnamed.CancelAction
import unnamed.ChannelUtil
import unnamed.ComplianceSaver
import unnamed.Constants
import unnamed.DramaDataStore
import unnamed.EnvironmentChecker
import unnamed.StatusBarUtils2
import unnamed.JsonCallback
import unnamed.MainParams
import unnamed.MainBusinessListener
import unnamed.PermissionCheckCallback
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.ThreadUtils3
import com.blankj.utilcode.util.TimeUtils

/**
 * ARouter registers this class under the path, so navigation to that path yields this service
 * instance.
 */
@Route(path = "/main_business/service/main")
class DramaMainBusinessService : SensorMainBusinessService() {
    /**
     * Set by onAppForeground and cleared by onAppBackground; the delayed notification runnable
     * reads it when it fires, not when it is posted.
     */
    private var isAppForeground = false
    /**
     * True from showLaunchPage until the CancelAction runs; while true,
     * jumpToDramaInnerBuyActivity returns at once.
     */
    private var isLaunchPageShowing = false
    private var launchExtra: String? = null
    /**
     * Reset for each created main activity so its launch extra is posted at most once, on the
     * first resume.
     */
    private var hasPostedLaunchExtra = false
    private var cancelAction: CancelAction? = null
    /**
     * Built on first use; onAppBackground schedules on it and onAppForeground clears it, and
     * removeCallbacksAndMessages(null) drops every pending runnable.
     */
    private val openNotificationNotifyMaxHandler: Handler by lazy(DramaMainBusinessServiceOpenNotificationNotifyMaxHandlerClosure2)

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun getJsonCallback(): JsonCallback? {
        return null
    }

    override fun getDebugModel(): DebugModel? {
        return DramaDebug.createDebugModel()
    }

    /**
     * The builder must be configured and built before start() is called.
     */
    override fun initThirdPartySdk() {
        val application = AppHelper.getApplication()
        AppInitializer.Builder(application)
            .setKey(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .build()
        AppInitializer.start()
    }

    /**
     * With a null callback the permission request still runs but nobody is told; onRequestStart
     * fires before the request, and the outcome goes through the PermissionResultCallback wrapper.
     */
    override fun checkPermission(permissionCheckCallback: PermissionCheckCallback?) {
        if (DramaCheckPermissionActivity.needRequestPermission(AppHelper.getApplication())) {
            permissionCheckCallback?.onRequestStart()
            DramaCheckPermissionActivity.requestPermission(PermissionResultCallback(permissionCheckCallback))
        } else {
            permissionCheckCallback?.onAlreadyGranted()
        }
    }

    override fun release() {}

    override fun showRetainDialog(
        activity: Activity?,
        onConfirm: Runnable?,
        onCancel: Runnable?
    ) {
    }

    /**
     * No gating: the runnable runs synchronously on the caller's thread.
     */
    override fun checkBeforeRun(
        activity: Activity,
        runnable: Runnable
    ) {
        runnable.run()
    }

    /**
     * Tri-state result that is true on a match and otherwise null, never false. Code 274 needs
     * both a platform match and the group-two check. Code 275 picks a branch by platform, and only
     * the second branch also accepts group one. Any other code falls through to null.
     */
    override fun checkDeviceEnvironment(): Boolean? {
        when (Constants.PLATFORM_CODE) {
            274 -> {
                if (Constants.PLATFORM == StringDecoder.decode(byteArrayOf(), byteArrayOf()) && EnvironmentChecker.isMatchingGroupTwo(AppHelper.getApplication())) {
                    return true
                }
                return null
            }

            275 -> {
                // In a when on a String, the first branch whose decoded value equals PLATFORM is
                // taken; the inner return true statements leave the function directly.
                return when (Constants.PLATFORM) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isMatchingGroupTwo(AppHelper.getApplication())) {
                            return true
                        }
                        null
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isMatchingGroupTwo(AppHelper.getApplication())) {
                            return true
                        }
                        if (EnvironmentChecker.isMatchingGroupOne(AppHelper.getApplication())) {
                            return true
                        }
                        null
                    }

                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                        if (EnvironmentChecker.isMatchingGroupTwo(AppHelper.getApplication())) {
                            return true
                        }
                        null
                    }

                    else -> {
                        null
                    }
                }
            }
        }
        return null
    }

    override fun isShowPrivacy(): Boolean {
        return true
    }

    override fun isShowGuide(): Boolean {
        return false
    }

    override fun isReviewMode(): Boolean {
        return false
    }

    override fun isTeenMode(): Boolean {
        return false
    }

    /**
     * && short-circuits, so the platform is compared only when the expected-name check passes.
     */
    override fun isTargetPlatform(): Boolean {
        return EnvironmentChecker.matchesExpectedName(AppHelper.getApplication()) &&
            Constants.PLATFORM.equals(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    override fun onMainActivityCreated(activity: Activity?, intent: Intent?) {
        hasPostedLaunchExtra = false
        // Reads the extra from the activity's own intent, not the intent parameter; a null
        // activity leaves launchExtra null.
        launchExtra = activity?.intent?.getStringExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The flag is set at once, not inside the posted runnable, so repeated resumes never post
     * twice. postSticky lets subscribers that register later still get the MainParams. If the
     * extra is null nothing is posted, but the flag is still set.
     */
    override fun onMainActivityResumed(activity: Activity?) {
        if (!hasPostedLaunchExtra) {
            // Hand the launch extra to listeners once per created main activity
            Handler(Looper.getMainLooper()).post {
                launchExtra?.let { EventBus.getDefault().postSticky(MainParams(it)) }
            }
            hasPostedLaunchExtra = true
        }
    }

    override fun setMainBusinessListener(listener: MainBusinessListener?) {}

    override fun onMainActivityPaused(activity: Activity?) {}

    /**
     * The cache is cleared on every destroy. Its count is read first, so a count above zero (for
     * example 1) turns off the red pocket before the state is lost.
     */
    override fun onMainActivityDestroyed(activity: Activity?) {
        if (AppSettings.getInstance().isAgreedAndNotBlocked) {
            DramaNotificationManagement.getInstance().setUpNotification()
        }
        val state = AppStateCache.getState()
        if (state != null && state.count > 0) {
            UserUtil.needShowRedPocket = false
        }
        AppStateCache.clear()
    }

    override fun updateExtraConfig(root: JSONObject?) {
    }

    /**
     * A null root or missing sub-object leaves everything unchanged. A missing flag defaults to
     * true. The saved compliance degree is one of three values: not agreed, agreed with the flag
     * on, or agreed with the flag off.
     */
    override fun updateConversionSwitch(root: JSONObject?) {
        if (root == null) {
            return
        }
        val jsonObject = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (jsonObject == null) {
            return
        }
        UserGroupTestManager.getInstance().isEnabled = jsonObject.optBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
        if (AppSettings.getInstance().isAgreedAndNotBlocked) {
            if (UserGroupTestManager.getInstance().isEnabled) {
                ComplianceSaver.saveComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } else {
                ComplianceSaver.saveComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else {
            ComplianceSaver.saveComplianceDegree(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Each optString falls back to "", so a key missing from the payload overwrites any earlier
     * value with an empty string rather than keeping it.
     */
    override fun updateUserGroupInfo(root: JSONObject?) {
        if (root == null) {
            return
        }
        val jsonObject = root.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (jsonObject == null) {
            return
        }
        UserGroupTestManager.getInstance().uid = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().sessionToken = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().channel = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().region = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().deviceUid = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().tag = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().userType = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().deviceId = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().platform = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
        UserGroupTestManager.getInstance().userId = jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
    }

    override fun syncData() {
        DramaDataStore.sync()
    }

    /**
     * Visibility is turned on before the bar is made transparent.
     */
    override fun showTransparentStatusBar(activity: Activity) {
        BarUtils.setStatusBarVisibility(activity, true)
        BarUtils.transparentStatusBar(activity)
    }

    /**
     * Makes the bar transparent, hides it, then paints the navigation bar with the white colour
     * resource.
     */
    override fun hideStatusBar(activity: Activity) {
        StatusBarUtils2.makeStatusBarTransparent(activity)
        BarUtils.setStatusBarVisibility(activity, false)
        BarUtils.setNavBarColor(activity, ContextCompat.getColor(activity, R.color.color_ffffff))
    }

    /**
     * The foreground flag is set and any pending background notification is cancelled before the
     * jump is attempted.
     */
    override fun onAppForeground() {
        isAppForeground = true
        openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
        jumpToDramaInnerBuyActivity()
    }

    /**
     * Does nothing while the launch page is showing; showLaunchPage's CancelAction calls this
     * again once the page is dismissed. Only when the preference is off does it ask DataCenter for
     * a member check, with the closure as the result handler.
     */
    private fun jumpToDramaInnerBuyActivity() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (isLaunchPageShowing) {
            return
        }
        if (AppSettings.getInstance().isPreferenceOff) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DataCenter.getInstance().checkIsMemberUser(DramaMainBusinessServiceJumpToDramaInnerBuyActivityClosure)
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Null until showLaunchPage runs, and null again once the action has run.
     */
    override fun getCancelAction(): CancelAction? {
        return cancelAction
    }

    override fun setFeatureEnabled(enabled: Boolean) {}

    /**
     * Has two routing paths chosen by the agreement state. The callback fires only when navigation
     * returns a LayoutBaseFragment; for a null action, link or path without a fallback, it is
     * never called.
     */
    override fun loadMainFragment(
        activity: Activity?,
        action: CallbackResult?,
        callback: IMainBusinessService.FragmentCallback?
    ) {
        if (!AppSettings.getInstance().isAgreedAndNotBlocked) {
            if (action == null) {
                return
            }
            val link = action.link
            if (link == null) {
                return
            }
            // If the link contains neither marker, it is navigated as a URI directly. Otherwise a
            // fixed route gets the link as a string extra.
            if (!link.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) && !link.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                val obj1 = ARouter.getInstance().build(Uri.parse(action.link)).navigation()
                if (obj1 is LayoutBaseFragment) {
                    callback?.onFragmentReady(obj1)
                }
                return
            }
            val obj2 =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), action.link).navigation()
            if (obj2 is LayoutBaseFragment) {
                callback?.onFragmentReady(obj2)
            }
            return
        } else {
            if (action == null) {
                return
            }
            val path = action.path
            // A marked path is routed with the path as an extra. If that navigation gives no
            // fragment, control falls through to the default route below.
            if (path != null) {
                if (path.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    val obj = ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), path).navigation()
                    if (obj is LayoutBaseFragment) {
                        callback?.onFragmentReady(obj)
                        return
                    }
                }
            }
            val obj3 =
                ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
            if (obj3 is LayoutBaseFragment) {
                callback?.onFragmentReady(obj3)
            }
            return
        }
    }

    override fun createFragment(action: CallbackResult?): LayoutBaseFragment? {
        return null
    }

    /**
     * Returns the empty string unless the platform matches.
     */
    override fun getPlatformExtra(): String {
        return if (Constants.PLATFORM == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            ""
        }
    }

    override fun isSpecialUser(): Boolean? {
        return null
    }

    /**
     * True when the channel equals any of the five decoded values; a null channel compares unequal
     * to all of them and yields false.
     */
    override fun isSpecialChannel(): Boolean {
        val channel = ChannelUtil.getChannel(AppHelper.getApplication())
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == channel) {
            return true
        }
        return false
    }

    /**
     * The refer argument is ignored; interception depends only on the agreement state.
     */
    override fun shouldIntercept(refer: String?): Boolean {
        return !AppSettings.getInstance().isAgreedAndNotBlocked
    }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {
    }

    override fun isWidgetEnabled(): Boolean {
        return false
    }

    override fun getResultCallback(): ResultCallback<Boolean>? {
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Only when the preference is off, a notification is scheduled 5 s later. Example: background
     * at 0 s and foreground at 3 s, and onAppForeground clears the handler. Staying away until 5 s
     * means isAppForeground is still false and the notification is set up. Any earlier pending
     * check is removed first, so repeated backgrounding leaves one pending runnable.
     */
    override fun onAppBackground() {
        super.onAppBackground()
        isAppForeground = false
        if (AppSettings.getInstance().isPreferenceOff) {
            openNotificationNotifyMaxHandler.removeCallbacksAndMessages(null)
            // Show the notification only if the app is still in the background after 5 s
            openNotificationNotifyMaxHandler.postDelayed({
                if (!isAppForeground) {
                    DramaNotificationManagement.getInstance().setUpNotification()
                }
            }, 5000L)
        }
        val currentTimeMillis = System.currentTimeMillis()
        val str = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + TimeUtils.millis2String(currentTimeMillis)
        // Records the background time in AppStateCache, which onMainActivityDestroyed later
        // clears.
        AppStateCache.setTimestamp(currentTimeMillis)
    }

    override fun init(context: Context?) {
    }

    /**
     * Always returns true. The flag is set synchronously, while navigation waits 100 ms, so a
     * foreground event in that window already sees the launch page as showing. withTransition(0,
     * 0) opens it without animation.
     */
    override fun showLaunchPage(): Boolean {
        // Created only while none exists; the action nulls itself when run, so the next launch
        // page arms a fresh one.
        if (this.cancelAction == null) {
            cancelAction = CancelAction {
                isLaunchPageShowing = false
                cancelAction = null
                jumpToDramaInnerBuyActivity()
            }
        }

        ThreadUtils3.postDelayed({
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withTransition(0, 0).navigation()
        }, 100L)
        isLaunchPageShowing = true
        return true
    }

    companion object {
        /**
         * Decoded once, when the companion is first initialised.
         */
        private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
