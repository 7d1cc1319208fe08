/*
 * Wraps ARouter navigation for fragments, fixed screen routes and URI strings. Both URI openers
 * follow one pattern: they skip empty input and navigate with a callback whose onLost reports the
 * missing route through onRouteLost. Any exception they catch becomes a toast on the UI thread.
 * Reporting sends an analytics event to Sensors only outside debug builds.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class NavigationUtils {

    /**
     * The navigation result is cast to Fragment, so a route that resolves to anything else throws
     * ClassCastException.
     */
    public static Fragment buildFragment(String uri) {
        return (Fragment) ARouter.getInstance()
                .build(uri)
                .navigation();
    }

    public static void navigateWithArgs(String builtinUrl, String simulatorData) {
        // Opens a fixed decoded route with the simulator data, a true flag and the built-in URL as
        // extras.
        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), simulatorData)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), builtinUrl)
                .navigation();
    }

    /**
     * 打开一个URL地址
     *
     * @param context 上下文
     */
    public static void openUrl(String uri, final Context context) {
        DebugConfig.isDebug();
        // Null or empty strings return at once, with no navigation and no tracking.
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(uri))
                    .navigation(context, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            if (DebugConfig.isDebug()) {
                // Posted so that the toast is shown on the UI thread, whichever thread called
                // openUrl.
                ThreadUtils3.runOnUiThread(() -> ToastUtil.showShortToast(context, e.getMessage()));
            } else {
                ThreadUtils3.runOnUiThread(() -> ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    /**
     * 有动画效果地打开一个URL地址
     *
     * @param activity       当前Activity
     */
    public static void openUrlWithTransition(String uri, Activity activity, int enterResId, int exitResId) {
        DebugConfig.isDebug();
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        try {
            ARouter.getInstance()
                    .build(Uri.parse(uri))
                    .withTransition(enterResId, exitResId)
                    .navigation(activity, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {

                        }

                        @Override
                        public void onLost(Postcard postcard) {
                            super.onLost(postcard);
                            onRouteLost(postcard);
                        }
                    });
        } catch (final Exception e) {
            e.printStackTrace();
            Context context = activity.getApplicationContext();
            if (DebugConfig.isDebug()) {
                ThreadUtils3.runOnUiThread(() -> ToastUtil.showShortToast(context, e.getMessage()));
            } else {
                ThreadUtils3.runOnUiThread(() -> ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }

    public static void onRouteLost(Postcard postcard) {
        trackRoute(postcard);
    }

    private static void trackRoute(Postcard postcard) {
        Uri uri = postcard.getUri();
        // Debug builds and postcards without a URI send nothing, so only route misses outside
        // debug are tracked.
        if (DebugConfig.isDebug()) {
            return;
        }
        if (uri == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The event carries the lost URI string plus one fixed decoded value, under decoded
            // property names.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uri.toString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
