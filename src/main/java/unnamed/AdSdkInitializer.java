/*
 * Starts the TTAdSdk ad library once per attempt and fans the outcome out to every caller waiting
 * on it. loadAd claims the initializing flag, resolves an app id and starts the SDK
 * asynchronously. Callers who arrive while a start is running are parked in listeners.
 * notifyCallbacks, reached on every outcome, clears the flag and then drains that set.
 * onActivityStarted asks for missing runtime permissions while the inherited enabled flag is set,
 * and reportResult pushes a single permission-dependent config entry to an already started SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer extends AdLoaderBase {

    /**
     * Callbacks from loadAd calls that came in while a start was in progress. They are guarded by
     * synchronizing on the set itself and drained by notifyCallbacks. Being a HashSet, a callback
     * queued twice is invoked once.
     */
    public final Set<Callback2> listeners = new HashSet<>();
    /**
     * Set only by the winning compareAndSet in loadAd and reset at the top of notifyCallbacks, so
     * it is true for exactly one in-flight start.
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);

    /**
     * Builds a one-element JSON array holding an object with two entries. The second entry's value
     * is chosen by hasAdPermission. The array is sent through updateAdConfig. If a put throws, the
     * array stays empty and "[]" is still sent.
     */
    @Override
    public void reportResult(boolean hasAdPermission) {
        long methodDecrypt = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();
        // The flag is pushed to the SDK as a single JSON config entry
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                       StringDecoder.decode(new byte[]{}, new byte[]{}));
            jsonObj.put(StringDecoder.decode(new byte[]{}, 
                       new byte[]{}), 
                       hasAdPermission ? StringDecoder.decode(new byte[]{0}, new byte[]{}) : 
                       StringDecoder.decode(new byte[]{1}, new byte[]{}));
            jsonArray.put(jsonObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String configData = jsonArray.toString();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(configData).build());
        LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + hasAdPermission);

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the permission check only while enabled and on API 23 or later, where
     * checkSelfPermission and requestPermissions exist. Each of the four permissions not yet
     * granted is collected, and all of them go out in one request with code 0x401 (1025).
     */
    @Override
    public void onActivityStarted(Activity activity) {
        long methodDecrypt = System.currentTimeMillis();
        super.onActivityStarted(activity);

        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Skips the system dialog when everything is already granted.
            if (permissions.size() > 0) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                activity.requestPermissions(permissionArray, 0x401);
            }
        }

        // Cleared whether or not a request was made, so only the first activity started after
        // enabled is set is checked.
        enabled = false;

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the SDK with no callback of its own. If a start is already running, this call returns
     * without doing anything.
     */
    @Override
    public void doLoad(Context context, AdConfig5 config) {
        long methodDecrypt = System.currentTimeMillis();
        LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(context, config, null);

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the in-flight flag before invoking anything, so a callback that calls loadAd again
     * can start a fresh attempt. The direct callback runs first, then every queued listener with
     * the same arguments. The set is emptied under its lock so each queued listener fires once per
     * outcome.
     */
    public final void notifyCallbacks(boolean success, String experiment, Callback2 callback) {
        long methodDecrypt = System.currentTimeMillis();
        initializing.set(false);

        if (callback != null) {
            callback.onResult(success, experiment);
        }

        synchronized (listeners) {
            if (listeners.size() > 0) {
                for (Callback2 listener : listeners) {
                    listener.onResult(success, experiment);
                }
                listeners.clear();
            }
        }

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets exactly one caller proceed. For example, if two threads call at once, one
     * starts the SDK and the other takes the branch below.
     */
    @Override
    public void loadAd(Context context, AdConfig5 config, Callback2 callback) {
        long methodDecrypt = System.currentTimeMillis();
        if (!initializing.compareAndSet(false, true)) {
            // With no callback there is nothing to queue. If the base reports paused, as it is
            // after an earlier successful start, the caller is told success at once instead of
            // waiting.
            if (callback == null || isPaused()) {
                if (callback != null) {
                    callback.onResult(true, null);
                    LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
                    System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Parks the callback so notifyCallbacks reports this attempt's outcome to it.
            synchronized (listeners) {
                listeners.add(callback);
            }

            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debugChunked(null, 
                             StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The config's own app id wins. Otherwise the first entry of the list stored under a
        // decoded key is used. Null or empty lists leave appId empty.
        String appId = config.getAppId();
        if (TextUtils.isEmpty(appId)) {
            String providerKey = StringDecoder.decode(new byte[]{}, new byte[]{});
            List<String> appIds = config.getValues(providerKey);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        // Without an app id the SDK cannot start, so the attempt fails through notifyCallbacks,
        // which also releases the flag and any queued listeners.
        if (TextUtils.isEmpty(appId)) {
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), callback);

            if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TTAdConfig.Builder configBuilder = new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true)
                .appName(config.getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4, 3, 5, 2)
                .supportMultiProcess(true);

        // Hands the SDK a controller that supplies device identifiers and denies the two
        // capability queries it overrides.
        configBuilder.customController(new PangleCustomController(context));
        TTAdSdk.init(context, configBuilder.build());
        // start reports asynchronously. Both branches end in notifyCallbacks, so the flag is
        // released on either outcome.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void fail(int code, String message) {
                long callbackDecrypt = System.currentTimeMillis();
                // Formats the numeric code and message into one string with a fixed Locale, so the
                // digits render the same on any device. The same string is both logged and passed
                // to callers.
                String errorMessage = String.format(
                        Locale.CHINA,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        code, message);
                LogUtils2.error(null, errorMessage);
                notifyCallbacks(false, errorMessage, callback);

                if (System.currentTimeMillis() - callbackDecrypt > 1709280218284L) {
                    System.out.println((System.currentTimeMillis() - callbackDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void success() {
                long callbackDecrypt = System.currentTimeMillis();
                // Pausing before notifyCallbacks clears the flag means a loadAd racing in between
                // sees both flags set and gets an immediate success rather than being queued after
                // the drain.
                pause();
                LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(true, null, callback);

                if (System.currentTimeMillis() - callbackDecrypt > 1709280218284L) {
                    System.out.println((System.currentTimeMillis() - callbackDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only ad types 2 and 5 count as available.
     */
    @Override
    public boolean isAvailable(int adType) {
        long methodDecrypt = System.currentTimeMillis();
        boolean result = adType == 2 ||
                adType == 5;

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports readiness unconditionally. It does not reflect whether TTAdSdk has started.
     */
    @Override
    public boolean isReady() {
        long methodDecrypt = System.currentTimeMillis();

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getPlatformName() {
        long methodDecrypt = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Accepts ad types 2, 4, 6, 8 and 12 and rejects every other value.
     */
    @Override
    public boolean isValid(int adType) {
        long methodDecrypt = System.currentTimeMillis();
        boolean result = adType == 2
                || adType == 4
                || adType == 6
                || adType == 8
                || adType == 12;

        if (System.currentTimeMillis() - methodDecrypt > 1709280218293L) {
            System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Answers the SDK's device-data queries. It keeps the application context rather than the
     * context passed in, so an Activity handed to loadAd is not retained by the SDK.
     */
    public static final class PangleCustomController extends TTCustomController {

        public Context appContext;

        public PangleCustomController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        /**
         * Looks up the IMEI through DeviceInfo3 with the stored application context.
         */
        @Override
        public String getDevImei() {
            long methodDecrypt = System.currentTimeMillis();
            String imei = DeviceInfo3.getImei(appContext);

            if (System.currentTimeMillis() - methodDecrypt > 1709280218292L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        /**
         * Returns the OAID held in the shared SdkCore preferences. Its value depends on whatever
         * stored it there.
         */
        @Override
        public String getDevOaid() {
            long methodDecrypt = System.currentTimeMillis();
            String oaid = SdkCore.getPreferences().getOaid();

            if (System.currentTimeMillis() - methodDecrypt > 1709280218292L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        /**
         * Answers false unconditionally.
         */
        @Override
        public boolean alist() {
            long methodDecrypt = System.currentTimeMillis();

            if (System.currentTimeMillis() - methodDecrypt > 1709280218292L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Answers false, telling the SDK it may not use phone state itself. Identifiers come only
         * from the two getters above.
         */
        @Override
        public boolean isCanUsePhoneState() {
            long methodDecrypt = System.currentTimeMillis();

            if (System.currentTimeMillis() - methodDecrypt > 1709280218292L) {
                System.out.println((System.currentTimeMillis() - methodDecrypt) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
