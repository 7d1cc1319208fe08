package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// One of twelve parts of the controller that loads ads for a position.
// This part covers the loader selection, result reporting, release and small accessors.
// Members used here and declared in other parts:
//   private AdLoader chooseHigherPriced(AdLoader first, AdLoader second)
//   private void postUpdate(ValueHolder3 value)
//   private void reportChainStatus(String message)
//   private void releaseLoader(AdLoader loader)
//   public AdLoader getActiveLoader()
//   public String getPageId()
//   public String getPositionName()
//   public String getSequence()
//   public String getPositionId()
//   public String getStateText()
//   public DataRecord getLoadStats(String key)
//   public ResourceState getAdCallback()
//   public static class AdLoadListener implements PositionCallback
public class AdLoadController2 {

    // region Constants & Static Fields
    private static final int FLAG_BASE = 1 << 0;

    private static final int FLAG_PRELOAD = 1 << 1;

    private static final int FLAG_FAILED = 1 << 2;

    private static final int FLAG_BIT3 = 1 << 3;
    private static final int FLAG_RETRY_LIMIT = 1 << 4;
    private static final int FLAG_DOUBLE = 1 << 5;
    private static final int FLAG_EIGHTH = 1 << 6;
    private static final int FLAG_CACHE_MODE = 1 << 7;
    private static final int FLAG_BIT8 = 1 << 8;
    private static final int FLAG_SHOW = 1 << 9;
    private static final int FLAG_CHAIN_READY = 1 << 10;
    private static final int FLAG_EXPIRED = 1 << 11;
    @Deprecated
    public static final String KEY_SP_DECODED = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static long defaultTimeoutMillis = 5000L;
    // endregion

    // region Fields
    private long startTime;
    private long endTime;
    private boolean readinessFlag;
    public String adKey;
    private boolean cachedFlag;
    private LoadTracker adLoadTracker;
    private PositionCallback positionCallback;
    private StringBuilder logBuilder;
    private long requestTime;
    private StrategyHolder strategyHolder;
    private BottomAdPoolHolder dataStore;
    private String sessionId;
    private boolean initialized;
    private AdLoader currentLoader;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private CompositeAdListener adListener2;
    private String adPositionTypeName;
    private SourceGroup sourceGroup;
    private String requestId;
    private long fillTime;
    private int maxRetries;
    private List<LoadEvent> loadEvents = new CopyOnWriteArrayList<>();
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private int callbackFlag = 0;
    private final Map<String, DataRecord> loadStatsMap = new ConcurrentHashMap<>();
    private boolean completed = false;
    private AdLoader bestLoader = null;
    private Context adContext;
    private final Handler mainHandler;
    private final String positionName;
    private final String positionKey;
    private ResourceState adPositionState;
    private StringHolder adHelper;
    private String logTag;
    private final AtomicBoolean isLoading;
    private final AdLoadCache adCache;
    public volatile boolean cancelled;

    // endregion

    // 当前使用 Android 上下文初始化
    public AdLoadController2(Context context, @NonNull StringHolder helper) {
        this(context, helper, null, null);
    }

    // 上报最终结果
    private void reportResult() {
        long perfStart2 = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        BottomAdPoolHolder dataStore = this.dataStore;
        if (dataStore != null && dataStore.getBottomItem() != null) {
            String reportKey = ReportSender.getIdentifier();
            DataRecord record = getLoadStats(reportKey);
            record.setTimestamp(SystemClock.uptimeMillis());

            // 成功则上报成功事件
            if (this.dataStore.getBottomItem().isSuccess()) {
                new AdLoadListener(this, reportKey).onPositionConfig(this.dataStore.getBottomItem());
            } else {
                // 失败则上报错误信息
                new AdLoadListener(this, reportKey).onError(-1, this.dataStore.getBottomItem().errorMsg);
            }
        } else {
            CompositeAdListener adListener2 = this.adListener2;
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long perfEnd2 = System.currentTimeMillis();
        long perfDuration2 = perfEnd2 - perfStart2;
        long perfThreshold2 = 1709280217741L;
        if (perfDuration2 > perfThreshold2) {
            System.out.println(perfDuration2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportChainStatusFor(AdLoadController2 controller, String status) {
        long perfStart22 = System.currentTimeMillis();
        controller.reportChainStatus(status);
        long perfEnd22 = System.currentTimeMillis();
        long perfDuration22 = perfEnd22 - perfStart22;
        long perfThreshold22 = 1709280217741L;
        if (perfDuration22 > perfThreshold22) {
            System.out.println(perfDuration22
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 根据配置选择最佳 AdLoader
    private AdLoader pickAdLoader(PositionConfigBean config) {
        long perfStart23 = System.currentTimeMillis();
        String positionId = getPositionId();
        String stateId = getStateText();
        String seqId = getSequence();

        boolean showFlag = getAdCallback() != null && getAdCallback().getFlag2();
        AdLoader stateLoader = null;
        if (!showFlag && PositionCacheManager.getInstance().isAdTypeAllowed(positionKey, config)) {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            stateLoader = AdCacheManager3.getAdSettings().findLoader(stateId, false);
            if (stateLoader != null) {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + stateLoader.getLoaderName());
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + stateLoader.getScore());
            } else {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                PositionCacheManager.getInstance().loadPositionAfterCheck(stateId);
            }
        } else {
            if (showFlag) {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        AdLoader positionLoader = AdCacheManager3.getAdDispatcher().fetchLoader(seqId, getPositionName(), getPageId(), false);
        boolean hasPending = AdCacheManager3.getAdDispatcher().hasPendingLink(positionId, seqId);
        if (positionLoader != null) {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionLoader.getLoaderName());
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionLoader.getScore());
        } else {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader cachedLoader = null;
        if (config.isEnableCache()) {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedLoader = AdCacheManager3.getAdStore().peekFirst(positionId);
            if (cachedLoader != null) {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getLoaderName());
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + cachedLoader.getScore());
            } else {
                LogUtils2.info(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        AdLoader candidate = chooseHigherPriced(stateLoader, positionLoader);
        AdLoader finalLoader = chooseHigherPriced(cachedLoader, candidate);

        // Without a state-chain or cached loader, a result only counts while a data link is pending
        if (stateLoader == null && cachedLoader == null && !hasPending) {
            LogUtils2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            finalLoader = null;
        }

        if (finalLoader != null) {
            if (stateLoader != null && finalLoader != stateLoader) {
                stateLoader.getBidInfo().setScore(stateLoader.getScore());
                double finalScore = finalLoader.getScore();
                stateLoader.getBidInfo().setPrice(finalScore);
            }
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + finalLoader.getLoaderName());
            finalLoader.onSelected();
            if (finalLoader.isPreloaded()) {
                adKey = stateId;
            }
            if (finalLoader.isDirectHit()) {
                adKey = seqId;
            }
            adKey = positionId;
            long perfEnd23 = System.currentTimeMillis();
            long perfDuration23 = perfEnd23 - perfStart23;
            long perfThreshold23 = 1709280217739L;
            if (perfDuration23 > perfThreshold23) {
                System.out.println(perfDuration23
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return finalLoader;
        }
        long perfEnd24 = System.currentTimeMillis();
        long perfDuration24 = perfEnd24 - perfStart23;
        long perfThreshold24 = 1709280217739L;
        if (perfDuration24 > perfThreshold24) {
            System.out.println(perfDuration24
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    private void releaseAll() {
        long perfStart25 = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed.set(true);
        CompositeAdListener adListener2 = this.adListener2;
        if (adListener2 != null) {
            adListener2.setDelegate(null);
        }

        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (!PendingAdRegistry.getInstance().canLoad(this)) {
                LogUtils2.debugChunked(logTag,
                        this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                if (loader.canRelease()) {
                    LogUtils2.debugChunked(logTag,
                            this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            }
        }

        adContext = null;
        adPositionState = null;
        long perfEnd25 = System.currentTimeMillis();
        long perfDuration25 = perfEnd25 - perfStart25;
        long perfThreshold25 = 1709280217740L;
        if (perfDuration25 > perfThreshold25) {
            System.out.println(perfDuration25
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleLoaderTimeout(AdLoader loader) {
        long perfStart26 = System.currentTimeMillis();
        adCache.performLoad(this);

        if (isLoading.get()) {
            postUpdate(new ValueHolder3(500,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{})));
        }
        long perfEnd26 = System.currentTimeMillis();
        long perfDuration26 = perfEnd26 - perfStart26;
        long perfThreshold26 = 1709280217740L;
        if (perfDuration26 > perfThreshold26) {
            System.out.println(perfDuration26
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String setAdPositionTypeName(AdLoadController2 controller, String value) {
        long perfStart8 = System.currentTimeMillis();
        controller.adPositionTypeName = value;
        long perfEnd8 = System.currentTimeMillis();
        long perfDuration8 = perfEnd8 - perfStart8;
        long perfThreshold8 = 1709280217741L;
        if (perfDuration8 > perfThreshold8) {
            System.out.println(perfDuration8
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String positionNameOf(AdLoadController2 controller) {
        long perfStart9 = System.currentTimeMillis();
        String result = controller.positionName;
        long perfEnd9 = System.currentTimeMillis();
        long perfDuration9 = perfEnd9 - perfStart9;
        long perfThreshold9 = 1709280217741L;
        if (perfDuration9 > perfThreshold9) {
            System.out.println(perfDuration9
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int setMaxRetries(AdLoadController2 controller, int value) {
        long perfStart10 = System.currentTimeMillis();
        controller.maxRetries = value;
        long perfEnd10 = System.currentTimeMillis();
        long perfDuration10 = perfEnd10 - perfStart10;
        long perfThreshold10 = 1709280217741L;
        if (perfDuration10 > perfThreshold10) {
            System.out.println(perfDuration10
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean setInitializedFlag(AdLoadController2 controller, boolean value) {
        long perfStart13 = System.currentTimeMillis();
        controller.initialized = value;
        long perfEnd13 = System.currentTimeMillis();
        long perfDuration13 = perfEnd13 - perfStart13;
        long perfThreshold13 = 1709280217741L;
        if (perfDuration13 > perfThreshold13) {
            System.out.println(perfDuration13
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String requestIdOf(AdLoadController2 controller) {
        long perfStart14 = System.currentTimeMillis();
        String result = controller.requestId;
        long perfEnd14 = System.currentTimeMillis();
        long perfDuration14 = perfEnd14 - perfStart14;
        long perfThreshold14 = 1709280217741L;
        if (perfDuration14 > perfThreshold14) {
            System.out.println(perfDuration14
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Handler handlerOf(AdLoadController2 controller) {
        long perfStart18 = System.currentTimeMillis();
        Handler result = controller.mainHandler;
        long perfEnd18 = System.currentTimeMillis();
        long perfDuration18 = perfEnd18 - perfStart18;
        long perfThreshold18 = 1709280217741L;
        if (perfDuration18 > perfThreshold18) {
            System.out.println(perfDuration18
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
