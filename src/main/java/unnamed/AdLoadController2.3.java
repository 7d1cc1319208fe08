package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {

    @Deprecated
    public static final String DECODED_EMPTY = Base64Helper.decode(new byte[]{}, new byte[]{});

    private static final int MAX_RETRY_COUNT = 8;

    private static final int FLAG_BASE = 1;

    private static final int FLAG_PRELOAD = 2;

    private static final int FLAG_FAILED = 4;

    private static final int FLAG_RETRY_LIMIT = 16;

    private static final int FLAG_DOUBLE = 32;

    private static final int FLAG_EIGHTH = 64;

    private static final int FLAG_CACHE_MODE = 128;

    private static final int FLAG_SHOW = 512;

    private static final int FLAG_CHAIN_READY = 1024;

    private static final int FLAG_EXPIRED = 2048;

    public static long DEFAULT_TIMEOUT_MILLIS = 5000;
    private final String posId;
    private final String adSource;
    private final AtomicBoolean isLoading;
    public volatile boolean active;
    private Context context;

    private final AdLoadController adCache;

    private CompositeAdListener adListener2;

    private boolean fallbackEnabled = false;
    private String logTag;
    private int retryCount;
    private AdLoader currentLoader;
    private DeviceInfo2 adLoadTracker;
    private long expireTime;
    private String requestId;
    private String adKey;
    private long requestStartTime;
    private String adPositionTypeName;
    private long lastUpdateTime2;
    public String positionKey;

    private void startLoad() {
        long startTime = System.currentTimeMillis();

        if (!SdkCore.isInitialized()) {
            if (adListener2 != null) {
                adListener2.onAdFailed(Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isLoadBlocked()) {
            LogUtils2.error(logTag, Base64Helper.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        active = false;
        fallbackEnabled = false;

        // 黑名单
        PositionAdConfig adConfig = AdConfigCache.loadSourceList();
        List<String> closedPositions = null;

        if (adConfig != null) {
            closedPositions = adConfig.closePositions;
        }

        if (closedPositions != null && closedPositions.size() > 0 && closedPositions.contains(posId)) {
            String closedMsg = Base64Helper.decode(new byte[]{}, new byte[]{});
            LogUtils2.warn(logTag, Base64Helper.decode(new byte[]{}, new byte[]{}));
            if (adListener2 != null) {
                adListener2.onAdFailed(Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        adCache.reset();

        if (hasLoadedAd()) {
            LogUtils2.debugChunked(logTag, Base64Helper.decode(new byte[]{}, new byte[]{}) + posId);

            TaskExecutor.getInstance().execute2(() -> deliverLoadedAd());

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasReusableAd()) {
            LogUtils2.debugChunked(logTag, Base64Helper.decode(new byte[]{}, new byte[]{}) + posId);

            TaskExecutor.getInstance().execute2(() -> deliverReusableAd());

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastUpdateTime2 = SystemClock.uptimeMillis();

        PositionConfigBean config = AdConfigCache.getPositionConfig(posId);
        int bidType = 0;
        if (config != null) {
            bidType = config.getBidStrategyType();
        }

        LogUtils2.debugChunked(logTag, new StringBuilder().append(Base64Helper.decode(new byte[]{}, new byte[]{})).append(getLoadModeName())
                .append(Base64Helper.decode(new byte[]{}, new byte[]{}))
                .append(PositionRequest.describeBidStrategy(bidType)).toString());

        String adKey = ReportSender.getIdentifier();
        this.adKey = adKey;

        if (isCacheFlowEnabled()) {

            AccountRecord extra = new AccountRecord();
            extra.setPosition(posId);
            extra.setIdentifier(adKey);
            ReportSender.reportInfo(extra);

            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                adCache.bindConfig(config, adKey);

                positionKey = getCacheKey();
                if (!TextUtils.isEmpty(requestId)) {
                    boolean enqueued = PendingAdRegistry.getInstance().enqueueRequest(requestId, this);
                    if (enqueued) {
                        LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(Base64Helper.decode(new byte[]{}, new byte[]{})).toString());

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(Base64Helper.decode(new byte[]{}, new byte[]{})).toString());
                }
            }

            if (!isLoading.compareAndSet(false, true)) {
                String errMsg = Base64Helper.decode(new byte[]{}, new byte[]{});
                LogUtils2.error(logTag, errMsg);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217739L) {
                    System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isForceRefresh()) {
                AdLoader cachedLoader = getCachedLoader();
                if (cachedLoader != null) {
                    if (!cachedLoader.isConsumed()) {
                        if (!isLoaderInvalid(config, cachedLoader)) {
                            if (!CachedAdLoader.isLoaderExpired(cachedLoader)) {
                                LogUtils2.error(logTag, Base64Helper.decode(new byte[]{}, new byte[]{}));
                                if (adListener2 != null) {
                                    adListener2.onAdLoaded();
                                }

                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1709280217739L) {
                                    System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                }
            }
            String policy = getResourceState() != null ? getResourceState().getPolicy() : null;

            adCache.startSession(policy);

            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                AdLoader cacheLoader = obtainLoader(config);
                if (cacheLoader != null) {
                    if (!isLoaderInvalid(config, cacheLoader)) {
                        applyLoader(config, cacheLoader, adKey);

                        if (!PositionRequest.skipsPreRequest(bidType)) {
                            PositionRequest request = PositionRequest.builder()
                                    .adSource(adSource)
                                    .position(posId)
                                    .identifier(adKey)
                                    .price(getBidPrice())
                                    .requestType(getRequestType())
                                    .bidStrategyType(bidType)
                                    .build();

                            PositionConfigLoader.getInstance(context).load(request);
                        }

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        if (shouldReuseCurrentLoader()) {
            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                positionKey = getCacheKey();

                AdLoader loader = currentLoader;
                if (loader != null) {
                    reuseLoader(config, loader);
                    LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(Base64Helper.decode(new byte[]{}, new byte[]{})).toString());
                }

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217739L) {
                    System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        if (isSharedCacheEnabled()) {
            if (config != null) {
                requestId = config.getVAdPosId();

                String cacheKey = getCacheKey();
                AdLoader storeLoader = AdCacheManager3.getAdStore().getLoader(cacheKey);

                if (storeLoader != null) {
                    if (!isLoaderInvalid(config, storeLoader)) {
                        LogUtils2.debugChunked(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(Base64Helper.decode(new byte[]{}, new byte[]{})).toString());

                        adCache.setAutoStrategyMode(config);

                        if (adListener2 != null) {
                            adListener2.onAdLoaded();
                        }

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        LogUtils2.verboseLong(logTag, new StringBuilder().append(Base64Helper.decode(new byte[]{}, new byte[]{})).append(posId).append(Base64Helper.decode(new byte[]{}, new byte[]{})).toString());

        LoadStats loadStats = getLoadStats(adKey);
        loadStats.setTimestamp(SystemClock.uptimeMillis());

        PositionRequest request = PositionRequest.builder()
                .adSource(adSource)
                .position(posId)
                .identifier(adKey)
                .price(getBidPrice())
                .requestType(getRequestType())
                .bidStrategyType(bidType)
                .callback(new AdLoadListener(this, adKey))
                .build();

        PositionConfigLoader.getInstance(context).load(request);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + Base64Helper.decode(new byte[]{}, new byte[]{}));
        }
    }
}
