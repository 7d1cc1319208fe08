// Stand-in for DSBridge (wendu.dsbridge), not served: a WebView whose page calls the methods of registered Java
// objects through the "_dsbridge" JavaScript interface (call(name, {"data":..,"_dscbstub":..})); a method that takes a
// CompletionHandler answers later through the page's callback, one that does not answers at once.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // Registers no "_dsb" namespace, so the page's "_dsb." calls such as dsinit get code -1,
        // unlike DSBridge, which answers them itself.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return dispatch(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void evaluateJavascript(final String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> DWebView.super.evaluateJavascript(script, null));
        }
    }

    String dispatch(String methodName, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            final String callback = args.optString("_dscbstub", null);
            ret.put("code", -1);
            if (target == null) {
                return ret.toString();
            }
            Class<?> cls = target.getClass();
            Method async = find(cls, name, true);
            if (async != null && callback != null) {
                async.invoke(target, data, (CompletionHandler<Object>) value -> {
                    // Sends every result as a JSON string, unlike DSBridge, which passes numbers,
                    // booleans and objects through as they are.
                    String json = JSONObject.quote(String.valueOf(value));
                    evaluateJavascript("try{" + callback + "(JSON.parse(" + JSONObject.quote("{\"code\":0,\"data\":" + json + "}")
                            + ").data);delete window." + callback + ";}catch(e){}");
                });
                ret.put("code", 0);
                return ret.toString();
            }
            Method sync = find(cls, name, false);
            if (sync != null) {
                ret.put("data", sync.invoke(target, data));
                ret.put("code", 0);
            }
        } catch (Exception ignored) {
        }
        return ret.toString();
    }

    private static Method find(Class<?> cls, String name, boolean withHandler) {
        for (Method m : cls.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals(name) && m.isAnnotationPresent(JavascriptInterface.class)
                    && p.length == (withHandler ? 2 : 1) && (!withHandler || p[1] == CompletionHandler.class)) {
                return m;
            }
        }
        return null;
    }
}
