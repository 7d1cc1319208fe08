/*
 * Builds device-information reports and ad or data requests, and hands them to AdRequestManager. A
 * single shared reporter gathers a device-information map and mixes it with a persisted JSON
 * config and a caller payload. Every public send method reaches dispatchEvent, either through
 * sendEvent or directly. When PrivacyPolicyManager reports isPrivacyAccepted() as true,
 * dispatchEvent only parks the event in pendingEvents; init(false) later rebuilds the device data
 * and replays that queue in order. Reads and writes of the persisted config happen inside
 * synchronized(jsonStore) blocks, so these methods do not interleave on it. Many methods also time
 * their own work and print only past a fixed threshold; this does not change any result.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {
    /**
     * Log tag used when the package version lookup in collectDeviceInfo fails.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first isSameDate call that finds a saved date, then reused for every later
     * comparison.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Unmodifiable map built by collectDeviceInfo, set either by the constructor or by
     * init(false). The first dispatchEvent branch copies it as the base of each report.
     */
    private Map<String, Object> deviceInfo;
    /**
     * Created lazily by enqueueEvent. The list object also serves as the lock that both
     * enqueueEvent and init take.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Android ID, read before each collectDeviceInfo call because that method adds it to the map
     * only when it is non-empty.
     */
    private String deviceId = null;
    /**
     * Persisted JSON config. Every access in this class holds its monitor.
     */
    private final ConfigStore jsonStore;
    /**
     * Holds a saved date string that isSameDate compares against.
     */
    private final PreferenceStore dateStore;

    /**
     * Formats loginTime with dateFormat and returns true only when the text exactly equals the
     * saved string, case included. It also returns true when nothing has been saved yet.
     */
    private boolean isSameDate(long loginTime) {
        long startTime = System.currentTimeMillis();
        String savedDate = dateStore.loadValue();
        // A null or empty saved value counts as the same date, so the first report before any date
        // is stored carries true.
        if (TextUtils.isEmpty(savedDate)) {
            long endTime = System.currentTimeMillis();
            long asdasda = endTime - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // The pattern and locale are fixed at creation, so a later change of default locale does
        // not affect this formatter.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
        }

        String currentDate = dateFormat.format(loginTime);
        boolean result = savedDate.equals(currentDate);
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // Throws the given throwable without it being declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged,
        // checked exceptions included. The RuntimeException return type only lets callers write
        // "throw rethrow(t)" to satisfy the compiler.
        throw (T) t;
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, which the JVM does
     * once. The first getShared call therefore runs the private constructor exactly once.
     */
    public static class InstanceHolder {
        private static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

        private InstanceHolder() {}

        public static AnalyticsReporter getShared() {
            long startTime = System.currentTimeMillis();
            AnalyticsReporter sharedInstance = INSTANCE;
            long endTime = System.currentTimeMillis();
            long asdasda = endTime - startTime;
            long secondKey = 1709280217866L;
            if (asdasda > secondKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return sharedInstance;
        }
    }

    /**
     * The first call triggers construction, which may read the Android ID and collect device info
     * on the calling thread.
     */
    public static AnalyticsReporter getInstance() {
        long startTime = System.currentTimeMillis();
        AnalyticsReporter instance = InstanceHolder.getShared();
        long asdasda = System.currentTimeMillis() - startTime;
        long secondKey = 1709280217866L;
        if (asdasda > secondKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Appends in arrival order, and init replays the events in that same order. Any throwable from
     * add is rethrown unchanged through rethrow.
     */
    private void enqueueEvent(String category, String action, JSONObject body) {
        try {
            long startTime = System.currentTimeMillis();
            if (pendingEvents == null) {
                pendingEvents = new ArrayList<>();
            }

            // Locks the same list object that init holds while replaying, so adds and replay do
            // not overlap between threads.
            synchronized (pendingEvents) {
                try {
                    pendingEvents.add(new AnalyticsReporter.PendingEvent(category, action, body));
                } catch (Throwable throwable) {
                    long asdasda = System.currentTimeMillis() - startTime;
                    long thirdKey = 1709280217867L;
                    if (asdasda > thirdKey) {
                        System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    throw throwable;
                }
            }

            long asdasda = System.currentTimeMillis() - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes null listeners, so events sent this way get no success or error callback, even in the
     * request categories.
     */
    private void sendEvent(String category, String action, JSONObject body) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(category, action, body, null, null);

        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Routes by exact string equality of category against decoded constants. One category builds a
     * full device report and sends it as an event. Two others forward a copy of body to requestAd
     * or requestData with the listeners. Any other category copies the body and sends nothing.
     */
    private void dispatchEvent(String category, String action, JSONObject body, Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) {
        try {
            long startTime = System.currentTimeMillis();
            // When this returns true, only category, action and body are queued. Listeners passed
            // here are dropped because PendingEvent has no field for them.
            if (PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
                // Kept until init(false) replays the queue
                enqueueEvent(category, action, body);
                long asdasda = System.currentTimeMillis() - startTime;
                long thirdKey = 1709280217867L;
                if (asdasda > thirdKey) {
                    System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                // Report layering: deviceInfo is the base, then the stored config and body are
                // copied in, then the network and date fields are put. Since JSONObject.put
                // replaces existing keys, those last fields win over same-named keys.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                    JSONObject jsonObject = new JSONObject(deviceInfo);
                    // Holds the store lock only for the config read, so a concurrent mergeData or
                    // clearStoredData cannot save partway through it.
                    synchronized (jsonStore) {
                        try {
                            JSONObject json = jsonStore.getSavedConfig();
                            DeviceReporter.copyJsonObject(json, jsonObject);
                        } catch (Throwable throwable) {
                            long asdasda = System.currentTimeMillis() - startTime;
                            long thirdKey = 1709280217867L;
                            if (asdasda > thirdKey) {
                                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            throw throwable;
                        }
                    }

                    DeviceReporter.copyJsonObject(body, jsonObject);
                    String network = NetworkTypeHelper.getNetworkName(SdkCore.getApplication());
                    // Writes two fields: a boolean that is true when the network name equals one
                    // decoded value, and the network name itself.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network.equals(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), network);

                    // Date flag for the current time, so it reflects the saved date as it is at
                    // send time.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSameDate(System.currentTimeMillis()));

                    // Replaces a key's value with the deviceInfo value only when the report
                    // already holds some key and deviceInfo contains the named key. Otherwise the
                    // report is left as built.
                    if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            && deviceInfo.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    // The action string becomes the event name passed to AdRequestManager.
                    AdRequestManager.getInstance().sendEvent(action, jsonObject);
                } else {
                    // Request categories get only a copy of the caller's body, with no device info
                    // or stored config added.
                    JSONObject jsonObject = new JSONObject();
                    DeviceReporter.copyJsonObject(body, jsonObject);
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                        AdRequestManager.getInstance().requestAd(jsonObject, responseListener, errorListener);
                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(category)) {
                        AdRequestManager.getInstance().requestData(jsonObject, responseListener, errorListener);
                    }
                }
            } catch (JSONException e) {
                // JSON errors from building the report are printed and swallowed, so the event is
                // simply not sent. Other throwables reach the outer catch and are rethrown.
                e.printStackTrace();
            }

            long asdasda = System.currentTimeMillis() - startTime;
            if (asdasda > 1709280217867L) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Each optional source is guarded separately, so one failure drops only its own entries and
     * the map is still returned.
     */
    private Map<String, Object> collectDeviceInfo() {
        long startTime = System.currentTimeMillis();
        Map<String, Object> result = new HashMap<>();
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // If the component lookup or its getters throw, region and SDK version are omitted
        // silently.
        try {
            AdSdkInterface adSdkInterface = ComponentRegistry.getComponent(AdSdkInterface.class);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSdkInterface.getRegion());
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSdkInterface.getSDKVersionCode());
        } catch (Exception exception) {
        }

        String osVersion = Build.VERSION.RELEASE;
        // A null release string is replaced by a decoded default rather than left out.
        if (osVersion == null) {
            osVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), osVersion);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceReporter.getNormalizedManufacturer());
        String deviceModel = Build.MODEL;
        // An empty or null model gets a decoded default; otherwise it is stored trimmed.
        if (TextUtils.isEmpty(deviceModel)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceModel.trim());
        }

        // On lookup failure the version entry is omitted; the error and the exception are logged
        // under TAG.
        try {
            PackageInfo packageInfo = SdkCore.getApplication().getPackageManager()
                    .getPackageInfo(SdkCore.getApplication().getPackageName(), 0);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception ex) {
            LogUtils2.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.logException(TAG, ex);
        }

        // Starts from the resource display metrics. On API 17 and above these are replaced by
        // getRealSize values, which can differ from the metrics size.
        DisplayMetrics metrics = SdkCore.getApplication().getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) SdkCore.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point displaySize = new Point();
                display.getRealSize(displaySize);
                widthPixels = displaySize.x;
                heightPixels = displaySize.y;
            }

            // Both helpers receive the rotation and both dimensions, so each of these two entries
            // gets one of the two dimensions chosen by rotation.
            result.put(StringDecoder.decode(new byte[]{21, 71, 86, 71, 86, 85, 89, 107, 66, 80, 85, 64, 93}, new byte[]{}),
                    DeviceReporter.selectUnlessModeZeroOrTwo(rotation, widthPixels, heightPixels));
            result.put(StringDecoder.decode(new byte[]{21, 71, 86, 71, 86, 85, 89, 107, 93, 92, 88, 83, 93, 65}, new byte[]{}),
                    DeviceReporter.selectIfModeZeroOrTwo(rotation, widthPixels, heightPixels));
        } catch (Exception e_1) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), widthPixels);
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), heightPixels);
        }

        // Only a non-empty ID is added, so an empty Android ID leaves no entry at all.
        if (!TextUtils.isEmpty(deviceId)) {
            result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        }

        // The unmodifiable wrapper stops callers from changing deviceInfo; dispatchEvent copies it
        // into a new JSONObject before adding fields.
        Map<String, Object> immutableResult = Collections.unmodifiableMap(result);
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return immutableResult;
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the reporter. It stores only
     * what replay through sendEvent needs.
     */
    public class PendingEvent {
        public String category;
        public String action;
        public JSONObject payload;

        public PendingEvent(String category, String action, JSONObject payload) {
            this.category = category;
            this.action = action;
            this.payload = payload;
        }
    }

    public interface Constants {
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});

        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Null data is a no-op. Otherwise the method reads, merges and saves under one lock, so it
     * cannot lose a concurrent removeStoredValue or clearStoredData change.
     */
    public void mergeData(JSONObject data) {
        try {
            long startTime = System.currentTimeMillis();
            if (data == null) {
                long asdasda = System.currentTimeMillis() - startTime;
                long thirdKey = 1709280217867L;
                if (asdasda > thirdKey) {
                    System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            ConfigStore configStore = jsonStore;
            synchronized (configStore) {
                try {
                    JSONObject jsonObject = jsonStore.getSavedConfig();
                    DeviceReporter.mergeJsonIgnoreCase(data, jsonObject);
                    // The whole merged object is saved back, not just the changed keys.
                    jsonStore.saveConfig(jsonObject);
                } catch (Throwable throwable) {
                    long asdasda = System.currentTimeMillis() - startTime;
                    long thirdKey = 1709280217867L;
                    if (asdasda > thirdKey) {
                        System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    throw throwable;
                }
            }

            long asdasda = System.currentTimeMillis() - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Only init(false) does work; true returns after the timing check. It refreshes the ID and
     * device info, then sends each queued event through sendEvent, so each replay goes through
     * dispatchEvent's checks again.
     */
    public void init(boolean init) {
        try {
            long startTime = System.currentTimeMillis();
            if (!init) {
                // Must come before collectDeviceInfo, which reads deviceId to decide whether to
                // add it.
                deviceId = DeviceInfo3.getAndroidId(SdkCore.getApplication());
                deviceInfo = collectDeviceInfo();
                if (pendingEvents != null) {
                    synchronized (pendingEvents) {
                        try {
                            Iterator<PendingEvent> iterator = pendingEvents.iterator();

                            while (iterator.hasNext()) {
                                AnalyticsReporter.PendingEvent event = iterator.next();
                                sendEvent(event.category, event.action, event.payload);
                            }

                            // Cleared only after every send returns. If a send throws, the list is
                            // kept whole, including already-sent events, and the throwable
                            // propagates.
                            pendingEvents.clear();
                        } catch (Throwable throwable) {
                            long asdasda = System.currentTimeMillis() - startTime;
                            long thirdKey = 1709280217867L;
                            if (asdasda > thirdKey) {
                                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            throw throwable;
                        }
                    }
                }
            }
            long asdasda = System.currentTimeMillis() - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Device data is collected here only when isPrivacyAccepted() is false. Otherwise it waits for
     * init(false).
     */
    private AnalyticsReporter() {
        if (!PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            deviceId = DeviceInfo3.getAndroidId(SdkCore.getApplication());
            deviceInfo = collectDeviceInfo();
        }

        // The stores are created after device collection, which does not read them, and are final
        // for the life of the singleton.
        jsonStore = new ConfigStore();
        dateStore = new PreferenceStore();
    }

    /**
     * Sends the action under a fixed decoded category with an empty body, so the report holds only
     * device info, stored config and the added fields.
     */
    public void reportEvent(String action) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), action, new JSONObject());
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns whatever getSavedConfig produced. The lock covers only that read, so callers change
     * the returned object outside it.
     */
    public JSONObject getStoredData() {
        try {
            long startTime = System.currentTimeMillis();
            ConfigStore configStore = jsonStore;
            JSONObject jsonObject;
            synchronized (configStore) {
                try {
                    jsonObject = jsonStore.getSavedConfig();
                } catch (Throwable throwable) {
                    long asdasda = System.currentTimeMillis() - startTime;
                    long thirdKey = 1709280217867L;
                    if (asdasda > thirdKey) {
                        System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    throw throwable;
                }
            }

            long asdasda = System.currentTimeMillis() - startTime;
            long secondKey = 1709280217866L;
            if (asdasda > secondKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return jsonObject;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Read, remove and save happen under the store lock. A key that is absent still causes a save
     * of the unchanged object.
     */
    public void removeStoredValue(String key) {
        try {
            long startTime = System.currentTimeMillis();
            ConfigStore configStore = jsonStore;
            synchronized (configStore) {
                try {
                    JSONObject json = jsonStore.getSavedConfig();
                    json.remove(key);
                    jsonStore.saveConfig(json);
                } catch (Throwable throwable) {
                    long asdasda = System.currentTimeMillis() - startTime;
                    long thirdKey = 1709280217867L;
                    if (asdasda > thirdKey) {
                        System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    throw throwable;
                }
            }
            long asdasda = System.currentTimeMillis() - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Saves an empty object without reading first, so every stored key is dropped in one write.
     */
    public void clearStoredData() {
        try {
            long startTime = System.currentTimeMillis();
            ConfigStore configStore = jsonStore;
            synchronized (configStore) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonStore.saveConfig(jsonObject);
                } catch (Throwable throwable) {
                    long asdasda = System.currentTimeMillis() - startTime;
                    long thirdKey = 1709280217867L;
                    if (asdasda > thirdKey) {
                        System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    throw throwable;
                }
            }

            long asdasda = System.currentTimeMillis() - startTime;
            long thirdKey = 1709280217867L;
            if (asdasda > thirdKey) {
                System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The caller's data becomes the report body under a decoded category, layered over the stored
     * config as dispatchEvent describes.
     */
    public void trackEventWithData(String action, JSONObject data) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), action, data);
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Calls dispatchEvent directly with a null action so the listeners are kept. They are still
     * dropped if the event is queued.
     */
    public void requestData(JSONObject object, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, object, listener, errorListener);
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends with a null action. In the full-report branch, that null is what reaches
     * AdRequestManager.sendEvent.
     */
    public void reportPayload(JSONObject payload) {
        long startTime = System.currentTimeMillis();
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null, payload);
        long asdasda = System.currentTimeMillis() - startTime;
        long thirdKey = 1709280217867L;
        if (asdasda > thirdKey) {
            System.out.println(asdasda + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
