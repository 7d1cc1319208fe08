package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载控制：选择加载器、绑定策略并展示广告。
 */
public class AdLoadController2 {

    @Deprecated
    public static final String LEGACY_DECODED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int MAX_RETRY_COUNT = 8;

    private static final int FLAG_SHOW = 1 << 9;
    private final Map<String, AdLoadResult> entryCache = new ConcurrentHashMap<>();
    private final String posId;
    private final AtomicBoolean isLoading;
    private final AdEventReporter adCache;
    private AdEventListener adEventListener;
    private AdStrategy strategyChain;
    private boolean isPriority;
    private String adKey;

    private boolean hasStarted;

    private final Handler handler;

    private AdLoader currentLoader;
    private AdLoader pendingLoader = null;


    /**
     * 将当前策略绑定到待处理的加载器上。
     */
    private void prepareAd(PositionConfigBean configBean) {
        long st = System.currentTimeMillis();
        if (pendingLoader != null && strategyChain != null) {
            pendingLoader.setAdStrategy(strategyChain);
            if (pendingLoader.getLoadSource() != null) {
                pendingLoader.setSourceId(pendingLoader.getLoadSource().getSourceId());
            } else {
                Logger3.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else {
            Logger3.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + strategyChain);
        }
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader chooseHigherPriced(AdLoader left, AdLoader right) {
        long st = System.currentTimeMillis();
        if (right == null) {
            long et = System.currentTimeMillis();
            long cost = et - st;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return left;
        }
        if (left == null) {
            long et = System.currentTimeMillis();
            long cost = et - st;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return right;
        }
        if (left.getEcpm() >= right.getEcpm()) {
            long et = System.currentTimeMillis();
            long cost = et - st;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return left;
        }
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return right;
    }

    public static void bindConfig(AdLoadController2 adLoadController2, String pid,
                                  PositionConfigBean configBean) {
        long st = System.currentTimeMillis();
        adLoadController2.storeEntry(pid, configBean);
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelPending() {
        long st = System.currentTimeMillis();
        handler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        isPriority = true;
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 未销毁时，上报请求并通过当前策略展示广告。
     */
    private void showPendingAd(Activity pendingActivity, int pendingShowType) {
        long st = System.currentTimeMillis();
        if (isDestroyed() || strategyChain == null) {
            long et = System.currentTimeMillis();
            long cost = et - st;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adCache.onAdRequest(this, posId, strategyChain.getPlacementId());
        RequestIdGenerator.reportKeyValue(posId, strategyChain.getPlacementId());
        strategyChain.showAd(pendingActivity, pendingShowType);
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static AdLoader getCurrentLoader(AdLoadController2 adLoadController2) {
        long st = System.currentTimeMillis();
        AdLoader result = adLoadController2.currentLoader;
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * 为广告请求选择最佳的广告加载器。
     *
     * @return 返回最适合的广告加载器实例，如果没有合适的加载器，则返回null。
     */
    private AdLoader selectBestLoader() {
        long st = System.currentTimeMillis();
        // 第一步：通过广告加载器工厂构建广告加载器，取第一个
        AdLoader[] adLoaders = AdLoaderFactory.selectLoaders(posId, this, null, true, false);
        AdLoader primaryLoader = null;
        if (adLoaders != null && adLoaders.length > 0) {
            primaryLoader = adLoaders[0];
        }

        if (primaryLoader != null) {
            Logger3.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + primaryLoader.getAdSource() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getPositionId() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getAdType() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getPriority() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getEcpm() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getWeight() +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) +
                            primaryLoader.getSessionId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
        }

        // 第二步：加载备用广告加载器
        String secondaryNameKey = getPositionName2();
        AdLoader secondaryLoader = null;
        AdLoader secondaryLoader2 = null;
        if (secondaryNameKey != null) {
            secondaryLoader = createLoader(secondaryNameKey, adKey, 0);
            if (secondaryLoader != null) {
                Logger3.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getAdSource() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getPositionId() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getAdType() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getPriority() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getEcpm() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getWeight() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader.getSessionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            }

            secondaryLoader2 = createLoader(secondaryNameKey, adKey, 1);
            if (secondaryLoader2 != null) {

                Logger3.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + secondaryLoader2.getAdSource() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getPositionId() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getAdType() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getPriority() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getEcpm() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getWeight() +
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{}) +
                                secondaryLoader2.getSessionId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
            }
        }


        // 第三步：选取价格最高的广告加载器
        if (secondaryLoader2 != null && (secondaryLoader == null ||
                secondaryLoader2.getEcpm() >= secondaryLoader.getEcpm())
        ) {
            secondaryLoader = secondaryLoader2;
        }

        if (secondaryLoader != null && (primaryLoader == null ||
                !(primaryLoader.getEcpm() > secondaryLoader.getEcpm()))
        ) {
            primaryLoader = secondaryLoader;
        }
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryLoader;
    }

    private void postUpdate(AdError2 adStatus) {
        long st = System.currentTimeMillis();
        TaskExecutor2.postToMain(() -> handleAdStatus(adStatus));
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
