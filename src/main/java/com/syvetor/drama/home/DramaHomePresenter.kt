/*
 * Drives the drama home screen: each request method asks DataCenter or the account provider for
 * data and passes the result to the optional callback view. Login runs fetchUserInfoIfLoggedIn,
 * then authorize, then startRequest, then login, then loadUserInfo(false), then applyUserInfo.
 * User info can come from a local JSON store when cache use is asked for, and fresh info is saved
 * back there. The requesting flag is shared by fetchUserInfoIfLoggedIn and applyUserInfo, so it
 * blocks a new authorization while a bound user is held.
 */
package com.syvetor.drama.home

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ToastUtil

class DramaHomePresenter : unnamed.Presenter {

    /**
     * Set true once a bound user (non-empty openId) is reported and reset only by a later unbound
     * result. While true, fetchUserInfoIfLoggedIn does nothing and applyUserInfo skips repeat
     * reports.
     */
    private var requesting = false
    /**
     * Nullable so every result is delivered with ?. and silently dropped after destroy() clears
     * it.
     */
    var callback: unnamed.DramaHomeView? = null

    private fun startRequest(context: Context, result: unnamed.AuthResult) {
        // On login success the returned json is not read; user info is then fetched with cache use
        // off. On failure a fixed short toast is shown.
        ComponentManager.getInstance().getAccountProvider().login(result, { json ->
            loadUserInfo(false)
        }, { e ->
            ToastUtil.showShortToast(context, StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
        })
    }

    /**
     * With util true, a usable cached entry ends the call before any network request. A missing,
     * empty or unparsable entry falls through to the account provider.
     */
    fun loadUserInfo(util: Boolean) {
        var useCache = util
        run {
            if (useCache) {
                val query = JSONObject().apply {
                    put(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ))
                }
                // A null from the store becomes "", so the isEmpty check covers both a missing and
                // an empty entry.
                val cacheStr = JsonUtils2.query(query) ?: ""
                if (!TextUtils.isEmpty(cacheStr)) {
                    val cachedInfo = JSON.parseObject(cacheStr, com.talratra.guang.base.beans.UserInfo::class.java)
                    if (cachedInfo != null) {
                        applyUserInfo(cachedInfo)
                        // Because run is inline, this return leaves loadUserInfo itself, so no
                        // provider request follows a cache hit.
                        return
                    }
                }
            }
        }
        ComponentManager.getInstance().getAccountProvider().requestUserInfo(object :
            unnamed.UserInfoCallback {
            override fun onSuccess(info: com.talratra.guang.base.beans.UserInfo?) {
                // A null response is ignored: nothing is saved and the view is not notified.
                if (info == null) return
                val entry = JSONObject().apply {
                    put(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ))
                    put(StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        ), JSONObject(JSON.toJSONString(info)))
                }
                // Fresh info is stored as a JSON object serialized with fastjson before it is
                // applied, so a later loadUserInfo(true) can read it back.
                JsonUtils2.save(entry)
                applyUserInfo(info)
            }

            // Errors are swallowed here, and the view gets no bind callback.
            override fun onError(message: String?) {
            }
        }, useCache)
    }

    fun requestDramaListHistory() {
        DataCenter.getInstance().getDramaListHistory { list ->
            callback?.dramaListHistoryCallback(list)
        }
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().fetchCachedDramaListDefault { list ->
            callback?.allDramaListByHeatTypeCallback(list)
        }
    }

    fun requestBalanceInfo() {
        DataCenter.getInstance().getBalanceInfo { info ->
            callback?.balanceInfoCallback(info)
        }
    }

    fun requestUserMode() {
        DataCenter.getInstance().getUserMode { mode ->
            callback?.userModeCallback(mode)
        }
    }

    /**
     * The level is fetched only when the user mode carries the lottery flag; exp is unused and
     * level is narrowed with toInt.
     */
    fun checkAndRefreshUserLevel() {
        DataCenter.getInstance().getUserMode { mode ->
            if (DataCenter.getInstance().containsLotteryFlag(mode)) {
                DataCenter.getInstance().getUserExpAndLevel { exp, level ->
                    callback?.userLevelCallback(level.toInt())
                }
            }
        }
    }

    fun fetchUserInfoIfLoggedIn() {
        if (requesting) {
            return
        }
        // Authorization starts only if the app may show floating windows; otherwise a toast is
        // shown.
        if (!AppHelper.isFloatWindowAllowedIn(AppHelper.getApplication())) {
            ToastUtil.showShortToast(AppHelper.getApplication(), StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ))
            return
        }
        ComponentManager.getInstance().getAccountProvider().authorize(
            AppHelper.getApplication(),
            object : unnamed.Callback2 {
                override fun onSuccess(result: unnamed.AuthResult?) {
                    // A success callback with no result is handled like a failure and only shows a
                    // toast.
                    if (result == null) {
                        ToastUtil.showShortToast(
                            AppHelper.getApplication(),
                            StringDecoder.decode(
                                byteArrayOf(),
                                byteArrayOf()
                            )
                        )
                    } else {
                        startRequest(AppHelper.getApplication(), result)
                    }
                }

                override fun onCancel() {
                    ToastUtil.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }

                override fun onError(msg: String?) {
                    ToastUtil.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                }
            })
    }

    // An empty openId clears the bound state; otherwise the phone is reported once until cleared.
    private fun applyUserInfo(info: com.talratra.guang.base.beans.UserInfo) {
        // Example: openId null or "" resets requesting and sends "". With openId "x" and
        // requesting false, the flag is set and phone is sent, or maskedPhone if phone is empty. A
        // repeat "x" sends nothing.
        if (info.weixinOpenId.isNullOrEmpty()) {
            if (requesting) {
                requesting = false
            }
            callback?.userBindInfoCallback("")
        } else if (!requesting) {
            requesting = true

            var phone = info.phone
            if (phone.isNullOrEmpty()) {
                phone = info.maskedPhone
            }

            callback?.userBindInfoCallback(phone)
        }
    }

    override fun resume() {
    }

    override fun pause() {
    }

    /**
     * Only the view reference is released; pending DataCenter callbacks still run but reach no
     * view.
     */
    override fun destroy() {
        callback = null
    }
}
