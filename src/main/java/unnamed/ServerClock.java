package unnamed;

import android.os.SystemClock;

/**
 * Keeps a server time that stays correct after one sync by storing its offset from the device's
 * elapsed realtime, a monotonic clock that changes to the wall clock do not move. A single lazily
 * created instance is shared, and its two methods are synchronized on it.
 */
public class ServerClock {
    /**
     * Volatile so that the double-checked creation in getInstance hands other threads a fully
     * built object.
     */
    private static volatile ServerClock instance;

    private long serverOffset;
    private boolean synced;

    private ServerClock() {
    }

    public static ServerClock getInstance() {
        if (instance == null) {
            synchronized (ServerClock.class) {
                if (instance == null) {
                    instance = new ServerClock();
                }
            }
        }
        return instance;
    }

    public synchronized long getServerTime() {
        // Before any sync this falls back to the device's wall clock.
        if (synced) {
            return SystemClock.elapsedRealtime() + serverOffset;
        } else {
            return System.currentTimeMillis();
        }
    }

    public synchronized long setServerTime(long serverTime) {
        // Example: server time 1,000,000 at elapsed 200 gives an offset of 999,800, so at elapsed
        // 500 getServerTime returns 1,000,300.
        serverOffset = serverTime - SystemClock.elapsedRealtime();
        synced = true;

        return serverTime;
    }
}
