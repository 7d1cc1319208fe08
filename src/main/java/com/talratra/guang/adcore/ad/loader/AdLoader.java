package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbstractAdChainController;
import unnamed.AccountRecord;
import unnamed.AdError2;
import unnamed.AdEventCallback;
import unnamed.AdEventListener;
import unnamed.AdLoadController2;
import unnamed.AdLoaderBase;
import unnamed.AdSdkInterface;
import unnamed.AdShowInfo;
import unnamed.AdViewFactory;
import unnamed.AdViewHolder;
import unnamed.AdWaterfall;
import unnamed.BaseAdController;
import unnamed.CachedAdChain;
import unnamed.ChainedAdLoader;
import unnamed.ComponentRegistry;
import unnamed.CompositeAdListener;
import unnamed.NativeAdRenderer;
import unnamed.PlaceLookup;
import unnamed.Report;
import unnamed.ResourceState;
import unnamed.StringDecoder;
import unnamed.StringHolder;
import unnamed.TextStyleable;
import unnamed.ViewFactory;

import org.json.JSONObject;

/**
 * One ad source of one position: loads a single ad of one platform (the subclasses talk to the SDKs), keeps its
 * price, its state (loading, loaded, failed, shown, cached) and its place in the waterfall chain of its position.
 * The listener handed in is wrapped, so that the loader's state follows the SDK's callbacks before the
 * controller hears of them.
 */
public abstract class AdLoader {

    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_TIMEOUT = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_READY = 5;

    /** Load modes: an ad of the waterfall, a bidding ad, an ad asked of the server. */
    public static final int LOAD_MODE_WATERFALL = 0;
    public static final int LOAD_MODE_BIDDING = 1;
    public static final int LOAD_MODE_NETWORK = 2;

    // ---- what the loader was made with ----
    public final Context context;
    public final Context appContext;
    public final AdLoaderBase adKey;
    public final PositionConfigBean.PositionConfigItem sourceConfig;
    public final PositionConfigBean.PositionConfigItem positionItem;
    public final ResourceState resourceState;
    public final ResourceState resource;
    public final ResourceState adContainer;
    public final ResourceState adContainerHolder;
    public final ResourceState containerHolder;
    public final ResourceState adWorkerParams;
    /** The listener the loader reports to (the handed-in one, behind the state keeping wrapper). */
    public final AdEventListener listener;
    public final AdEventListener eventListener;
    public final AdEventListener adListener;
    public final AdEventListener adEventListener;
    public final String positionId;

    // ---- the platform's ad id, under the names the SDK loaders use ----
    public String adId;
    public String codeId;
    public String adSpaceId;
    public String posId;
    public String placementId;
    public String unitId;
    public String adSlotId;
    public String primeRit;
    public String sourceId;
    public String adSid;

    public String tag;
    public String logTag;
    public String TAG2;
    public String loaderLogTag;
    public String adIdForLog;
    public String sourceName;
    public String adSourceName;
    public String adTypeName;

    public final AccountRecord accountRecord;
    public final AccountRecord IiIl;

    // ---- request ----
    public String bidToken;
    public String sessionId;
    public String requestId;
    public String loadId;
    public String traceId;
    public String extraParam;
    public String reportUrl;
    public String reportUrlTemplate;
    public int adloadSeq;
    public long bidTimeoutMs;
    public int adMode;
    public int soundMode;
    public int soundSetting;
    public int errorCode;
    public String failReason;
    public StringHolder callback;
    public long startTime;
    public long loadStartTime;
    public long eventRealtime;
    /**
     * Wall-clock milliseconds, 0 until the ad is cached.
     */
    public long cacheTime;
    /**
     * In minutes. 0 means the cached ad never expires (see isExpired).
     */
    public int expireTime;
    public int loadMode = LOAD_MODE_WATERFALL;
    /**
     * Defaults to true; only setParallelLoad turns it off.
     */
    public boolean parallelLoad = true;
    public boolean showCountControlled;

    // ---- state ----
    public int state = STATE_IDLE;
    public boolean isLoading;
    public boolean loadFinished;
    public boolean finished;
    public boolean isFinished;
    public boolean loadSucceeded;
    public boolean succeeded;
    /** Read by the waterfall as "this source's load is over", with an ad or without one (see available). */
    public boolean loaded;
    public boolean readyToShow;
    public boolean available;
    public boolean adAvailable;
    public boolean isClosed;
    public boolean cancelled;
    public boolean hasSendLoadLog;
    public boolean shown;
    public boolean showFailed;
    public boolean cached;
    public boolean shared;
    public boolean consumed;
    public boolean used;
    public boolean retried;
    public boolean skipped;
    public boolean preloaded;
    public boolean fromCache;
    public boolean bidLost;
    public boolean sticky;
    public boolean active;
    public boolean released;
    /** A backup loader: one that stands in when the loaders of the waterfall have nothing. */
    public boolean backup;
    public boolean started;
    public Object extra;
    /** The loader keeps its ad for later (a cacheable ad of a position that caches). */
    public boolean holdsAd;
    /** The loader took part in the current round of the chain. */
    public boolean iIIIi1I;

    // ---- price ----
    /** The price, null until the config or the bid gives one. */
    public Double ecpm;
    public Double price;
    public Double bidPrice2;
    public boolean hasPrice;
    public boolean hasEcpm;
    public int priority;
    public int positionIndex;
    public int poolIndex;

    // ---- chain and owners ----
    private AdLoader next;
    private AdLoader prev;
    private AdLoader nextLoader;
    private AdLoader firstLoader;
    private AdLoader beatenBy;
    private AdLoadController2 controller;
    private AdWaterfall waterfall;
    private CachedAdChain cachedChain;
    private AbstractAdChainController chainController;
    private BaseAdController attachedController;
    private PositionConfigBean positionConfig;
    private AdLoadController2 secondaryController;
    private ChainedAdLoader chainListener;

    public AdLoader(Context context, AdLoaderBase adKey, PositionConfigBean.PositionConfigItem sourceConfig,
                    AdEventListener listener, ResourceState params, String positionId) {
        this.context = context;
        // Null when context is null. application is null unless the application context is an
        // Application.
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.application = appContext instanceof Application ? (Application) appContext : null;
        this.adKey = adKey;
        this.sourceConfig = sourceConfig;
        this.positionItem = sourceConfig;
        this.resourceState = params;
        this.resource = params;
        this.adContainer = params;
        this.adContainerHolder = params;
        this.containerHolder = params;
        this.adWorkerParams = params;
        // Every listener field holds this one wrapper, so each SDK callback updates the loader's
        // state first. createFromCache relies on listener always being a StateListener.
        AdEventListener wrapped = new StateListener(listener);
        this.listener = wrapped;
        this.eventListener = wrapped;
        this.adListener = wrapped;
        this.adEventListener = wrapped;
        this.positionId = positionId;
        // All id fields start as the item's ad id, and are null when there is no item.
        String id = sourceConfig != null ? sourceConfig.getAdId() : null;
        this.adId = id;
        this.codeId = id;
        this.adSpaceId = id;
        this.posId = id;
        this.placementId = id;
        this.unitId = id;
        this.adSlotId = id;
        this.primeRit = id;
        this.sourceId = id;
        this.adSid = id;
        this.sourceName = adKey != null ? adKey.getPlatformName() : null;
        this.adSourceName = sourceName;
        this.adTypeName = sourceConfig != null ? sourceConfig.getAdTypeName() : null;
        this.tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.logTag = tag;
        this.TAG2 = tag;
        this.loaderLogTag = tag;
        this.adIdForLog = id;
        if (sourceConfig != null) {
            // thirdEcpm is a primitive, so with an item ecpm is never null here. Without an item
            // it stays null and getEcpm() reads 0. hasPrice stays false, because only updateEcpm
            // sets it.
            this.ecpm = sourceConfig.getThirdEcpm();
            this.price = ecpm;
            this.priority = sourceConfig.getPriorityS();
        }
        // Created after the price is set so the record starts with it. A config thirdEcpm of 12.5
        // gives the record 12.5; with no item it gets 0.
        this.accountRecord = new AccountRecord();
        accountRecord.setEcpm(getEcpm());
        this.IiIl = accountRecord;
    }

    // ================= what each platform's loader does =================

    /** Asks the platform's SDK for the ad; the answer comes through the listener. */
    public abstract void loadAd();

    /** Shows the loaded ad: a native ad is bound to the activity and rendered (bindActivity); other kinds override it. */
    public void showAd(Activity activity) {
        bindActivity(activity);
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    public AdSourceType getSourceType() {
        return getAdSourceType();
    }

    /** The SDK's own description of the loaded ad (read by reflection where the SDK hides it), for the reports. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public Object getExtraInfo() throws Throwable {
        return null;
    }

    public Object getMediaExtraJson() throws Throwable {
        return null;
    }

    /** The platform's bidding token, for server bidding. */
    public String getBidToken() {
        return bidToken;
    }

    public void destroy() {
        released = true;
        // Only released and state change; the loaded, shown and cache flags keep their values.
        // isReady() turns false through released alone.
        state = STATE_IDLE;
    }

    public void destroyAd() {
        destroy();
    }

    public void notifyWin() {
    }

    public void notifyLoss() {
    }

    public void onBidFailed() {
    }

    public void onBidReady(String winnerName, int winPrice) {
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isEnabled() {
        // A loader without an adKey counts as enabled.
        return adKey == null || adKey.enabled;
    }

    public boolean isValid() {
        return !released;
    }

    public boolean hasActivity() {
        return context instanceof Activity;
    }

    /** Renders the loaded native ad into the style view of its source (adStyle) in the request's container. */
    public void bindActivity(Activity activity) {
        ViewGroup container = resourceState != null ? resourceState.getContainer() : null;
        // Returns without adding anything when no renderer was set or the request has no
        // container.
        if (adWrapper == null || container == null) {
            return;
        }
        Context viewContext = activity != null ? activity : container.getContext();
        ViewFactory factory = resourceState.getListener();
        // A view from the request's own factory wins. The built-in layout for the style is used
        // when there is no factory or the factory returns null.
        AdViewHolder view = factory != null ? factory.createView(getAdStyle(), viewContext, container, adWrapper) : null;
        if (view == null) {
            view = AdViewFactory.createAdLayoutViewChecked(getAdStyle(), viewContext, container, adWrapper);
        }
        // Wrapped before it is added, so a subclass's wrapper is what goes into the container. The
        // ad data is bound only after the view is attached.
        view = wrapAdView(view);
        container.addView(view.getContainer());
        view.setNativeDate(adWrapper);
    }

    public void show(Activity activity) {
        showAd(activity);
    }

    public void onActivityStarted(Activity activity) {
    }

    public boolean usesContainer() {
        return false;
    }

    // ================= loading =================

    public void load() {
        startLoad();
    }

    public void start() {
        startLoad();
    }

    public void startLoad() {
        // The flags are set before loadAd() because an SDK may call back from inside it. Setting
        // them afterwards would overwrite a result already reported.
        state = STATE_LOADING;
        isLoading = true;
        loadFinished = false;
        // elapsedRealtime is monotonic and ignores wall-clock changes. eventRealtime uses the same
        // clock, so their difference is the load time. cacheTime uses wall-clock time instead.
        loadStartTime = SystemClock.elapsedRealtime();
        accountRecord.setStartTime(loadStartTime);
        try {
            loadAd();
        } catch (Throwable e) {
            reportLoadError(e.getMessage());
        }
    }

    /** The load ended (either way): the loader is no longer loading. */
    public void finishLoading() {
        isLoading = false;
        loadFinished = true;
        finished = true;
        isFinished = true;
        eventRealtime = SystemClock.elapsedRealtime();
    }

    public void finishLoad() {
        finishLoading();
    }

    public void markLoadFinished() {
        finishLoading();
    }

    /** The load failed: the loader is done and tells its listener. */
    public void reportLoadError(String message) {
        failReason = message;
        // Goes through the wrapping listener, so the loader is marked failed, and its waterfall
        // told, before the caller hears.
        eventListener.onAdFailed(message);
    }

    public void notifyLoadError(String message) {
        reportLoadError(message);
    }

    public void onLoadFailed(String message) {
        reportLoadError(message);
    }

    public void onLoadFailed() {
        // Reports whatever setLoadError or setFailReason stored, or null if nothing was stored.
        reportLoadError(failReason);
    }

    /** Records why the load failed; the caller reports it with notifyFailed(). */
    public void setLoadError(String message) {
        failReason = message;
    }

    public void markLoadFailed() {
        finishLoading();
        loadSucceeded = false;
        state = STATE_FAILED;
    }

    public void notifyFailed() {
        reportLoadError(failReason);
    }

    public void onTimeout() {
        // Acts only while the load is unfinished, so a timeout after a result changes nothing.
        // Because loadSucceeded stays false, isLoadFailed() turns true after a timeout.
        if (!loadFinished) {
            state = STATE_TIMEOUT;
            finishLoading();
            eventListener.onAdTimeout();
        }
    }

    public void cancel() {
        // Cancelling leaves loadFinished and state alone, so a cancelled loader counts as neither
        // finished nor failed.
        cancelled = true;
        isLoading = false;
    }

    public void cancelWith(AdLoader winner) {
        cancel();
        setBeatenBy(winner);
    }

    public void markLoaded() {
        // finishLoading runs first, so eventRealtime marks the moment the ad arrived.
        finishLoading();
        loadSucceeded = true;
        succeeded = true;
        loaded = true;
        readyToShow = true;
        available = true;
        adAvailable = true;
        state = STATE_READY;
    }

    public void clearResult() {
        state = STATE_IDLE;
        loadFinished = false;
        loadSucceeded = false;
        loaded = false;
        readyToShow = false;
    }

    public void setLoadState(int state) {
        this.state = state;
    }

    public int getLoadState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getLoadStatus() {
        return state;
    }

    public int getRequestState() {
        return state;
    }

    public void setFailReason(String reason) {
        this.failReason = reason;
    }

    /** The show failed: remembered and reported as a failed show of this loader. */
    public void recordShowFailure(String reason) {
        showFailed = true;
        failReason = reason;
    }

    public void markShowFailed(String reason) {
        recordShowFailure(reason);
    }

    // ================= showing =================

    public void show(Activity activity, int enterType) {
        showAd(activity);
    }

    public void show(Activity activity, int enterType, boolean fromCache) {
        // fromCache is set before the show, so the subclass's show path can read it.
        this.fromCache = fromCache;
        show(activity, enterType);
    }

    public void startShow(Activity activity, int enterType) {
        show(activity, enterType);
    }

    // ================= state questions =================

    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Reads loadSucceeded, not loaded, because loaded is also set when a waterfall's loader fails.
     */
    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }

    public boolean isFinished() {
        return loadFinished;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isFailed() {
        return isLoadFailed();
    }

    public boolean isInvalid() {
        return released || isLoadFailed();
    }

    public boolean isTimeout() {
        return state == STATE_TIMEOUT;
    }

    public boolean isPending() {
        return isLoading;
    }

    public boolean isReady() {
        // True from a successful load until exposure (shown) or destroy (released).
        return loadSucceeded && !shown && !released;
    }

    /** A server bid answered for this loader (its price is set): ready to be shown with the bid's token. */
    private boolean prepared;

    public boolean isPrepared() {
        return prepared;
    }

    public void markPrepared() {
        prepared = true;
    }

    public boolean isAvailable() {
        return isReady();
    }

    public boolean isShown() {
        return shown;
    }

    public boolean hasShown() {
        return shown;
    }

    public boolean isAdShown() {
        return shown;
    }

    public boolean isDisplayed() {
        return shown;
    }

    public boolean isHidden() {
        return !shown;
    }

    public boolean hasShowFailed() {
        return showFailed;
    }

    public boolean isDisposed() {
        return released;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isBlocked() {
        return !isEnabled();
    }

    // ================= cache =================

    /** The position caches ads: a loaded, unshown ad of this loader may wait for a later show. */
    public boolean isCacheable() {
        // With no position config the loader counts as cacheable.
        return positionConfig == null || positionConfig.isEnableCache();
    }

    public boolean isCacheEnabled() {
        return isCacheable();
    }

    public boolean isCacheDisabled() {
        return !isCacheable();
    }

    public boolean isCached() {
        return cached;
    }

    public boolean hasCache() {
        return cached;
    }

    public void markCached() {
        cached = true;
        holdsAd = true;
    }

    public void prepareForCache() {
        markCached();
        // Wall-clock time, because isExpired and getRemaining compare it with
        // System.currentTimeMillis().
        cacheTime = System.currentTimeMillis();
    }

    public void removeFromCache() {
        // Clears holdsAd too, undoing both flags that markCached set.
        cached = false;
        holdsAd = false;
    }

    public void unmarkCached() {
        removeFromCache();
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isShared() {
        return shared;
    }

    public void markShared() {
        shared = true;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void markConsumed() {
        consumed = true;
    }

    public void markUsed() {
        used = true;
        // Using an ad also marks it consumed.
        consumed = true;
    }

    public void markRetry() {
        retried = true;
    }

    public void markSkipped() {
        skipped = true;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public void setPreloadMarked(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public boolean isExpired() {
        // Expiry is in minutes but compared in milliseconds. 60_000L makes the product a long, so
        // large minute counts do not overflow int. With expireTime 30, an ad cached at T expires
        // after T + 1,800,000 ms. A zero expireTime or cacheTime never expires.
        return expireTime > 0 && cacheTime > 0 && System.currentTimeMillis() - cacheTime > expireTime * 60_000L;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public int getCacheMinutes() {
        return expireTime;
    }

    public void setExpireTime(int minutes) {
        this.expireTime = minutes;
    }

    public boolean canRelease() {
        // True only when the ad is neither held in cache nor already shown.
        return !cached && !shown;
    }

    public void release() {
        destroy();
    }

    public boolean isReleaseOnClose() {
        return !cached;
    }

    public String getCacheKey() {
        return positionId;
    }

    public String getLoadKey() {
        // Concatenated with no separator; a null part appears as "null".
        return positionId + adId;
    }

    // ================= price and order =================

    public double getEcpm() {
        // A null price reads 0 here and in every price getter below.
        return ecpm == null ? 0 : ecpm;
    }

    public double getPrice() {
        return ecpm == null ? 0 : ecpm;
    }

    /** The price the app compares loaded ads by (AdInfo2.ratio). */
    public double getRatio() {
        return getEcpm();
    }

    public double getScore() {
        return ecpm == null ? 0 : ecpm;
    }

    public double getEcpmValue() {
        return ecpm == null ? 0 : ecpm;
    }

    public double getEcpmOrZero() {
        return ecpm == null ? 0 : ecpm;
    }

    public double getBidEcpm() {
        return ecpm == null ? 0 : ecpm;
    }

    /**
     * The only place that sets hasPrice and hasEcpm. The config price from the constructor leaves
     * them false.
     */
    public void updateEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.price = ecpm;
        this.hasPrice = true;
        this.hasEcpm = true;
    }

    public boolean hasPrice() {
        return hasPrice;
    }

    public boolean isPriced() {
        return hasPrice;
    }

    public int getPriority() {
        return priority;
    }

    public int getPriorityLevel() {
        return priority;
    }

    public int getSubPriority() {
        return sourceConfig != null ? sourceConfig.getWeightL() : 0;
    }

    public int getWeight() {
        return getSubPriority();
    }

    public int Il1I() {
        return getSubPriority();
    }

    public int getOrder() {
        return positionIndex;
    }

    public int getRank() {
        return positionIndex;
    }

    public void setIndex(int index) {
        this.positionIndex = index;
    }

    public void setPosition(int index) {
        this.positionIndex = index;
    }

    public int getPoolIndex() {
        return poolIndex;
    }

    public void setBeatenBy(AdLoader winner) {
        this.beatenBy = winner;
        // bidLost follows the winner. A null winner clears it without calling onBidLost.
        this.bidLost = winner != null;
        if (winner != null) {
            onBidLost(winner);
        }
    }

    /** Bid flags: 4 won, 8 lost. addBidFlag sets bits, clearBidFlag clears them. */
    public int flags;

    public void addBidFlag(int flag) {
        flags |= flag;
    }

    public void clearBidFlag(int flag) {
        flags &= ~flag;
    }

    /** Whether this loader takes part in bidding (its win and loss are reported). */
    public boolean takesPartInBidding() {
        return isBiddingAd();
    }

    /** Supports bidding (a bidding source overrides it). */
    public boolean isBiddingEnabled() {
        return false;
    }

    /** Reports its bid result itself (a bidding source overrides it). */
    public boolean ilili() {
        return false;
    }

    /** Won the bid; {@code second} is the next best loader (second price). */
    public void onBidWon(AdLoader second) {
    }

    /** Lost the bid to {@code winner}. */
    public void onBidLost(AdLoader winner) {
    }

    /** Drops a lost ad: it is never shown. */
    public void li1i(String reason) {
        // The reason is stored before destroy(), which sets released so that isValid() and
        // isReady() turn false.
        setFailReason(reason);
        destroy();
    }

    // ================= bidding =================

    public boolean isBidding() {
        return loadMode == LOAD_MODE_BIDDING;
    }

    public boolean isBiddingAd() {
        return isBidding();
    }

    public boolean isBidAd() {
        return isBidding();
    }

    public boolean isBiddingLoad() {
        return isBidding();
    }

    public boolean isMultiBidding() {
        return false;
    }

    public boolean isClientBiddingAd() {
        return isBidding();
    }

    public boolean isServerBidding() {
        // The network mode counts as server bidding; the bidding mode does not.
        return loadMode == LOAD_MODE_NETWORK;
    }

    public boolean isServerBiddingAd() {
        return isServerBidding();
    }

    public boolean isNetworkLoad() {
        return isServerBidding();
    }

    public boolean isWaterfallLoad() {
        return loadMode == LOAD_MODE_WATERFALL;
    }

    public boolean supportsBidding() {
        return false;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public boolean supportsParallel() {
        return parallelLoad;
    }

    public void setParallelLoad(boolean parallelLoad) {
        this.parallelLoad = parallelLoad;
    }

    // ================= ids and names =================

    public String getPositionId() {
        return positionId;
    }

    public String getAdPositionId() {
        return positionId;
    }

    public String getSlotKey() {
        return positionId;
    }

    public String getAdId() {
        return adId;
    }

    /** The native ad's renderer (native and feed sources set it once the SDK answered). */
    public NativeAdRenderer<?> adWrapper;
    public Application application;

    /** Lets a source wrap the view holder its ad is shown in (the default keeps it). */
    public AdViewHolder wrapAdView(AdViewHolder holder) {
        return holder;
    }

    /** Lets a source wrap the styled ad view it renders into (the default keeps it). */
    public TextStyleable wrapRequest(TextStyleable view) {
        return view;
    }

    /** Reads the SDK's own description of the loaded ad into the reports (a source overrides it). */
    public void collectAdInfo() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** The user the app started the SDK for, for the SDK's server-side reward verification. */
    public String getUserId() {
        return ComponentRegistry.getComponent(AdSdkInterface.class).getUserId();
    }

    /** The request's own data handed to the SDK with the reward verification. */
    public String getCustomData() {
        JSONObject data = resourceState != null ? resourceState.getJsonData() : null;
        // Never null: an empty string when there are no params or no data.
        return data != null ? data.toString() : "";
    }

    public String getMediaExtra() {
        return getCustomData();
    }

    /** The strategy's place (price level) this loader was put in, and the metric that placed it. */
    public PlaceLookup.PlaceInfo placeInfo;
    public Report.Metric placeMetric;

    public void bindResult(PlaceLookup.PlaceInfo placeInfo, Report.Metric metric) {
        this.placeInfo = placeInfo;
        this.placeMetric = metric;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return adId;
    }

    public String getAdSourceId() {
        return adId;
    }

    public String getSlotId() {
        return adId;
    }

    public String getPlacementKey() {
        return adId;
    }

    public String getUnitId() {
        return adId;
    }

    public String getAdCodeId() {
        return adId;
    }

    public String getSourceAdId() {
        return adId;
    }

    public String getLoaderId() {
        return adId;
    }

    public String getId() {
        return adId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPlatformName() {
        return sourceName;
    }

    public String getChannelName() {
        return sourceName;
    }

    public String getLoaderName() {
        return sourceName;
    }

    public String getName() {
        return sourceName;
    }

    public String getTagName() {
        return sourceName;
    }

    /** Platform and ad id, for the chain's log lines. */
    public String getPlatformAndAdId() {
        // No separator; a missing name or id appears as "null".
        return sourceName + adId;
    }

    public String describe() {
        return getPlatformAndAdId() + getEcpm();
    }

    public String getSummary() {
        return describe();
    }

    public String getLabel() {
        return describe();
    }

    public String getLoadInfo() {
        return describe();
    }

    public String getTag() {
        return tag;
    }

    public void logInfo(String message) {
        unnamed.LogUtils2.info(loaderLogTag, message);
    }

    public String getLogTag() {
        return logTag;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdType() {
        // -1 without an item, while getAdStyle() gives 0 in the same case.
        return sourceConfig != null ? sourceConfig.getAdType() : -1;
    }

    public int getPlatformAdType() {
        return getAdType();
    }

    public int getAdStyle() {
        return sourceConfig != null ? sourceConfig.getAdStyle() : 0;
    }

    public int getAdPositionType() {
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    public int getAdPosType() {
        return getAdPositionType();
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return sourceConfig;
    }

    public PositionConfigBean.PositionConfigItem getAdConfig() {
        return sourceConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public AdLoaderBase getAdSource() {
        return adKey;
    }

    public AdLoaderBase getSource() {
        return adKey;
    }

    public AdLoaderBase getSourceInfo() {
        return adKey;
    }

    public AdLoaderBase getAdapter() {
        return adKey;
    }

    public AdLoaderBase getLoaderBase() {
        return adKey;
    }

    public AdLoaderBase getLoadSource() {
        return adKey;
    }

    // ================= statistics =================

    public AccountRecord getStatBean() {
        return accountRecord;
    }

    public AccountRecord getRecord() {
        return accountRecord;
    }

    public AccountRecord getStatRecord() {
        return accountRecord;
    }

    public AccountRecord getStatistics() {
        return accountRecord;
    }

    public AccountRecord getAccountRecord() {
        return accountRecord;
    }

    public long getEventRealtime() {
        return eventRealtime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setCallback(StringHolder callback) {
        this.callback = callback;
    }

    public void setShowCountControlled(boolean controlled) {
        this.showCountControlled = controlled;
    }

    // ================= chain and owners =================

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getChainNext() {
        return next;
    }

    /** The loader to try when this one has nothing to show. */
    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public AdLoader nextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public void setFirstLoader(AdLoader firstLoader) {
        this.firstLoader = firstLoader;
    }

    /** The first loader after this one in the chain that has an ad ready. */
    public AdLoader findNextReadyLoader() {
        AdLoader loader = next;
        // Walks the next links only, starting after this loader. Returns null when none is ready.
        while (loader != null && !loader.isReady()) {
            loader = loader.next;
        }
        return loader;
    }

    public AdLoader getLoadedLoader() {
        return isReady() ? this : findNextReadyLoader();
    }

    public AdLoadController2 getController() {
        return controller;
    }

    public AdLoadController2 getLoadController() {
        return controller;
    }

    public AdLoadController2 getBoundController() {
        return controller;
    }

    public AdLoadController2 getFilter() {
        return controller;
    }

    public void bindSession(AdLoadController2 controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    public void setChainController(AbstractAdChainController chainController) {
        this.chainController = chainController;
    }

    public void attach(BaseAdController controller) {
        this.attachedController = controller;
    }

    public AdWaterfall getOwner() {
        return waterfall;
    }

    public AdWaterfall getWaterfall() {
        return waterfall;
    }

    public AdWaterfall getStrategy() {
        return waterfall;
    }

    public void setOwner(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public void setWaterfall(AdWaterfall waterfall) {
        this.waterfall = waterfall;
    }

    public void setOwner(CachedAdChain cachedChain) {
        this.cachedChain = cachedChain;
    }

    public void onSelected() {
        active = true;
    }

    // ================= more names the controllers use =================

    public String getLogPositionId() {
        return positionId;
    }

    /** The source config of this loader (its ad id answers adId()). */
    public PositionConfigBean.PositionConfigItem getSourceItem() {
        return sourceConfig;
    }

    public boolean canBeCached() {
        return isCacheable();
    }

    public void beginLoad() {
        load();
    }

    public void triggerLoad() {
        load();
    }

    public boolean wasShown() {
        return hasShown();
    }

    public boolean isBackupLoader() {
        return backup;
    }

    public boolean isBackup() {
        return backup;
    }

    public boolean isFallback() {
        return backup;
    }

    public AdLoaderBase getSourceConfig() {
        return adKey;
    }

    public boolean isDirectHit() {
        return fromCache;
    }

    public boolean isCloudAd() {
        return isServerBidding();
    }

    public void setAdStrategy(AdWaterfall waterfall) {
        setWaterfall(waterfall);
    }

    /** The cached loader, taken over by the controller that shows it now. */
    public AdLoader createFromCache(Context context, AdLoadController2 controller, ResourceState params,
                                    String sessionId, AdEventListener listener) {
        // Returns this same instance, rebound to the new controller and session, not a new loader.
        bindSession(controller, sessionId);
        fromCache = true;
        if (listener != null) {
            ((StateListener) this.listener).target = listener;
        }
        return this;
    }

    public int getCacheLimit() {
        // At most one ad per loader: 1 when the position caches, otherwise 0.
        return isCacheable() ? 1 : 0;
    }

    /** Minutes left before the cached ad expires. */
    public int getRemaining() {
        // Without a cached time or an expiry, the configured minutes come back unchanged.
        if (expireTime <= 0 || cacheTime <= 0) {
            return expireTime;
        }
        // Whole minutes, rounded down and never below 0. With expireTime 30 and the ad cached 10.5
        // minutes ago, 1,170,000 ms are left, which gives 19.
        long left = expireTime * 60_000L - (System.currentTimeMillis() - cacheTime);
        return (int) Math.max(0, left / 60_000L);
    }

    public Object getAdInstance() {
        return null;
    }

    public AdLoadController2 getSecondaryFilter() {
        return secondaryController;
    }

    public AdLoader getWrappedLoader() {
        return this;
    }

    public Object getExtra() {
        return extra;
    }

    public ChainedAdLoader getListener() {
        return chainListener;
    }

    public void setListener(ChainedAdLoader chainListener) {
        this.chainListener = chainListener;
    }

    public String getTitle() {
        return sourceConfig != null ? sourceConfig.getAdName() : null;
    }

    public void retain() {
        cached = true;
    }

    public String getSignature() {
        return getPlatformAndAdId();
    }

    /** Keeps the state of the SDK's answers on the loader, then passes them on. */
    private final class StateListener implements AdEventCallback {
        private AdEventListener target;

        StateListener(AdEventListener target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            // Marked loaded before the waterfall hears, so the waterfall finds isReady() true when
            // it picks.
            markLoaded();
            collectAdInfo();
            holdsAd = true;
            // a loader of a waterfall hands its result to the waterfall, which picks the ad and tells the caller
            AdWaterfall owner = waterfall;
            // With a waterfall, the target is not told here; the waterfall reports to the caller.
            if (owner != null) {
                owner.onLoaderReady(AdLoader.this);
            } else if (target != null) {
                target.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed(String message) {
            failReason = message;
            markLoadFailed();
            // the load is over without an ad: the waterfall falls back on its next source, or tells the caller
            AdWaterfall owner = waterfall;
            if (owner != null) {
                // Set after markLoadFailed so the waterfall counts this source as finished.
                // loadSucceeded and available stay false.
                loaded = true;
                owner.onLoaderReady(AdLoader.this);
            } else if (target != null) target.onAdFailed(message);
        }

        @Override
        public void onAdRequested() {
            if (target != null) target.onAdRequested();
        }

        @Override
        public void onAdExposed() {
            // shown is never reset in this class, so isReady() stays false from here on.
            shown = true;
            state = STATE_SHOWN;
            if (target != null) target.onAdExposed();
        }

        @Override
        public void onAdPending() {
            if (target != null) target.onAdPending();
        }

        @Override
        public void onAdTimeout() {
            if (target != null) target.onAdTimeout();
        }

        @Override
        public void onAdPrepared() {
            // the SDKs' show callbacks come here (onAdShow, onADExposure, ...): the ad is used up
            shown = true;
            state = STATE_SHOWN;
            if (target != null) target.onAdPrepared();
        }

        @Override
        public void onAdClicked() {
            if (target != null) target.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            // Only flags the close; the ad is not destroyed here.
            isClosed = true;
            if (target != null) target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) target.onSkippedVideo();
        }

        @Override
        public void setAdListener(AdShowInfo adShowInfo) {
            // Forwarded only when the target also implements AdEventCallback; a plain
            // AdEventListener gets nothing.
            if (target instanceof AdEventCallback) ((AdEventCallback) target).setAdListener(adShowInfo);
        }

        @Override
        public void onAdLoaded2(AdError2 info) {
            // Unlike onAdLoaded, this goes straight to the target even when a waterfall owns the
            // loader, and it does not set holdsAd.
            markLoaded();
            if (target instanceof AdEventCallback) {
                ((AdEventCallback) target).onAdLoaded2(info);
            } else if (target != null) {
                target.onAdLoaded();
            }
        }

        @Override
        public void onAdFailed2(AdError2 error) {
            // A null error leaves a null reason.
            failReason = error != null ? error.getName() : null;
            // a failed load of a waterfall's loader goes to the waterfall as onAdFailed's does; a failed show reaches the caller
            if (isLoading && waterfall != null) {
                onAdFailed(failReason);
                return;
            }
            // Reached when the loader is not loading or has no waterfall, for example a failed
            // show after the load finished.
            markLoadFailed();
            if (target instanceof AdEventCallback) {
                ((AdEventCallback) target).onAdFailed2(error);
            } else if (target != null) {
                target.onAdFailed(failReason);
            }
        }
    }
}
