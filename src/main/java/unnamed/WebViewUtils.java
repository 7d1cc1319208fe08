/*
 * Configures Android WebViews, routes URLs, builds script strings and relays results to the page
 * or to an event bus. initWebView applies a fixed set of settings and then calls registerWebView,
 * which keeps a shared list of weak references so that setBlockNetworkImage can later change image
 * loading on every registered view still alive. Both methods lock on the class and drop cleared
 * references as they go. handleUrl decides whether a URL stays in the WebView or is handed to
 * another activity, with isSpecialScheme picking out the prefixes it absorbs. formatString and
 * replacePlaceholder splice values into a script template; evaluateJavascript,
 * checkJavascriptResult and postUrl push scripts or data into a view, and postEvent hands text to
 * the default EventBus.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Shared registry, created lazily by registerWebView and guarded by the WebViewUtils.class
     * lock. Weak references let registered views be garbage-collected without being unregistered;
     * cleared entries are pruned by registerWebView and setBlockNetworkImage.
     */
    private static ArrayList<WeakReference<WebView>> webViews;

    /**
     * Returns true for a null url or when url starts with any of four prefixes, and false
     * otherwise. The first three prefixes return early; the fourth test's result is returned as
     * is.
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        boolean startsWith = url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return startsWith;
    }

    /**
     * Returns false when url starts with either of two prefixes, so the WebView loads it itself,
     * and true in every other case, so the caller treats it as handled. Those two prefixes are
     * tested before isSpecialScheme, so a URL matching both stays in the view. URLs matched by
     * isSpecialScheme are absorbed with no action; all others go to startActivity. url must be
     * non-null, because startsWith is called on it first.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();
        if (url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) ||
                url.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        } else if (isSpecialScheme(url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        } else {
            try {
                // The intent pairs a decoded action string with the parsed URL as its data. Any
                // exception, such as when no activity can take the intent, is swallowed, and true
                // is still returned.
                context.startActivity(new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}), Uri.parse(url)));
            } catch (Exception e) {
                // ignored
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
    }

    /**
     * Applies the common settings to a WebView and registers it.
     * 
     * @param context
     *            Context
     * @param webView
     *            WebView
     * @param isFlush
     *            whether WebView contents debugging is enabled
     */
    @SuppressLint({ "SetJavaScriptEnabled" })
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void initWebView(Context context, WebView webView, boolean isFlush) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The database directory comes from the application context, not from whichever context
        // the caller passed.
        Context appContext = context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setWebContentsDebuggingEnabled is static, so the isFlush of the latest call applies
            // to every WebView in the process, not just this one.
            WebView.setWebContentsDebuggingEnabled(isFlush);
        }
        // A plain WebChromeClient replaces any chrome client set on this view before the call.
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        // A null settings object ends the method early, so the view is then neither registered nor
        // stripped of interfaces.
        if (settings == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Scripts may run and open windows, yet multiple-window support is turned off below, so
        // the page gets no separate window.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is missing and returns it; its path is given
        // to the database storage.
        settings.setDatabasePath(appContext.getDir(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        // A fixed 100 percent text zoom stops the system font scale from resizing page text.
        settings.setTextZoom(100);
        // File access stays on for the view, but pages loaded from file URLs cannot read other
        // files or other origins.
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // Registration lets later setBlockNetworkImage calls reach this view; registering the same
        // view twice adds no second entry.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the WebView choose, per kind of content, whether insecure
            // subresources load on secure pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // On API 17 and above, this call changes nothing.
        removeJavascriptInterfaces(webView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Removes built-in JavaScript interfaces on API levels below 17.
     * 
     * @param webView
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        // Below API 17, three named interfaces are removed from the view. A null view or a newer
        // API level does nothing.
        if (webView != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
            webView.removeJavascriptInterface(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Detaches the WebView from its parent and destroys it.
     * 
     * @param webView
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            // The view is detached from its parent only on API 15 and above; on older levels it is
            // destroyed while still attached. The cast assumes the parent is a ViewGroup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            // Children are removed before destroy, because the view must not be used after
            // destroy. The view is not taken out of the registry; its weak reference clears later
            // and is pruned there.
            webView.removeAllViews();
            webView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Null or blank scripts are skipped, and exceptions from the bridge view are printed, not
     * thrown, so callers never see a failure.
     */
    public static void evaluateJavascript(DWebView webView, String js) {
        long startTime = System.currentTimeMillis();
        if (webView != null && js != null) {
            try {
                if (!TextUtils.isEmpty(js.trim())) {
                    webView.evaluateJavascript(js);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Finds the first marker in format, keeps everything up to and including the marker's first
     * character, inserts the non-null args joined by a separator, and then appends the rest from
     * the character after it. Each String arg is wrapped in a fixed prefix and suffix; other types
     * go in through toString. With the marker at index 5, the result is format[0..5], then the
     * args, then format[6..]. A null or blank format, null args, or no marker returns format
     * unchanged.
     */
    public static String formatString(String format, Object... args) {
        long startTime = System.currentTimeMillis();
        // The buffer stays null when nothing is substituted, which tells the return line to give
        // back the original format.
        StringBuffer resultSb = null;
        if (format != null && !TextUtils.isEmpty(format.trim()) && args != null) {
            int fi = format.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (fi != -1) {
                resultSb = new StringBuffer();
                resultSb.append(format.substring(0, fi + 1));
                int i = 0;
                for (Object arg : args) {
                    if (arg != null) {
                        if (arg instanceof String) {
                            arg = StringDecoder.decode(new byte[] {}, new byte[] {}) + arg + StringDecoder.decode(new byte[] {}, new byte[] {});
                        }
                        // i counts only the args that were appended, so the separator sits between
                        // args and never leads, even when the first args are null.
                        if (i == 0) {
                            resultSb.append(arg);
                        } else {
                            resultSb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                            resultSb.append(arg);
                        }
                        i++;
                    }
                }
                resultSb.append(format.substring(fi + 1, format.length()));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return resultSb == null ? format : resultSb.toString();
    }

    /**
     * Single-value form of formatString: the value is inserted right after the first character of
     * the first marker, and a String value is wrapped the same way. A null value, a null or blank
     * format, or a missing marker leaves format unchanged.
     */
    public static String replacePlaceholder(String format, Object value) {
        long startTime = System.currentTimeMillis();
        String result = format;
        if (format != null && !TextUtils.isEmpty(format.trim()) && value != null) {
            int fi = format.indexOf(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (fi != -1) {
                if (value instanceof String) {
                    value = StringDecoder.decode(new byte[] {}, new byte[] {}) + value + StringDecoder.decode(new byte[] {}, new byte[] {});
                }
                result = format.substring(0, fi + 1) + value + format.substring((fi + 1), format.length());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Posts a JSON body wrapping the given object to the URL.
     */
    public static void postUrl(WebView webView, String js, JSONObject jo) {
        long startTime = System.currentTimeMillis();
        // The body holds two keys set to 0 and a third holding jo. If a put throws, the later keys
        // are skipped and the partial object is still sent.
        JSONObject contentObj = new JSONObject();
        try {
            contentObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            contentObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            contentObj.put(StringDecoder.decode(new byte[] {}, new byte[] {}), jo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes with no charset uses the platform default encoding.
        byte[] postData = contentObj.toString().getBytes();
        // js is used as the target URL of the POST; webView must be non-null.
        webView.postUrl(js, postData);
        // The same URL and body are also passed to SensorsDataAutoTrackHelper.postUrl2.
        SensorsDataAutoTrackHelper.postUrl2(webView, js, postData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Posts the result to the EventBus.
     * 
     * @param ev
     * @param content
     */
    public static void postEvent(int ev, String content) {
        long startTime = System.currentTimeMillis();
        // Only null content is dropped; an empty string is still posted.
        if (content == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217779L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Only subscribers registered on the default bus for DefaultResult receive the event,
        // tagged with the ev code.
        DefaultResult result = new DefaultResult(ev, content);
        EventBus.getDefault().post(result);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217779L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void checkJavascriptResult(WebView webView, String js, final ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();
        // With an empty script and a callback, the answer is false at once. With a null callback,
        // the method carries on instead.
        if (TextUtils.isEmpty(js) && callback != null) {
            callback.onReceiveValue(false);
            return;
        }
        // On API 19 and above, the script is actually evaluated. Below that, the callback gets
        // true without any check.
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                // Two regex patterns are stripped from the script before it is placed twice into a
                // template.
                js = js.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "")
                        .replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "");

                // The answer arrives asynchronously and is true only when the returned string
                // exactly equals a fixed value; anything else, including null, gives false.
                webView.evaluateJavascript(String.format(StringDecoder.decode(new byte[] {}, new byte[] {}), js, js), new ValueCallback<String>() {
                    public void onReceiveValue(String s) {
                        long callbackStart = System.currentTimeMillis();
                        if (callback != null) {
                            callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[] {}, new byte[] {}), s));
                        }
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1709280217779L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                });
            } catch (Exception e) {
                // If evaluation throws, for example through a null view, the callback gets true,
                // the same answer as the pre-19 path.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217778L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Applies the image-blocking flag to every registered view that is still alive and prunes
     * entries whose view has been collected.
     */
    public static void setBlockNetworkImage(boolean blocknetworkimage) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (WebViewUtils.class) {
                if (webViews != null) {
                    // Dead entries are collected first and removed after the loop, because
                    // removing while iterating would throw ConcurrentModificationException.
                    ArrayList<WeakReference<WebView>> invalidLists = new ArrayList<WeakReference<WebView>>();
                    for (WeakReference<WebView> webViewItem : webViews) {
                        if (webViewItem == null) {
                            invalidLists.add(webViewItem);
                            continue;
                        }
                        WebView webView = webViewItem.get();
                        if (webView == null) {
                            invalidLists.add(webViewItem);
                            continue;
                        }
                        WebSettings settings = webView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(blocknetworkimage);
                        }
                    }
                    // removeAll matches WeakReference objects by identity, so only the collected
                    // entries are removed.
                    webViews.removeAll(invalidLists);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Adds the view to the shared registry once. A null view is ignored.
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        try {
            synchronized (WebViewUtils.class) {
                if (webViews == null) {
                    webViews = new ArrayList<WeakReference<WebView>>();
                }
                ArrayList<WeakReference<WebView>> invalidLists = new ArrayList<WeakReference<WebView>>();
                for (WeakReference<WebView> item : webViews) {
                    if (item == null) {
                        invalidLists.add(item);
                        continue;
                    }
                    if (item.get() == null) {
                        invalidLists.add(item);
                        continue;
                    }
                    // A view already in the list returns at once, which also skips pruning, so the
                    // list never holds two entries for one view.
                    if (item.get() == webView) {
                        // already registered
                        return;
                    }
                }
                webViews.removeAll(invalidLists);
                // Dead entries seen before the end of the scan are removed before the new
                // reference is added.
                webViews.add(new WeakReference<>(webView));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217778L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
