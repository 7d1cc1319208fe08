package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Opens a page from a launch json ({type, param, ...}): the json is handed along a chain of handlers
 * ({@link WebLaunchHandler} for the SDK's web page, {@link DeepLinkSchemeHandler} for the app's launch page,
 * {@link JsonFieldMatcher} for the types taken without opening anything); the first that recognizes it handles it.
 * Also the helpers the handlers use to copy the json's parameters onto the Intent they start.
 */
public final class IntentRouter {

    private IntentRouter() {
    }

    /** The handler chain, head first. */
    static AdChainNode buildChain() {
        // Order matters: a json the web handler takes never reaches the deep link handler or the
        // field matcher.
        ChainedHandler web = new WebLaunchHandler();
        ChainedHandler deepLink = new DeepLinkSchemeHandler();
        ChainedHandler matcher = new JsonFieldMatcher();
        web.setNext(deepLink);
        deepLink.setNext(matcher);
        return web;
    }

    /**
     * Routes a launch json: true when one of the handlers took it.
     */
    public static boolean routeFromJson(Context context, String json) {
        if (context == null || TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // A new chain per call, so no handler keeps state between launches; any exception
            // counts as not handled.
            return buildChain().canShow(context, json);
        } catch (Exception e) {
            android.util.Log.w("IntentRouter", "routing failed", e);
            return false;
        }
    }

    /**
     * Copies every field of the json onto the Intent as an extra, keeping its type (string, boolean, int, long,
     * double; objects and arrays as their json text).
     */
    public static void putExtraFromJson(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Null values and keys the Intent already has are skipped, so extras put earlier win
            // over the json.
            if (value == null || value == JSONObject.NULL || intent.hasExtra(key)) {
                continue;
            }
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value instanceof Number) {
                intent.putExtra(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONObject || value instanceof JSONArray) {
                intent.putExtra(key, value.toString());
            } else {
                // Strings and anything else go in as their string form.
                intent.putExtra(key, String.valueOf(value));
            }
        }
    }

    /**
     * Puts the route's value under its key when there is one.
     */
    public static void putRouteExtras(Intent intent, String key, String value) {
        // A missing key or empty value leaves the Intent unchanged; an existing extra under the
        // key is overwritten.
        if (intent == null || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        intent.putExtra(key, value);
    }
}
