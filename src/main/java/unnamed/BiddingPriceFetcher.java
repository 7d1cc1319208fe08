/*
 * An AdSource that acts on loaders with platform ad type 5 by passing the loader's eCPM to
 * AdStatsManager.calculateEcpm. When that calculation calls back, it logs the platform name and
 * the result and hands the result's string to the caller's callback through onError. Loaders of
 * other types and null loaders get no callback at all. getPrice returns a fixed value and
 * setCallback ignores its argument, so the callback must be given to load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 当广告加载器的平台类型为 5 时计算其 eCPM，并把结果通过回调返回。
 */
public class BiddingPriceFetcher implements AdSource {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores nothing; only the callback passed to load is ever invoked.
     */
    @Override
    public void setCallback(AdSource.Callback2 callback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(final AdLoader adLoader, final Callback2 callback) {
        long startTime = System.currentTimeMillis();
        // A null loader returns at once and the callback is never called.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217756L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adLoader.getPlatformAdType() == 5) {
            String platformName = adLoader.getPlatformName();
            // The callback runs whenever calculateEcpm invokes this lambda; platformName is
            // captured before the call so the log uses the loader's name at load time.
            AdStatsManager.getInstance().calculateEcpm(adLoader.getEcpm(), d -> {
                long callbackStartTime = System.currentTimeMillis();
                String platformNameStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.debugChunked(TAG, platformNameStr + platformName);
                String ecpmStr = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.debugChunked(TAG, ecpmStr + d.toString());
                // The computed value arrives through onError, so callers must read that string as
                // the eCPM result rather than as a failure message.
                callback.onError(d.toString());
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1709280217756L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPrice() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217756L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The same price is returned whether or not load has run.
        return 6;
    }
}
