/*
 * Acts as an AdSource whose load only does work for loaders of ad type 6 or 4. For those, it asks
 * AdStatsManager to compute an eCPM from the loader's own eCPM. When that callback fires, it logs
 * the channel name and result and forwards the result string to the caller's callback through
 * onError. getPrice always returns the fixed value 7, and setCallback keeps nothing, since each
 * load call passes its own callback.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdPriceCallback implements AdSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void setCallback(Callback2 callback) {
        long startTime = System.currentTimeMillis(), endTime;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217757L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {

        long startTime = System.currentTimeMillis(), endTime;

        // A null loader returns at once, and the callback is never invoked.
        if (adLoader == null) {
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217757L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        int aDSource = adLoader.getAdType();
        // For every other ad type, load also returns without touching the callback, so no response
        // reaches it for those types.
        if (aDSource == 6 || aDSource == 4) {
            AdStatsManager.getInstance().calculateEcpm(adLoader.getEcpm(), ecpm -> {

                long callbackStart = System.currentTimeMillis(), callbackEnd;

                String channelName = adLoader.getChannelName();
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + channelName);
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm.toString());
                callback.onError(ecpm.toString());

                callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1709280217757L) System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }

        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217757L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public int getPrice() {
        long startTime = System.currentTimeMillis(), endTime;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217757L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 7;
    }
}
