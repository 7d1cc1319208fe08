/*
 * Receives WeChat's callbacks: each intent, first or new, goes to IWXAPI.handleIntent with this
 * page as handler. The page closes when the intent isn't handled, after any request, or after
 * passing a response together with tempFrom to the WxResponseHandler taken from ComponentRegistry.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ComponentRegistry;
import unnamed.SdkCore;
import unnamed.WxResponseHandler;

/** WeChat's callback page: hands WeChat's answer (sign-in, pay) to the WeChat handler and closes. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Which sign-in flow asked WeChat (set before the request is sent). */
    public static int tempFrom;

    /**
     * Made in onCreate, and onNewIntent relies on it already existing.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the app id from SdkCore's config; the true argument turns on the WeChat SDK's
        // signature check.
        api = WXAPIFactory.createWXAPI(this, SdkCore.getConfig().getAppId(), true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // tempFrom is static and read here, so it must be set before the WeChat request goes out;
        // otherwise the handler gets the value left from an earlier request, or 0.
        ComponentRegistry.getComponent(WxResponseHandler.class).onWxResp(tempFrom, resp);
        finish();
    }
}
