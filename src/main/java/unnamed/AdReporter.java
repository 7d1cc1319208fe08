/*
 * Lazily creates one shared AdReporter per process through getInstance and exposes two public
 * AdLoader slots for callers to fill. getInstance, flush and process each time their own body and
 * print the elapsed milliseconds plus a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.loader.AdLoader;

@Deprecated
public class AdReporter {

    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked first check also sees
     * the fully constructed object.
     */
    private static volatile AdReporter instance;

    public AdReporter() {
    }

    private AdReporter(Context ctx) {

    }

    /**
     * 取得 AdReporter单例
     */
    public static AdReporter getInstance(final Context context) {
        long startTime = System.currentTimeMillis();
        try {
            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both passed the outer check from each
            // creating one, so any Context passed on later calls is not used.
            if (instance == null) {
                synchronized (AdReporter.class) {
                    if (instance == null) {
                        instance = new AdReporter(context);
                    }
                }
            }
            return instance;
        }finally {
            // prints the elapsed time only when it passes the threshold
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217522L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void flush() {
        long startTime = System.currentTimeMillis();
        // Nothing runs between the two clock reads, so elapsed only measures the clock calls
        // themselves.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void process(String tag) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217522L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
    /**
     * 主加载器，可能为空
     */
    public AdLoader primaryLoader;
    /**
     * 补充加载器，可能为空
     */
    public AdLoader fallbackLoader;

}
