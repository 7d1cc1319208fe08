package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadController2 {
    private static final int FLAG_CACHE_MODE = 1 << 7;
    private static final int FLAG_PRELOAD = 1 << 1;
    private static final int FLAG_EIGHTH = 1 << 6;
    private static final int FLAG_DOUBLE = 1 << 5;

    public static long DEFAULT_TIMEOUT_MILLIS = 5 * 1000;

    private String requestId;
    private boolean debugEnabled;
    private boolean initialized;
    private boolean loadStarted;
    /**
     * 位标志集合
     */
    private int attemptCount = 0;
    private long lastUpdateTime2;

    private long expireTime;

    private int retryCount;
    private final String posId;
    private final String pageId;
    private String adPositionTypeName;
    private String adKey;

    private final AdLoadController adCache;
    private Context context;


    private final Map<String, DataRecord> entryCache = new ConcurrentHashMap<>();

    private ResourceState adCallback;
    private CompositeAdListener adListener2;
    private LoaderCache cache;
    private String logTag;

    private boolean fallbackEnabled = false;

    /**
     * 当前接入的广告加载器
     */
    private AdLoader activeLoader = null;

    private PositionCallback adListener;
    private StringHolder adHelper;
    private AdWaterfall loaderChain;


    public static void timedLoadAd(AdLoadController2 controller, Activity activity, int i, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.loadAdInternal(activity, i, bean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ResourceState getAdCallback(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = controller.adCallback;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    public static boolean setDebugEnabled(AdLoadController2 controller, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        controller.debugEnabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static AdLoader timedResolveLoader(AdLoadController2 controller, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader resolveLoader = controller.resolveLoader(bean);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolveLoader;
    }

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
        if (waterfall != null) {
            if (SdkCore.isDebugMode()) {
                AdLoader activeLoader2 = getActiveLoader();
                if (activeLoader2 != null && !activeLoader2.isShown() && !this.initialized) {
                    LogUtils2.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils2.error(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            this.initialized = false;
            this.loaderChain.destroy();
        }
        long currentTimeMillis3 = SystemClock.uptimeMillis() - this.lastUpdateTime2;
        boolean z = isFlagLoaded() || isClicked() || isStopped() || isExpired() || isBidding();
        AdLoadDispatcher.AdDispatchParams params = new AdLoadDispatcher.AdDispatchParams();
        params.requestId = str;
        params.pageId = pageId;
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

    @Deprecated
    public static final String DECODED_EMPTY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long getExpireTime(AdLoadController2 controller) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = controller.expireTime;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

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
        long currentTimeMillis;
        long currentTimeMillis2 = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.loaderChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.debugEnabled + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (!isDestroyed() && attemptCount != 0 && bean != null) {
            AdLoader activeLoader2 = getActiveLoader();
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
            requestId = bean.getVAdPosId();
            retryCount = bean.getAdPositionType();
            adPositionTypeName = bean.getAdPositionTypeName();

            AdLoader selectBestLoader = selectBestLoader();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selectBestLoader);

            if (selectBestLoader != null && !selectBestLoader.isShown() && !isEcpmBelowLimit(bean, selectBestLoader)) {
                AdLoader loader = selectBestLoader;
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.isFromCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getWeight() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adKey);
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
                    this.fallbackEnabled = true;
                    this.activeLoader = loader;
                    String placementId = this.loaderChain != null ? this.loaderChain.getPlacementId() : getTagName();
                    ReportSender.reportKeyValue(this.posId, placementId);

                    loader.show(activity, i, true);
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
            reportAdRequest(bean, i);
            if (this.adListener2 != null) {
                ValueHolder3 valueHolder = new ValueHolder3();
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

    private boolean hasFlag(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = (attemptCount & i) == i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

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

    private void resetAttemptCount() {
        long currentTimeMillis = System.currentTimeMillis();
        this.attemptCount = 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217739L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(AdLoadController2 controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = controller2.context;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static CompositeAdListener getAdListener2(AdLoadController2 controller2) {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener compositeAdListener = controller2.adListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217741L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compositeAdListener;
    }
}
