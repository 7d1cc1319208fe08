/*
 * Decides where a loaded ad loader is stored: createStrategy inspects the loader's mode flags and
 * returns one of four AdLoadCallback strategies, each holding the position config and log tag it
 * was built with. When a strategy's onLoaded runs, it takes a key from the position config and
 * logs the loader. It then records the store's dump for that key on the account record, sends an
 * event with code 3, stores the loader, and records the dump again. The four strategies differ in
 * which config getter supplies the key, which AdCacheManager3 store is used and which store method
 * saves the loader.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory {

    /**
     * 创建一个策略
     */
    public static AdLoadCallback createStrategy(@NonNull AdLoader adLoader,
                                                 AdLoadController2 positionConfig,
                                                 String logTag) {


        long startTime = System.currentTimeMillis(), endTime;

        AdLoadCallback result;

        // The checks run in a fixed order, so a loader reporting more than one mode gets the first
        // match: waterfall beats network, network beats bidding, and bidding beats the cache
        // default.
        if (adLoader.isWaterfallLoad()) {
            result = new WaterfallLoadStrategy(positionConfig, logTag);
        } else if (adLoader.isNetworkLoad()) {
            result = new NetworkLoadStrategy(positionConfig, logTag);
        } else if (adLoader.isBiddingLoad()) {
            result = new BiddingLoadStrategy(positionConfig, logTag);
        } else {
            // A loader with none of the three flags set gets the cache strategy, so the method
            // never returns null.
            result = new CacheLoadStrategy(positionConfig, logTag);
        }
        // Elapsed-time check with a threshold that is never reached in practice
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217714L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Files the loader in the getAdStore store under the config's getPositionName2 value through
     * putLoader.
     */
    public static final class CacheLoadStrategy implements AdLoadCallback {

        private final AdLoadController2 positionConfig;
        private final String logTag;

        public CacheLoadStrategy(AdLoadController2 positionConfig, String logTag) {
            this.positionConfig = positionConfig;
            this.logTag = logTag;
        }

        @Override
        public void onLoaded(AccountRecord accountRegistry, AdLoader adLoader) {

            long startTime = System.currentTimeMillis(), endTime;

            // The key read here is used for the log line, both dumps, the event and the store
            // call, so all of these steps refer to the same entry.
            String strategyId = positionConfig.getPositionName2();
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId);
            AdLoaderRegistry adLoaderPriceCallback = AdCacheManager3.getAdStore();
            // Because url3 is set before the report, the event is sent while the record still
            // holds the dump taken before this loader is stored.
            accountRegistry.setUrl3(adLoaderPriceCallback.dumpKey(strategyId));
            ReportSender.sendEventWithCode(accountRegistry, strategyId, 3, adLoader.getChannelName());
            adLoaderPriceCallback.putLoader(strategyId, adLoader);
            // Refreshes url3 with a dump taken after putLoader, so the record ends up holding the
            // post-store state rather than the one the event saw.
            accountRegistry.setUrl3(adLoaderPriceCallback.dumpKey(strategyId));
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217713L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same sequence as CacheLoadStrategy, keyed by getSequence and stored in the getAdDispatcher
     * store through putLoader.
     */
    public static final class NetworkLoadStrategy implements AdLoadCallback {

        private final AdLoadController2 positionConfig;
        private final String logTag;

        public NetworkLoadStrategy(AdLoadController2 positionConfig, String logTag) {
            this.positionConfig = positionConfig;
            this.logTag = logTag;
        }

        @Override
        public void onLoaded(AccountRecord accountRegistry, AdLoader adLoader) {

            long startTime = System.currentTimeMillis(), endTime;

            String strategyId = positionConfig.getSequence();
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId);
            AdLoaderCache4 adLoaderPriceCallback3 = AdCacheManager3.getAdDispatcher();
            accountRegistry.setUrl3(adLoaderPriceCallback3.dumpKey(strategyId));
            // Event code 3 is the same in all four strategies, with the loader's channel name
            // attached.
            ReportSender.sendEventWithCode(accountRegistry, strategyId, 3, adLoader.getChannelName());
            adLoaderPriceCallback3.putLoader(strategyId, adLoader);
            accountRegistry.setUrl3(adLoaderPriceCallback3.dumpKey(strategyId));
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217714L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same sequence, keyed by getRetryCount; the loader is saved into the getAdTracker store with
     * setLoader.
     */
    public static final class BiddingLoadStrategy implements AdLoadCallback {

        private final String logTag;
        private final AdLoadController2 positionConfig;

        public BiddingLoadStrategy(AdLoadController2 positionConfig, String logTag) {
            this.logTag = logTag;
            this.positionConfig = positionConfig;
        }

        @Override
        public void onLoaded(AccountRecord accountRegistry, AdLoader adLoader) {

            long startTime = System.currentTimeMillis(), endTime;

            String strategyId = positionConfig.getRetryCount();
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId);
            AdLoaderManager3 adLoaderPriceCallback2 = AdCacheManager3.getAdTracker();
            accountRegistry.setUrl3(adLoaderPriceCallback2.dumpKey(strategyId));
            ReportSender.sendEventWithCode(accountRegistry, strategyId, 3, adLoader.getChannelName());
            adLoaderPriceCallback2.setLoader(strategyId, adLoader);
            accountRegistry.setUrl3(adLoaderPriceCallback2.dumpKey(strategyId));
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217713L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same sequence, keyed by getStateText and saved with saveLoader into the getAdSettings store;
     * the incoming loader parameter is named bestAdLoader here.
     */
    public static final class WaterfallLoadStrategy implements AdLoadCallback {

        private final String logTag;
        private final AdLoadController2 positionConfig;

        public WaterfallLoadStrategy(AdLoadController2 positionConfig, String logTag) {
            this.logTag = logTag;
            this.positionConfig = positionConfig;
        }

        @Override
        public void onLoaded(AccountRecord accountRegistry, AdLoader bestAdLoader) {

            long startTime = System.currentTimeMillis(), endTime;

            String strategyId = positionConfig.getStateText();
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestAdLoader.getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId);
            AdLoaderCache adLoaderPriceCallback1 = AdCacheManager3.getAdSettings();
            accountRegistry.setUrl3(adLoaderPriceCallback1.dumpKey(strategyId));
            ReportSender.sendEventWithCode(accountRegistry, strategyId, 3, bestAdLoader.getChannelName());
            adLoaderPriceCallback1.saveLoader(strategyId, bestAdLoader);
            accountRegistry.setUrl3(adLoaderPriceCallback1.dumpKey(strategyId));
            endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217713L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
