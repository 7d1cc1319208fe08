/*
 * Maps an ad loader's source type to a cached AdChannel and builds each channel the first time its
 * type is seen, with a weight taken from the cached position config. selectAdSource compares the
 * type against four decoded names in turn and otherwise falls back to a default strategy, and each
 * case has its own strategy subclass and its own cache field. The strategies share
 * AdSourceStrategy, whose createChannel wraps the option in a TimedAdWrapper and sets its weight
 * from getWeight. Each subclass reads getWeight from a different counter of the config, or uses 1
 * when no counter is loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {
    /**
     * One lazily filled channel per branch of selectAdSource, and the letters do not follow the
     * strategy names: sourceCacheB holds the ChannelStrategyD channel and sourceCacheD holds the
     * ChannelStrategyC one.
     */
    private AdChannel sourceCacheA;
    private AdChannel sourceCacheB;
    private AdChannel sourceCacheC;
    private AdChannel sourceCacheD;
    private AdChannel sourceCacheE;


    /**
     * Each branch builds its channel only while its field is still null, so the weight is read
     * from the config once, and later config changes do not reach a channel already cached on this
     * selector. A new selector starts with all five fields empty.
     */
    public AdChannel selectAdSource(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A null source type matches no branch, because equals is called on the decoded name with
        // the type as argument, so it falls through to the default channel.
        String adSource = loader.getSourceInfo().getSourceType();
        AdChannel result;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            // 为避免每次调用新建对象，这里用了缓存
            if (sourceCacheE == null) {
                sourceCacheE = new ChannelStrategyE().createChannel(adSource);
            }
            result = sourceCacheE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (sourceCacheB == null) {
                sourceCacheB = new ChannelStrategyD().createChannel(adSource);
            }
            result = sourceCacheB;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (sourceCacheC == null) {
                sourceCacheC = new ChannelStrategyB().createChannel(adSource);
            }
            result = sourceCacheC;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adSource)) {
            if (sourceCacheD == null) {
                sourceCacheD = new ChannelStrategyC().createChannel(adSource);
            }
            result = sourceCacheD;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            // Every unmatched source type shares this one channel, and it is created with a fixed
            // decoded option rather than adSource, so its wrapper does not carry the caller's
            // type.
            if (sourceCacheA == null) {
                sourceCacheA = new PriorityStrategy().createChannel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            result = sourceCacheA;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


    /**
     * Fallback strategy, whose weight is the config's bdCount.
     */
    public static final class PriorityStrategy extends AdSourceStrategy {
        /**
         * A private constructor still lets selectAdSource create this strategy, because the
         * enclosing class can reach the private members of its nested classes.
         */
        private PriorityStrategy() {
            super();
        }


        @Override
        public int getWeight(String option) {
            long start = System.currentTimeMillis();
            PositionAdConfig.PositionCounter counter = getCounter();
            // Example: with no position config loaded, getCounter returns null and the weight is
            // DEFAULT_VALUE, 1, while a counter whose bdCount is 5 gives a weight of 5.
            int weight = counter != null ? counter.bdCount : DEFAULT_VALUE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }


    /**
     * Weight comes from ksCount, and this strategy serves the third branch, which caches its
     * channel in sourceCacheC.
     */
    public static final class ChannelStrategyB extends AdSourceStrategy {
        private ChannelStrategyB() {
            super();
        }


        @Override
        public int getWeight(String option) {
            long start = System.currentTimeMillis();
            PositionAdConfig.PositionCounter counter = getCounter();
            int weight = counter != null ? counter.ksCount : DEFAULT_VALUE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }


    /**
     * Weight comes from gdtCount, and this strategy serves the fourth branch, which caches its
     * channel in sourceCacheD.
     */
    public static final class ChannelStrategyC extends AdSourceStrategy {
        private ChannelStrategyC() {
            super();
        }


        @Override
        public int getWeight(String option) {
            long start = System.currentTimeMillis();
            PositionAdConfig.PositionCounter counter = getCounter();
            int weight = counter != null ? counter.gdtCount : DEFAULT_VALUE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }


    /**
     * Weight comes from csjCount, and this strategy serves the second branch, which caches its
     * channel in sourceCacheB.
     */
    public static final class ChannelStrategyD extends AdSourceStrategy {
        private ChannelStrategyD() {
            super();
        }


        @Override
        public int getWeight(String option) {
            long start = System.currentTimeMillis();
            PositionAdConfig.PositionCounter counter = getCounter();
            int weight = counter != null ? counter.csjCount : DEFAULT_VALUE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217716L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }


    /**
     * Weight comes from totalCount, and this strategy serves the first branch, which caches its
     * channel in sourceCacheE.
     */
    public static final class ChannelStrategyE extends AdSourceStrategy {
        private ChannelStrategyE() {
            super();
        }


        @Override
        public int getWeight(String option) {
            long start = System.currentTimeMillis();
            PositionAdConfig.PositionCounter counter = getCounter();
            int weight = counter != null ? counter.totalCount : DEFAULT_VALUE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return weight;
        }
    }


    /**
     * Supplies the config lookup and the channel construction, so subclasses only choose which
     * counter field becomes the weight.
     */
    public static abstract class AdSourceStrategy implements AdSourceListener {
        // 默认值
        public static final int DEFAULT_VALUE = 1;

        /**
         * The constructor is private, so only classes nested inside AdSourceSelector can extend
         * this class.
         */
        private AdSourceStrategy() {}

        /** The weight (the per-platform count of the config) of the channel made for this option. */
        public abstract int getWeight(String option);


        /**
         * Loads the config through AdConfigCache on every call and returns its positionCount, or
         * null when either the config or that field is missing, and the subclasses treat null as a
         * signal to use DEFAULT_VALUE.
         */
        public PositionAdConfig.PositionCounter getCounter() {
            long start = System.currentTimeMillis();
            PositionAdConfig list = AdConfigCache.loadSourceList();
            if (list != null && list.positionCount != null) {
                PositionAdConfig.PositionCounter counter = list.positionCount;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217715L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return counter;
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }


        @Override
        public AdChannel createChannel(String option) {
            long start = System.currentTimeMillis();
            // The wrapper is built first and its weight set afterward, and every subclass's
            // getWeight ignores the option, so the weight depends only on the config.
            AdChannel source = new TimedAdWrapper(option);
            int weight = getWeight(option);
            source.setWeight(weight);
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + option + StringDecoder.decode(new byte[]{}, new byte[]{}) + weight);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217715L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return source;
        }
    }
}
