/*
 * Estimates server time and groups timestamps into daily slots. setServerTime records a server
 * timestamp together with SystemClock.elapsedRealtime at that moment. currentServerTime adds the
 * elapsed real time since then, so changes to the device's wall clock do not shift the result.
 * Until setServerTime has run, currentServerTime returns System.currentTimeMillis. The base values
 * are static and shared by all callers.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerTime {

    private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Integer.MIN_VALUE marks that setServerTime has not yet run; currentServerTime checks both
     * fields against it.
     */
    private static long baseServerTime = Integer.MIN_VALUE;

    private static long baseElapsedTime = Integer.MIN_VALUE;

    /**
     * Each timestamp maps to its epoch-day start, plus one day when its hour of day is 16 or
     * later. For example, day D 15:59 maps to D and day D 16:00 maps to D+1, so those two differ.
     * Day D 17:00 and day D+1 10:00 both map to D+1, so they match.
     */
    public static boolean isSameTimeSlot(long first, long second) {
        long currentTimeMillis = System.currentTimeMillis();

        long dayOfFirst = first / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        long dayOfSecond = second / ONE_DAY_MILLIS * ONE_DAY_MILLIS;

        long firstTimeOfDay = first % ONE_DAY_MILLIS;
        long secondTimeOfDay = second % ONE_DAY_MILLIS;

        long timeSlotOfFirst = firstTimeOfDay / ONE_HOUR_MILLIS >= 16 ? (dayOfFirst + ONE_DAY_MILLIS) : dayOfFirst;
        long timeSlotOfSecond = secondTimeOfDay / ONE_HOUR_MILLIS >= 16 ? (dayOfSecond + ONE_DAY_MILLIS) : dayOfSecond;
        boolean same = timeSlotOfFirst == timeSlotOfSecond;
        // Elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218377L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return same;
    }

    public static void setServerTime(long serverTime) {
        long currentTimeMillis = System.currentTimeMillis();
        baseServerTime = serverTime;
        baseElapsedTime = SystemClock.elapsedRealtime();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218377L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long currentServerTime() {
        long currentTimeMillis = System.currentTimeMillis();
        if (baseServerTime == Integer.MIN_VALUE || baseElapsedTime == Integer.MIN_VALUE) {
            long now = System.currentTimeMillis();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280218377L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return now;
        }
        // With the server time set to 1,000,000 at elapsed 5,000, a call at elapsed 8,000 returns
        // 1,003,000.
        long elapsed = SystemClock.elapsedRealtime() - baseElapsedTime;
        long serverTime = baseServerTime + elapsed;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218377L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverTime;
    }

}
