/*
 * Process-wide map from string keys to the wall-clock time in milliseconds at which each key was
 * last recorded. getInstance lazily creates the single instance. recordTimestamp stores the
 * current time for a key, and getTimestamp reads it back. Each method measures its own elapsed
 * time and may print it.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampCache {
    /**
     * Volatile so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    private static volatile TimestampCache instance;
    /**
     * Concurrent map, so reads and writes from different threads need no extra locking.
     */
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampCache getInstance() {
        long time = System.currentTimeMillis();
        if (instance == null) {
            synchronized (TimestampCache.class) {
                try {
                    // Re-checked under the class lock, so two racing first callers create only one
                    // instance.
                    if (instance == null) {
                        instance = new TimestampCache();
                    }
                } catch (Throwable th) {
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1709280217506L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrows after the optional print, so creation failures still reach the
                    // caller.
                    throw th;
                }
            }
        }
        TimestampCache timestampCache = instance;
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1709280217506L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestampCache;
    }

    public long getTimestamp(String key) {
        long timestamp;
        long time = System.currentTimeMillis();

        // A null key or a key never recorded both yield 0, so callers cannot tell them apart.
        if (key == null) {
            timestamp = 0;
        } else {
            Long cachedTimestamp = this.timestamps.get(key);
            timestamp = cachedTimestamp != null ? cachedTimestamp : 0;
        }

        long duration = System.currentTimeMillis() - time;
        if (duration > 1709280217506L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public void recordTimestamp(String key) {
        long time = System.currentTimeMillis();
        // A null key stores nothing, because ConcurrentHashMap rejects null keys.
        if (key == null) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1709280217506L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Overwrites any earlier time for the same key; only the latest record is kept.
        this.timestamps.put(key, Long.valueOf(System.currentTimeMillis()));
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1709280217506L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
