package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadController2 {
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    @Deprecated
    public static final String LEGACY_TAG=StringDecoder.decode(new byte[]{},new byte[]{});
    public static long defaultTimeoutMillis = 5000L;

    private boolean debugEnabled;
    private boolean loadStarted;
    private final AtomicBoolean requestFinished=new AtomicBoolean();
    private final String posId;
    private final String sourceKey;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CompositeAdListener adListener2;
    private AdWaterfall loaderChain;
    private PositionCallback adListener;
    private NativeAdWrapper3 adCallback;
    private BottomAdPoolHolder dataStore;
    private AdRequestSession requestSession;
    private AdDisplayHelper displayHelper;
    private String adKey;
    private String traceId;
    private long lastUpdateTime2;
    private long requestStartTime;
    private String requestId;
    private AdLoader currentLoader;
    private Context context;
    private long expireTime;
    private int loadCount;
    private List<AdStateListener> stateListeners = new CopyOnWriteArrayList<>();

    private int stateFlags = 0;
    private final AtomicBoolean isLoading;
    private final AdLoadController adCache;

    private void loadAdFromBean(PositionConfigBean config, AdLoader loader, String label) {
        long t = System.currentTimeMillis();
        Widget widget = new Widget();
        widget.setSettings(this);
        widget.setTitle(posId);
        widget.setBadge(adListener2);
        widget.setContext(context);
        widget.setListener(adCallback);
        widget.setName(config.getStgId());
        widget.setVersion(config.getAdPositionType());
        widget.setLabel(label);
        widget.setPriority(loader.getLoadMode() == 0 ? 0 : 1);

        AdLoadController2 owner = loader.getController();
        if (owner != null) {
            owner.loadStarted = true;

            if (!owner.isClicked() && !owner.isExpired()) {
                if (config.isLocalCacheConfig()) {
                    loader.getStatRecord().setAlias(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    loader.getStatRecord().setAlias(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else if (owner.isExpired()) {
                loader.getStatRecord().setLabel(config.getModuleId());
                loader.getStatRecord().setDescription3(config.getModuleName());
                loader.getStatRecord().setAdPosName(config.getAdPosName());
                loader.getStatRecord().setAdPositionType(config.getAdPositionType());
                loader.getStatRecord().setAdPositionTypeName(config.getAdPositionTypeName());
            }

        }
        loaderChain = ChainedAdLoader.createWithLoader(widget, loader);
        loadStarted = true;

        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getExtraInfo());

        adCache.setAutoStrategyMode(config);

        loaderChain.onRequest();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void dispatchAsyncLoad() {
        long t = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::deliverResult);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    private void loadAdFromCache(PositionConfigBean config, AdLoader loader) {
        long t = System.currentTimeMillis();
        Widget widget = new Widget();
        widget.setSettings(this);
        widget.setTitle(posId);
        widget.setBadge(adListener2);
        widget.setContext(context);
        widget.setListener(adCallback);
        widget.setName(config.getStgId());
        widget.setVersion(config.getAdPositionType());
        widget.setPriority(loader.getLoadMode() == 0 ? 0 : 1);
        widget.setLabel(loader.getLabel());

        loaderChain = ChainedAdLoader.createWithLoader(widget, loader);

        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getExtraInfo());

        adCache.setAutoStrategy(config);

        loaderChain.onRequest();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void bootstrapAsync() {
        long t = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::finishAsyncInit);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String setRequestId(AdLoadController2 instance, String requestId) {
        long t = System.currentTimeMillis();
        instance.requestId = requestId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestId;
    }

    public static PositionCallback getListener(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        PositionCallback tmp = instance.adListener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    public static AdLoadController getAdStatsManager(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        AdLoadController tmp = instance.adCache;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    private void reportChainStatus(String label) {
        long t = System.currentTimeMillis();
        AdWaterfall l = loaderChain;
        boolean isBase = l instanceof BaseAdController;

        boolean hasLoader = false;
        boolean hasSingleLoader = false;

        // Walks the chain until both a stage with fewer than two loaders and one with more have been seen
        for (; l != null; l = l.getParent()) {
            if (l.getLoaderCount() < 2) {
                if (!hasSingleLoader) {
                    hasSingleLoader = true;
                }
            } else if (!hasLoader) {
                hasLoader = true;
            }
            if (hasSingleLoader && hasLoader) {
                break;
            }
        }

        String strategyDesc = hasLoader ? (isBase ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})) : (isBase ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
        getLoadStats(label).setLabel(strategyDesc);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void deliverResult() {
        long t = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String label = ReportSender.getIdentifier();
            getLoadStats(label).setTimestamp(requestStartTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadListener(this, label).onPositionConfig(highEcpmItem);
            } else {
                new AdLoadListener(this, label).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener2 != null){
            adListener2.onAdFailed(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static boolean isDebugEnabled(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        boolean tmp = instance.debugEnabled;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    public static String getPositionKey(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        String tmp = instance.posId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    public static void loadAd(AdLoadController2 instance, PositionConfigBean config, AdLoader loader) {
        long t = System.currentTimeMillis();
        instance.loadAdFromCache(config, loader);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void clearStateStatic(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        instance.cancelPending();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void unregisterListener() {
        long t = System.currentTimeMillis();
        isLoading.compareAndSet(true, false);
        if (!debugEnabled) {
            PendingAdRegistry.getInstance().failWaiters(this);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void loadAdWithKey(AdLoadController2 instance, PositionConfigBean config, AdLoader loader, String label) {
        long t = System.currentTimeMillis();
        instance.loadAdFromBean(config, loader, label);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void reportAdRequest(PositionConfigBean config, int code) {
        long t = System.currentTimeMillis();
        AccountRecord record = new AccountRecord();
        if (adCallback != null) {
            record.setAdName(adCallback.getName());
            record.setPosId(posId);
            record.setUrl2(adCallback.getName());
            record.setPayload(adCallback.getJsonData());
        }
        if (config == null) {
            config = AdConfigCache.getPositionConfig(posId);
        }
        if (config != null) {
            record.setCpPosId(config.getCpAdPosId());
            record.setVPosId(config.getVAdPosId());
            record.setVadPosName(config.getVadPosName());
            record.setAdPosName(config.getAdPosName());
            record.setAdPositionType(config.getAdPositionType());
            record.setAdPositionTypeName(config.getAdPositionTypeName());
            record.setSourceName(StringDecoder.decode(new byte[]{},new byte[]{}));
            record.setBackupId(String.valueOf(code));
            record.setAlias(StringDecoder.decode(new byte[]{},new byte[]{}));
            record.setToken2(config.getStgId());
            record.setStgName(config.getStgName());
            record.setSummary(config.getCrowdId());
            record.setLabel(config.getModuleId());
            record.setDescription3(config.getModuleName());
            record.setMaxIndex(config.getEcpmLimit());
            record.setAdKey(adKey);
        }
        ReportSender.sendReport(record, getConfig(), 701, StringDecoder.decode(new byte[]{},new byte[]{}));
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void handleAdStatus(AdError2 adError) {
        long t = System.currentTimeMillis();
        adCache.onLoadError(this, getActiveLoader(), adError);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void addFlags(int flags) {
        long t = System.currentTimeMillis();
        stateFlags|=flags;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    private void setReportState(AccountRecord record, ResponseRecord state) {
        long t = System.currentTimeMillis();
        record.setTag(state.getContent());
        if (isClicked()) {
            record.setDepth(3);
        } else if (isExpired()) {
            record.setDepth(4);
        } else if (isFlagLoaded() || isStopped()) {
            if (isPreloadEnabled()) {
                record.setDepth(1);
            } else if (isShowing()) {
                record.setDepth(2);
            } else if (isFailed()) {
                record.setDepth(2);
            } else {
                record.setDepth(0);
            }
        } else {
            record.setDepth(0);
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void handleAdResult(AdLoadController2 instance, AdError2 error) {
        long t = System.currentTimeMillis();
        instance.postUpdate(error);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdWaterfall getHandlerChain(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        AdWaterfall tmp = instance.loaderChain;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }
}
