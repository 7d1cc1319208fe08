/*
 * Static helpers configure and drive Android WebViews. setupWebView applies WebSettings and
 * installs a WebViewClient that forwards navigation, page-finished and page-error events to a
 * WebViewCallback. initWebView applies a different set of settings and adds the view to a shared
 * list of weak references, which blockImagesForAll later walks under the same class lock. Smaller
 * methods post JSON, run script strings through evaluateScript (evaluateJavascript or loadUrl,
 * chosen by API level), open URLs through intents, normalise URLs and tear views down. Every
 * string constant here is produced by StringDecoder.decode.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {

    /**
     * Fallback value that encodeUrl returns when URLEncoder rejects the charset name.
     */
    public static final String defaultUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Registered web views, held weakly so image blocking can be toggled for all of them.
    private static ArrayList<WeakReference<DWebView>> webViewRefs;

    /**
     * Builds a new JSON body with two decoded keys set to 0 and the caller's params under a third
     * key, serialises it as UTF-8 and POSTs it to url. The same url and bytes are then passed to
     * SensorsDataAutoTrackHelper.postUrl2.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject params) {
        JSONObject postParams = new JSONObject();

        try {
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);

        } catch (Exception e) {
            // A failing put is only logged, and the request is still sent with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }

        byte[] postData = postParams.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postData);
        SensorsDataAutoTrackHelper.postUrl2(webView,url, postData);

    }

    /**
     * Returns true for a null url or one that starts with any of four decoded prefixes.
     * openExternalUrl reads true as handled and launches no intent.
     */
    private static boolean isExternalScheme(String url){
        if(url==null)return true;
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            return true;
        }

        return false;
    }

    /**
     * Enables JavaScript, DOM storage and zoom, and turns file access, databases and geolocation
     * off. If the view is null nothing happens; if getSettings returns null, only over-scroll
     * mode, debugging and the chrome client have been applied.
     */
    @TargetApi(VERSION_CODES.KITKAT)
    public static void setupWebView(DWebView webView, boolean debugMode,  final WebViewCallback callback){
        if(webView==null)return;

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if(Build.VERSION.SDK_INT>= VERSION_CODES.KITKAT){
            // setWebContentsDebuggingEnabled is static, so the flag applies to every WebView in
            // the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();

        if(webSettings==null)return;

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);



        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below API 17 this removes three decoded interface names; on newer versions it does
        // nothing.
        removeJsInterfaces(webView);
        String ua = webSettings.getUserAgentString();
        // The default user agent is read and stored through ClientIdUtils each time a view is set
        // up.
        ClientIdUtils.saveUserAgent(ua);

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The callback's answer takes precedence. When it returns false, the default
                // WebViewClient behaviour decides.
                if(callback!=null){
                    boolean bOverride = callback.shouldOverrideUrl(view, url);
                    if(bOverride){
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if(callback!=null){
                    // The callback runs before the superclass handler.
                    callback.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if(callback!=null){
                    // Only failingUrl is forwarded; errorCode and description never reach the
                    // callback.
                    callback.onReceivedError2(view, failingUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    /**
     * Hooks for setupWebView's client. Each one is called only when a non-null callback was
     * passed.
     */
    public interface WebViewCallback{
        /**
         * Returns true when the URL load has been handled by the callback.
         */
        boolean shouldOverrideUrl(WebView view, String url);
        void onPageFinished2(WebView view, String url);
        /** The page itself (not one of its resources) failed to load. */
        void onReceivedError2(WebView view, String url);
    }

    /**
     * Returns whether the URL was handled outside the WebView; url must be non-null. URLs starting
     * with either of two decoded prefixes are sent to an intent only if they also end with a
     * decoded suffix: a successful launch returns true, anything else returns false. Every other
     * URL returns true.
     */
    public static boolean openExternalUrl(Context context, String url){
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){

            if(url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                try {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } catch (Exception e) {

                }
            }
            return false;

        }else{
            // Prefixes recognised by isExternalScheme count as handled without starting any
            // activity.
            if(isExternalScheme(url)){
                return true;
            }
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {

            }
            // Returns true even when startActivity threw.
            return true;
        }

    }

    /**
     * Skips a null view, a null script and a whitespace-only script. Any exception raised by the
     * view is logged, not thrown.
     */
    public static void evaluateJs(BaseWebView webView, String script){
        try {
            if(webView==null)return;
            if(script==null)return;
            if(TextUtils.isEmpty(script.trim())){
                return;
            }
            webView.evaluateJavascript(script);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public static void removeJsInterfaces(WebView webView){
        if(webView==null){
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Runs a decoded script through evaluateScript.
     */
    public static void initJsBridge(DWebView dWebView){
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Callers must pass a non-null view. On API 19 and above, the decoded prefix plus the script
     * runs through evaluateJavascript with no result callback. Older versions load the same
     * concatenation as a URL and also pass it to SensorsDataAutoTrackHelper.loadUrl2.
     */
    private static void evaluateScript(final DWebView dWebView, final String script){
        if(Build.VERSION.SDK_INT >= VERSION_CODES.KITKAT){
            dWebView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + script, null);
        }else{
            String fullUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + script;
            dWebView.loadUrl(fullUrl);
            SensorsDataAutoTrackHelper.loadUrl2(dWebView, fullUrl);
        }
    }

    /**
     * Returns false for null; otherwise returns true if either decoded substring occurs anywhere
     * in url.
     */
    public static boolean containsMarker(String url) {
        return url != null && (
                url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
    }

    /**
     * Picks one of two decoded scripts by flag and runs it through evaluateScript.
     */
    public static void callJsWithFlag(DWebView dWebView, boolean flag) {
        evaluateScript(dWebView, flag ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Compiles the decoded pattern on every call. matches() requires the whole trimmed url to
     * match, not just a part of it. url must be non-null.
     */
    public static boolean isValidUrl(String url) {
        Pattern p = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}).trim());
        boolean isUrl = p.matcher(url.trim()).matches();
        return isUrl;
    }


    /**
     * Returns whether a back navigation was started; webView must be non-null.
     */
    public static boolean goBackIfPossible(WebView webView){
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }else{
            return false;
        }
    }

    /**
     * Runs one decoded script; resumeJs runs a separate decoded one.
     */
    public static void pauseJs(DWebView dWebView){
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void resumeJs(DWebView dWebView) {
        evaluateScript(dWebView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Detaches the view, clears its child views, then destroys it. The view must not be used after
     * this call.
     */
    public static void destroyWebView(WebView webView){
        if(webView==null){
            return;
        }

        if(Build.VERSION.SDK_INT>=VERSION_CODES.ICE_CREAM_SANDWICH){
            ViewParent parent = webView.getParent();
            // The cast assumes any parent is a ViewGroup.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
        }

        webView.removeAllViews();
        webView.destroy();
    }


    /**
     * Prefixes the URL when it starts with the configured marker, then returns it
     * unchanged if it matches the URL pattern, otherwise returns it encoded.
     */
    public static String normalizeUrl(@NonNull String url){
        // A url that starts with the decoded marker gets a decoded prefix in front before it is
        // checked against isValidUrl.
        if(url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            url = StringDecoder.decode(new byte[]{}, new byte[]{}) + url;
        }
        if(isValidUrl(url)){
            return url;
        }else{
            // Input that fails the pattern is never returned as is. encodeUrl percent-encodes all
            // of it behind its own prefix.
            return encodeUrl(url);
        }

    }

    /**
     * URLEncoder encodes the whole string with a decoded charset name, so "a b/c" becomes
     * "a+b%2Fc". The result is appended to a decoded prefix. An unsupported charset name yields
     * defaultUrl.
     */
    public static String encodeUrl(@NonNull String url){
        String result;
        try {
            result = StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            result = defaultUrl;
        }
        return result;
    }


    /**
     * Adds dWebView to the shared weak list once, under the class lock. The scan collects null and
     * cleared references but returns as soon as it finds the view, so pruning happens only when a
     * new entry is appended. Example: registering A on [cleared, A] returns at once and keeps the
     * cleared entry; registering B then removes the cleared entry and gives [A, B].
     */
    public static void registerWebView(DWebView dWebView) {
        if(dWebView==null){
            return;
        }

        // blockImagesForAll uses the same lock, so the list is never changed while that method
        // iterates it.
        synchronized (WebViewUtils2.class){
            if(webViewRefs==null){
                webViewRefs = new ArrayList<>();
            }

            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();

            for(WeakReference<DWebView> ref: webViewRefs){
                if(ref==null){
                    invalidRefs.add(ref);
                }else if(ref.get()==null){
                    invalidRefs.add(ref);
                }else if(ref.get() == dWebView){
                    return;
                }
            }

            // Stale references are removed after the loop, because removing them inside the
            // for-each would throw ConcurrentModificationException.
            webViewRefs.removeAll(invalidRefs);

            webViewRefs.add(new WeakReference<DWebView>(dWebView));
        }
    }

    /**
     * Unlike setupWebView, this setup turns on file access, databases and geolocation, registers
     * the view for blockImagesForAll and binds it through PushManager. It installs no
     * WebViewClient and leaves over-scroll mode unchanged. A null view or null settings returns
     * early, before the view is registered.
     */
    @TargetApi(VERSION_CODES.KITKAT)
    public static void initWebView(Context context, DWebView webView, boolean debugMode){
        if(webView==null)return;

        if(Build.VERSION.SDK_INT>= VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(debugMode);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();

        if(webSettings==null)return;

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);



        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setDatabaseEnabled(true);

        // getDir with mode 0 (private) creates the decoded app directory if needed, and its path
        // becomes the database location.
        webSettings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), 0).getPath());

        webSettings.setGeolocationEnabled(true);

        // The view is registered before the remaining settings are applied, so blockImagesForAll
        // can reach it from this point on.
        registerWebView(webView);

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        removeJsInterfaces(webView);
        PushManager.bindWebView(webView);

        String ua = webSettings.getUserAgentString();
        ClientIdUtils.saveUserAgent(ua);

        webSettings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Applies setBlockNetworkImage to each live registered view, so true stops network images in
     * all of them and false lets them load again. Does nothing if no view was ever registered.
     * Cleared references found along the way are dropped after the loop.
     */
    public static void blockImagesForAll(boolean blockImage) {
        synchronized (WebViewUtils2.class) {
            if(webViewRefs == null){
                return;
            }
            ArrayList<WeakReference<DWebView>> invalidRefs = new ArrayList<>();
            for (WeakReference<DWebView> ref : webViewRefs) {
                if (ref == null) {
                    invalidRefs.add(ref);
                } else {
                    DWebView webView = ref.get();
                    if (webView == null) {
                        invalidRefs.add(ref);
                    } else {
                        WebSettings webSettings = webView.getSettings();
                        if (webSettings != null) {
                            webSettings.setBlockNetworkImage(blockImage);
                        }
                    }
                }
            }

            webViewRefs.removeAll(invalidRefs);
        }
    }

}
