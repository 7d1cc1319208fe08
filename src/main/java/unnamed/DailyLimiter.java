/*
 * Keeps a set of counters, a boolean flag and several millisecond timestamps in a KeyValueStore
 * opened from the caller's Context, exposed as static read and write helpers. Every method that
 * touches storage builds a fresh store, so the only state between calls is what the store holds.
 * The composite methods chain the simple ones: resetIfNewDay reads getLastTimeValue, compares
 * formatted times and calls setFlagAndRefresh, which writes the flag and then calls
 * refreshTimestamp. decrementCount and isCountEmpty build on getCount, and getElapsedHours turns
 * getStoredTime into whole hours.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

// Every method prints its own run time when it exceeds a fixed threshold.
public class DailyLimiter {
    /**
     * Treats a stored interval of zero or less as unset and falls back to 86400, the number of
     * seconds in 24 hours; for example, a stored -5 returns 86400 and a stored 3600 returns 3600.
     */
    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        // A new store is built on every call from the given Context; the class caches nothing.
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int interval = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (interval <= 0) {
            interval = 86400;
        }
        // elapsed is wall-clock milliseconds from currentTimeMillis, so a clock change during the
        // call can make it negative or very large.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interval;
    }

    /**
     * Overwrites the stored time with now on every call, unlike initTimestampIfUnset, which writes
     * only when the stored value is not positive.
     */
    public static void saveNowTimestamp(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The flag is written first and refreshTimestamp runs after it, so every flag change also
     * stamps the current time; resetIfNewDay uses this path to clear the flag.
     */
    public static void setFlagAndRefresh(Context context, boolean flag) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        refreshTimestamp(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean getFlag(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // false is passed as the default argument for the read.
        boolean flag = store.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Only a stored value of zero or less is replaced with now, so repeated calls keep the first
     * positive timestamp.
     */
    public static void initTimestampIfUnset(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) <= 0L) {
            store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getTimestampValue(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returned as stored, with no clamping, unlike getStoredTime.
        long value = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void saveNowToTimestamp(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Overwrites any earlier value under its key with the current time.
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getStoredTime(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long stored = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Negative stored values are clamped to 0, so callers such as getElapsedHours see 0 for
        // unset; for example, -3 becomes 0 and 5000 stays 5000.
        long result = Math.max(stored, 0L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returned raw, so it can be negative once decrementCount has run past zero.
        int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public static void setCount(Context context, int count) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The count is written as given, with no range check.
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isCountEmpty(Context context) {
        long start = System.currentTimeMillis();
        // Any count of zero or less counts as empty, including -1 left behind by decrementCount.
        boolean empty = getCount(context) <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    public static long getRecordedTime(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returned as stored, with no clamping.
        long value = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static int getElapsedHours(Context context) {
        long start = System.currentTimeMillis();
        long storedTime = getStoredTime(context);
        // With no positive stored time, 0 is returned without reading the clock difference.
        if (storedTime <= 0L) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217769L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long sinceStored = System.currentTimeMillis() - storedTime;
        // Integer division truncates toward zero; 9,000,000 ms gives 9000 s and then 2 hours, not
        // 2.5. A stored time in the future gives a negative difference, so -4,000,000 ms gives
        // -4000 s and then -1.
        int result = (int) (sinceStored / 1000L / 3600L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void resetIfNewDay(Context context) {
        long start = System.currentTimeMillis();
        // A last time of zero or less is treated as never set, and the flag is cleared at once.
        long lastTime = getLastTimeValue(context);
        if (lastTime <= 0L) {
            setFlagAndRefresh(context, false);
        } else {
            // Any exception from building the formatter or formatting is caught and ignored,
            // leaving the flag and timestamp as they were.
            try {
                // SimpleDateFormat uses the default time zone and locale. The comparison is only
                // as fine as the pattern, so two times that render to the same string count as the
                // same period.
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String lastDay = format.format(Long.valueOf(lastTime));
                String today = format.format(Long.valueOf(System.currentTimeMillis()));
                // Equal strings leave both the flag and the timestamp untouched. When they differ,
                // setFlagAndRefresh also stamps the current time.
                if (!lastDay.equals(today)) {
                    setFlagAndRefresh(context, false);
                }
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void refreshTimestamp(Context context) {
        long start = System.currentTimeMillis();
        // Called from setFlagAndRefresh and usable on its own; either way it overwrites the stored
        // value with now.
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        store.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLastTimeValue(Context context) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returned raw; resetIfNewDay is the caller here and treats zero or less as unset.
        long lastTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastTime;
    }

    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        // The read and the write go through getCount and setCount, each with its own store, and
        // there is no lower bound; a count of 0 becomes -1.
        int count = getCount(context) - 1;
        setCount(context, count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void storeCount(Context context, int count) {
        long start = System.currentTimeMillis();
        KeyValueStore store = new KeyValueStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Writes the given count as is, with no range check and no read of the previous value.
        store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
