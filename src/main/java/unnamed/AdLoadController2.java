/*
 * Runs loading, showing and reporting for one ad position. Each load entry point zeroes
 * stateFlags, adds its own mode bits and calls startLoad. startLoad reuses a ready loader, replays
 * a bottom-pool or high-price answer, or fetches the position config with an AdLoadListener bound
 * to a fresh request key. onPositionConfig then takes a pooled loader or builds a waterfall
 * through dispatchLoad, and posts a timeout that ends the round through finishSession. The
 * CompositeAdListener from setAdListener relays results to adCache and cancels that timeout, while
 * requestAd and loadAdInActivity show the highest-eCPM loader.
 */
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
import android.app.Activity;
import android.text.TextUtils;
import com.blankj.utilcode.util.ToastUtils;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Collections;
import unnamed.PlaceLookup.PlaceInfo;
import unnamed.Report.Section;
import android.os.Looper;

// One of twelve parts of the controller that loads ads for a position.
// This part covers the loader selection, result reporting, release and small accessors.
// Members used here and declared in other parts:
//   private AdLoader chooseHigherPriced(AdLoader first, AdLoader second)
//   private void postUpdate(AdError2 value)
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

    /**
     * Bit 2, the value hasFlag2 tests; reloadWithMode2, setupDefaultFlags, clearRetryState,
     * resetLoadFlags128 and resetLoadFlags256 add it, and together with bit 32 it turns on the
     * preload, showing and failed depth codes in setReportState.
     */
    private static final int FLAG_PRELOAD = 1 << 1;

    /**
     * Bit 4. setLoadState adds it, and isClicked tests the same value, so a load started through
     * setLoadState answers true to isClicked and takes the clicked branches of every report built
     * in this class.
     */
    private static final int FLAG_FAILED = 1 << 2;

    private static final int FLAG_BIT3 = 1 << 3;
    private static final int FLAG_RETRY_LIMIT = 1 << 4;
    private static final int FLAG_DOUBLE = 1 << 5;
    /**
     * Bit 64, tested by isExpired and also by isRequesting. setHighEcpmConfig adds it, so a
     * high-price request answers true to both, startLoad sends it down the dispatchAsyncLoad path,
     * and getAdStatus reports 2 for it.
     */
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
    /**
     * Set by setLoadState in the same call that adds bit 4. getPrice reads its eCPM, and
     * loadAd(String) reads its timestamp, name, device id, score and serial in its clicked
     * branches.
     */
    private DeviceInfo2 adLoadTracker;
    private PositionCallback positionCallback;
    private StringBuilder logBuilder;
    private long requestTime;
    /**
     * Set by setRequestParam together with bit 1024; reportResult reads its bottom item to answer
     * that request.
     */
    private BottomAdPoolHolder dataStore;
    private String sessionId;
    private boolean initialized;
    private AdLoader currentLoader;
    /**
     * Set by setHighEcpmConfig together with bit 64; deliverResult replays it as the config result
     * and getBidLimitEcpm returns its bid limit.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /**
     * Wrapper built in setAdListener, which the four-argument constructor always calls, so it is
     * set after construction; load results and failures reach the caller's listener through it,
     * and releaseAll clears its delegate.
     */
    private CompositeAdListener adListener2;
    private String adPositionTypeName;
    /**
     * The config's vAdPosId. getPositionId prefers it to posId when non-empty, getPageId returns
     * it as the page id, and startLoad uses it as the PendingAdRegistry key for shared requests.
     */
    private String requestId;
    private long fillTime;
    private int maxRetries;
    /**
     * Set to true by releaseAll and not cleared anywhere in this class; isDestroyed exposes it to
     * the load, show and callback paths, which all stop or divert once it is set.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private int callbackFlag = 0;
    private final Map<String, DataRecord> loadStatsMap = new ConcurrentHashMap<>();
    private boolean completed = false;
    private AdLoader bestLoader = null;
    private Context adContext;
    /**
     * Same Handler object as handler, since the constructor assigns one to the other; the round
     * timeout the nested listener posts through handlerOf is therefore the one cancelPending
     * removes.
     */
    private final Handler mainHandler;
    /**
     * Raw position value from the helper, before any EcpmProvider mapping; posId holds the mapped
     * value and positionNameOf returns this one.
     */
    private final String positionName;
    /**
     * Pool key for the position. startLoad sets it from getCacheKey and onPositionConfig from the
     * position type in high-price or bottom-pool mode, else from getPositionId. getCache,
     * selectBestLoader and the save-after-release step in onAdLoaded key on it, and it stays null
     * until one of those assignments runs.
     */
    private String positionKey;
    private ResourceState adPositionState;
    private StringHolder adHelper;
    private String logTag;
    /**
     * Marks a running load round. startLoad claims it by compare-and-set on its report-enabled
     * path and refuses a second start while it is held; cancelPending, unregisterListener and
     * setLoading clear it, and handleLoaderTimeout tests it.
     */
    private final AtomicBoolean isLoading;
    /**
     * Per-position stats and session manager built from the mapped posId; result callbacks,
     * request reports, error handling, strategy modes and the request token all go through it.
     */
    private final AdLoadController adCache;
    public volatile boolean cancelled;

    // endregion

    // 当前使用 Android 上下文初始化
    public AdLoadController2(Context context, @NonNull StringHolder helper) {
        // Delegates with no container state and no listener. setAdListener still wraps the null
        // listener, so adListener2 is set here too.
        this(context, helper, null, null);
    }

    // 上报最终结果
    private void reportResult() {
        // Answers a bottom-pool request (bit 1024), reached from startLoad through bootstrapAsync
        // and postToMain. A bottom item is fed to a new AdLoadListener under a fresh report key as
        // if it were a fetched config or a fetch error; with no holder or no item the wrapper's
        // onAdFailed is called directly.
        long perfStart2 = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        BottomAdPoolHolder dataStore = this.dataStore;
        if (dataStore != null && dataStore.getBottomItem() != null) {
            String reportKey = ReportSender.getIdentifier();
            // Creates the stats record for the new key and stamps it with the current uptime, so
            // AdLoadListener.onError measures elapsed time from this moment; deliverResult stamps
            // its record with the caller's request start instead.
            DataRecord record = getLoadStats(reportKey);
            record.setTimestamp(SystemClock.uptimeMillis());

            // 成功则上报成功事件
            if (this.dataStore.getBottomItem().isSuccess()) {
                // A successful item takes the full onPositionConfig path, so config binding,
                // loader selection, waterfall building and the round timeout run as for a fetched
                // config.
                new AdLoadListener(this, reportKey).onPositionConfig(this.dataStore.getBottomItem());
            } else {
                // 失败则上报错误信息
                new AdLoadListener(this, reportKey).onError(-1, this.dataStore.getBottomItem().errorMsg);
            }
        } else {
            // No bottom item: no stats record is created and the failure goes straight to the
            // wrapper's onAdFailed, which also cancels pending handler work and clears the loading
            // mark.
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

    /**
     * Static bridge that lets the nested AdLoadListener run the private reportChainStatus for its
     * stats key once a waterfall exists.
     */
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
        // Chooses a ready loader for a fetched config from three sources: the settings pool keyed
        // by getStateText, the dispatcher keyed by position type, position name and page id, and
        // the store pool keyed by getPositionId when the config enables caching. The higher eCPM
        // wins through chooseHigherPriced, ties going to the earlier argument, and adKey is
        // rewritten to the key the winner was found under.
        long perfStart23 = System.currentTimeMillis();
        String positionId = getPositionId();
        String stateId = getStateText();
        String seqId = getSequence();

        // A container state whose getFlag2 is true keeps the settings pool out of the choice,
        // whatever PositionCacheManager allows.
        boolean showFlag = getAdCallback() != null && getAdCallback().getFlag2();
        AdLoader stateLoader = null;
        // Also needs PositionCacheManager to allow positionKey for this config; otherwise
        // stateLoader stays null and only the other two sources can win.
        if (!showFlag && PositionCacheManager.getInstance().isIdAllowed(positionKey, config)) {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Looks up by the state text with the debug flag false.
            stateLoader = AdCacheManager3.getAdSettings().obtainLoader(stateId, false);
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
                // On a miss PositionCacheManager is asked to load the position under the same
                // state key; this call's result does not change.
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

        // seqId is the position type as text and getPageId is requestId, so the dispatcher lookup
        // depends on the config fields startLoad or onPositionConfig stored before this call.
        AdLoader positionLoader = AdCacheManager3.getAdDispatcher().getLoader(seqId, getPositionName(), getPageId(), false);
        // Whether the dispatcher holds an entry matching this position id and type; below it
        // decides whether a dispatcher loader may be used when neither other source found one.
        boolean hasPending = AdCacheManager3.getAdDispatcher().matches(positionId, seqId);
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
        // The store pool is consulted only when the config enables caching; otherwise cachedLoader
        // stays null.
        if (config.isEnableCache()) {
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            cachedLoader = AdCacheManager3.getAdStore().getLoader(positionId, false);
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
        // State loader against dispatcher loader first, then the cached loader against that
        // winner. Example: state 10.0, dispatcher 12.0, cached 12.0 gives the dispatcher loader
        // first, and the cached loader then wins the tie because it is the left argument.
        AdLoader candidate = chooseHigherPriced(stateLoader, positionLoader);
        AdLoader finalLoader = chooseHigherPriced(cachedLoader, candidate);

        // Without a state-chain or cached loader, a result only counts while a data link is pending
        if (stateLoader == null && cachedLoader == null && !hasPending) {
            LogUtils2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            finalLoader = null;
        }

        if (finalLoader != null) {
            // The settings loader is told which loader beat it; nothing is called when it won or
            // was absent.
            if (stateLoader != null && finalLoader != stateLoader) {
                stateLoader.setBeatenBy(finalLoader);
            }
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + finalLoader.getLoaderName());
            // onSelected runs on the winner only, before its key is chosen.
            finalLoader.onSelected();
            // adKey starts as getPositionId; a preloaded winner switches it to the state key and a
            // direct-hit winner to the type key, and since the direct-hit test comes last it
            // decides when both hold.
            adKey = positionId;
            if (finalLoader.isPreloaded()) {
                adKey = stateId;
            }
            if (finalLoader.isDirectHit()) {
                adKey = seqId;
            }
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

    /**
     * Releases the controller for good: marks it destroyed, clears the wrapper's delegate,
     * releases the active loader when allowed, and drops the stored ad context and position state.
     * destroy runs it on the calling thread, scheduleCleanup through runOnMainThread.
     */
    private void releaseAll() {
        long perfStart25 = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag,
                this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before anything else so callbacks arriving during or after the release take their
        // destroyed branches; onAdLoaded, for one, then saves an unshown ad in a pool.
        destroyed.set(true);
        CompositeAdListener adListener2 = this.adListener2;
        if (adListener2 != null) {
            adListener2.setDelegate(null);
        }

        // getActiveLoader falls back to selectBestLoader when fallbackEnabled is set, so the
        // loader released here may come from a pool rather than the chain.
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            // While PendingAdRegistry does not let this controller load, its loader is only logged
            // and left as it is.
            if (!PendingAdRegistry.getInstance().canLoad(this)) {
                LogUtils2.debugChunked(logTag,
                        this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                // Even then only a loader reporting canRelease is cancelled and destroyed through
                // releaseLoader.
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

    /**
     * Runs the stats manager's load step for this controller first; if the round is still marked
     * loading afterwards, a 500 error goes through postUpdate and reaches adCache.onLoadError via
     * handleAdStatus.
     */
    private void handleLoaderTimeout(AdLoader loader) {
        long perfStart26 = System.currentTimeMillis();
        adCache.performLoad(this);

        if (isLoading.get()) {
            postUpdate(new AdError2(500,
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

    /**
     * Static setter for the nested listener; returns the value it stored so the call can be used
     * as an expression.
     */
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

    /**
     * Returns the raw helper value kept in positionName, not the mapped posId that getPositionName
     * returns.
     */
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

    /**
     * Static setter that stores maxRetries and returns the value it stored.
     */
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

    /**
     * Sets initialized; the wrapper's onAdClosed sets it to true, and dispatchLoad reads it for
     * its debug warning and then clears it when it replaces a chain.
     */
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

    /**
     * Returns requestId, the config's vAdPosId, for the nested listener's log lines.
     */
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

    /**
     * Returns the main-looper Handler the nested listener posts the round timeout on; it is the
     * same object cancelPending clears.
     */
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

    @Deprecated
    public static final String LEGACY_DECODED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final int MAX_RETRY_COUNT = 8;
    /**
     * Per-key stats records behind getLoadStats, keyed by request or report key; timing stamps,
     * running and enabled marks, labels and payload records live here between the fetch, the fill
     * report and the show.
     */
    private final Map<String, DataRecord> entryCache = new ConcurrentHashMap<>();
    /**
     * Mapped position id from the constructor; the key for config lookups, the closed-position
     * check, request reports and loader selection.
     */
    private final String posId;
    private AdEventListener adEventListener;
    private boolean isPriority;

    private boolean hasStarted;

    private final Handler handler;
    private AdLoader pendingLoader = null;


    /**
     * 将当前策略绑定到待处理的加载器上。
     */
    private void prepareAd(PositionConfigBean configBean) {
        // Links pendingLoader to the current waterfall and copies the source id from its load
        // source; with either reference missing only a log line is written. loadAdInternal calls
        // it after a show whose placement stats are running, and loadAd(String) after it has just
        // sent a fill report.
        long st = System.currentTimeMillis();
        if (pendingLoader != null && loaderChain != null) {
            pendingLoader.setAdStrategy(loaderChain);
            // A loader without a load source keeps its source id and only logs.
            if (pendingLoader.getLoadSource() != null) {
                pendingLoader.setSourceId(pendingLoader.getLoadSource().getSourceId());
            } else {
                LogUtils2.info(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
            }
        } else {
            LogUtils2.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingLoader +
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + loaderChain);
        }
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the higher eCPM, the left one on a tie, and whichever is non-null
     * when one is missing; two nulls give null. Example: left 3.0 and right 3.0 return left, left
     * 2.0 and right 3.0 return right.
     */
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

    /**
     * Static bridge from the nested listener to dispatchLoad, which builds the waterfall for the
     * fetched config.
     */
    public static void bindConfig(AdLoadController2 adLoadController2, String pid,
                                  PositionConfigBean configBean) {
        long st = System.currentTimeMillis();
        adLoadController2.dispatchLoad(pid, configBean);
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217741L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the wait for the current round. removeCallbacksAndMessages(null) drops every runnable
     * and message on this controller's own handler, including the finishSession timeout posted in
     * onPositionConfig; then the loading mark is cleared if set and isPriority is raised. Reached
     * from stop and from the wrapper's onAdLoaded and onAdFailed.
     */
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
        // Posted by loadAdInActivity through postToMain. Without a waterfall or after release it
        // returns without showing and without any callback to the caller.
        long st = System.currentTimeMillis();
        if (isDestroyed() || loaderChain == null) {
            long et = System.currentTimeMillis();
            long cost = et - st;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The request is reported to the stats manager and to ReportSender under the chain's
        // placement id before showAd runs.
        adCache.onAdRequest(this, posId, loaderChain.getPlacementId());
        ReportSender.reportKeyValue(posId, loaderChain.getPlacementId());
        loaderChain.showAd(pendingActivity, pendingShowType);
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Returns the currentLoader field that setCurrentLoader stored, unlike the instance
     * getCurrentLoader, which returns the pinned show loader or the active one.
     */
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
        // Returns the higher-eCPM candidate among the first loader from LoaderSelector and two
        // loaders from getCache under positionKey and the current adKey. Ties go to the repository
        // candidates, index 1 before index 0, and any of them may be null.
        long st = System.currentTimeMillis();
        // 第一步：通过广告加载器工厂构建广告加载器，取第一个
        AdLoader[] adLoaders = LoaderSelector.selectLoaders(posId, this, null, true, false);
        AdLoader primaryLoader = null;
        if (adLoaders != null && adLoaders.length > 0) {
            primaryLoader = adLoaders[0];
        }

        if (primaryLoader != null) {
            LogUtils2.info(StringDecoder.decode(new byte[]{},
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
        // positionKey is null until startLoad or onPositionConfig assigns it, and then only the
        // selector's loader is considered.
        if (secondaryNameKey != null) {
            // Indexes 0 and 1 ask the repository for two candidates under the same position key
            // and request key.
            secondaryLoader = createLoader(secondaryNameKey, adKey, 0);
            if (secondaryLoader != null) {
                LogUtils2.info(StringDecoder.decode(new byte[]{},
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

                LogUtils2.info(StringDecoder.decode(new byte[]{},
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
            // Index 1 wins ties: with 4.0 and 4.0 it replaces index 0, and it also replaces a
            // missing index 0.
            secondaryLoader = secondaryLoader2;
        }

        if (secondaryLoader != null && (primaryLoader == null ||
                !(primaryLoader.getEcpm() > secondaryLoader.getEcpm()))
        ) {
            // Written as not-greater so a tie goes to the repository loader: primary 5.0 and
            // secondary 5.0 give the secondary. A NaN on either side also makes the secondary win,
            // since no comparison with NaN is true.
            primaryLoader = secondaryLoader;
        }
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primaryLoader;
    }

    /**
     * Hands the error to postToMain, where handleAdStatus passes it with the active loader to
     * adCache.onLoadError.
     */
    private void postUpdate(AdError2 adStatus) {
        long st = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> handleAdStatus(adStatus));
        long et = System.currentTimeMillis();
        long cost = et - st;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Deprecated
    public static final String DECODED_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long DEFAULT_TIMEOUT_MILLIS = 5000;
    private final String adSource;
    /**
     * Raised by the wrapper's onAdFailed for one fixed failure text and lowered again at the start
     * of every startLoad that gets past its first two checks.
     */
    public volatile boolean active;
    /**
     * Context for requests, config loads and widgets; the static getContext reads it and
     * cloneController falls back to the application when it is null.
     */
    private Context context;

    /**
     * Set by a show in loadAdInternal and cleared by startLoad; while set, getActiveLoader
     * replaces a missing or invalid chain loader with selectBestLoader's pick.
     */
    private boolean fallbackEnabled = false;
    /**
     * Holds the config's position type, copied in startLoad and loadAdInternal; getSequence,
     * getRetryCount, getRetryCount2 and getCacheKey read it.
     */
    private int retryCount;
    /**
     * Expire time handed to setHighEcpmConfig; only the static getExpireTime reads it here.
     */
    private long expireTime;
    /**
     * Request start handed to setHighEcpmConfig; deliverResult stamps it into the replayed key's
     * stats record.
     */
    private long requestStartTime;
    /**
     * Uptime stamp taken on the normal path of startLoad; dispatchLoad passes the time elapsed
     * since it as the load start.
     */
    private long lastUpdateTime2;

    /**
     * Runs one load round for the mode the caller just set in stateFlags. It stops when the SDK is
     * not initialized, the controller is released or the position is closed, then branches: bit
     * 1024 replays the bottom-pool answer, bit 64 the high-price answer, bit 1 reuses or picks a
     * pooled loader, bit 8 loads currentLoader, bit 16 accepts a stored loader, and anything left
     * falls through to a config fetch answered by AdLoadListener.
     */
    private void startLoad() {
        long startTime = System.currentTimeMillis();

        // Before SDK init only the listener hears of it; no flag, key or stats record changes.
        if (!SdkCore.isInitialized()) {
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A released controller only logs; no listener is called.
        if (isDestroyed()) {
            LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both are reset per round: fallbackEnabled stays false until a show sets it, so
        // getActiveLoader meanwhile returns only chain loaders and never reselects from the pools.
        active = false;
        fallbackEnabled = false;

        // 黑名单
        PositionAdConfig adConfig = AdConfigCache.loadSourceList();
        List<String> closedPositions = null;

        if (adConfig != null) {
            closedPositions = adConfig.closePositions;
        }

        if (closedPositions != null && closedPositions.size() > 0 && closedPositions.contains(posId)) {
            String closedMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener2 != null) {
                adListener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        // The stats manager is reset only once the round is known to go ahead.
        adCache.reset();

        // Bottom-pool mode: the answer is already held in dataStore, so bootstrapAsync is handed
        // to TaskExecutor and this call returns; reportResult answers later.
        if (isBidding()) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);

            TaskExecutor.getInstance().execute2(this::bootstrapAsync);

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // High-price mode (bit 64): dispatchAsyncLoad and deliverResult replay highEcpmItem the
        // same way.
        if (isExpired()) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);

            TaskExecutor.getInstance().execute2(this::dispatchAsyncLoad);

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217739L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Round start; dispatchLoad later passes the uptime elapsed since this stamp as the load
        // start.
        lastUpdateTime2 = SystemClock.uptimeMillis();

        PositionConfigBean config = AdConfigCache.getPositionConfig(posId);
        // Bid strategy type 0 is used when no config is cached; the value goes into every
        // PositionRequest below and into the log line.
        int bidType = 0;
        if (config != null) {
            bidType = config.getBidStrategyType();
        }

        LogUtils2.debugChunked(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getPlacementKey())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(PositionRequest.describeBidStrategy(bidType)).toString());

        // Fresh request key for this round, kept in the field as well; the stats records,
        // listeners and reports below are bound to it.
        String adKey = ReportSender.getIdentifier();
        this.adKey = adKey;

        // Bit 1 (reloadWithLog and start) takes the eager path; whenever that path does not finish
        // the round, control falls through to the later branches.
        if (isReportEnabled()) {

            // Reports the request with position and key before any loader is chosen.
            AccountRecord extra = new AccountRecord();
            extra.setPosition(posId);
            extra.setIdentifier(adKey);
            ReportSender.reportInfo(extra);

            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // Binds the cached config to the stats manager under the new key.
                adCache.bindConfig(config, adKey);

                positionKey = getCacheKey();
                if (!TextUtils.isEmpty(requestId)) {
                    // When PendingAdRegistry accepts this controller as a waiter on the same
                    // vAdPosId, the round stops here; unregisterListener later fails such waiters
                    // unless debugEnabled is set.
                    boolean enqueued = PendingAdRegistry.getInstance().enqueueRequest(requestId, this);
                    if (enqueued) {
                        LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        return;
                    }
                    LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }
            }

            // Claims the round; a start while the previous round still holds the mark is refused
            // with an error log. The claim is released by cancelPending, for example from the
            // wrapper's onAdLoaded, or by unregisterListener.
            if (!isLoading.compareAndSet(false, true)) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils2.error(logTag, errMsg);
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217739L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Unless bit 16 forces a fresh load, an active loader that is unconsumed, not under
            // the bid floor and not expired is reported as loaded at once; the wrapper's
            // onAdLoaded then cancels pending work and clears the claim taken above.
            if (!isForceRefresh()) {
                AdLoader cachedLoader = getActiveLoader();
                if (cachedLoader != null) {
                    if (!cachedLoader.isConsumed()) {
                        if (!isEcpmBelowLimit(config, cachedLoader)) {
                            if (!CachedAdLoader.isLoaderExpired(cachedLoader)) {
                                LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (adListener2 != null) {
                                    adListener2.onAdLoaded();
                                }

                                long cost = System.currentTimeMillis() - startTime;
                                if (cost > 1709280217739L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            }
                        }
                    }
                }
            }
            // The container state's name, when there is one, names the stats session.
            String policy = getAdCallback() != null ? getAdCallback().getName() : null;

            adCache.startSession(policy);

            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                // pickAdLoader may rewrite the adKey field to the state or type key its winner
                // came from.
                AdLoader cacheLoader = pickAdLoader(config);
                if (cacheLoader != null) {
                    if (!isEcpmBelowLimit(config, cacheLoader)) {
                        // loadAdFromBean gets the local key from this round, not a key
                        // pickAdLoader rewrote.
                        loadAdFromBean(config, cacheLoader, adKey);

                        // Unless the bid type skips it, a config request with the same key, price
                        // and request type is still sent; it has no callback, so nothing in this
                        // controller handles its answer.
                        if (!PositionRequest.skipsPreRequest(bidType)) {
                            PositionRequest request = PositionRequest.builder()
                                    .adSource(adSource)
                                    .position(posId)
                                    .identifier(adKey)
                                    .price(getPrice())
                                    .requestType(getAdStatus())
                                    .bidStrategyType(bidType)
                                    .build();

                            PositionConfigLoader.getInstance(context).load(request);
                        }

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        // Bit 8 (setCurrentLoader): with a config the stored currentLoader is loaded through
        // loadAdFromCache and the round ends; a null currentLoader ends it too, with nothing
        // loaded and no callback.
        if (isShowing2()) {
            if (config != null) {
                requestId = config.getVAdPosId();
                retryCount = config.getAdPositionType();
                adPositionTypeName = config.getAdPositionTypeName();

                positionKey = getCacheKey();

                AdLoader loader = currentLoader;
                if (loader != null) {
                    loadAdFromCache(config, loader);
                    LogUtils2.verboseLong(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                }

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217739L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        // Bit 16 (applyMode16): a store-pool loader under getCacheKey that passes the price check
        // ends the round as loaded, without a request.
        if (isStateBit16Set()) {
            if (config != null) {
                requestId = config.getVAdPosId();

                String cacheKey = getCacheKey();
                AdLoader storeLoader = AdCacheManager3.getAdStore().getLoader(cacheKey, false);

                if (storeLoader != null) {
                    if (!isEcpmBelowLimit(config, storeLoader)) {
                        LogUtils2.debugChunked(logTag, new StringBuilder().append(posId).append(" ").append(requestId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

                        adCache.setAutoStrategyMode(config);

                        if (adListener2 != null) {
                            adListener2.onAdLoaded();
                        }

                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217739L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }

        // Default path for the other modes, for a missing config on the bit 8 or bit 16 paths, and
        // for an eager path that found nothing usable.
        LogUtils2.verboseLong(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(posId).append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());

        // Stamps this key's stats so AdLoadListener.onError can measure how long the fetch took.
        DataRecord loadStats = getLoadStats(adKey);
        loadStats.setTimestamp(SystemClock.uptimeMillis());

        // The fetch's answer reaches onPositionConfig or onError of an AdLoadListener bound to
        // this round's key.
        PositionRequest request = PositionRequest.builder()
                .adSource(adSource)
                .position(posId)
                .identifier(adKey)
                .price(getPrice())
                .requestType(getAdStatus())
                .bidStrategyType(bidType)
                .callback(new AdLoadListener(this, adKey))
                .build();

        PositionConfigLoader.getInstance(context).load(request);

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    private static final int FLAG_1 = 1;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_4 = 4;
    private static final int FLAG_1024 = 1024;
    private static final int FLAG_2 = 2;
    @Deprecated
    public static final String LEGACY_TAG=StringDecoder.decode(new byte[]{},new byte[]{});

    private boolean debugEnabled;
    /**
     * Set by loadAdFromBean on this controller and on the chosen loader's owner; getReady returns
     * it.
     */
    private boolean loadStarted;
    private final AtomicBoolean requestFinished=new AtomicBoolean();
    private final String sourceKey;
    /**
     * Head of the current waterfall; parent links lead to further stages, as reportChainStatus,
     * isChainReady and countLoaders walk them. loadAdFromBean, loadAdFromCache and dispatchLoad
     * replace it, dispatchLoad destroying the previous head first.
     */
    private AdWaterfall loaderChain;
    /**
     * Deferred callback set by requestAd when no config is cached; AdLoadListener forwards each
     * config and fetch error to it while it is set.
     */
    private PositionCallback adListener;
    /**
     * Container state from the constructor or loadAdInActivity; its name and JSON data feed
     * reports and sessions, and its getFlag2 keeps the settings pool out of pickAdLoader.
     */
    private ResourceState adCallback;
    private AdDisplayHelper displayHelper;
    private String traceId;
    private int loadCount;

    /**
     * Bit set describing the request mode. Every entry point that calls startLoad first zeroes it
     * through resetAttemptCount and then adds its own bits, and the is* accessors read it through
     * hasFlag; requestAd and loadAdInternal refuse to show while it is 0.
     */
    private int stateFlags = 0;

    /**
     * Loads one chosen pooled loader as a single-loader waterfall. A Widget carries this
     * controller, posId, the wrapper, context, container state, strategy id, position type, the
     * stats key and a priority into ChainedAdLoader; the stats manager is then switched to
     * auto-strategy mode and the chain's onRequest starts it.
     */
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
        // Priority 0 for load mode 0, 1 for every other load mode.
        widget.setPriority(loader.getLoadMode() == 0 ? 0 : 1);

        // The loader may belong to another controller; that owner is marked started, and its flags
        // choose which stat fields are written on the loader.
        AdLoadController2 owner = loader.getController();
        if (owner != null) {
            owner.loadStarted = true;

            // Neither clicked nor high-price: only an alias, chosen by whether the config is a
            // local cache config, is set. A clicked owner that is not high-price gets no stat
            // field here.
            if (!owner.isClicked() && !owner.isExpired()) {
                if (config.isLocalCacheConfig()) {
                    loader.getStatRecord().setAlias(StringDecoder.decode(new byte[]{},new byte[]{}));
                } else {
                    loader.getStatRecord().setAlias(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            } else if (owner.isExpired()) {
                // High-price owner: module, position name and position type fields from the config
                // are copied onto the loader's stat record.
                loader.getStatRecord().setLabel(config.getModuleId());
                loader.getStatRecord().setDescription3(config.getModuleName());
                loader.getStatRecord().setAdPosName(config.getAdPosName());
                loader.getStatRecord().setAdPositionType(config.getAdPositionType());
                loader.getStatRecord().setAdPositionTypeName(config.getAdPositionTypeName());
            }

        }
        // Replaces loaderChain with a chain holding only this loader.
        loaderChain = ChainedAdLoader.createWithLoader(widget, loader);
        loadStarted = true;

        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getAdSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getLoadMode());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getPriority());
        appendLog(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Any Throwable from getExtraInfo is swallowed, so a failing debug line cannot stop the
        // load.
        try {
            appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getExtraInfo());
        } catch (Throwable ignored) {
        }

        adCache.setAutoStrategyMode(config);

        // Starts the chain only after the stats manager's mode is set.
        loaderChain.onRequest();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Handed to TaskExecutor by startLoad in high-price mode; it only posts deliverResult through
     * postToMain.
     */
    private void dispatchAsyncLoad() {
        long t = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::deliverResult);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * Same widget setup as loadAdFromBean for a loader already held (currentLoader from startLoad
     * or the static loadAd from onPositionConfig), but the stats key is the loader's own label,
     * the stats manager gets setAutoStrategy instead of setAutoStrategyMode, and neither
     * loadStarted nor any owner's stat fields change.
     */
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
        try {
            appendLog(StringDecoder.decode(new byte[]{},new byte[]{})+loader.getExtraInfo());
        } catch (Throwable ignored) {
        }

        adCache.setAutoStrategy(config);

        loaderChain.onRequest();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217740L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Handed to TaskExecutor by startLoad in bottom-pool mode; it only posts reportResult through
     * postToMain.
     */
    private void bootstrapAsync() {
        long t = System.currentTimeMillis();
        ThreadUtils2.postToMain(this::reportResult);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static setter the nested listener uses to store the config's vAdPosId; returns it.
     */
    public static String setRequestId(AdLoadController2 instance, String requestId) {
        long t = System.currentTimeMillis();
        instance.requestId = requestId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns the deferred callback requestAd installs, or null when none is set.
     */
    public static PositionCallback getListener(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        PositionCallback tmp = instance.adListener;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the per-position stats manager for the nested classes.
     */
    public static AdLoadController getAdStatsManager(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        AdLoadController tmp = instance.adCache;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Labels a key's stats record with the chain's shape: whether the head is a BaseAdController
     * and whether some stage holds two or more loaders pick one of four labels, which getSlotTag
     * reads back.
     */
    private void reportChainStatus(String label) {
        long t = System.currentTimeMillis();
        AdWaterfall l = loaderChain;
        boolean isBase = l instanceof BaseAdController;

        boolean hasLoader = false;
        boolean hasSingleLoader = false;

        // Walks the chain until both a stage with fewer than two loaders and one with more have been seen
        for (; l != null; l = l.getParent()) {
            // Example: a head with 1 loader and a parent with 3: the head sets hasSingleLoader,
            // the parent sets hasLoader, and the walk stops. hasSingleLoader only ends the walk
            // early and has no effect on the label.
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

        // The label depends on hasLoader and isBase alone; with no chain both are false.
        String strategyDesc = hasLoader ? (isBase ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{})) : (isBase ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
        getLoadStats(label).setLabel(strategyDesc);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Replays highEcpmItem through a new AdLoadListener under a fresh key, stamping the record
     * with the request start from setHighEcpmConfig so onError's elapsed time counts from the
     * caller's start. Without an item the wrapper's onAdFailed is called.
     */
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

    /**
     * Static read of debugEnabled for code outside the controller.
     */
    public static boolean isDebugEnabled(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        boolean tmp = instance.debugEnabled;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns posId, the mapped position id, not the positionKey field; reports and log lines use
     * it.
     */
    public static String getPositionKey(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        String tmp = instance.posId;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }

    /**
     * Static bridge to loadAdFromCache for the nested listener's bit 8 path.
     */
    public static void loadAd(AdLoadController2 instance, PositionConfigBean config, AdLoader loader) {
        long t = System.currentTimeMillis();
        instance.loadAdFromCache(config, loader);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Static bridge to cancelPending for the wrapper's onAdLoaded and onAdFailed.
     */
    public static void clearStateStatic(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        instance.cancelPending();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Ends a round when the timeout posted in onPositionConfig fires, through finishSession:
     * clears the loading mark and, unless debugEnabled is set, lets PendingAdRegistry fail the
     * waiters queued on this controller.
     */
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

    /**
     * Static bridge to loadAdFromBean, used by onPositionConfig with the listener's stats key.
     */
    public static void loadAdWithKey(AdLoadController2 instance, PositionConfigBean config, AdLoader loader, String label) {
        long t = System.currentTimeMillis();
        instance.loadAdFromBean(config, loader, label);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sends a 701 report when a show finds no usable loader. code is the show type from
     * loadAdInternal and is stored as text in the backup id, so a show type of -1 is reported as
     * the text -1.
     */
    private void reportAdRequest(PositionConfigBean config, int code) {
        long t = System.currentTimeMillis();
        AccountRecord record = new AccountRecord();
        if (adCallback != null) {
            record.setAdName(adCallback.getName());
            record.setPosId(posId);
            record.setUrl2(adCallback.getName());
            record.setPayload(adCallback.getJsonData());
        }
        // Falls back to the cached config when none is passed; with neither, only the container
        // state's fields are filled.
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

    /**
     * End of postUpdate: the error and the current active loader go to adCache.onLoadError.
     */
    private void handleAdStatus(AdError2 adError) {
        long t = System.currentTimeMillis();
        adCache.onLoadError(this, getActiveLoader(), adError);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Sets bits without clearing any; the entry points call resetAttemptCount first so only their
     * own bits remain.
     */
    private void addFlags(int flags) {
        long t = System.currentTimeMillis();
        stateFlags|=flags;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Writes the config state's content as tag and a depth code from the flags: bit 4 gives 3, bit
     * 64 gives 4, and with bit 2 or 32 set, bit 256 gives 1 and bit 512 or 2048 gives 2;
     * everything else gives 0. Example: clearRetryState (512 and 2) gives 2, resetLoadState (32
     * alone) gives 0.
     */
    private void setReportState(AccountRecord record, ResponseRecord state) {
        long t = System.currentTimeMillis();
        record.setTag(state.getContent());
        if (isClicked()) {
            record.setDepth(3);
        } else if (isExpired()) {
            record.setDepth(4);
        } else if (hasFlag2() || isStopped()) {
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

    /**
     * Static bridge the wrapper's onAdFailed2 uses to reach postUpdate.
     */
    public static void handleAdResult(AdLoadController2 instance, AdError2 error) {
        long t = System.currentTimeMillis();
        instance.postUpdate(error);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the current waterfall head, or null when none has been built.
     */
    public static AdWaterfall getHandlerChain(AdLoadController2 instance) {
        long t = System.currentTimeMillis();
        AdWaterfall tmp = instance.loaderChain;
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217741L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tmp;
    }
    /**
     * 位标志集合
     */
    private RecordRepository cache;

    /**
     * 当前接入的广告加载器
     */
    private AdLoader activeLoader = null;


    /**
     * Static bridge for requestAd's deferred callback: when a config arrives, the show continues
     * in loadAdInternal with the activity and show type captured at request time.
     */
    public static void timedLoadAd(AdLoadController2 controller, Activity activity, int i, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAdInternal(activity, i, bean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the container state for the nested listener's reports.
     */
    public static ResourceState getAdCallback(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = controller.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    /**
     * debugEnabled changes three paths: loadAdInternal shows an existing active loader at once,
     * requestAd fails with 701 when no config is cached, and unregisterListener leaves
     * PendingAdRegistry waiters alone.
     */
    public static boolean setDebugEnabled(AdLoadController2 controller, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.debugEnabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Static bridge to pickAdLoader for onPositionConfig.
     */
    public static AdLoader timedResolveLoader(AdLoadController2 controller, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader resolveLoader = controller.pickAdLoader(bean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveLoader;
    }

    /**
     * Builds the waterfall for a fetched config. A config with neither ad config nor bid strategy
     * leaves the current chain as it is; otherwise the old chain is destroyed and
     * AdLoadDispatcher.loadAds supplies the new head, which onPositionConfig checks for null.
     */
    private void dispatchLoad(String str, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709280217739L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        AdWaterfall waterfall = this.loaderChain;
        // In debug mode, replacing a chain whose active loader was never shown and whose ad was
        // never closed logs errors and shows a toast; the chain is replaced either way.
        if (waterfall != null) {
            if (SdkCore.isDebugMode()) {
                AdLoader activeLoader2 = getActiveLoader();
                if (activeLoader2 != null && !activeLoader2.isShown() && !this.initialized) {
                    LogUtils2.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // initialized is cleared for the new chain; the wrapper's onAdClosed sets it again.
            this.initialized = false;
            this.loaderChain.destroy();
        }
        // Uptime elapsed since startLoad stamped the round. Example: stamped at 10000 ms and
        // called at 10350 ms gives 350. Bottom-pool and high-price rounds do not stamp, so their
        // value counts from an earlier round, or from 0 when no round stamped.
        long currentTimeMillis3 = SystemClock.uptimeMillis() - this.lastUpdateTime2;
        // Parallel when any of bits 2, 4, 32, 64 or 1024 is set: reloadWithLog's bit 1 alone gives
        // false, resetLoadState's bit 32 gives true.
        boolean z = hasFlag2() || isClicked() || isStopped() || isExpired() || isBidding();
        AdLoadDispatcher.LoadParams params = new AdLoadDispatcher.LoadParams();
        params.requestId = str;
        params.pageId = getPageId();
        params.isParallel = z;
        params.context = this.context;
        params.session = this;
        params.positionConfig = bean;
        params.callback = this.adHelper;
        params.startTime = currentTimeMillis3;
        this.loaderChain = AdLoadDispatcher.loadAds(params);
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1709280217739L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the expire time handed to setHighEcpmConfig.
     */
    public static long getExpireTime(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = controller.expireTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Builds a fresh controller for the same helper and container state, with no event listener,
     * using the application context when this one has none. The container state's JSON data is
     * cleared first, and the state object is shared, so the original controller sees it cleared
     * too.
     */
    public static AdLoadController2 cloneController(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context2 = controller.context;
        if (context2 == null) {
            context2 = SdkCore.getApplication();
        }
        if (controller.adCallback != null) {
            controller.adCallback.clearJsonData();
        }
        AdLoadController2 newController2 = new AdLoadController2(context2, controller.adHelper, controller.adCallback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newController2;
    }

    /**
     * Static read of logTag, which the constructor or setSceneId set.
     */
    public static String getLogTag(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = controller.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 选出可用的加载器并展示广告，没有可用的加载器时上报并回调失败
     */
    private void loadAdInternal(final Activity activity, int i, PositionConfigBean bean) {
        // Called with a config, from requestAd at once or from its deferred callback. It needs a
        // live controller with some mode bit set and a non-null config; otherwise it returns
        // without a callback.
        long currentTimeMillis;
        long currentTimeMillis2 = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.loaderChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.debugEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isDestroyed() && stateFlags != 0 && bean != null) {
            AdLoader activeLoader2 = getActiveLoader();
            // In debug mode an existing active loader is shown through loadAdInActivity and the
            // chain's showAd, skipping selection, the price check and the reports below.
            if (this.debugEnabled && activeLoader2 != null) {
                this.fallbackEnabled = true;
                this.activeLoader = activeLoader2;
                loadAd(activity, i);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709280217740L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // The same config fields startLoad records, refreshed from the config this show uses.
            requestId = bean.getVAdPosId();
            retryCount = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();

            // selectBestLoader takes the higher eCPM of the selector and repository candidates; a
            // shown loader or one under the bid floor then counts as none.
            AdLoader selectBestLoader = selectBestLoader();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader);

            if (selectBestLoader != null && !selectBestLoader.isShown() && !isEcpmBelowLimit(bean, selectBestLoader)) {
                AdLoader loader = selectBestLoader;
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adKey);
                // A cache-held loader is turned into a live one for this activity and attached to
                // the current waterfall when there is one; a null result falls through to the
                // failure report.
                if (loader.isFromCache()) {
                    loader = loader.createFromCache(activity, this, this.adCallback, this.adKey, this.adListener2);
                    if (loader != null) {
                        AdWaterfall waterfall = this.loaderChain;
                        if (waterfall != null) {
                            loader.setWaterfall(waterfall);
                        }
                    }
                }
                if (loader != null) {
                    this.adCache.onAdRequest(this, this.posId, adKey);
                    // fallbackEnabled lets later getActiveLoader calls reselect when the chain's
                    // loader is missing or invalid; activeLoader pins this loader for
                    // getCurrentLoader, pause and resume.
                    this.fallbackEnabled = true;
                    this.activeLoader = loader;
                    // Without a waterfall the request key stands in as placement id, for both the
                    // report and the stats lookup below.
                    String placementId = this.loaderChain != null ? this.loaderChain.getPlacementId() : getTagName();
                    ReportSender.reportKeyValue(this.posId, placementId);

                    loader.show(activity, i, true);
                    // prepareAd runs only when this placement's stats record is already running;
                    // getLoadStats creates a missing record, which starts out not running.
                    DataRecord loadStats = getLoadStats(placementId);
                    if (loadStats != null && loadStats.isRunning()) {
                        prepareAd(bean);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 > 1709280217740L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
            }
            // No usable loader: a 701 request report, then onAdFailed2 with code 701, which the
            // wrapper reports and forwards to postUpdate and adCache.onLoadError.
            reportAdRequest(bean, i);
            if (this.adListener2 != null) {
                AdError2 valueHolder = new AdError2();
                valueHolder.setCode(701);
                valueHolder.setName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.adListener2.onAdFailed2(valueHolder);
            }
            currentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;
            if (currentTimeMillis > 1709280217740L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis > 1709280217740L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when every bit of the mask is set. Example: flags 514 (512 and 2) with mask 2 give
     * true; mask 10 (2 and 8) gives false.
     */
    private boolean hasFlag(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = (stateFlags & i) == i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Cancels, then destroys; null is ignored.
     */
    private void releaseLoader(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709280217740L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        adLoader.cancel();
        adLoader.destroy();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280217740L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears every mode bit; each load entry point calls it before adding its own bits.
     */
    private void resetAttemptCount() {
        long currentTimeMillis = System.currentTimeMillis();
        this.stateFlags = 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static read of the context used for requests and widgets.
     */
    public static Context getContext(AdLoadController2 controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller2.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Static read of the wrapper listener for the nested classes.
     */
    public static CompositeAdListener getAdListener2(AdLoadController2 controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener compositeAdListener = controller2.adListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeAdListener;
    }
    private long lastUpdateTime;
    /**
     * Extra listeners handed to the CompositeAdListener. As a field initializer it exists before
     * the constructor body calls setAdListener; addListener appends to it, and a
     * CopyOnWriteArrayList lets additions happen without a lock.
     */
    private List<AdEventListener> listeners = new CopyOnWriteArrayList<AdEventListener>();


    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 清除指定状态位
     */
    private void clearStateFlags(int mask) {
        // Clears only the mask bits. Example: flags 2050 (2048 and 2) with mask 2 leave 2048.
        long startTime = System.currentTimeMillis();
        stateFlags &= ~mask;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Run by the timeout onPositionConfig posts, whose delay is the chain timestamp times the
     * stage count; goes to unregisterListener.
     */
    public static void finishSession(AdLoadController2 adLoadController) {
        long startTime = System.currentTimeMillis();
        adLoadController.unregisterListener();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217741L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns requestId as the page id, which pickAdLoader passes to the dispatcher and
     * dispatchLoad puts into LoadParams.
     */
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

    /**
     * Returns posId, the mapped position id, which the dispatcher lookup in pickAdLoader uses as
     * position name.
     */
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

    /**
     * Returns retryCount as text, which holds the config's position type; getSequence returns the
     * same text.
     */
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

    /**
     * Bit 1, set by reloadWithLog and so by start; it turns on the eager branch of startLoad and
     * of onPositionConfig and the tracking reports in the wrapper.
     */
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

    /**
     * Bit 256, set by resetLoadFlags256 and clearState.
     */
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

    /**
     * Bit 64, the high-price mode from setHighEcpmConfig; it selects the settings pool in
     * getCache, reportLoad and onAdLoaded and the type-based key in getCacheKey.
     */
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

    /**
     * Entry point for a loader already in hand: clears modes, sets bit 8 and stores the loader
     * before startLoad, whose bit 8 branch loads it once a config is cached.
     */
    public void setCurrentLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(8);
        currentLoader = loader;
        startLoad();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when a waterfall exists and reports this loader as its first.
     */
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

    /**
     * Returns logTag.
     */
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

    /**
     * A missing chain counts as ready; otherwise every stage from the head up its parent links
     * must report isAllReady.
     */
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

    /**
     * Loader base of the active loader, or null; getActiveLoader may reselect when fallback is on.
     */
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

    /**
     * Entry point with a price tracker: clears modes, sets bit 4 and stores the tracker before
     * startLoad; getPrice and the clicked report branches then read it.
     */
    public void setLoadState(DeviceInfo2 tracker) {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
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
        // Needs a live controller with some mode bit set. With the config cached the show runs at
        // once; otherwise a deferred callback is stored in adListener, where AdLoadListener
        // forwards the next config or error, and in debug mode it fails at once with 701.
        long startTime = System.currentTimeMillis();
        if (isDestroyed() || stateFlags == 0) {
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
            // Captures the activity and show type so the show can resume when onPositionConfig
            // forwards a config.
            adListener = new PositionCallback() {
                @Override
                public void onPositionConfig(PositionConfigBean configBean) {
                    long innerStartTime = System.currentTimeMillis();
                    AdLoadController2.timedLoadAd(AdLoadController2.this, finalActivity, finalAdType, configBean);
                    long innerEndTime = System.currentTimeMillis();
                    long innerDuration = innerEndTime - innerStartTime;
                    if (innerDuration > 1709280217736L) {
                        System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onError(int code, String message) {
                    long innerStartTime = System.currentTimeMillis();
                    // A fetch error becomes onAdFailed2 on the wrapper with the same code and
                    // message.
                    if (AdLoadController2.getAdListener2(AdLoadController2.this) != null) {
                        AdError2 z = new AdError2();
                        z.setCode(code);
                        z.setName(message);
                        AdLoadController2.getAdListener2(AdLoadController2.this).onAdFailed2(z);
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
                // The stored callback's own onError reports 701 right away, so the caller hears of
                // the failure without waiting for a config.
                adListener.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            }
        } else {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + posId);
            // Config cached: the show runs now on the calling thread.
            loadAdInternal(activity, adType, config);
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
        // Shows with show type -1 and the given container state, which replaces the stored one
        // when non-null.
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
        // Returns adKey, the current request key.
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
        // Wraps listener with the shared listeners list. The overrides report to AdTrackLogger,
        // forward results to adCache through postToMain, cancel pending work when a load ends, and
        // after release save an unshown ad in a pool, passing events on to the base methods.
        long startTime = System.currentTimeMillis();
        this.adListener2 = new CompositeAdListener(listener, this.listeners) {
            // Posted from onAdPrepared; passes the active loader at run time to
            // adCache.onLoadSuccess.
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
            public void onAdFailed2(AdError2 z) {
                // Reports the failure, forwards it to adCache.onLoadError through postUpdate, then
                // passes it on.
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
                // The success notice to adCache is posted through postToMain rather than run here.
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
                // Marks the ad closed; dispatchLoad reads this to decide whether replacing the
                // chain drops an unseen ad.
                AdLoadController2.setInitializedFlag(AdLoadController2.this, true);
                super.onAdClosed();
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;
                if (innerDuration > 1709280217736L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String code) {
                // Load failures land here from the SDK, from reportResult and deliverResult, from
                // the AdLoadListener failure handlers, from the closed-position and SDK-init
                // checks, and from onAdLoaded's price check.
                long innerStartTime = System.currentTimeMillis();
                LogUtils2.debugChunked(AdLoadController2.getLogTag(AdLoadController2.this), AdLoadController2.this + StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (AdLoadController2.this.isReportEnabled()) {
                    AdTrackLogger.reportPosition(AdLoadController2.getPositionKey(AdLoadController2.this), code);
                }

                // Cancels the round timeout and clears the loading mark.
                AdLoadController2.clearStateStatic(AdLoadController2.this);

                // active is raised only for one fixed failure text; startLoad lowers it again.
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

                // A bid loader under the position's floor is turned into a failure, so the base
                // onAdLoaded is not called for it.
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

                // Load finished: the round timeout and loading mark are cleared before the base
                // callback runs.
                AdLoadController2.clearStateStatic(AdLoadController2.this);
                super.onAdLoaded();

                // 满足条件时放入缓存
                if (AdLoadController2.this.isDestroyed() && loader != null) {
                    if (!loader.isShown() && !loader.isCached() && loader.getCacheLimit() != 0) {
                        if (AdLoadController2.this.isExpired()) {
                            AdCacheManager3.getAdSettings().saveLoader(AdLoadController2.this.positionKey, loader);
                        } else {
                            AdCacheManager3.getAdStore().putLoader(AdLoadController2.this.positionKey, loader);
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
        // Appends to the list object handed to the wrapper in setAdListener.
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217739L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //===== 目录二：广告管理 =====
    // 方法：状态位查询与重载
    public boolean isStateBit16Set() {
        // Bit 16, set only by applyMode16; it forces a fresh load in startLoad and lets a stored
        // loader end a round.
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 4, set by setLoadState; it picks the clicked branches of the report code and makes
     * handleNotReady send the fill report.
     */
    public boolean isClicked() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Bit 512, set by resetAndReload and clearRetryState.
     */
    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(512);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Bit 2048, set by setupDefaultFlags.
     */
    public boolean isFailed() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(2048);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 128, set by resetLoadFlags128.
     */
    public boolean isStateBit128Set() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(128);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point with bits 512 and 32; neither has an eager branch, so the round fetches the
     * config, and getAdStatus reports 5.
     */
    public void resetAndReload() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(512);
        addFlags(32);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point with bit 1, the only mode that takes startLoad's eager pooled-loader path; start
     * calls it.
     */
    public void reloadWithLog() {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        resetAttemptCount();
        addFlags(1);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point with bit 2 alone; the round fetches the config and dispatchLoad builds the chain
     * as parallel.
     */
    public void reloadWithMode2() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(2);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when an active loader exists and reports ready; AdControllerProxy.isReady comes here
     * through checkReady.
     */
    public boolean hasReadyLoader() {
        long startTime = System.currentTimeMillis();
        boolean result = getActiveLoader() != null && getActiveLoader().isReady();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * In debug mode a toast is shown; the stats manager's session token is then set from the
     * container state's name.
     */
    @Deprecated
    public void showToastAndRefresh() {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebugMode()) {
            Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        adCache.setSessionToken(adCallback != null ? adCallback.getName() : null);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Show entry: stores a non-null container state, then posts showPendingAd through postToMain,
     * which uses the chain current when it runs.
     */
    public void loadAdInActivity(Activity activity, int viewId, ResourceState callback) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            this.adCallback = callback;
        }
        ThreadUtils2.postToMain(() -> showPendingAd(activity, viewId));

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Shows with type -1, keeping the stored container state.
     */
    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdInActivity(activity, -1, null);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds bit 16 without clearing other bits or starting a load. Every load entry point clears
     * all bits first, so bit 16 set before one is lost, and set after it only affects checks made
     * later in that round, such as in onPositionConfig.
     */
    public void applyMode16() {
        long startTime = System.currentTimeMillis();
        addFlags(16);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //===== 目录三：链表管理 =====
    // 检查加载器是否可用（存在+已就绪+通过价格检查）
    public boolean hasUsableLoader() {
        // Needs a ready waterfall and an active loader not under the bid floor; a missing active
        // loader passes the price check, so a ready chain alone is enough.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (loaderChain != null && loaderChain.isReady()) {
            result = !isEcpmBelowLimit(null, getActiveLoader());
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 链表方法：计算加载器个数
     */
    public int countLoaders() {
        // Counts waterfall stages by parent links, starting at a BaseAdController head's next
        // strategy. Example: a base head whose next stage has one parent gives 2, and a base head
        // without a next strategy gives 0, which makes the timeout in onPositionConfig fire with
        // zero delay.
        long startTime = System.currentTimeMillis();
        AdWaterfall current = loaderChain;
        if (loaderChain instanceof BaseAdController) {
            BaseAdController desc = (BaseAdController) loaderChain;
            current = desc.getNextStrategy();
        }
        int count = 0;

        while (current != null) {
            current = current.getParent();
            count++;
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return count;
    }

    //===== 目录四：加载控制 =====

    /**
     * 记录位置对应的加载器
     */
    public void storeLoader(String positionName, AdLoader ad) {
        // Records the loader in the repository from getCache under the given name.
        long startTime = System.currentTimeMillis();
        RecordRepository loaderDescWrapper = getCache();
        loaderDescWrapper.recordLoader(positionName, ad);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取价格，没有跟踪器时返回null
     */
    public Double getPrice() {
        // Null without a tracker from setLoadState; the value goes into PositionRequest price and
        // the fill payload's weight.
        long startTime = System.currentTimeMillis();
        if (adLoadTracker == null) {

            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1709280217739L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        Double result = adLoadTracker.getEcpmPrice();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 获取广告设定（通过adCache）
     */
    public ResponseRecord getConfig() {
        // Config state from the stats manager; its content becomes the report tag in
        // setReportState.
        long startTime = System.currentTimeMillis();
        ResponseRecord result = adCache.getState();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns loadStarted, set by loadAdFromBean on this controller and on the loader's owner.
     */
    public boolean getReady() {
        long startTime = System.currentTimeMillis();
        boolean result = loadStarted;

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Position type as text; pickAdLoader uses it as the dispatcher key.
     */
    public String getSequence() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(retryCount);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    // 日志文本为空时先创建
    public String getLogText() {
        // Returns the lines appendLog collected, an empty text before the first.
        long startTime = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    //===== 目录五：比价 =====
    // 方法：收集候选加载器，排序后取第一个
    public AdLoader pickBestLoader(boolean EnableBidding, boolean debug) {
        // Gathers up to four candidates from AdLoaderPool: settings when the first flag is set,
        // config, store, and tracker when the position is allowed. It drops nulls and sorts by
        // eCPM descending. Collections.sort is stable, so ties keep that order: settings 3.0,
        // config 5.0 and store 5.0 give the config loader; an empty list gives null.
        long startTime = System.currentTimeMillis();
        String positionId = getPositionId();
        String positionKey = getStateText();
        String sequence = getSequence();
        String positionName = getRetryCount();
        List<AdLoader> loaders = new ArrayList<>();

        if (EnableBidding) {
            loaders.add(AdLoaderPool.getAdSettings().obtainLoader(positionKey, debug));
        }
        loaders.add(AdLoaderPool.getAdConfig().getLoader(sequence, getPositionName(), getPageId(), debug));
        loaders.add(AdLoaderPool.getAdStore().getLoader(positionId, debug));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(posId);
        if (AdInitializer.getInstance().isPositionAllowed(posId, bean)) {
            loaders.add(AdLoaderPool.getAdTracker().getLoader(positionName));
        }
        // Removes every null the pools returned, so the comparator never sees one.
        loaders.removeAll(Collections.singleton(null));
        Collections.sort(loaders, (a, b) -> Double.compare(b.getEcpm(), a.getEcpm()));

        AdLoader result = loaders.isEmpty() ? null : loaders.get(0);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Source config of the active loader, or null without one.
     */
    public AdLoaderBase getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            AdLoaderBase result = loader.getSourceConfig();

            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1709280217740L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


    //===== 目录六：对外接口 =====
    public AdLoader getActiveLoader() {
        // Asks the waterfall head for its loader with pollLoader; with fallbackEnabled (set by a
        // show, cleared by startLoad) a missing or invalid loader is replaced by
        // selectBestLoader's pick. Many methods call it, and each call asks the chain again.
        long startTime = System.currentTimeMillis();
        AdLoader resolved = null;
        if (loaderChain != null) {
            resolved = loaderChain.pollLoader();
        }
        if (resolved != null) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getWeight()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getSessionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderChain.getPlacementId());
        }

        // 开启兜底时，没有加载器或加载器失效则另选一个
        if (fallbackEnabled && (resolved == null || resolved.isInvalid())) {
            resolved = selectBestLoader();
        }

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resolved;
    }


    /**
     * Created on first use in the AdLoaderPool repository matching the mode at that moment:
     * settings for bit 64, tracker for bit 1024, store otherwise, keyed by positionKey. Later mode
     * changes keep the first repository.
     */
    public RecordRepository getCache() {
        long startTime = System.currentTimeMillis();
        RecordRepository cached = cache;
        if (cached != null) {

            long endTime = System.currentTimeMillis();
            long durationTime = endTime - startTime;
            if (durationTime > 1709280217740L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        }

        if (isExpired()) {
            cache = AdLoaderPool.createSettings(positionKey);
        } else if (isBidding()) {
            cache = AdLoaderPool.createTracker(positionKey);
        } else {
            cache = AdLoaderPool.createStore(positionKey);
        }

        RecordRepository result = cache;

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private StringBuilder lifecycleLog;

    /**
     * Returns the wrapper as an AdEventCallback.
     */
    public AdEventCallback getAdListener() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Whether the key's stats record is running, which loadAd(String) sets once it has sent the
     * fill report; creates the record when missing.
     */
    public boolean isSlotEnabled(String event) {
        long startTime = System.currentTimeMillis();
        boolean result = getLoadStats(event).isRunning();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * requestId when non-empty, else the mapped posId.
     */
    public String getPositionId() {
        long startTime = System.currentTimeMillis();
        String result = TextUtils.isEmpty(requestId) ? posId : requestId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the close to the wrapper, which sets initialized, then releases the active loader
     * when it asks to be released on close.
     */
    public void notifyAdClosed() {
        long startTime = System.currentTimeMillis();
        if (adListener2 != null) {
            adListener2.onAdClosed();
        }
        AdLoader loader = getActiveLoader();
        if (loader != null && loader.isReleaseOnClose()) {
            releaseLoader(loader);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Increments the key's offset; loadAd(String) copies it into the fill report as index3.
     */
    public void incrementShowCount(String slotId) {
        long startTime = System.currentTimeMillis();
        DataRecord info = getLoadStats(slotId);
        info.setOffset(info.getOffset() + 1);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bit 8, set by setCurrentLoader.
     */
    public boolean isShowing2() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The flags in binary, used as placement key in fetch-error reports and in startLoad's log.
     * Example: setupDefaultFlags leaves 2050, giving 100000000010.
     */
    public String getPlacementKey() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(stateFlags);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

    /**
     * The key's stats label, which reportChainStatus sets from the chain shape.
     */
    public String getSlotTag(String event) {
        long startTime = System.currentTimeMillis();
        String result = getLoadStats(event).getLabel();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces logTag, which the constructor builds from posId.
     */
    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.logTag = sceneId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Elapsed-start value the stats manager keeps for the key.
     */
    public long getExpireTime(String slotId) {
        long startTime = System.currentTimeMillis();
        long result = adCache.getElapsedStart(slotId);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 64, the same bit isExpired tests; getAdStatus checks it first, so a high-price request
     * reports 2.
     */
    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Shows with the given type, keeping the stored container state.
     */
    public void loadAd(Activity activity, int count) {
        long startTime = System.currentTimeMillis();
        loadAdInActivity(activity, count, null);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出该事件对应的统计记录，不存在时新建并缓存。
     */
    public DataRecord getLoadStats(String event) {
        // A new record's active flag comes from EcpmProvider.shouldShowAd for posId.
        long startTime = System.currentTimeMillis();
        DataRecord stats;
        if (entryCache.containsKey(event)) {
            stats = entryCache.get(event);
        } else {
            stats = new DataRecord();
            stats.setActive(EcpmProvider.getInstance().shouldShowAd(posId));
            entryCache.put(event, stats);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * Increments the key's maxSize; loadAd(String) copies it into the fill report as index.
     */
    public void incrementClickCount(String slotId) {
        long startTime = System.currentTimeMillis();
        DataRecord info = getLoadStats(slotId);
        info.setMaxSize(info.getMaxSize() + 1);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point with bits 2048 and 2; the round fetches the config and getAdStatus reports 7.
     */
    public void setupDefaultFlags() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(2048);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current waterfall head.
     */
    public AdWaterfall getSlotConfig() {
        long startTime = System.currentTimeMillis();
        AdWaterfall result = loaderChain;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the container state, or null.
     */
    public ResourceState getAdCallback() {
        long startTime = System.currentTimeMillis();
        ResourceState result = adCallback;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs releaseAll through runOnMainThread; destroy runs it on the calling thread.
     */
    public void scheduleCleanup() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::releaseAll, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point with bit 32 alone; isStopped is then true and dispatchLoad builds the chain as
     * parallel.
     */
    public void resetLoadState() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(32);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断某个 Loader 的实际 eCPM 是否低于广告位配置的 eCPM 上限。
     */
    public boolean isEcpmBelowLimit(PositionConfigBean config, AdLoader loader) {
        // Only bid ads are checked: a missing or non-bid loader is never below. With no config the
        // floor is -1, so non-negative prices pass. Example: floor 2.0 and bid eCPM 1.5 give true;
        // 2.0 gives false.
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (loader != null && loader.isBidAd()) {
            if (config == null) {
                config = AdConfigCache.getPositionConfig(posId);
            }
            double limit = -1;
            if (config != null) {
                limit = config.getBidEcpmLimit();
            }
            LogUtils2.info(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit);
            if (loader.getEcpm() < limit) {
                result = true;
            }
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Whether releaseAll has run.
     */
    public boolean isDestroyed() {
        long startTime = System.currentTimeMillis();
        boolean result = destroyed.get();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 把 Loader 记录中的字段同步到该事件的统计记录。
     */
    public void syncLoaderInfo(String event, AdLoader loader) {
        // Copies source, position, type, eCPM, session, strategy and request time from the
        // loader's record; a stats record without a record is left alone.
        long startTime = System.currentTimeMillis();
        DataRecord info = getLoadStats(event);
        AccountRecord data = loader.getRecord();
        AccountRecord ai = info.getRecord();
        if (ai != null) {
            ai.setSourceId(data.getSourceId());
            ai.setPositionId(data.getPositionId());
            ai.setAdType(data.getAdType());
            ai.setEcpm(data.getEcpm());
            ai.setSessionId(data.getSessionId());
            ai.setStrategyId(data.getStrategyId());
            ai.setRequestTime(data.getRequestTime());
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Position type as int.
     */
    public int getRetryCount2() {
        long startTime = System.currentTimeMillis();
        int result = retryCount;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Bit 1024, the bottom-pool mode from setRequestParam.
     */
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(1024);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Candidate from the getCache repository; selectBestLoader asks for indexes 0 and 1.
     */
    public AdLoader createLoader(String posKey, String slotId, int retryCount) {
        long startTime = System.currentTimeMillis();
        AdLoader result = getCache().createLoader(posKey, slotId, retryCount);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Entry point with bits 512 and 2; getAdStatus reports 5 and setReportState depth 2.
     */
    public void clearRetryState() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(512);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** The loader picked for the show, or before a show the one the load brought. */
    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = activeLoader != null ? activeLoader : getActiveLoader();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按固定优先级返回状态码 2~7，均不满足时返回 -1。
     */
    public int getAdStatus() {
        // Overlaps resolve by order: setupDefaultFlags (2048 and 2) gives 7, resetLoadFlags256
        // (256 and 2) gives 4, clearRetryState gives 5, and reloadWithLog gives -1.
        long startTime = System.currentTimeMillis();
        if (isRequesting()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (isClicked()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isPreloadEnabled()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isShowing()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isBidding()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (isFailed()) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    /**
     * Entry point with bits 2 and 128.
     */
    public void resetLoadFlags128() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(2);
        addFlags(128);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point with bits 256 and 2; getAdStatus reports 4 and setReportState depth 1.
     */
    public void resetLoadFlags256() {
        long startTime = System.currentTimeMillis();
        resetAttemptCount();
        addFlags(256);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the place's type, address, radius, longitude and id into the key's report record and
     * sets the display type: a preset above 0 wins, else 2. The zone's weight, priority and level
     * follow when present; a null place or a record without payload changes nothing.
     */
    public void applyDisplayParams(String event, PlaceInfo suit) {
        long startTime = System.currentTimeMillis();
        if (suit == null) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            if (cost > 1709280217740L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DataRecord report = getLoadStats(event);
        AccountRecord data = report.getRecord();
        if (data != null) {
            data.setType(suit.type);
            data.setAddress(suit.address);
            data.setRadius(suit.radius);
            data.setLongitude(suit.longitude);
            data.setPlaceId(suit.placeId);
            data.setDisplayType(2);
            if (data.getPresetDisplayType() > 0) {
                data.setDisplayType(data.getPresetDisplayType());
            } else {
                data.setDisplayType(2);
            }
            Section zone = suit.zone;
            if (zone != null) {
                data.setWeight(zone.getWeight());
                data.setPriority(suit.zone.getPriority());
                data.setLevel(suit.zone.getLevel());
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置标志位并重新开始本级加载。
     */
    public void clearState() {
        // Bits 256 and 32: getAdStatus reports 4, and setReportState depth 1, since bit 32 counts
        // like bit 2 there.
        long startRuntime = System.currentTimeMillis();
        resetAttemptCount();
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
        // Saves the getCache repository into the AdCacheManager3 pool matching the current mode,
        // under the given key; loadAd(String) calls it with positionKey.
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

    /**
     * Entry point for a bottom-pool answer: clears modes, stores the holder, sets bit 1024 and
     * runs startLoad, which replays the answer through bootstrapAsync and reportResult.
     */
    public void setRequestParam(BottomAdPoolHolder dataStore) {
        long startRuntime = System.currentTimeMillis();
        resetAttemptCount();
        this.dataStore = dataStore;
        addFlags(1024);
        startLoad();
        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a high-price answer: clears modes, sets bit 64, stores the item, its request
     * start and expire time, then runs startLoad, whose dispatchAsyncLoad path replays the item.
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem, long startTime, long
            expireTime) {
        long startRuntime = System.currentTimeMillis();
        resetAttemptCount();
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

    /**
     * Sends the fill report for one stats key, once: a running record only logs. Otherwise it
     * reports the active loader, or a pinned activeLoader of that id with higher weight, with
     * timing, or the payload alone when there is no loader; then marks the record running,
     * notifies adCache once, saves the snapshot and ties the pending loader. synchronized keeps
     * two calls on this controller from running at once.
     */
    public synchronized void loadAd(String posId) {
        long startRuntime = System.currentTimeMillis();
        boolean isLoaded = false;
        DataRecord loader = getLoadStats(posId);
        boolean isLoadStart = loader.isRunning();
        int stage = loader.getOffset();
        int sequence = loader.getRetryCount();
        int order = loader.getMaxSize();
        String level = loader.getLabel();
        // The payload is the AccountRecord onPositionConfig stored; its priority, active flag and
        // hint go into the report.
        AccountRecord record = loader.getPayload();
        int weightSort = record.getPriority3();
        boolean isActive = record.isActive2();
        String hierarchy = record.getHint2();
        // Tags the payload with the stats manager's request token before either branch.
        record.setTag(adCache.getRequestToken());
        if (isLoadStart) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLoader adLoader = getActiveLoader();
            // Request start from the payload, used only when no loader is found.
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
                // A shared loader from another position reports through this key's payload, not
                // its own record.
                if (adLoader.isShared() && !adLoader.getPositionId().equals(posId)) {
                    bean = record;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId,
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));

                    // In clicked mode the origin fields come from the payload itself and the
                    // elapsed time from now minus the tracker's timestamp.
                    if (isClicked()) {
                        bean.setOriginSourceId(bean.getLabel3());
                        bean.setOriginDescription(bean.getDescription2());
                        bean.setOriginWeight(bean.getWeight2());
                        bean.setOriginTitle(bean.getTitle());
                        bean.setOriginElapsed(SystemClock.elapsedRealtime() - adLoadTracker.getTimestamp());
                    }
                } else {
                    // Otherwise the loader's own record is reported, with its source id set.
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
                // Tag and depth from the current flags, then an alias from the first matching
                // mode.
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

                // minIndex ties the report to the SDK ad object by its hash code.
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
                // Start is the stamp onPositionConfig put in this record's sequence. Example:
                // stamp 1000 ms and loadTime 1500 ms give 500; a non-positive result is recomputed
                // from the current uptime.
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
                // Marking running makes later calls for this key only log.
                loader.setRunning(true);

                // The enabled mark lets adCache.onSourceReady fire once per record.
                if (loader.isEnabled()) {
                    loader.setEnabled(false);
                    adCache.onSourceReady(loaderChain);
                }

                AccountRecord item = adLoader.getRecord();
                // Records the won bid with the loader's source, rank and weight.
                BidCache.getInstance().putBid(true, item.getName(), adLoader.getAdSourceId(), item.getCode(),
                        adLoader.getSourceId(),
                        adLoader.getRank(),
                        item.getWeightOrDefault(), item.getDescription2(), false, System.currentTimeMillis());
            } else {
                // No loader: the payload record is reported with this controller's hash and its
                // remaining time as duration.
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

        // Runs on every call, including the already-running case.
        reportLoad(positionKey);

        // Only a call that has just reported ties the pending loader.
        if (isLoaded)
            prepareAd(null);

        long cost = System.currentTimeMillis() - startRuntime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    // bit flags checked through hasFlag(int)
    private static final int FLAG_256 = 256;
    private static final int FLAG_8 = 8;
    private static final int FLAG_32 = 32;
    @Deprecated
    public static final String LEGACY_LABEL = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public String label;
    private String currentName;
    private long timestamp;
    private int state;
    private List<AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Original helper value when EcpmProvider maps it, else null; adSource copies it.
     */
    private final String rawPosId;

    /**
     * The state field as text; pickAdLoader uses it as the settings-pool key.
     */
    public String getStateText() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = String.valueOf(state);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String s = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Bit 2, set by reloadWithMode2, setupDefaultFlags, clearRetryState and both resetLoadFlags
     * methods.
     */
    public boolean hasFlag2() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Collects debug lines only when LogUtils2 is in debug: each call appends the line and a
     * newline and returns the whole log. Otherwise nothing is kept and a fixed text is returned.
     */
    public String appendLog(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!LogUtils2.isDebug()) {
            String s1 = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217739L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s1;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(s);
        logBuilder.append("\n");
        String s1 = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s1;
    }

    /**
     * Bit 32, set by resetAndReload, resetLoadState and clearState; isStopped reads it.
     */
    public boolean hasFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(32);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217739L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /* 构造方法二 */
    public AdLoadController2(Context context, @NonNull StringHolder helper, ResourceState adCallback) {
        // Delegates with no event listener.
        this(context, helper, adCallback, null);
    }

    /* 构造方法一 */
    public AdLoadController2(Context context, @NonNull StringHolder helper, ResourceState adCallback, AdEventListener adListener) {
        this.context = context;
        // A new Handler on the main looper for each controller, so cancelPending's
        // removeCallbacksAndMessages touches only this controller's posts.
        handler = new Handler(Looper.getMainLooper());

        // When EcpmProvider knows the helper value, posId is its mapped position and rawPosId
        // keeps the original; otherwise posId is the helper value and rawPosId is null.
        if (EcpmProvider.getInstance().hasPosition(helper.getValue())) {
            rawPosId = helper.getValue();
            posId = EcpmProvider.getInstance().getPosition(rawPosId);
        } else {
            rawPosId = null;
            posId = helper.getValue();
        }

        this.adCallback = adCallback;

        // Called before adHelper, logTag and adCache are set; the wrapper's overrides only read
        // them when events arrive.
        setAdListener(adListener);

        adHelper = helper;
        logTag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + posId;


        isLoading = new AtomicBoolean(false);
        // Stats manager bound to the mapped posId.
        adCache = new AdLoadController(posId);
        active = false;
        // mainHandler and handler are the same object.
        mainHandler = handler;
        positionName = helper.getValue();
        // adSource is null when the value was not mapped; it goes into PositionRequests and config
        // reports.
        adSource = rawPosId;
        sourceKey = helper.getRawValue();
    }

    /**
     * Handle that forwards report metrics and place and availability changes of one controller to
     * its stats records and stats manager.
     */
    public static final class AdControllerProxy {
        private final AdLoadController2 controller;

        public AdControllerProxy(AdLoadController2 owner) {
            controller = owner;
        }

        /**
         * Sets ratio and offset to the same value and suffix and host to the same text on the
         * key's payload; a record without payload is left alone.
         */
        public void reportMetrics(double ratio, String suffix, String statsKey) {
            long currentTimeMillis = System.currentTimeMillis();
            AccountRecord record = controller.getLoadStats(statsKey).getPayload();

            if (record != null) {
                record.setRatio(ratio);
                record.setOffset(ratio);
                record.setSuffix(suffix);
                record.setHost2(suffix);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Passes the place to adCache.updatePlaceId; no listener is added.
         */
        public void addListener(PlaceLookup.PlaceInfo info) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).updatePlaceId(info);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls adCache.markUnavailable.
         */
        public void clearListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).markUnavailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Calls adCache.markAvailable.
         */
        public void flushListeners() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoadController2.getAdStatsManager(controller).markAvailable();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Delegates to hasReadyLoader through checkReady.
         */
        public boolean isReady() {
            long currentTimeMillis = System.currentTimeMillis();
            boolean ready = AdLoadController2.checkReady(controller);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    /**
     * Config-fetch callback bound to one controller and one stats key; startLoad, reportResult and
     * deliverResult each create one per request key, and the key names the DataRecord that holds
     * its timing and report fields.
     */
    public static class AdLoadListener implements PositionCallback {

        private final String adPosName;
        private final AdLoadController2 owner;

        /**
         * Controller first, key second; the other constructor takes them in the reverse order.
         */
        public AdLoadListener(AdLoadController2 controller, String posName) {
            adPosName = posName;
            owner = controller;
        }

        /**
         * Failure for an empty config that names a strategy: logs the position name and fails
         * through the wrapper with it.
         */
        private void handleBeanFailure(PositionConfigBean bean) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(bean.getAdPosName());
            if (AdLoadController2.getAdListener2(owner) != null) {
                AdLoadController2.getAdListener2(owner)
                        .onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * End of onError: logs the message and fails through the wrapper.
         */
        private void handleFailure(String message) {
            long currentTimeMillis = System.currentTimeMillis();
            owner.appendLog(message);
            if (AdLoadController2.getAdListener2(owner) != null) {
                AdLoadController2.getAdListener2(owner).onAdFailed(message);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Failure when dispatchLoad left no waterfall: a clicked controller first sends the fill
         * report for this key, then the wrapper gets a failure naming the raw and mapped position.
         */
        private void handleNotReady() {
            long currentTimeMillis = System.currentTimeMillis();
            if (owner.isClicked()) {
                LogUtils2.info(AdLoadController2.getLogTag(owner),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                owner.loadAd(adPosName);
            }
            if (AdLoadController2.getAdListener2(owner) != null) {
                AdLoadController2.getAdListener2(owner)
                        .onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.positionNameOf(owner)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217737L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Entry for a fetched or replayed config, skipped after release. It records the config
         * fields, then tries in order a queued pending request and a pooled loader (bit 1),
         * currentLoader (bit 8) and a stored loader (bit 16); otherwise it reports the config,
         * builds and starts the waterfall and posts the round timeout. An empty config with a
         * strategy id fails instead.
         */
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
            // The deferred callback from requestAd sees the config before this round uses it.
            if (getListener(owner) != null) {
                getListener(owner).onPositionConfig(config);
            }

            setRequestId(owner, config.getVAdPosId());
            setPositionType(owner, config.getAdPositionType());
            setAdPositionTypeName(owner, config.getAdPositionTypeName());
            // 回填配置并计入配置接收统计
            getAdStatsManager(owner).bindConfig(config, adPosName);
            // 确定广告位键
            if (owner.isExpired() || owner.isBidding()) {
                // Type-keyed for high-price and bottom-pool modes, as in getCacheKey.
                owner.positionKey = String.valueOf(config.getAdPositionType());
            } else {
                owner.positionKey = owner.getPositionId();
            }

            // 如果接口返回的是策略或者竞价
            if (config.isAutoStrategy() || config.isBidStrategy()) {
                LogUtils2.info(ReportSender.logTag, owner.getPositionName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 标记需要强制拉取配置
                EcpmProvider.getInstance().markForced();
            }

            // Eager paths for bit 1, as in startLoad, but queued under the request key rather than
            // the vAdPosId.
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
                // pickAdLoader may rewrite the controller's adKey; loadAdFromBean still gets this
                // listener's key.
                AdLoader adLoader = timedResolveLoader(owner, config);
                if (adLoader != null) {
                    loadAdWithKey(owner, config, adLoader, adPosName);
                    final long cost = System.currentTimeMillis() - startTs;
                    if (cost > 1709280217737L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Bit 8: the stored currentLoader is loaded with this config.
            if (owner.isShowing2() && getCurrentLoader(owner) != null) {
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
            if (owner.isStateBit16Set() && AdCacheManager3.getAdStore().getLoader(owner.positionKey, false) != null) {
                // No price check is made here; the wrapper's onAdLoaded applies isEcpmBelowLimit
                // to the active loader itself.
                LogUtils2.debugChunked(getLogTag(owner),
                        getPositionKey(owner) + " " + getAdKey(owner)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                getAdStatsManager(owner).setAutoStrategyMode(config);
                if (getAdListener2(owner) != null) {
                    getAdListener2(owner).onAdLoaded();
                }
                final long cost = System.currentTimeMillis() - startTs;
                if (cost > 1709280217737L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Plain strategy mode for the normal path; the cached paths use setAutoStrategyMode.
            getAdStatsManager(owner).setAutoStrategy(config);
            int targetNum = config.getAdPositionType();
            // Version is the id of the source config for the position type; findSourceConfig's
            // result is read at once.
            final int version = EcpmProvider.getInstance().findSourceConfig(targetNum).id;
            DataRecord record = owner.getLoadStats(adPosName);
            // Stamp set when the fetch started; it becomes the config report's expire time.
            long recordTimestamp = record.getTimestamp();
            // An empty config that still names a strategy is reported with its limits and alias,
            // then failed through postToMain.
            if (config.isEmpty() && !TextUtils.isEmpty(config.getStgId())) {
                final AccountRecord configRecord = AccountRecord.fromConfigBean(config);
                configRecord.setMinIndex(owner.hashCode());
                ReportSender.applyPositionLimits(configRecord, config);
                configRecord.setModuleId(adPosName);
                configRecord.setPosId(getPositionKey(owner));
                configRecord.setExpireTime(SystemClock.uptimeMillis());
                if (owner.isClicked()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isExpired()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreloadEnabled()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowing()) {
                    configRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFailed()) {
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
                configRecord.setSource(owner.adSource);
                if (getAdCallback(owner) != null) {
                    configRecord.setPayload(getAdCallback(owner).getJsonData());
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
            // This stamp is the start loadAd(String) later subtracts to time the fill.
            record.setSequence(stamp);
            AccountRecord accountRecord = AccountRecord.fromConfigBean(config);
            accountRecord.setModuleId(adPosName);
            accountRecord.setPosId(getPositionKey(owner));
            accountRecord.setFillTargetNum(config.getFillAdTargetNum());
            accountRecord.setExpireTime(stamp);
            if (owner.isClicked()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPreloadEnabled()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                accountRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                accountRecord.setAlias(config.isConfigFromCache()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            accountRecord.setVersion(version);
            accountRecord.setActive2(config.isConfigFromCache());
            accountRecord.setNote(config.getUseLocalStgReason());
            accountRecord.setSource(owner.adSource);
            if (getAdCallback(owner) != null) {
                accountRecord.setPayload(getAdCallback(owner).getJsonData());
            }
            accountRecord.setWeight(owner.getPrice());
            ReportSender.applyPositionLimits(accountRecord, config);
            // The payload carries config, alias, version, price and reason into the later fill
            // report.
            record.setPayload(accountRecord);
            // 上报配置
            AccountRecord report = AccountRecord.fromConfigBean(config);
            ReportSender.applyPositionLimits(report, config);
            report.setModuleId(adPosName);
            report.setMinIndex(owner.hashCode());
            report.setPosId(getPositionKey(owner));
            report.setExpireTime(recordTimestamp);
            if (owner.isClicked()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isExpired()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isBidding()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isPreloadEnabled()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isShowing()) {
                report.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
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
            report.setSource(owner.adSource);
            if (getAdCallback(owner) != null) {
                report.setPayload(getAdCallback(owner).getJsonData());
            }
            ReportSender.reportExtended(report);
            // 记录调试日志
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestIdOf(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(owner));
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getCpAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getVAdPosId());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPosName());
            owner.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId());
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + requestIdOf(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + requestIdOf(owner) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner)
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + config.getVAdPosId()
            );
            // Builds the waterfall; a config without ad config or bid strategy keeps the previous
            // chain.
            bindConfig(owner, adPosName, config);
            // No chain: the failure is posted through postToMain and no timeout is armed.
            if (getHandlerChain(owner) == null) {
                LogUtils2.error(getLogTag(owner),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + requestIdOf(owner)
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
            reportChainStatusFor(owner, adPosName);
            LogUtils2.debugChunked(getLogTag(owner),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getPositionKey(owner));
            // 开始请求
            setLoading(owner, false);
            // The loading mark is cleared just before the chain starts; the timeout below ends the
            // round.
            getHandlerChain(owner).onRequest();
            // Stage count for the timeout; a BaseAdController head is not counted.
            final int loaderCount = owner.countLoaders();
            // 清除之前可能残留的超时任务，避免重复
            handlerOf(owner).removeCallbacksAndMessages(null);
            // 按加载器数量计算总超时，到时结束本轮
            handlerOf(owner).postDelayed(() -> {
                // Fires after the chain timestamp times the stage count, for example 3000 ms and 3
                // stages give 9000 ms, unless cancelPending removed it when the load ended.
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

        /**
         * Same as the first constructor with the arguments swapped.
         */
        public AdLoadListener(String adPosName, AdLoadController2 owner) {
            this.adPosName = adPosName;
            this.owner = owner;
        }

        /**
         * Fetch failure, skipped after release: forwards to the deferred requestAd callback, logs,
         * reports the error with timing from this key's stamp, and posts the failure to the
         * wrapper through postToMain.
         */
        @Override
        public void onError(int code, String message) {
            long timeMillis = System.currentTimeMillis();
            AdLoadController2 controller = owner;
            if (controller != null && !controller.isDestroyed()) {
                // 上报广告请求失败
                if (AdLoadController2.getListener(owner) != null) {
                    AdLoadController2.getListener(owner).onError(code, message);
                }
                // Stamp taken when the fetch started. Example: stamped at 20000 ms and failing at
                // 20750 ms, it logs 750.
                long loadTime = owner.getLoadStats(adPosName).getTimestamp();
                // Code -2 gets an expanded error log; other codes get one line.
                if (code == -2) {
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.error(null, AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + " " + message);
                }
                long consumedTime = SystemClock.uptimeMillis() - loadTime;
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdLoadController2.getPositionKey(owner) + StringDecoder.decode(new byte[]{}, new byte[]{}) + consumedTime);
                // 事件上报

                AccountRecord inventoryRecord = new AccountRecord();
                inventoryRecord.setMinIndex(owner.hashCode());
                inventoryRecord.setModuleId(adPosName);
                inventoryRecord.setPosId(AdLoadController2.getPositionKey(owner));
                inventoryRecord.setExpireTime(loadTime);
                // High-price mode reports the fill time instead of now as load time.
                if(owner.isExpired()){
                    inventoryRecord.setLoadTime(AdLoadController2.getLoadFinishTime(owner));
                } else {
                    inventoryRecord.setLoadTime(SystemClock.uptimeMillis());
                }
                if (owner.isClicked()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isExpired()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isBidding()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isPreloadEnabled()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isShowing()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFailed()) {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    inventoryRecord.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The error code goes into the timeout field and the message into label2.
                inventoryRecord.setTimeout(code);
                inventoryRecord.setLabel2(message);
                inventoryRecord.setPlacementKey(owner.getPlacementKey());
                if (AdLoadController2.getAdCallback(owner) != null) {
                    inventoryRecord.setPayload(AdLoadController2.getAdCallback(owner).getJsonData());
                }
                ReportSender.reportExtended(inventoryRecord);
                // Result code 3 to StatsReporter with empty source fields.
                StatsReporter2.getInstance(AdLoadController2.getContext(owner)).reportAdResult(3, AdLoadController2.getPositionKey(owner), "", "", message);
                ThreadUtils2.postToMain(() -> handleFailure(message));
                long timeMillis1 = System.currentTimeMillis() - timeMillis;
                if (timeMillis1 > 1709280217737L) {
                    System.out.println(timeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                long timeMillis1 = System.currentTimeMillis() - timeMillis;
                if (timeMillis1 > 1709280217737L) {
                    System.out.println(timeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

    }

    private static final int BUFFER_SIZE = 256;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ---- accessors and entry points its callers use under these names ----

    /** The key its loaders are pooled under: the position type for high-price and bottom-pool requests, else the position. */
    public String getCacheKey() {
        return isExpired() || isBidding() ? String.valueOf(retryCount) : getPositionId();
    }

    /** The shown ad's SDK view pauses and resumes with its page. */
    public void pause() {
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            loader.onPause();
        }
    }

    public void resume() {
        // Resumes the same loader pause pauses.
        AdLoader loader = getCurrentLoader();
        if (loader != null) {
            loader.onResume();
        }
    }

    /** Stops waiting for the running load (its timeout is dropped). */
    public void stop() {
        cancelPending();
    }

    /** The position's config lets its loaded ads be kept in the cache. */
    public boolean isCacheable() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(posId);
        return config != null && config.isEnableCache();
    }

    /** The owner of a shared pending request loads afresh for its waiters instead of answering with its last ad. */
    private boolean isForceRefresh() {
        // Reads bit 16, which only applyMode16 sets.
        return isStateBit16Set();
    }

    private int adPositionType;

    /**
     * Static read of adKey, the request key.
     */
    public static String getAdKey(AdLoadController2 controller) {
        return controller.adKey;
    }

    /**
     * requestTime, used as load time in high-price config reports.
     */
    public static long getRequestTime(AdLoadController2 controller) {
        return controller.requestTime;
    }

    /**
     * Stores adPositionType only; retryCount, which getCacheKey reads, is set elsewhere.
     */
    public static void setPositionType(AdLoadController2 controller, int type) {
        controller.adPositionType = type;
    }

    /**
     * Sets the loading mark directly, without compare-and-set.
     */
    public static void setLoading(AdLoadController2 controller, boolean loading) {
        controller.isLoading.set(loading);
    }

    /**
     * hasReadyLoader for AdControllerProxy.
     */
    public static boolean checkReady(AdLoadController2 controller) {
        return controller.hasReadyLoader();
    }

    /**
     * fillTime, used as load time in high-price error reports.
     */
    public static long getLoadFinishTime(AdLoadController2 controller) {
        return controller.fillTime;
    }

    /** The cache key of the position (the second name the waterfall and the pools use). */
    public String getPositionName2() {
        return positionKey;
    }

    /** The request key of this controller. */
    public String getKey() {
        return adKey;
    }

    /**
     * Bit 32.
     */
    public boolean isStopped() {
        return hasFlag32();
    }

    /**
     * Only sets the volatile flag; start clears it.
     */
    public void cancel() {
        cancelled = true;
    }

    /** Loads an ad for the position (the first load of a component). */
    public void start(Activity activity) {
        // Clears cancelled and runs reloadWithLog, the bit 1 mode.
        cancelled = false;
        reloadWithLog();
    }

    /** Shows the loaded ad into the given container state. */
    public void show(Activity activity, ResourceState params) {
        requestAdWithParams(activity, params);
    }

    /**
     * Releases on the calling thread; scheduleCleanup does it through runOnMainThread.
     */
    public void destroy(Activity activity) {
        releaseAll();
    }

    /** Drops the loaders kept for this slot from the store pool. */
    public void removeSlot(String slot) {
        AdCacheManager3.getAdStore().removeLoaders(slot);
    }
}
