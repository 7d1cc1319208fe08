package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.PlaceMatcher.PlaceInfo;
import unnamed.ZoneConfig.Section;

public class AdLoadController2 {

    private final Handler handler;

    private final String posId;
    private final AtomicBoolean loadingFlag = new AtomicBoolean();
    private final AdLoadController adCache;
    /**
     * 标志位集合，getPlacementKey() 以二进制字符串形式返回。
     */
    private int attemptCount = 0;
    private ResourceState adCallback;
    private final Map<String, DataRecord> entryCache = new ConcurrentHashMap<>();
    private CompositeAdListener adListener2;
    private AdLoader activeLoader = null;
    private AdWaterfall loaderChain;
    public volatile boolean active;
    private String requestId;
    private int retryCount;
    private RecordRepository cache;
    private StringBuilder lifecycleLog;
    private boolean initialized;
    private BottomAdPoolHolder dataStore;
    private AdLoader currentLoader;
    private String adKey;
    private String logTag;

    public AdEventCallback getAdListener() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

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

    public String getPlacementKey() {
        long startTime = System.currentTimeMillis();
        String binary = Integer.toBinaryString(attemptCount);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binary;
    }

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

    public void setSceneId(String sceneId) {
        long startTime = System.currentTimeMillis();
        this.logTag = sceneId;
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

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
        long startTime = System.currentTimeMillis();
        DataRecord stats;
        if (entryCache.containsKey(event)) {
            stats = entryCache.get(event);
        } else {
            stats = new DataRecord();
            stats.setActive(AdConfigManager.getInstance().shouldShowAd(posId));
            entryCache.put(event, stats);
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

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

    public void setupDefaultFlags() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2048);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

    public void scheduleCleanup() {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(this::runCleanup, false);
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetLoadState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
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

    public boolean isDestroyed() {
        long startTime = System.currentTimeMillis();
        boolean result = loadingFlag.get();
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

    public void clearRetryState() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(512);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = activeLoader;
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

    public void resetLoadFlags128() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(2);
        addFlags(128);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetLoadFlags256() {
        long startTime = System.currentTimeMillis();
        clearFlags();
        addFlags(256);
        addFlags(2);
        startLoad();
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217739L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
                data.setPriorityAndLevel(suit.zone.getPriority(), suit.zone.getLevel());
            }
        }
        long endTime = System.currentTimeMillis();
        long cost = endTime - startTime;
        if (cost > 1709280217740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
