/*
 * Stateless static text helpers: a relative-age label for a timestamp string, a count abbreviated
 * in units of 10000, and a test of whether a Baidu ads NativeResponse describes a downloadable app
 * with its details present. The date pattern, separators and unit suffixes all come from
 * StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils2 {
    private static final long SECONDS_PER_MINUTE = 60L;
    private static final long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
    private static final long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;
    /**
     * Bucketing approximations: a month is 30 days and a year 365 days, so 31 days already counts
     * as one month.
     */
    private static final long SECONDS_PER_MONTH = SECONDS_PER_DAY * 30;
    private static final long SECONDS_PER_YEAR = SECONDS_PER_DAY * 365;

    /**
     * Returns the input unchanged if parsing yields null, the time is in the future, or anything
     * throws (null input included); otherwise the first threshold not reached picks the unit, with
     * truncating division, e.g. 7200 s is under a day, giving 2 plus the hour suffix.
     */
    public static String formatRelativeTime(String dateTimeString) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date targetDate = format.parse(dateTimeString);
            if (targetDate == null) {
                return dateTimeString;
            }
            long targetTime = targetDate.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < targetTime) {
                return dateTimeString;
            }
            long diffSeconds = (currentTime - targetTime) / 1000L;
            if (diffSeconds < SECONDS_PER_MINUTE) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diffSeconds < SECONDS_PER_HOUR) {
                return ((int) (diffSeconds / SECONDS_PER_MINUTE)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (diffSeconds < SECONDS_PER_DAY) {
                return ((int) (diffSeconds / SECONDS_PER_HOUR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (diffSeconds < SECONDS_PER_MONTH) {
                return ((int) (diffSeconds / SECONDS_PER_DAY)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            if (diffSeconds < SECONDS_PER_YEAR) {
                return ((int) (diffSeconds / SECONDS_PER_MONTH)) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            return ((int) (diffSeconds / SECONDS_PER_YEAR)) + StringDecoder.decode(new byte[]{}, new byte[]{});

        } catch (Throwable ignore) {
            return dateTimeString;
        }
    }

    /**
     * Needs a non-null response; true only for action type 2 with all four app detail strings
     * non-empty.
     */
    public static boolean isDownloadApp(NativeResponse response) {
        return response.getAdActionType() == 2
                && !TextUtils.isEmpty(response.getAppVersion())
                && !TextUtils.isEmpty(response.getPublisher())
                && !TextUtils.isEmpty(response.getAppPermissionLink())
                && !TextUtils.isEmpty(response.getAppPrivacyLink());
    }

    /**
     * After a decoded prefix, negatives print 0 and counts under 10000 print as is; larger ones
     * print whole ten-thousands, then for any remainder a separator and its thousands digit, e.g.
     * 12345 gives 1, separator, 2, and 10500 gives 1, separator, 0, then the suffix.
     */
    public static String formatCount(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            sb.append(count / 10000);
            int remainder = count % 10000;
            if (remainder > 0) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(remainder / 1000);
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        return sb.toString();
    }
}
