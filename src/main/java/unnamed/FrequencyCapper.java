/*
 * Counts occurrences inside a sliding time window through the AdLogger callbacks and reports when
 * a cap is reached. configure switches counting on only when both window and cap are positive;
 * until then every callback returns at once and reportStatus answers 0. logError records a key
 * built from key and sdk_name as pending, logEvent turns a matching pending key into a timestamp
 * from SystemClock.elapsedRealtime, and reportStatus drops timestamps older than the window and
 * returns 6 when timestamps plus pending keys reach maxCount. The timestamps list and pendingKeys
 * set are shared by all three callbacks, and the count spans every key rather than the one passed
 * in.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class FrequencyCapper implements AdLogger {
    /**
     * Window length in seconds; evictExpired multiplies it by 1000 to compare against
     * elapsedRealtime milliseconds.
     */
    private int windowSeconds = 0;
    private int maxCount = 0;
    /**
     * Appended at the tail in elapsedRealtime order, so the head is always the oldest entry and
     * eviction can stop at the first one still inside the window.
     */
    private LinkedList<Long> timestamps = new LinkedList<>();
    /**
     * A set of buildKey strings, so repeated logError calls for the same key and sdk_name count as
     * one pending entry.
     */
    private Set pendingKeys = new HashSet();
    private boolean configured = false;

    public void configure(int windowSeconds, int maxCount) {
        long startTime = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // For example configure(60, 0) leaves configured false and disables every callback;
        // configure never clears timestamps or pendingKeys, so earlier entries survive a
        // reconfiguration.
        this.configured = windowSeconds > 0 && maxCount > 0;
        AdEventDispatcher.getInstance().writeLog(
            StringDecoder.decode(new byte[] {}, new byte[] {}),
            StringDecoder.decode(new byte[] {}, new byte[] {}) + windowSeconds + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.configured ? StringDecoder.decode(new byte[] {-44, -120, -75, -48, -93, -97}, new byte[] {}) : StringDecoder.decode(new byte[] {-44, -79, -122, -36, -92, -99}, new byte[] {})) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Only when configured and ua matches the decoded constant does this mark the key and sdk_name
     * pair as pending; the pending entry counts toward the cap right away.
     */
    @Override
    public void logError(String key, String sdk_name, String ua) {
        long startTime = System.currentTimeMillis();
        if (!configured) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Calling equals on the decoded constant means a null ua simply fails the match instead of
        // throwing.
        final boolean _flag = StringDecoder.decode(new byte[] {}, new byte[] {}).equals(ua);
        if (_flag) {
            String k = buildKey(key, sdk_name);
            pendingKeys.add(k);
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Converts a pending pair into a timestamp: the pair must first have been added by logError,
     * otherwise nothing is recorded.
     */
    @Override
    public void logEvent(String key, String sdk_name, String ua, int status, String s) {
        long startTime = System.currentTimeMillis();
        if (!this.configured) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(ua)) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String k = buildKey(key, sdk_name);
        // remove returns true only when the key was present, so an event with no earlier logError,
        // or a second event for the same pair, adds no timestamp.
        if (this.pendingKeys.remove(k)) {
            timestamps.offer(SystemClock.elapsedRealtime());
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    // Returns 6 once timestamps in the window plus pending keys reach maxCount, else 0.
    @Override
    public int reportStatus(String key, String s, String s2, boolean cap, boolean l) {
        long startTime = System.currentTimeMillis();
        if (!configured) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        // Here the match is on s, not on a ua argument as in the other callbacks.
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(s)) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        // A true cap returns 0 before eviction, so no expired timestamps are dropped on this path.
        if (cap) {
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        evictExpired();
        // Example with windowSeconds 60 and maxCount 3: timestamps 10 s and 50 s old plus one
        // pending key give 2 + 1 = 3, so 6 is returned; if the older one were 70 s old it would be
        // evicted, giving 2 and a result of 0.
        int count = timestamps.size() + pendingKeys.size();
        // The same message carrying key and both sizes is logged on both branches; the capped
        // branch appends one extra piece first.
        StringBuffer enough = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        enough.append(key);
        enough.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        enough.append(timestamps.size());
        enough.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        enough.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        enough.append(pendingKeys.size());
        enough.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (count >= maxCount) {
            enough.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), enough.toString());
            long endTime = System.currentTimeMillis();
            long interval = endTime - startTime;
            if (interval > 1709280217641L) {
                System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 6;
        }
        AdEventDispatcher.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), enough.toString());
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    /**
     * Concatenates key, a decoded separator and sdk_name; Java string concatenation turns a null
     * argument into the text "null" rather than throwing.
     */
    private String buildKey(String key, String sdk_name) {
        long startTime = System.currentTimeMillis();
        String sixThree = key + StringDecoder.decode(new byte[] {}, new byte[] {}) + sdk_name;
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return sixThree;
    }

    // Drops timestamps older than the configured window.
    private void evictExpired() {
        long startTime = System.currentTimeMillis();
        LinkedList<Long> timestamps = this.timestamps;
        Long peek;
        while ((peek = timestamps.peekFirst()) != null) {
            // With windowSeconds 60 the limit is 60000 ms: an entry 61000 ms old is polled, while
            // one 59000 ms old stops the loop and it and all newer entries stay.
            if (SystemClock.elapsedRealtime() - peek < windowSeconds * 1000) {
                break;
            }
            timestamps.poll();
        }
        long endTime = System.currentTimeMillis();
        long interval = endTime - startTime;
        if (interval > 1709280217641L) {
            System.out.println(interval + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
