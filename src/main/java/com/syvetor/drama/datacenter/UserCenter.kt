/*
 * Keeps one shared UserCenter that returns user info either from a locally stored JSON copy or
 * from the account service, and that runs the sign-in flow. A fresh fetch is saved through
 * JsonUtils2 before it is handed to the caller, so a later cache read can return it. login goes
 * through authorize, then loginWithAuth, then a forced service fetch through loadUserInfo(false,
 * ...), so the caller's callback receives the freshly stored info.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.talratra.guang.base.beans.UserInfo
import org.json.JSONObject
import unnamed.AppHelper
import unnamed.AuthResult
import unnamed.Callback2
import unnamed.JsonUtils2
import unnamed.StringDecoder
import unnamed.ToastUtil
import unnamed.UserInfoCallback

class UserCenter {

    companion object {

        private val decodedText = StringDecoder.decode((byteArrayOf()), (byteArrayOf()))

        /**
         * Lazy creation builds the single UserCenter on first access to instance; Kotlin's default
         * lazy mode is synchronized, so concurrent first accesses still get one object.
         */
        private val dataCenter = lazy { UserCenter() }

        val instance
            get() = dataCenter.value

        private val timeoutMillis = 30 * 1000L
        private val tenMinutesMillis = 60 * 10 * 1000L

        private val MAX_LONG = Long.MAX_VALUE
        private val MIN_LONG = Long.MIN_VALUE


        const val STATE_ONE = 1
        const val STATE_TWO = 2
    }


    /**
     * With fromCache true, a non-empty stored JSON string is parsed and returned without any
     * service call. Otherwise the account service is asked, and fromCache is passed along to it.
     * The callback receives info only from onSuccess with a non-null value.
     */
    fun loadUserInfo(fromCache: Boolean, b: ((UserInfo?) -> Unit)?) {
        // Use the locally stored copy when one exists
        if (fromCache) {
            val o = JSONObject()
            o.put(
                StringDecoder.decode((byteArrayOf()), (byteArrayOf())),
                StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
            );
            // The key object selects the stored entry; a null or empty result falls through to the
            // service request below.
            val json = JsonUtils2.query(o)
            if (!TextUtils.isEmpty(json)) {
                val userInfo = JSON.parseObject(json, UserInfo::class.java);
                b?.invoke(userInfo)
                return
            }
        }
        // Reached when fromCache is false or nothing usable was stored.
        val service = ComponentManager.getInstance().getAccountService()

        service.requestUserInfo(object : UserInfoCallback {
            override fun onSuccess(info: UserInfo?) {
                if (info == null) {
                    return
                }
                // Store the fetched user info before handing it out
                val o = JSONObject()
                o.put(
                    StringDecoder.decode((byteArrayOf()), (byteArrayOf())),
                    StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
                );
                // The UserInfo is turned into a JSON string by fastjson and then rebuilt as an
                // org.json object, so it can be nested inside the saved JSONObject.
                o.put(
                    StringDecoder.decode((byteArrayOf()), (byteArrayOf())),
                    JSONObject(JSON.toJSONString(info))
                );
                JsonUtils2.save(o)
                b?.invoke(info)
            }

            override fun onError(message: String?) {
            }

        }, fromCache)
    }

    /**
     * Stops with a toast, without invoking callback, when the float-window check fails. On a
     * successful authorization with a result it logs in and then loads user info. A cancel or
     * error shows a toast and passes null to callback.
     */
    fun login(callback: ((UserInfo?) -> Unit)?) {
        if (!AppHelper.isFloatWindowAllowedIn(AppHelper.getApplication())) {
            ToastUtil.showShortToast(
                AppHelper.getApplication(),
                StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
            );
            return
        }
        ComponentManager.getInstance().getAccountService()
            .authorize(AppHelper.getApplication(), object : Callback2 {
                override fun onSuccess(authResult: AuthResult?) {
                    // A null authResult only shows a toast; callback is not invoked on this path.
                    authResult?.let { result ->
                        ComponentManager.getInstance().getAccountService().loginWithAuth(result, {
                            // Passing false skips the stored copy, so the newly logged-in user's
                            // info is fetched and overwrites it.
                            loadUserInfo(false, callback)
                        }, {
                            ToastUtil.showShortToast(
                                AppHelper.getApplication(),
                                StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
                            );
                        })
                    } ?: run {
                        ToastUtil.showShortToast(
                            AppHelper.getApplication(),
                            StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
                        );
                    }
                }

                override fun onCancel() {
                    ToastUtil.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
                    );
                    callback?.invoke(null)
                }

                override fun onError(errorMessage: String?) {
                    ToastUtil.showShortToast(
                        AppHelper.getApplication(),
                        StringDecoder.decode((byteArrayOf()), (byteArrayOf()))
                    );
                    callback?.invoke(null)
                }
            })
    }

}
