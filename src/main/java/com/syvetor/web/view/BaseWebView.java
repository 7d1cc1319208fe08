package com.syvetor.web.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.DebugConfig;
import unnamed.ResultCallback;
import unnamed.WebViewUtils2;

import wendu.dsbridge.DWebView;

/**
 * The app's web view: a DSBridge web view set up by {@link WebViewUtils2}, telling its listeners when a page has loaded or failed to load.
 */
public class BaseWebView extends DWebView {

    /**
     * Only one listener is held, and setting one replaces the last.
     */
    private ResultCallback<Boolean> onLoadFinishCallback;
    private boolean loadFailed;

    public BaseWebView(Context context) {
        this(context, null);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebViewUtils2.setupWebView(this, DebugConfig.isDebug(), new WebViewUtils2.WebViewCallback() {
            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                // false: the web view loads every link itself.
                return false;
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                // a page that failed to load finishes too, and is reported as failed
                onPageLoaded(!loadFailed);
                // Cleared for the next load, so one error does not mark later pages as failed.
                loadFailed = false;
            }

            @Override
            public void onReceivedError2(WebView view, String url) {
                // Only flags the failure. The report waits for the page to finish.
                loadFailed = true;
            }
        });
    }

    public void setOnLoadFinishCallback(ResultCallback<Boolean> callback) {
        this.onLoadFinishCallback = callback;
    }

    private void onPageLoaded(boolean success) {
        if (onLoadFinishCallback != null) {
            onLoadFinishCallback.onResult(success);
        }
    }
}
