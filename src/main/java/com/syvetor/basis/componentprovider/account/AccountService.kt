package com.syvetor.basis.componentprovider.account

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean
import org.json.JSONObject
import unnamed.AlipayUserManager
import unnamed.AuthResult
import unnamed.Callback2
import unnamed.NetworkClient
import unnamed.ComponentRegistry
import unnamed.UserInfo2
import unnamed.UserInfoCallback
import unnamed.UserService

/**
 * The basis module's account service, over the app's Alipay user manager (the user saved on the device,
 * the user's settings from the server, Alipay authorization and binding) and its user service (the user's info).
 */
@Route(path = "/basis/service/account")
class AccountService : IAccountService {

    private val users: AlipayUserManager get() = AlipayUserManager.getInstance()

    /**
     * Nothing to set up; the user manager is fetched on each use.
     */
    override fun init(context: Context?) {}

    override fun openApp() {
        // No callback: nobody waits for the result.
        users.getConfig(null)
    }

    override fun restoreLogin() {
        users.refreshConfig()
    }

    /**
     * Empty, never null, when no user is saved.
     */
    override fun getAccountId(): String = getUserInfo().userId ?: ""

    /**
     * Empty, never null, when the manager holds no user.
     */
    override fun getUserId(): String = userId() ?: ""

    /**
     * Null when the manager holds no user.
     */
    override fun userId(): String? = users.getUser()?.userId

    /** The user saved on the device; with no one signed in, a user with no id and no key. */
    override fun getUserInfo(): UserInfo2 = users.getCachedConfig() ?: UserInfo2()

    override fun authorize(context: Context, callback: Callback2) {
        users.authAlipay(context, callback)
    }

    override fun login(result: AuthResult, onSuccess: (JSONObject?) -> Unit, onError: (Exception?) -> Unit) {
        // Errors thrown while the request is built also reach onError, so callers have one error
        // path.
        try {
            NetworkClient.getInstance().bindAlipay(AlipayAuthBean(result.userId, result.authCode),
                { json -> onSuccess(json) }, { error -> onError(error) })
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun loginWithAuth(result: AuthResult, onSuccess: (JSONObject?) -> Unit, onError: (Exception?) -> Unit) {
        login(result, onSuccess, onError)
    }

    override fun requestUserInfo(callback: UserInfoCallback) {
        requestUserInfo(callback, false)
    }

    /** Through the app's user service (UserManager): the user it holds when the cache may answer, else its load. */
    override fun requestUserInfo(callback: UserInfoCallback, fromCache: Boolean) {
        // The app's user service, not the Alipay user manager above.
        val userService = ComponentRegistry.getComponent(UserService::class.java)
        val held = userService.userInfo
        // The cache answers only when the caller allows it and a user is held; otherwise the user
        // is loaded, even with fromCache.
        if (fromCache && held != null) {
            callback.onSuccess(held)
            return
        }
        // Only the error's message reaches the callback.
        userService.requestUserInfo({ callback.onSuccess(it) }, { callback.onError(it.message) })
    }
}
