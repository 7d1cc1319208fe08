package unnamed;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * What the crash collector needs from its host: the app's context, its settings (debug log, where reports go,
 * how much logcat a report carries), the device id and whether it is known yet.
 */
public final class ContextProvider {

    private static final ContextProvider INSTANCE = new ContextProvider();
    private static final Config CONFIG = new Config();
    private static final DeviceIdState DEVICE_ID_STATE = new DeviceIdState();
    private static final DeviceProvider DEVICE_PROVIDER = new DeviceProvider();

    private ContextProvider() {
    }

    public static ContextProvider getInstance() {
        return INSTANCE;
    }

    /**
     * This is the Application, so it outlives any activity.
     */
    public static Context getContext() {
        return AppHelper.getApplication();
    }

    public static String getProcessName() {
        // Application.getProcessName needs API level 28 or above.
        return Application.getProcessName();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static DeviceIdState getDeviceIdState() {
        return DEVICE_ID_STATE;
    }

    public static DeviceProvider getDeviceProvider() {
        return DEVICE_PROVIDER;
    }

    public boolean isDebugMode() {
        return DebugConfig.isDebug();
    }

    /** Reports are kept on the device: there is no crash server to send them to. */
    public String getFileUploadUrl() {
        return "";
    }

    /** How much of logcat a report carries. */
    public static final class Config {
        public int getLogcatDumpCount() {
            // A report carries up to 500 logcat lines, at INFO level and above.
            return 500;
        }

        public int getLogcatLevel() {
            return Log.INFO;
        }
    }

    /** The device id once it is known. */
    public static final class DeviceIdState {
        /**
         * Volatile, so an id saved on one thread is seen by readiness checks on others.
         */
        private volatile String deviceId;

        public boolean isDeviceIdReady() {
            return deviceId != null;
        }

        /**
         * Saving null makes the id not ready again.
         */
        public void saveDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    /** Where the device id comes from: the app's own installation id. */
    public static final class DeviceProvider {
        public String getDeviceId() {
            // Each call asks AppHelper afresh; nothing is cached here.
            return AppHelper.getOrCreateDeviceId();
        }
    }
}
