/*
 * Loads, shows, hides and closes ads for one Activity, keyed by a position string read from each
 * incoming JSONObject. loadAd creates one AdComponent2 per key through the component manager's ad
 * provider and caches it in mHandlers. The listener it wires puts an integer into a shared result
 * JSONObject and passes that object's string to the JsCallback. tryShow shows a cached component
 * only after its onAdLoaded has marked the key ready in mReadyMap. showWithFallback instead stores
 * a Runnable in mPendingTasks and shows at once; that Runnable runs only when showing fails with
 * the configured fallback error code. The static sAdRunning and sLastShownTime are shared by every
 * instance, and callers must run loadAd for a key before any show call can find its component.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.statistics.SensorsMustangAD;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAdLoader {

    /**
     * One component per position key. Entries are added in loadAd and never removed here, so a
     * later loadAd with the same key reuses the cached component and only calls load() on it
     * again.
     */
    private HashMap<String, AdComponent2> mHandlers = new HashMap<>();
    /**
     * Reset to false on every loadAd call and set to true in onAdLoaded. tryShow requires
     * Boolean.TRUE, so a missing entry blocks a show just as false does.
     */
    private HashMap<String, Boolean> mReadyMap = new HashMap<>();

    /**
     * Holds at most one Runnable per key, put by registerPending. A second showWithFallback for
     * the same key replaces the earlier Runnable. The entry is removed when the ad shows, or after
     * it has run on the fallback error code.
     */
    private HashMap<String, Runnable> mPendingTasks = new HashMap<>();

    /**
     * Used to build requests and sized containers, to show pending ads, and as the fallback when
     * no top activity is found.
     */
    private Activity mActivity;

    /**
     * Set by destroy(). Only showAd and registerPending check it, so loading, hiding and closing
     * still work after destroy.
     */
    private boolean mDestroyed;

    /**
     * Decoded once when the class is initialised and shared by all instances.
     */
    private static final String sEncodedKey = StringDecoder.decode(new byte[]{55,52,62,59,112,122,50,51,54,38,118,110}, new byte[]{78,88,90,14});

    /**
     * Static, so it spans every loader instance. It is set true in onAdShowed and cleared in
     * onAdClosed or on a show failure that is not the fallback code.
     */
    private static boolean sAdRunning;
    /**
     * Wall-clock milliseconds recorded when an ad marked running closes. It stays 0 until the
     * first such close.
     */
    private static long sLastShownTime = 0L;

    public ActivityAdLoader(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns null for a null argument. Otherwise it returns either the cached component for the
     * key, after calling load() on it again, or a newly created one. A missing key field still
     * yields a key, and every call without one shares it.
     */
    public AdComponent2 loadAd(JSONObject jsonObject, JsCallback callback) throws JSONException {
        if (jsonObject == null) {
            return null;
        }

        if (mHandlers == null) {
            return null;
        }


        final String key = jsonObject.optString(StringDecoder.decode(new byte[]{95, 97, 33, 100, 39, 118}, new byte[]{54, 111, 87, 23, 110, 29, 4, 90, 98, 18, 127, 75, 108, 54, 10, 37, 90, 95, 6, 17, 73, 26, 78, 86, 100, 65, 32, 67, 83, 27, 21, 116, 96, 94, 104, 95, 124, 97, 9, 66, 100, 25, 78, 36, 5, 84, 17, 76, 57, 95, 59, 35, 79, 107, 53, 36, 105}));

        // Created once per loadAd call and captured by the listener, so every callback writes into
        // the same object. Values put by earlier callbacks stay in it unless a later put uses the
        // same name.
        final JSONObject result = new JSONObject();
        result.put(StringDecoder.decode(new byte[]{78, 112, 48, 77, 37, 74}, new byte[]{61, 29}), key);
        AdComponent2 handler = mHandlers.get(key);
        // Marks the key not ready before anything else. A tryShow between this point and
        // onAdLoaded does nothing, even for a component that is already cached.
        mReadyMap.put(key, false);

        // Only the first load for a key builds a request and listener. A cached component keeps
        // the listener from that first call, together with the callback and result object that
        // call captured.
        if (handler == null) {
            AdRequest2 adRequest = new AdRequest2();
            adRequest.setActivity(mActivity);
            adRequest.setPosition(key);
            AdEventListenerAdapter listener = new AdEventListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    // Marks the key ready, which is the condition tryShow checks before showing.
                    mReadyMap.put(key, true);
                    StringDecoder.decode(new byte[]{70, 91, 85, 89, 71, 35, 56, 117, 11, 51, 13, 95, 63, 116, 42, 66, 19, 82, 38, 85, 110, 32, 75, 117, 65, 56, 125, 41, 69, 18, 19, 71, 72, 19, 21, 45, 26, 85, 4, 19, 18, 109, 121, 7, 32, 29, 94, 49, 98, 30, 4, 62, 66}, new byte[]{43, 29, 19, 110, 87, 119, 10, 20, 116, 17, 126, 22, 41, 93, 31, 70, 6, 30, 82, 64, 6, 67, 75, 116});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        // Each listener callback reports its own integer under a decoded name; the
                        // values used across the callbacks are all different. This one reports 1.
                        result.put(StringDecoder.decode(new byte[]{6, 8, 92, 42, 115, 89, 83, 48, 72, 20, 29, 82, 77, 71, 96, 70, 32, 66, 54, 15, 29, 79, 17, 95, 69, 87, 101, 78, 72}, new byte[]{102, 125, 38, 127, 0, 32, 14}), 1);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringDecoder.decode(new byte[]{4, 9, 84, 126, 59, 92, 86, 45, 0, 22, 71, 75, 12, 72, 27, 80, 74, 39, 47, 85, 1, 8, 29, 80, 52, 75, 104, 94, 117, 72, 120, 100, 1, 68, 9, 87, 12, 44, 94, 24, 95, 80, 38, 117, 105, 116, 74, 23, 35, 2, 29, 82, 31, 85, 111, 96, 121, 100, 42, 90, 42, 63, 118, 106, 47, 54, 109, 9, 72, 80, 9, 2, 6, 3, 115, 122, 101, 1, 13, 59, 56, 20, 78, 89}, new byte[]{69, 76});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{29, 94, 31, 62, 58, 90, 55, 111, 15, 74, 37, 84, 86, 25, 90, 22, 126, 64, 17, 34, 65, 11, 11, 70, 78, 71, 47, 51, 92, 94, 93, 66, 65, 112, 66, 5, 68, 123, 13, 16, 18, 14, 75, 102, 87}, new byte[]{8, 120, 126, 75, 10}), 10);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringDecoder.decode(new byte[]{55, 74, 108, 84, 123, 94, 5, 100, 115, 71, 55, 26, 43, 43, 17, 94, 33, 20, 22, 88, 32, 19, 111, 32, 9, 23, 37, 70, 114, 31, 127, 22, 0, 107, 97, 63, 68, 85, 100, 118, 72, 108, 29, 62, 55, 11, 41, 46, 59, 84, 28, 65, 109, 18, 126, 6, 61, 90, 57, 87, 36, 97, 125, 126, 32, 40, 99, 54, 74, 108, 38, 46, 81, 92, 33, 13, 107, 65, 37, 54, 43, 29, 78, 60, 89, 30, 23, 43, 120, 79, 17, 94, 59, 9, 67, 31, 50, 92, 62, 23, 14, 39, 82, 123, 12, 53, 126, 29, 5, 5, 125, 123, 7, 40, 88, 23, 88, 27, 61, 102, 44, 66, 7, 42, 107, 104, 66, 106, 114, 37, 72, 19, 49, 9}, new byte[]{116, 91});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{2, 86, 2, 70, 42, 76, 67, 29, 87, 17, 31, 89, 87, 25, 20, 87, 11, 90, 24, 80, 6, 73, 82, 68, 27, 85, 31, 38, 21}, new byte[]{71, 48, 100, 35, 102}), 8);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdClicked() {
                    StringDecoder.decode(new byte[]{83, 19, 99, 18, 81, 20, 78, 12, 55, 127, 41, 31, 34, 69, 60, 20, 45, 74, 41, 28, 96, 61, 21, 72, 123, 120, 29, 47, 86, 0, 92, 90, 46, 3, 77, 87, 31, 23, 83, 78, 54, 1, 47, 57, 14, 1, 18, 108, 123, 20, 127, 3, 82, 89, 31, 23, 83, 78, 54, 1, 47, 51, 62, 90, 26, 116, 116, 73, 67, 84, 49, 87, 82, 3, 23, 106, 127, 1, 10, 53, 7, 77, 44, 86, 88, 91, 1, 29, 110, 53, 24, 92, 8, 87, 39, 19, 17, 127, 68, 4, 95, 80, 84, 26, 35, 31, 46, 4, 4, 5}, new byte[]{49, 112, 12, 66});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{8, 0, 17, 35, 49, 95, 112, 94, 51, 80, 39, 66, 114, 24, 16, 8, 7, 17, 42, 14, 118, 43, 22, 8, 18, 19, 36, 120, 19}, new byte[]{101, 114, 14, 126, 79, 92, 51}), 3);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowFailed(AdError2 adError) {
                    // Runs the adapter's own handling before the error code is checked.
                    super.onAdShowFailed(adError);
                    StringDecoder.decode(new byte[]{83, 102, 66, 83, 85, 76, 22, 30, 99, 112, 39, 38, 83, 43, 121, 87, 83, 95, 84, 123, 63, 108, 97, 20, 29, 14, 15, 17, 94, 34, 61, 106, 41, 88, 81, 54, 18, 55, 61, 102, 127, 3, 15, 8, 48, 58, 75, 118, 90, 19, 83, 83, 69, 56, 91, 102, 33, 0, 82, 41, 72, 17, 59, 66, 82, 46, 0, 118, 26, 108, 2, 94, 35, 70, 1, 33, 46, 87, 69, 56, 98, 52, 18, 3, 79, 123, 37, 108, 83, 41, 0, 118, 77, 92, 15, 114, 58, 50, 0, 103, 16, 57, 57, 8, 10, 54, 93, 84, 78, 71, 45, 53, 83, 45, 26, 71, 17, 44, 0, 110, 49, 67, 83, 38, 87, 6, 16, 5, 77, 69, 85, 108, 91, 7, 7, 23, 54, 87, 19, 26, 62, 70, 6, 107, 7, 126, 65, 28, 17, 65, 98, 87, 86}, new byte[]{52, 7});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // On a match with the provider's configured fallback code, the stored Runnable
                    // replaces the usual error report. No callback is made in that branch and
                    // sAdRunning is left unchanged.
                    if (adError.getCode() == ComponentManager.Companion.getInstance().getAdConfig().getFallbackErrorCode()) {
                        // This error code runs the pending fallback task instead of reporting a failure
                        Runnable runnable = mPendingTasks.get(key);
                        if (runnable != null) {
                            runnable.run();
                            // Removing the entry after it runs means the fallback runs at most
                            // once per registration.
                            mPendingTasks.remove(key);
                        }
                    } else {
                        try {
                            result.put(StringDecoder.decode(new byte[]{7, 87, 103, 34, 38, 89, 39, 54, 83, 1, 0, 67, 90, 92, 51, 7, 96, 64, 60, 120, 18}, new byte[]{98, 56, 9, 71, 73, 63, 82}), 5);
                            // The provider's error message travels in the same result object, next
                            // to the reported code 5.
                            result.put(StringDecoder.decode(new byte[]{69, 105, 63, 9, 109, 26, 97, 76, 102, 18, 19, 94, 69, 10, 57, 34, 121, 70, 81, 121, 0, 116, 102, 96, 104, 17, 118}, new byte[]{32, 45, 86, 34}), adError.getMessage());
                            callback.call(result.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only failures other than the fallback code clear the running flag here.
                        sAdRunning = false;
                    }
                }

                @Override
                public void onAdClosed() {
                    StringDecoder.decode(new byte[]{18, 101, 20, 76, 93, 88, 91, 18, 50, 26, 61, 92, 36, 117, 74, 91, 118, 83, 2, 6, 109, 123, 59, 65, 49, 8, 118, 35, 122, 71, 53, 63, 115, 66, 108, 87, 68, 80, 117, 98, 117, 79, 60, 110, 114, 43, 1, 23, 51, 2, 60, 77, 75, 83, 24, 72, 9, 53, 27, 38, 102, 47, 97, 113, 96, 110, 123, 65, 122, 73, 1, 94, 97, 44, 23, 105, 106, 74, 77, 26, 26, 3, 59, 72}, new byte[]{4, 46, 109, 41, 78, 32, 127, 126});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{91, 15, 58, 99, 104, 89, 117, 106, 85, 28, 47, 26, 46, 1, 54, 73, 118, 81, 60, 24, 38, 5, 124, 75, 121, 34, 33, 67, 9}, new byte[]{28, 105, 80, 2, 29, 45, 123}), 6);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The time is recorded only if an ad was marked running. A close without an
                    // earlier onAdShowed leaves sLastShownTime unchanged.
                    if (sAdRunning) {
                        sAdRunning = false;
                        sLastShownTime = System.currentTimeMillis();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    StringDecoder.decode(new byte[]{64, 53, 51, 104, 107, 116, 56, 73, 25, 40, 3, 122, 50, 84, 117, 90, 8, 18, 27, 44, 116, 48, 13, 22, 18, 2, 112, 80, 126, 3, 65, 82, 105, 24, 6, 81, 90, 72, 72, 58, 87, 0, 32, 58, 111, 121, 32, 47, 5, 26, 29, 72, 28, 105, 31, 65, 68, 69, 75, 99, 57, 98, 29, 26, 93, 6, 115, 38, 37, 117, 118, 10, 71, 120, 30, 47, 66, 14, 47, 38, 106, 21, 26, 122, 95, 89, 61, 86, 25, 21, 71, 32, 105, 19, 22, 8, 97, 13, 8, 104, 91, 16, 29, 120, 11, 31, 36, 40, 45, 31, 50, 71, 126, 98, 63, 72, 45, 64, 85, 93, 7}, new byte[]{81, 88});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{63, 10, 54, 70, 35, 23, 29, 31, 19, 104, 77, 45, 89, 63, 38, 74, 10, 25, 116, 52, 114, 69, 30, 59, 40, 79, 64, 107, 17, 43, 73, 40, 66, 5, 61, 18, 67, 113, 87, 50}, new byte[]{74, 122, 33, 32, 82, 88, 113, 66}), 9);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringDecoder.decode(new byte[]{7, 15, 115, 81, 72, 3, 68, 120, 63, 12, 47, 14, 106, 31, 0, 73, 120, 93, 42, 55, 82, 91, 29, 14, 26, 85, 12, 28, 90, 27, 111, 35, 56, 127, 38, 87, 109, 34, 26, 3, 83, 91, 19, 71, 55, 10, 94, 18, 0, 14, 41, 35, 83, 52, 47, 76, 79, 23, 48, 16, 59, 32, 113, 77, 22, 34, 47, 14, 124, 12, 50, 71, 30, 29, 18, 55, 70, 10, 7, 37, 44, 24, 116, 105, 55, 24, 30, 22, 25, 60, 3, 35, 123, 74, 58, 87, 70, 36, 5, 70, 111, 37, 56, 47, 53, 73, 3, 21, 78, 120, 39, 60, 15, 15, 51, 107, 87, 50, 21, 16, 24, 60, 13, 70, 108, 53, 41, 20, 26, 26, 13, 60, 32, 66, 43, 25, 66, 73, 15, 111, 91, 84}, new byte[]{114, 90, 123, 58});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    try {
                        result.put(StringDecoder.decode(new byte[]{53, 6, 11, 89, 111, 4, 116, 55, 1, 80, 6, 114, 64, 28, 112, 74, 3, 105, 74, 73}, new byte[]{100, 100, 126, 41, 7, 112, 2, 118}), 7);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdFailed(String msg) {
                    StringDecoder.decode(new byte[]{38, 59, 40, 108, 120, 31, 64, 22, 127, 87, 18, 11, 80, 111, 100, 19, 44, 111, 74, 91, 21, 22, 65, 78, 76, 77, 15, 77, 43, 11, 49, 124, 120, 39, 48, 11, 100, 66, 8, 70, 49, 24, 80, 27, 47, 23, 65, 8, 29, 18, 103, 118, 39, 90, 34, 39, 120, 33, 115, 20, 45, 18, 108, 84, 7, 52, 49, 41, 86, 80, 60, 36, 123, 59, 82, 105, 25, 18, 17}, new byte[]{3, 115, 126, 67});
                    // The decoded prefix is joined with the provider message; the callback below
                    // still reports only the code 2.
                    String errorMsg = StringDecoder.decode(new byte[]{48, 87, 51, 21, 64, 21, 91, 89, 29, 20, 93, 64, 127, 92}, new byte[]{90, 50, 92, 120, 33, 118, 58, 65}) + msg;
                    try {
                        result.put(StringDecoder.decode(new byte[]{78, 32, 89, 62, 49, 2, 106, 44, 20, 56, 95, 68, 72, 11, 60, 17, 15, 123, 118, 38}, new byte[]{58, 79, 107, 89, 107}), 2);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAdShowed() {
                    StringDecoder.decode(new byte[]{21, 67, 97, 121, 122, 61, 53, 18, 117, 84, 22, 104, 31, 50, 80, 77, 7, 60, 93, 39, 47, 27, 65, 84, 29, 0, 96, 28, 64, 93, 14, 75, 39, 27, 29, 61, 31, 86, 73, 66, 49, 66, 0, 96, 44, 41, 10, 117, 37, 95, 82, 87, 80, 100, 99, 36, 41, 45, 2, 62, 2, 62, 28, 94, 70, 64, 35, 60, 47, 94, 3, 54, 61, 24, 4, 75, 113, 43, 107, 17, 30, 54, 3, 102, 121, 8, 74, 21, 86, 103, 4, 9, 86, 28, 64, 89, 92, 1, 36, 9, 66, 122, 14, 39}, new byte[]{115, 16});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Drops the pending fallback once the ad has actually shown, so a later
                    // fallback error for this key finds nothing to run.
                    if (mPendingTasks.get(key) != null) {
                        mPendingTasks.remove(key);
                    }

                    try {
                        result.put(StringDecoder.decode(new byte[]{22, 105, 114, 35, 49, 40, 118, 83, 71, 92, 89, 112, 63, 3}, new byte[]{87, 35, 53, 120, 90}), 4);
                        callback.call(result.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Set after the callback is made, so a caller reacting to code 4 inside
                    // callback.call still sees the previous value of isAdRunning.
                    sAdRunning = true;
                    // Show, exposure and position tracking happen only for channels whose name
                    // starts with a decoded prefix. The component passed is the one cached for
                    // this key.
                    if (Constants.CHANNEL.startsWith(StringDecoder.decode(new byte[]{83, 50, 39, 16, 110, 116, 41, 59}, new byte[]{95, 116, 65, 113, 24, 18, 89, 21}))) {
                        SensorsMustangAD.Companion.getInstance().trackAdShow(mHandlers.get(key));
                        SensorsMustangAD.Companion.getInstance().trackAdExposure(mHandlers.get(key));
                        SensorsMustangAD.Companion.getInstance().trackAdPosition(mHandlers.get(key), key);
                    }
                }
            };

            // The sized path is taken only when a decoded integer field equals 1. A missing field
            // defaults to -1 and goes to the default path.
            if (jsonObject.optInt(StringDecoder.decode(new byte[]{8, 59, 49, 75, 1, 78, 88, 10, 46, 121, 106, 71, 81, 42}, new byte[]{86, 110, 77, 44, 117, 36, 12, 94}), -1) == 1) {
                double width = jsonObject.optDouble(StringDecoder.decode(new byte[]{56, 15, 53, 59, 5}, new byte[]{122, 38, 72, 87, 103, 11}), -1);
                double height = jsonObject.optDouble(StringDecoder.decode(new byte[]{2, 68, 87, 11, 19, 76, 30, 79}, new byte[]{111, 33, 32, 83, 113, 2}), -1);
                // Both dimensions must be present and are multiplied by the screen size. For
                // example, width 0.5 on a 1080-pixel-wide screen gives a right edge of (int) 540.0
                // = 540, and the cast truncates any fraction.
                if (width != -1 && height != -1) {
                    FrameLayout frameLayout = new FrameLayout(mActivity);
                    frameLayout.setLeft(0);
                    frameLayout.setRight((int) (ScreenUtils.getScreenWidth() * width));
                    frameLayout.setTop(0);
                    frameLayout.setBottom((int) (ScreenUtils.getScreenHeight() * height));
                    adRequest.setContainer(frameLayout);

                    // This path caches the component and returns it before the handler.load() call
                    // below. Loading is left to loadSizedAd, which receives the JSON and the
                    // listener.
                    handler = ComponentManager.Companion.getInstance().getAdProvider().loadSizedAd(mActivity, jsonObject, listener);
                    String dataJsonStr = StringDecoder.decode(new byte[]{16, 0, 8, 22, 81, 1, 28, 57, 28, 7, 45, 19, 83, 71, 124, 65, 29}, new byte[]{101, 99}) + key;
                    mHandlers.put(key, handler);
                    return handler;
                }
            }

            // Default path, used when the sized flag is not 1 or either dimension is missing.
            handler = ComponentManager.Companion.getInstance().getAdProvider().loadAd(adRequest, listener);
            String dataJsonStr = StringDecoder.decode(new byte[]{88, 80, 86, 18, 16, 73, 96, 81, 70, 5, 112, 26, 48, 9, 121, 67, 71}, new byte[]{49, 57}) + key;
            mHandlers.put(key, handler);
        }
        // Runs both for a cached component and for one just created on the default path.
        handler.load();
        return handler;
    }

    /**
     * Called on the UI thread from tryShow. It prefers the current top activity so the ad appears
     * over whatever screen is in front, and falls back to mActivity. adType 1 goes through the
     * provider's showAd with the JSON; any other value calls showOnActivity directly.
     */
    private void showAd(final int adType, JSONObject jsonObject, final AdComponent2 adComponent2) {

        if (mDestroyed) {
            return;
        }

        Activity topActivity = ActivityUtils.getTopActivity();
        if (topActivity == null) {
            topActivity = mActivity;
        }
        if (adType == 1) {
            ComponentManager.Companion.getInstance().getAdProvider().showAd(topActivity, jsonObject, adComponent2);
        } else {
            adComponent2.showOnActivity(topActivity);
        }
    }

    /**
     * Stores the fallback before calling show, so a show failure reported during show can already
     * find it. It shows on mActivity, not on the top activity.
     */
    private void registerPending(String key, Runnable r, AdComponent2 handler) {
        if (mDestroyed) {
            return;
        }
        mPendingTasks.put(key, r);
        handler.show(mActivity);
    }

    /**
     * Returns true only when the key is non-empty and a component is cached for it. The component
     * stays in mHandlers and its ready flag is unchanged.
     */
    public boolean hideAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{36, 100, 23, 50, 102, 72}, new byte[]{84, 13, 119, 64, 16, 57, 64, 52, 2, 79, 80, 39, 84, 14, 74, 22, 12, 94, 48, 46, 122, 117, 80, 47, 43, 70, 119, 78, 30, 72, 112, 108, 99, 108, 11, 93, 16, 11, 112, 39, 72, 43, 16, 7, 52, 113, 5, 9, 36, 88, 29, 114, 105, 59, 30, 89, 44, 19, 21, 11}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent2 adHandler = mHandlers.get(key);
            if (adHandler != null) {
                adHandler.hide();
                StringDecoder.decode(new byte[]{45, 95, 100, 32, 10, 120, 101, 124, 29, 90, 89, 35, 92, 1, 30, 26, 75, 22, 22, 108}, new byte[]{68, 0});
                return true;
            }
        }
        return false;
    }

    /**
     * Works like hideAd but calls close(). The entry is not removed, so a later tryShow still
     * finds the component if its ready flag is true.
     */
    public boolean closeAd(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{115, 37, 52, 5, 3, 1}, new byte[]{21, 80, 70, 97, 104, 100, 72, 127, 75, 107, 110, 124, 22, 71, 125, 123, 18, 69, 101, 91, 5, 78, 121, 112, 104, 9, 9, 21, 80, 70, 70, 99, 103, 122, 70, 73, 20, 4, 80, 22, 50, 39, 104, 73, 13, 40, 18, 118, 2, 107, 32, 120, 103, 52, 98, 120, 99}));
        if (!TextUtils.isEmpty(key)) {
            AdComponent2 adHandler = mHandlers.get(key);
            if (adHandler != null) {
                adHandler.close();
                StringDecoder.decode(new byte[]{99, 84, 17, 65, 111, 82, 9, 118, 5, 114, 110, 119, 71, 56, 18, 6, 127, 1, 7, 91}, new byte[]{53, 28});
                return true;
            }
        }
        return false;
    }

    /**
     * Only blocks later showAd and registerPending calls. The maps, cached components and their
     * listeners are kept.
     */
    public void destroy() {
        mDestroyed = true;
    }

    /**
     * Reads the static flag shared by all loaders; it is true between onAdShowed and the matching
     * close or failure.
     */
    public static boolean isAdRunning() {
        return sAdRunning;
    }

    /**
     * Returns 0 until some ad marked running has closed.
     */
    public static long getLastShownTime() {
        return sLastShownTime;
    }

    /**
     * Does nothing when no component is cached or the key is not yet ready. A missing type field
     * reads as 0, which selects the showOnActivity path in showAd.
     */
    public void tryShow(JSONObject jsonObject) throws JSONException {
        if (mHandlers == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{108, 75, 113, 33, 77, 78}, new byte[]{26, 33, 29, 70, 42, 51, 72, 58, 5, 121, 7, 65, 35, 66, 43, 35, 107, 62, 43, 62, 40, 13, 12, 54, 85, 6, 89, 11, 88, 52, 71, 28, 78, 72, 114, 74, 98, 15, 38, 40, 81, 64, 125, 60, 83, 65, 74, 61, 53, 65, 17, 72, 89, 71, 33, 30, 108, 77, 39, 5, 53, 81, 21, 114, 107}));
        int adType = jsonObject.optInt(StringDecoder.decode(new byte[]{27, 36, 47, 26, 107, 112, 116, 75, 47, 15, 31, 84, 6, 62, 108, 17, 17}, new byte[]{74, 66, 75, 80, 30, 18, 29, 33}));
        final AdComponent2 handler = mHandlers.get(key);
        // Boolean.TRUE.equals treats both a missing entry and false as not ready, without unboxing
        // a null.
        if (handler != null && Boolean.TRUE.equals(mReadyMap.get(key))) {
            // The show is handed to the UI thread; adType, jsonObject and handler are captured as
            // they are at this call.
            ThreadUtils3.runOnUiThread(() -> showAd(adType, jsonObject, handler), false);
        }
    }

    /**
     * Unlike tryShow, this does not check mReadyMap. If no component is cached for the key, r is
     * neither stored nor run.
     */
    public void showWithFallback(JSONObject jsonObject, Runnable r) {
        if (jsonObject == null) {
            return;
        }
        if (mHandlers == null) {
            return;
        }
        String key = jsonObject.optString(StringDecoder.decode(new byte[]{8, 110, 120, 47, 100, 66}, new byte[]{98, 9, 20, 90, 5, 27, 88, 30, 38, 68, 59, 6, 48, 29, 85, 103, 103, 13, 89, 45, 116, 22, 79, 7, 112, 66}));
        AdComponent2 handler = mHandlers.get(key);
        if (handler != null) {
            // The fallback is registered and the ad shown together on the UI thread, so the
            // Runnable is always in the map before show is called.
            ThreadUtils3.runOnUiThread(() -> registerPending(key, r, handler), false);
        }
    }
}
