/*
 * Builds the route strings the drama module navigates to and starts ARouter navigations with them.
 * The host is chosen by DeviceInfoHelper.isOverseas. Most path properties are assembled when the
 * object initializes, from either a host or a DeviceInfoHelper prefix plus a StringDecoder
 * segment, so they stay fixed for the process. The navigation helpers put one of these paths into
 * a string extra of an ARouter postcard, along with boolean extras. The withdraw and welfare
 * helpers first ask OperateModeUtil for the operate mode and act inside its callback.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.util.OperateModeUtil
import unnamed.Callback3
import unnamed.Constants
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder

object DramaRouterPath {

    val releaseHost: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    val testHost: String = StringDecoder.decode(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Overseas devices get testHost and all others get releaseHost. This runs while the object
     * initializes, so it relies on both hosts being declared, and therefore assigned, above every
     * property that calls it.
     */
    private fun selectHost(): String {
        return if (DeviceInfoHelper.isOverseas()) testHost else releaseHost
    }

    /**
     * Properties initialize top to bottom. If this were moved above releaseHost or testHost,
     * selectHost would read them before they are assigned.
     */
    val baseRoute: String = StringBuilder().apply {
        append(selectHost())
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()


    /**
     * sharedPathPrefix and componentPath are built the same way: host, a decoded segment, then
     * Constants.ROUTE_SUFFIX. They differ only in the middle segment. navigateToSharedPage and
     * navigateToComponentPage extend them with the app id.
     */
    val sharedPathPrefix: String = StringBuilder().apply {
        append(selectHost())
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(Constants.ROUTE_SUFFIX)
    }.toString()

    val componentPath: String = StringBuilder().apply {
        append(selectHost())
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        append(Constants.ROUTE_SUFFIX)
    }.toString()

    /**
     * This and the other device-prefixed paths below evaluate DebugConfig.isDebug and the
     * DeviceInfoHelper prefix only once, at object initialization. A later change in debug state
     * does not reach them.
     */
    public val detailRoutePrefix: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val webViewPath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val withdrawPath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    /**
     * Builds a new string on each call, so generateAppId is invoked every time. The result is
     * baseRoute, a decoded segment, the route suffix, another decoded segment, then the app id.
     */
    fun buildBaseRouteUrl(): String {
        return StringBuilder().apply {
            append(baseRoute)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(Constants.ROUTE_SUFFIX)
            append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            append(ComponentManager.getInstance().getAppInfoProvider().generateAppId())
        }.toString()
    }

    /**
     * shareRoutePath is declared further down, which works because a function body only runs after
     * the whole object has initialized. dramaId is appended unchanged, with no encoding.
     */
    fun buildDetailRoute(dramaId: String): String {
        return "${shareRoutePath}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$dramaId"
    }

    val sharedRoute: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val commonPath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val loginPath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val homePath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val videoPath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    val shareRoutePath: String = StringBuilder().apply {
        append(DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()))
        append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }.toString()

    /**
     * The target path is sharedPathPrefix, then a decoded separator segment, then the app id. It
     * is passed as a string extra together with one false and one true boolean extra, and the
     * postcard is built fresh on each call.
     */
    fun navigateToSharedPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringBuilder(sharedPathPrefix).apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(ComponentManager.getInstance().getAppInfoProvider().generateAppId())
                }.toString()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
            .navigation()
    }

    /**
     * Same as jumpToWithDrawShowGuide with showGuide false. In the lottery case this shows the
     * guide with a null payload instead of fetching withdraw info.
     */
    fun jumpToWithdraw(activity: Activity?) {
        jumpToWithDrawShowGuide(activity, false)
    }

    fun jumpToWithDrawShowGuide(activity: Activity?, showGuide: Boolean) {
        // Nothing navigates in this method itself. The decision is made in the callback that
        // OperateModeUtil invokes with the mode.
        OperateModeUtil.getInstance().getOperateMode(DramaRouterPathJumpToWithDrawShowGuideClosure(activity, showGuide))
    }


    fun navigateWithArg(pathArg: String) {
        var destPath = videoPath
        // An empty pathArg leaves destPath as the bare videoPath. A value such as "12" gives
        // videoPath, then a decoded separator segment, then "12".
        if (!TextUtils.isEmpty(pathArg)) {
            destPath = StringBuilder(videoPath).apply {
                append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                append(pathArg)
            }.toString()
        }

        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ), destPath
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), true)
            .navigation()
    }

    fun fuLiPage(callback: Callback3<in String, Unit>) {
        // 按运营模式选择福利页路径
        OperateModeUtil.getInstance().getOperateMode(object : Callback3<Int, Unit> {
            override fun invoke(mode: Int) {
                // The two named modes map to withdrawPath and detailRoutePrefix. Every other mode
                // value, including unknown ones, falls back to webViewPath. Each mode report
                // invokes callback exactly once.
                when (mode) {
                    OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW -> {
                        callback.invoke(withdrawPath)
                    }

                    OperateModeUtil.MODE_BIG_CASHBACK_TRY_OUT -> {
                        callback.invoke(detailRoutePrefix)
                    }

                    else -> {
                        callback.invoke(webViewPath)
                    }
                }

            }
        })
    }

    /**
     * Mirrors navigateToSharedPage but starts from componentPath, so both carry the same extras
     * and differ only in the path prefix.
     */
    fun navigateToComponentPage() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringBuilder(componentPath).apply {
                    append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    append(ComponentManager.getInstance().getAppInfoProvider().generateAppId())
                }.toString()
            )
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()),true)
            .navigation()
    }
}
