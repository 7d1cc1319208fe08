/*
 * Callbacks for a WebView host: page start, finish, ready and error events, request interception
 * by URL string or WebResourceRequest, asset streams, cache switch and directory, JS bridge calls,
 * and URL loads with extra headers.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public interface WebViewCallback {
    void onPageStarted(String str, Map<String, String> map, String str2);

    InputStream openAssetStream(String str);

    void onPageFinished(WebView webView, String str);

    WebResourceResponse interceptRequest(String str);

    public void setCacheEnabled(boolean enabled);

    File getCacheDir();

    void onReceivedError();

    void onJsBridgeCall(String str, String str2);

    WebResourceResponse shouldInterceptRequest(WebResourceRequest request);

    void onPageReady();

    public void onLoadUrl(WebView webView, String url, Map<String, String> extraHeaders);
}
