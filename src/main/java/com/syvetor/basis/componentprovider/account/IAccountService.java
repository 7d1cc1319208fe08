package com.syvetor.basis.componentprovider.account;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.AuthResult;
import unnamed.Callback2;
import unnamed.UserInfo2;
import unnamed.UserInfoCallback;

/**
 * The user's account: Alipay authorization and login, the user's info and ids.
 */
public interface IAccountService extends IProvider {

    /** Reports the app's opening for the user and refreshes the user's settings. */
    void openApp();

    /** Takes up again the login saved on the device. */
    void restoreLogin();

    /**
     * Not null; empty when there is no user.
     */
    String getAccountId();

    /**
     * Not null; empty when there is no user, unlike userId().
     */
    String getUserId();

    /** The user's id, or null when there is no user yet. */
    String userId();

    /**
     * Never null: with no one signed in it is a user with no id.
     */
    UserInfo2 getUserInfo();

    /**
     * The result arrives through the callback.
     */
    void authorize(Context context, Callback2 callback);

    /** Logs in with an Alipay authorization. */
    void login(AuthResult result, Function1<? super JSONObject, Unit> onSuccess, Function1<? super Exception, Unit> onError);

    /**
     * Same as login.
     */
    void loginWithAuth(AuthResult result, Function1<? super JSONObject, Unit> onSuccess, Function1<? super Exception, Unit> onError);

    /**
     * Always loads the user; the cache is not used.
     */
    void requestUserInfo(UserInfoCallback callback);

    /** The user's info, from the cache when allowed and held, else from the server. */
    void requestUserInfo(UserInfoCallback callback, boolean fromCache);
}
