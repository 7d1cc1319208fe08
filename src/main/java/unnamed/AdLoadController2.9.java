package unnamed;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadController2 {
    private static final int MAX_RETRY_COUNT = 8;
    //请求策略上下文起始时间
    private long requestStartTime;

    //请求策略上下文过期时间
    private long expireTime;

    private final String posId;
    public String positionKey;

    private final AdLoadController adCache;
    private AdLoader currentLoader;

    private boolean loadStarted = false;

    private AdLoader activeLoader = null;
    private AdWaterfall loaderChain;
    private BottomAdPoolHolder dataStore;
    private AdLoadTracker adLoadTracker;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    /**
     * 重置标志位并重新开始本级加载。
     */
    public void clearState() {
        long startRuntime = System.currentTimeMillis();
        resetFlags();
        addFlags(256);
        addFlags(32);
        startLoad();
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按当前状态将缓存数据保存到对应的仓库。
     *
     * @param posId 广告位ID
     */
    public void reportLoad(String posId) {
        long startRuntime = System.currentTimeMillis();
        RecordRepository data = getCache();
        if (isExpired()) {
            AdCacheManager3.getAdSettings().saveSnapshot(posId, data);
        } else if (isBidding()) {
            AdCacheManager3.getAdTracker().saveSnapshot(posId, data);
        } else {
            AdCacheManager3.getAdStore().saveSnapshot(posId, data);
        }
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 高价配置项的 bidLimitEcpm，未设置配置项时返回 null
     */
    public Double getBidLimitEcpm() {
        long startRuntime = System.currentTimeMillis();
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem = this.highEcpmItem;
        if (highEcpmItem == null) {
            long cost = System.currentTimeMillis() - startRuntime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double bidLimitEcpm = highEcpmItem.bidLimitEcpm;
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidLimitEcpm;
    }

    public void setRequestParam(BottomAdPoolHolder dataStore) {
        long startRuntime = System.currentTimeMillis();
        resetFlags();
        this.dataStore = dataStore;
        addFlags(1024);
        startLoad();
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long startTime, long
            expireTime) {
        long startRuntime = System.currentTimeMillis();
        resetFlags();
        addFlags(64);
        this.highEcpmItem = highEcpmItem;
        this.requestStartTime = startTime;
        this.expireTime = expireTime;
        startLoad();
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void loadAd(String posId) {
        long startRuntime = System.currentTimeMillis();
        boolean isLoaded = false;
        DataRecord loader = getLoadStats(posId);
        boolean isLoadStart = loader.isRunning();
        int stage = loader.getOffset();
        int sequence = loader.getRetryCount();
        int order = loader.getMaxSize();
        String level = loader.getLabel();
        AccountRecord record = loader.getPayload();
        int weightSort = record.getPriority3();
        boolean isActive = record.isActive2();
        String hierarchy = record.getHint2();
        record.setTag(adCache.getRequestToken());
        if (isLoadStart) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader adLoader = getActiveLoader();
            long requestTime = record.getStartTime();
            long loadTime = SystemClock.uptimeMillis();

            // 缓存的 loader 属于本广告位且权重更高时改用它
            if (activeLoader != null &&
                    activeLoader.getPositionId().equals(posId) &&
                    (adLoader == null || adLoader.getWeight() < activeLoader.getWeight())
            ) {
                adLoader = activeLoader;
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader
                        .getSourceId());
            }

            if (adLoader != null) {
                AccountRecord bean;
                if (adLoader.isShared() && !adLoader.getPositionId().equals(posId)) {
                    bean = record;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                    if (isClicked()) {
                        bean.setOriginSourceId(bean.getLabel3());
                        bean.setOriginDescription(bean.getDescription2());
                        bean.setOriginWeight(bean.getWeight2());
                        bean.setOriginTitle(bean.getTitle());
                        bean.setOriginElapsed(SystemClock.elapsedRealtime() - adLoadTracker.getTimestamp());
                    }
                } else {
                    bean = adLoader.getRecord();
                    bean.setSourceId(adLoader.getSourceId());

                    if (isClicked()) {
                        bean.setOriginSourceId(adLoader.getSourceId());
                        bean.setOriginDescription(adLoader.getSource().getDescription());
                        bean.setOriginWeight(adLoader.getWeight());
                        bean.setOriginTitle(adLoader.getRecord().getTitle());
                        bean.setOriginElapsed(adLoader.getEventRealtime() - adLoadTracker.getTimestamp());
                    }
                }

                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getLabel3()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + bean.getCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + bean.getWeight2());
                setReportState(bean, getConfig());
                if (isClicked()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bean.setAlias2(adLoadTracker.getName());
                    bean.setDeviceId(adLoadTracker.getDeviceId());
                    bean.setScore(adLoadTracker.getScore());
                    bean.setSerial(adLoadTracker.getSerial());
                } else if (isExpired()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBidding()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadEnabled()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    bean.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (adLoader.getAdInstance() != null) {
                    bean.setMinIndex(adLoader.getAdInstance().hashCode());
                }
                //给 bean 加公共的数据
                bean.setFlag(record.getEnabled2());
                bean.setIndex3(stage);
                bean.setLevel2(sequence);
                bean.setIndex(order);
                bean.setCaption(level);
                bean.setCount(weightSort);
                bean.setActive2(isActive);
                bean.setNote(hierarchy);
                long startTime = loader.getSequence();
                long consumingTime = loadTime - startTime;
                if (consumingTime <= 0) {
                    consumingTime = SystemClock.uptimeMillis() - startTime;
                }
                adCache.setExpireTime(consumingTime);
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getLabel3()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + consumingTime);
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ReportSender.sendFullReport(bean, startTime, loadTime, consumingTime);
                loader.setRunning(true);

                if (loader.isEnabled()) {
                    loader.setEnabled(false);
                    adCache.onSourceReady(loaderChain);
                }

                AccountRecord item = adLoader.getRecord();
                BidCache.getInstance().putBid(true, item.getName(), adLoader.getAdSource(), item.getCode(),
                        adLoader.getSourceId(),
                        adLoader.getPrice(),
                        item.getWeightOrDefault(), item.getDescription2(), false, System.currentTimeMillis());
            } else {
                setReportState(record, getConfig());
                if (isClicked()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isExpired()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isBidding()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isPreloadEnabled()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isShowing()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    record.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                record.setMinIndex(hashCode());
                record.setIndex3(stage);
                record.setLevel2(sequence);
                record.setIndex(order);
                record.setCaption(level);
                record.setLoadTime(SystemClock.uptimeMillis());
                ReportSender.sendFullReport(record, requestTime, loadTime, record.getRemainingMillis2());
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + record.getRemainingMillis2());
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                adCache.setExpireTime(record.getRemainingMillis2());
                loader.setRunning(true);
                if (loader.isEnabled()) {
                    loader.setEnabled(false);
                    adCache.onSourceReady(loaderChain);
                }
            }
            isLoaded = true;
        }

        reportLoad(positionKey);

        if (isLoaded)
            prepareAd(null);

        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
