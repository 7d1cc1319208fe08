/*
 * Fetches the DebugModelStore singleton for the context, calls clear on it and returns what clear
 * yields. The call is timed, and the elapsed milliseconds are printed only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

public class AdServiceProvider {


    public static DebugModelStore getAdService(Context context) {
        long s = System.currentTimeMillis();
        DebugModelStore end = DebugModelStore.getInstance(context).clear();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280218784L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return end;
    }
}
