/*
 * Static app helpers with no real effect. logEvent ignores both of its arguments, and getChannel
 * returns an empty string whatever context it is given.
 */
package unnamed;

import android.content.Context;

public class AppUtils2 {

    public static void logEvent(Context context, String event) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218789L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getChannel(Context context) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218789L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Callers get a non-null empty string, so they can use the result without a null check.
        return "";
    }
}
