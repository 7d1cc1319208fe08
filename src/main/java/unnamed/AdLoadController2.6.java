package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdLoadController2 {

    // 状态位
    private static final int MAX_RETRY_COUNT = 8;

    private static final int FLAG_BASE = 0x1;
    private static final int FLAG_PRELOAD = 0x2;
    private static final int FLAG_EIGHTH = 0x40;
    private static final int FLAG_DOUBLE = 0x20;
    private static final int FLAG_CACHE_MODE = 0x80;
    private static final int FLAG_CHAIN_READY = 0x400;
    private static final int FLAG_EXPIRED = 0x800;
    private static final int FLAG_FAILED = 0x4;

    private boolean debugEnabled;
    private final String posId;
    private ResourceState adCallback;
    private DeviceInfo2 adLoadTracker;
    public String positionKey;
    public volatile boolean active;
    private String requestId;
    private AdWaterfall loaderChain;
    private PositionCallback adListener;
    private int retryCount;
    private long lastUpdateTime;
    private long requestStartTime;
    private String adPositionTypeName;
    private String adKey;
    private String logTag;
    private AdLoader currentLoader;
    private List<AdEventListener> listeners = new CopyOnWriteArrayList<AdEventListener>();
    private CompositeAdListener adListener2;
    private StringHolder adHelper;


    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 清除指定状态位
     */
    private void clearStateFlags(int mask) {
        long startTime = System.currentTimeMillis();
        attemptCount &= ~mask;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishSession(AdLoadController2 adLoadController) {
        long startTime = System.currentTimeMillis();
        adLoadController.unregisterListener();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPageId() {
        long startTime = System.currentTimeMillis();
        String result = requestId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getPositionName() {
        long startTime = System.currentTimeMillis();
        String result = posId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getRetryCount() {
        long startTime = System.currentTimeMillis();
        String retryStr = String.valueOf(retryCount);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retryStr;
    }

    public boolean isReportEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_BASE);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(0x100);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_EIGHTH);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setCurrentLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(8);
        currentLoader = loader;
        startLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaderAccepted(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loaderChain != null) {
            boolean accepted = loaderChain.isFirst(loader);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217740L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return accepted;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217740L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    public String getSourceTag() {
        long startTime = System.currentTimeMillis();
        String result = logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isChainReady() {
        long startTime = System.currentTimeMillis();
        if (loaderChain == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217740L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 逐级检查整条加载链
        AdWaterfall chain = loaderChain;
        while (chain != null) {
            if (!chain.isAllReady()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217740L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            chain = chain.getParent();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public AdLoaderBase getLoadResult() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        AdLoaderBase result = loader != null ? loader.getLoaderBase() : null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setLoadState(DeviceInfo2 tracker) {
        long startTime = System.currentTimeMillis();
        resetState();
        addFlags(FLAG_FAILED);
        adLoadTracker = tracker;
        startLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求广告
     */
    public void requestAd(Activity activity, int adType) {
        long startTime = System.currentTimeMillis();
        if (isDestroyed() || attemptCount == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217740L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final Activity finalActivity = activity;
        final int finalAdType = adType;

        PositionConfigBean config = AdConfigCache.getPositionConfig(posId);
        if (config == null) {
            adListener = new PositionCallback() {
                @Override
                public void onPositionConfig(PositionConfigBean configBean) {
                    long innerStartTime = System.currentTimeMillis();
                    AdLoadController2.handlePositionConfig(AdLoadController2.this, finalActivity, finalAdType, configBean);
                    long innerEndTime = System.currentTimeMillis();
                    long innerDuration = innerEndTime - innerStartTime;
                    if (innerDuration > 1709280217736L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code, String message) {
                    long innerStartTime = System.currentTimeMillis();
                    if (AdLoadController2.getCompositeListener(AdLoadController2.this) != null) {
                        ValueHolder3 z = new ValueHolder3();
                        z.setCode(code);
                        z.setName(message);
                        AdLoadController2.getCompositeListener(AdLoadController2.this).onAdFailed2(z);
                    }
                    long innerEndTime = System.currentTimeMillis();
                    long innerDuration = innerEndTime - innerStartTime;
                    if (innerDuration > 1709280217736L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };

            if (debugEnabled) {
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
                adListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            }
        } else {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            loadWithConfig(activity, adType, config);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 基于 Activity+AdParams 发起广告请求（默认 adTypes=-1）
     */
    public void requestAdWithParams(Activity activity, ResourceState params) {
        long startTime = System.currentTimeMillis();
        loadAdInActivity(activity, -1, params);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取标签名
     */
    public String getTagName() {
        long startTime = System.currentTimeMillis();
        String result = adKey;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217740L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 设置广告事件监听（内部：构造 CompositeAdListener）
     */
    public void setAdListener(AdEventListener listener) {
        long startTime = System.currentTimeMillis();
        this.adListener2 = new CompositeAdListener(listener, this.listeners) {
            private void notifyLoadSuccess() {
                long innerStartTime = System.currentTimeMillis();
                AdLoadController k = AdLoadController2.getAdStatsManager(AdLoadController2.this);
                AdLoadController2 p = AdLoadController2.this;
                k.onLoadSuccess(p, p.getActiveLoader());
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed2(ValueHolder3 z) {
                long innerStartTime = System.currentTimeMillis();
                AdTrackLogger.reportFailure(AdLoadController2.getPositionKey(AdLoadController2.this), z);
                AdLoadController2.handleAdResult(AdLoadController2.this, z);
                super.onAdFailed2(z);
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPrepared() {
                long innerStartTime = System.currentTimeMillis();
                AdTrackLogger.reportMessage(AdLoadController2.getPositionKey(AdLoadController2.this));
                ThreadUtils2.postToMain(() -> notifyLoadSuccess());
                super.onAdPrepared();
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClosed() {
                long innerStartTime = System.currentTimeMillis();
                AdLoadController2.setAdClosed(AdLoadController2.this, true);
                super.onAdClosed();
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String code) {
                long innerStartTime = System.currentTimeMillis();
                LogUtils2.debugChunked(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (AdLoadController2.this.isReportEnabled()) {
                    AdTrackLogger.reportPosition(AdLoadController2.getPositionKey(AdLoadController2.this), code);
                }

                AdLoadController2.clearStateStatic(AdLoadController2.this);

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                    AdLoadController2.this.active = true;
                }

                super.onAdFailed(code);
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long innerStartTime = System.currentTimeMillis();
                AdLoader loader = AdLoadController2.this.getActiveLoader();
                LogUtils2.debugChunked(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader != null ? loader.getEcpm() : -1));

                if (AdLoadController2.this.isEcpmBelowLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long innerInnerEndTime = System.currentTimeMillis();
                    long innerInnerDuration = innerInnerEndTime - innerStartTime;
                    if (innerInnerDuration > 1709280217736L) {
                        System.out.println(innerInnerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                if (AdLoadController2.this.isReportEnabled()) {
                    AdTrackLogger.reportLoaderState(AdLoadController2.getPositionKey(AdLoadController2.this), AdLoadController2.this.getActiveLoader());
                }

                AdLoadController2.clearStateStatic(AdLoadController2.this);
                super.onAdLoaded();

                // 满足条件时放入缓存
                if (AdLoadController2.this.isDestroyed() && loader != null) {
                    if (!loader.isShown() && !loader.isCached() && loader.getCacheLimit() != 0) {
                        if (AdLoadController2.this.isExpired()) {
                            AdCacheManager3.getAdSettings().cacheLoader(AdLoadController2.this.positionKey, loader);
                        } else {
                            AdCacheManager3.getAdStore().storeLoader(AdLoadController2.this.positionKey, loader);
                        }
                    }
                }
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加事件监听器
     */
    public void addListener(AdEventListener listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int attemptCount = 0;
    private AdLoader activeLoader = null;

}
