package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdLoadController2 {
    // ===== 目录一：字段=====
    // 字段：控制Controller基本信息（id，缓存等）
    private final AdEventReporter adCache;
    private AdRequestCallback adLoadTracker;
    private AdLoader activeLoader = null;
    private boolean debugEnabled;
    private Context context;
    private String logTag;
    public String positionKey;
    private final String posId;
    private boolean loadStarted;

    // 字段：广告调用（缓存、容器、监听器）
    private AdDisplayer cache;
    private AdContainer adCallback;
    private AdEventListener adListener;

    // 字段：加载管理（当前加载器、顺序、次数）
    private AdStrategy loaderChain;
    private int retryCount;
    private AdLoader currentLoader;

    // 字段：日志文本
    private StringBuilder logBuilder;

    //===== 目录二：广告管理 =====
    // 方法：状态位查询与重载
    public boolean isStateBit16Set() {
        long startTime = System.currentTimeMillis();
        boolean result = isFlagSet(16);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isClicked() {
        long startTime = System.currentTimeMillis();
        boolean result = isFlagSet(4);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isShowing() {
        long startTime = System.currentTimeMillis();
        boolean result = isFlagSet(512);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public boolean isFailed() {
        long startTime = System.currentTimeMillis();
        boolean result = isFlagSet(2048);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateBit128Set() {
        long startTime = System.currentTimeMillis();
        boolean result = isFlagSet(128);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void resetAndReload() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(512);
        addFlags(32);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reloadWithLog() {
        long startTime = System.currentTimeMillis();
        Logger3.debugChunked(logTag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        clearFlags();
        addFlags(1);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reloadWithMode2() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2);
        startLoad();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public int getLoadCountFor(String positionName) {
        long startTime = System.currentTimeMillis();
        int result = getPositionState(positionName).getMaxSize();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    public void loadAdInActivity(Activity activity, int viewId, AdContainer callback) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            this.adCallback = callback;
        }
        TaskExecutor2.postToMain(() -> showPendingAd(activity, viewId));

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void loadAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        loadAdInActivity(activity, -1, null);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyCurrentLoader() {
        long startTime = System.currentTimeMillis();
        applyLoaderState(getActiveLoader());

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyMode16() {
        long startTime = System.currentTimeMillis();
        addFlags(16);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoaderPriority(String positionName, int priority) {
        long startTime = System.currentTimeMillis();
        getPositionState(positionName).setRetryCount(priority);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //===== 目录三：链表管理 =====
    // 检查加载器是否可用（存在+已就绪+通过价格检查）
    public boolean hasUsableLoader() {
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

    private boolean fallbackEnabled = false;

    private int attemptCount = 0;

    /**
     * 链表方法：计算加载器个数
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdStrategy current = loaderChain;
        if (loaderChain instanceof BaseAdManager) {
            BaseAdManager desc = (BaseAdManager) loaderChain;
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

    /**
     * 判断位置状态是否可用
     */
    public boolean isPositionReady(String positionName) {
        long startTime = System.currentTimeMillis();
        boolean result = getPositionState(positionName).isActive();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    //===== 目录四：加载控制 =====

    /**
     * 记录位置对应的加载器
     */
    public void storeLoader(String positionName, AdLoader ad) {
        long startTime = System.currentTimeMillis();
        AdDisplayer loaderDescWrapper = getCache();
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
    public AdConfigHelperConfig getConfig() {
        long startTime = System.currentTimeMillis();
        AdConfigHelperConfig result = adCache.getSlotConfig();

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217739L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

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

    public void setPositionEnabled(String positionName, boolean enabled) {
        long startTime = System.currentTimeMillis();
        getPositionState(positionName).getState().setEnabled(enabled);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //===== 目录五：比价 =====
    // 方法：收集候选加载器，排序后取第一个
    public AdLoader pickBestLoader(boolean EnableBidding, boolean debug) {
        long startTime = System.currentTimeMillis();
        String positionId = getPositionId();
        String positionKey = getStateText();
        String sequence = getSequence();
        String positionName = getRetryCount();
        List<AdLoader> loaders = new ArrayList<>();

        if (EnableBidding) {
            loaders.add(AdLoaderPool.getAdSettings().buildLoader(positionKey, debug));
        }
        loaders.add(AdLoaderPool.getAdDispatcher().buildLoader(sequence, getPositionName(), getPageId(), debug));
        loaders.add(AdLoaderPool.getAdStore().buildLoader(positionId, debug));
        PositionConfigBean bean = AdConfigCache.getPositionConfig(posId);
        if (AdInitializer.getInstance().isPositionAllowed(posId, bean)) {
            loaders.add(AdLoaderPool.getAdTracker().buildLoader(positionName));
        }
        Collections.sort(loaders, new AdLoaderComparator());

        AdLoader result = loaders.get(0);

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    public AdSourceConfig getLoaderInfo() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            AdSourceConfig result = loader.getSourceConfig();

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
        long startTime = System.currentTimeMillis();
        AdLoader resolved = null;
        if (loaderChain != null) {
            resolved = loaderChain.pollLoader();
        }
        if (resolved != null) {
            Logger3.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved.getSourceType() +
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


    public AdDisplayer getCache() {
        long startTime = System.currentTimeMillis();
        AdDisplayer cached = cache;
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

        AdDisplayer result = cache;

        long endTime = System.currentTimeMillis();
        long durationTime = endTime - startTime;
        if (durationTime > 1709280217740L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
