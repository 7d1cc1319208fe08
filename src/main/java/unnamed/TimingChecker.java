/*
 * Implements the ad loader callbacks with fixed answers. It reports itself as paused and as
 * neither available nor valid for any cache type. Its load step only runs the timing check. The
 * platform name comes from StringDecoder, and every method prints only when its measured span
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class TimingChecker extends AdLoaderBase {

    @Override
    public boolean isPaused() {
        long startTime = System.currentTimeMillis();
        // Always true, so callers checking the pause state see this loader as paused.
        boolean result = true;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217718L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad(Context context, AdConfig5 mediator) {
        // The context and mediator are not used; no load is started and no callback is made.
        long startTime = System.currentTimeMillis();
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217718L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable(int cacheType) {
        long startTime = System.currentTimeMillis();
        // The cacheType argument is ignored, so false is returned for every value.
        boolean result = false;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217718L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on each call rather than stored in a field.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217718L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isValid(int cacheType) {
        long startTime = System.currentTimeMillis();
        // As with isAvailable, cacheType is ignored and the answer is always false.
        boolean result = false;
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217718L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
