/*
 * Process-wide singleton that acts as the WebHookListener and forwards each call to a listener
 * built by setConfig. Until setConfig installs one, the forwarding calls do nothing, and the ones
 * with a result return null. onReceivedError is the exception: it never consults the listener and
 * asks WebCacheManager to preload.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebHookDelegate implements WebHookListener{

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile WebHookDelegate instance;

    private WebHookListener listener;

    public static WebHookDelegate getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // under the lock keeps two racing threads from each creating one.
        if (instance == null) {
            synchronized (WebHookDelegate.class) {
                if(instance == null){
                    instance = new WebHookDelegate();
                }
            }
        }
        return instance;
    }

    @Override
    public void onPageStarted(String url, Map<String, String> headers, String domain) {
        if(listener == null){
            return;
        }
        listener.onPageStarted(url, headers, domain);
    }

    @Override
    public InputStream openAssetStream(String fileName) {
        if(listener == null){
            return null;
        }
        return listener.openAssetStream(fileName);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if(listener == null){
            return;
        }
        listener.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if(listener == null){
            return null;
        }
        return listener.interceptRequest(url);
    }

    @Override
    public void setCacheEnabled(boolean enable) {
        if(listener == null){
            return;
        }
        listener.setCacheEnabled(enable);
    }

    @Override
    public File getCacheDir() {
        if(listener == null){
            return null;
        }
        return listener.getCacheDir();
    }

    public void setConfig(WebHookConfig.WebHookConfigBuilder config) {
        // A null builder keeps the listener already installed; a non-null one replaces it with the
        // result of build().
        if(config != null){
            this.listener = config.build();
        }
    }

    @Override
    public void onReceivedError() {
        // Runs even when no listener is set, because this call does not go through listener.
        WebCacheManager.getInstance().preload();
    }

    @Override
    public void onJsBridgeCall(String webViewId, String safeApi) {
        if(listener == null){
            return;
        }
        listener.onJsBridgeCall(webViewId, safeApi);
    }

    /**
     * Marked for API 21, the level at which WebResourceRequest was added to the platform.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if(listener == null){
            return null;
        }
        return listener.shouldInterceptRequest(request);
    }

    @Override
    public void onPageReady() {
        if(listener == null){
            return;
        }
        listener.onPageReady();
    }

    @Override
    public void onLoadUrl(WebView view, String url, Map<String, String> headers) {
        if(listener == null){
            return;
        }
        listener.onLoadUrl(view, url, headers);
    }
}
