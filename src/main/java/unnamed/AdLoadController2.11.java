package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器
 * <p>
 * 职责：
 * - 维护单个广告位的加载流程与超时控制
 * - 根据广告位配置选择并执行加载器
 * - 记录加载相关的统计与上报
 * - 命中已有缓存记录时直接复用
 */
public class AdLoadController2 {

    // ---- 常量区 ----
    public static long DEFAULT_TIMEOUT_MILLIS = 5000;

    private static final int BUFFER_SIZE = 256;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ---- 基础配置 ----
    private final String logTag;
    private final String posId;
    private Context context;
    private List<AdEventListener> listeners = new CopyOnWriteArrayList<>();

    public String positionKey;
    private String requestId;

    private boolean debugEnabled;
    private String adPositionTypeName;

    // ---- 配置与缓存 ----
    private long expireTime;
    private String adKey;
    private AdCache cache;

    // ---- 状态位 ----
    private static final int FLAG_BASE = 1;
    private static final int FLAG_RETRY_LIMIT = 16;
    private static final int FLAG_FAILED = 4;
    private static final int FLAG_EXPIRED = 2048;

    private static final int FLAG_CHAIN_READY = 1024;
    private static final int FLAG_CACHE_MODE = 128;
    private static final int FLAG_PRELOAD = 2;
    private static final int FLAG_DOUBLE = 32;
    private static final int FLAG_EIGHTH = 64;
    private static final int FLAG_SHOW = 512;

    // ---- 加载状态 ----
    private final AtomicBoolean loadingFlag = new AtomicBoolean();

    // ---- 加载器 ----
    private AdWaterfall loaderChain;
    private AdLoader currentLoader;

    private int retryCount;
    private static final int MAX_RETRY_COUNT = 8;

    private long lastUpdateTime2;
    private long lastUpdateTime;

    public static class AdLoadListener implements PositionCallback {
        private final String adPosName;
        private final AdLoadController2 owner;

        @Override
        public void onPositionConfig(PositionConfigBean config) {
            final long startTs = System.currentTimeMillis();
            if (owner == null || owner.isDestroyed()) {
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (getListener(owner) != null) {
                getListener(owner).onPositionConfig(config);
            }

            setRequestId(owner, config.getVAdPosId());
            setPositionType(owner, config.getAdPositionType());
            setPositionTypeName(owner, config.getAdPositionTypeName());
            // 回填配置并计入配置接收统计
            getAdStatsManager(owner).recordBean(config, adPosName);
            // 确定广告位键
            if (owner.isExpired() || owner.isBidding()) {
                owner.positionKey = String.valueOf(config.getAdPositionType());
            } else {
                owner.positionKey = owner.getPositionId();
            }

            // 如果接口返回的是策略或者竞价
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogUtils2.info(ReportSender.logTag, owner.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 标记需要强制拉取配置
                AdConfigManager.getInstance().markForced();
            }

            if (owner.isReportEnabled()) {
                if (!TextUtils.isEmpty(getAdKey(owner))) {
                    boolean allowAd = PendingAdRegistry.getInstance().enqueueRequest(getAdKey(owner), owner);
                    if (allowAd) {
                        LogUtils2.verboseLong(getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPositionKey(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getAdKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        final long cost = System.currentTimeMillis() - startTs;
                        if (cost > 1709280217737L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        LogUtils2.verboseLong(getLogTag(owner),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPositionKey(owner)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getAdKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                AdLoader adLoader = pickLoader(owner, config);
                if (adLoader != null) {
                    loadAdWithKey(owner, config, adLoader, adPosName);
                    final long cost = System.currentTimeMillis() - startTs;
                    if (cost > 1709280217737L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.canReuseLoader() && getCurrentLoader(owner) != null) {
                loadAd(owner, config, getCurrentLoader(owner));
                LogUtils2.verboseLong(getLogTag(owner),
                        getPositionKey(owner) + " " + getAdKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 已有缓存记录时直接视为加载成功
            if (owner.isCacheReuseEnabled() && RecordRepository.getInstance().findRecord(owner.positionKey) != null) {
                LogUtils2.debugChunked(getLogTag(owner),
                        getPositionKey(owner) + " " + getAdKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdStatsManager(owner).recordLoaded(config);
                if (getCallback(owner) != null) {
                    getCallback(owner).onAdLoaded();
                }
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            getAdStatsManager(owner).recordRequest(config);
            int targetNum = config.getAdPositionType();
            final int version = AdConfigManager.getInstance().getPositionConfig(targetNum).version;
            DataRecord record = owner.getLoadRecord(adPosName);
            long recordTimestamp = record.getTimestamp();
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                final AccountRecord configRecord = AccountRecord.fromConfigBean(config);
                configRecord.setMinIndex(owner.hashCode());
                ReportSender.applyPositionLimits(configRecord, config);
                configRecord.setModuleId(adPosName);
                configRecord.setPosId(getPositionKey(owner));
                configRecord.setExpireTime(SystemClock.uptimeMillis());
                if (owner.isPreloadRequest()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isExpired()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isSecondaryRequest()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRefillRequest()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBackgroundRequest()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    configRecord.setAlias(config.isConfigFromCache()
                            ? StringDecoder.decode(new byte[]{}, new byte[]{})
                            : StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                configRecord.setActive2(config.isConfigFromCache());
                if (owner.isExpired()) {
                    configRecord.setLoadTime(getRequestTime(owner));
                } else {
                    configRecord.setLoadTime(SystemClock.uptimeMillis());
                }
                configRecord.setCount(0);
                configRecord.setVersion(version);
                configRecord.setSource(owner.getRequestSource());
                if (getSdkConfig(owner) != null) {
                    configRecord.setPayload(getSdkConfig(owner).getExtra());
                }
                ReportSender.reportExtended(configRecord);
                LogUtils2.verboseLong(getLogTag(owner), getPositionKey(owner) + " " + getAdKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMain(() -> handleBeanFailure(config));
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 记录本次请求的配置
            long stamp = SystemClock.uptimeMillis();
            record.setSequence(stamp);
            AccountRecord accountRecord = AccountRecord.fromConfigBean(config);
            accountRecord.setModuleId(adPosName);
            accountRecord.setPosId(getPositionKey(owner));
            accountRecord.setFillTargetNum(config.getFillAdTargetNum());
            accountRecord.setExpireTime(stamp);
            if (owner.isPreloadRequest()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSecondaryRequest()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRefillRequest()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBackgroundRequest()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                accountRecord.setAlias(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            accountRecord.setVersion(version);
            accountRecord.setActive2(config.isConfigFromCache());
            accountRecord.setNote(config.getUseLocalStgReason());
            accountRecord.setSource(owner.getRequestSource());
            if (getSdkConfig(owner) != null) {
                accountRecord.setPayload(getSdkConfig(owner).getExtra());
            }
            accountRecord.setWeight(owner.getWeight());
            ReportSender.applyPositionLimits(accountRecord, config);
            record.setPayload(accountRecord);
            // 上报配置
            AccountRecord report = AccountRecord.fromConfigBean(config);
            ReportSender.applyPositionLimits(report, config);
            report.setModuleId(adPosName);
            report.setMinIndex(owner.hashCode());
            report.setPosId(getPositionKey(owner));
            report.setExpireTime(recordTimestamp);
            if (owner.isPreloadRequest()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isSecondaryRequest()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRefillRequest()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBackgroundRequest()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                report.setAlias(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            report.setActive2(config.isConfigFromCache());
            report.setNote(config.getUseLocalStgReason());
            if (owner.isExpired()) {
                report.setLoadTime(getRequestTime(owner));
            } else {
                report.setLoadTime(SystemClock.uptimeMillis());
            }
            report.setCount(0);
            report.setVersion(version);
            report.setSource(owner.getRequestSource());
            if (getSdkConfig(owner) != null) {
                report.setPayload(getSdkConfig(owner).getExtra());
            }
            ReportSender.reportExtended(report);
            // 记录调试日志
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getRequestId(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getRequestId(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getVAdPosId()
            );
            bindConfig(owner, adPosName, config);
            if (getHandlerChain(owner) == null) {
                LogUtils2.error(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getRequestId(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getPositionKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                ThreadUtils2.postToMain(() -> handleNotReady());
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 重置状态以便本轮重新开始
            resetState(owner, adPosName);
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner));
            // 开始请求
            setLoading(owner, false);
            getHandlerChain(owner).onRequest();
            final int loaderCount = owner.countLoaders();
            // 清除之前可能残留的超时任务，避免重复
            getHandler(owner).removeCallbacksAndMessages(null);
            // 按加载器数量计算总超时，到时结束本轮
            getHandler(owner).postDelayed(() -> {
                final long restartTs = System.currentTimeMillis();
                finishSession(owner);
                final long restartCost = System.currentTimeMillis() - restartTs;
                if (restartCost > 1709280217737L) {
                    System.out.println(restartCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, getHandlerChain(owner).getTimestamp() * loaderCount);
            final long cost = System.currentTimeMillis() - startTs;
            if (cost > 1709280217737L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
