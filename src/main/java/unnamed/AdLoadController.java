/*
 * Tracks one ad slot's request lifecycle in a single ResponseRecord, which it fills in and hands
 * to ReportSender at each stage. Configuration arrives through bindConfig and setAutoStrategy or
 * setAutoStrategyMode. A request flows onAdRequest → tryLoad → requestLoad → performLoad, which
 * may open a session, stamps timings and reports the request. Results come back through
 * onLoadSuccess or onLoadError into dispatchResponse, which resolves the waterfall level and sends
 * the full record unless a retry is pending. Two atomic flags, isLoaded and isLoading, decide
 * whether a new request gets a fresh unique id, reuses the current one, or is skipped.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载控制器，用于管理一个广告加载位的加载、状态管理和回调处理。
 */
public class AdLoadController {
    /**
     * Only MODE_ACTIVE lets updateSession start a new session; setSessionToken passes MODE_IDLE,
     * so it can set the config's enabled flag but never opens a session.
     */
    public static final int MODE_IDLE = 0;
    public static final int MODE_ACTIVE = 1;
    public static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Written to the record's region in the constructor and again by every bindConfig call, so a
     * rebind cannot change the region to another slot.
     */
    private final String posId;  // 广告位ID
    /**
     * Uses the SystemClock.uptimeMillis time base, not wall-clock time. It is set by the first
     * onAdRequest that passes the config check and cleared by reset; null means no request has
     * been seen since then.
     */
    private Long firstUptime; // 第一次请求的时间戳

    /**
     * One mutable record shared by every method; getState and the ReportSender calls all receive
     * this same instance, so a later change shows through any reference a caller keeps.
     */
    private final ResponseRecord adState; // 广告状态记录
    // 是否已经执行过加载完成处理
    private final AtomicBoolean isLoaded;

    // 是否已经进入加载流程
    private final AtomicBoolean isLoading;

    /**
     * Both flags start false, so the first tryLoad generates a unique id before loading.
     */
    public AdLoadController(String posId) {
        this.posId = posId;
        this.adState = new ResponseRecord();
        adState.setRegion(posId);
        this.isLoaded = new AtomicBoolean(false);
        this.isLoading = new AtomicBoolean(false);
    }

    /**
     * 加载完成相关工作：生成新的唯一标识并标记为已加载
     */
    private void onLoadFinished() {
        // Each call overwrites the record's content with a freshly generated id. It is reached
        // from tryLoad when isLoaded is false, from performLoad through compareAndSet, and from
        // startSession without any check. Setting isLoaded makes later tryLoad calls reuse this id
        // until dispatchResponse clears the flag.
        long currentTimeMillis = System.currentTimeMillis();
        // 初始化 advContent
        String advContent = IdGenerator2.generateUniqueId();
        adState.setContent(advContent);
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getContent());

        isLoaded.set(true);

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 处理响应数据
     *
     * @param adCallback 广告加载回调
     */
    private void dispatchResponse(AdLoadController2 adCallback) {
        // Runs after onLoadSuccess or onLoadError has written the outcome into the record. It
        // either holds back for a retry or clears the flags and reports the full record.
        long currentTimeMillis = System.currentTimeMillis();
        // 检查是否需要重试
        boolean isReady = true;

        // 当请求状态码为500时，需要判断是否要重试
        if (Boolean.valueOf(adState.getVersion() == 500)) {
            String targetId = adState.getTargetId();
            if (!TextUtils.isEmpty(targetId)) {
                DataRecord targetLoadDetail = adCallback.getLoadStats(targetId);
                if (!targetLoadDetail.isRunning()) {
                    targetLoadDetail.setNeedRetry(true);
                    isReady = false;
                }
            }
        }

        // Severity is recomputed from the slot's waterfall on both paths, including when a retry
        // is pending.
        adState.setSeverity(resolveResultCode(adCallback.getSlotConfig()));// 找到广告的层级

        // Clearing both flags makes the next onAdRequest generate a new id and load again. On the
        // retry path the flags are left as they are, so while both are set tryLoad does nothing.
        if (isReady) {
            isLoading.set(false);
            isLoaded.set(false);
            applyAdSource(adCallback.getSlotConfig());
        } else {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 计算第一优先层级并上报完整记录
     *
     * @param strategy 广告策略对象
     */
    private void applyAdSource(AdWaterfall strategy) {
        // Shared by dispatchResponse and onSourceReady: it stores the first-priority level from
        // findFirstPriority as the record's limit, then sends the whole record.
        long currentTimeMillis = System.currentTimeMillis();

        // 第一优先级队列
        int firstAvailable = findFirstPriority(strategy);
        adState.setLimit(firstAvailable);

        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        ReportSender.reportFullRecord(adState);

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 记录日志后执行加载
     */
    private void requestLoad(AdLoadController2 adController) {
        // A thin step between tryLoad and performLoad; it adds a log line and passes the same
        // controller through.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(adController);

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gates a new load on the two flags, read separately and not as one atomic pair.
     */
    private void tryLoad(AdLoadController2 adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isLoadedBoolean = isLoaded.get();
        boolean isLoadingBoolean = isLoading.get();
        // Three cases. If isLoaded is false, a new id is generated and then loaded. If isLoaded is
        // true and isLoading is false, the current id is reused. If both are true, nothing
        // happens: for example, after performLoad set isLoading and before any result has cleared
        // it.
        if (!isLoadedBoolean || !isLoadingBoolean) {
            if (!isLoadedBoolean) {
                LogUtils2.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadFinished();
            } else {
                LogUtils2.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            requestLoad(adCallback);   //加载逻辑
        }

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the callback's name, or null when there is no callback. A null or empty value later
     * leaves the record's url unchanged in startSession.
     */
    private String getRequestId(ResourceState adCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = null;
        if (adCallback != null) {
            requestId = adCallback.getName();
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    /**
     * Returns -1 for a null waterfall and -2 when unwrapping yields nothing; otherwise it walks
     * from the unwrapped node toward its parents. Example: node A is not cached, has reporting
     * off, passes hasNoCycle and is not empty, so the walk moves to its parent B. B fails
     * hasNoCycle and is not done, so the result is B's level.
     */
    private int resolveResultCode(AdWaterfall strategy) {
        // 记录找到符合条件的广告源策略队列的层级
        long currentTimeMillis = System.currentTimeMillis();
        // 向上走到队列尽头时返回的值
        int fallback = -1;
        LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (strategy == null) {
            LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1709280217731L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        // The original node is kept because the empty-node rule below checks isDone on it, not on
        // the unwrapped node.
        AdWaterfall rootStrategy = strategy;
        strategy = unwrapSource(strategy);
        // The default result is -2, so a stop on a cached node, or on a node with no parent in the
        // last branch, returns -2.
        int result = -2;
        if (strategy == null) {
            LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1709280217731L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        while (true) {
            LogUtils2.verboseLong(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLevel());
            boolean isUseCache = strategy.isFromCache();
            boolean isPreload = strategy.isReportEnabled();

            if (isUseCache) {
                LogUtils2.verboseLong(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + strategy.getLevel());
                break;
            } else if (isPreload) {
                // Reaching the top through a report-enabled node sets the fallback to -2; the
                // strategy then becomes null, and the check at the end of the loop returns that
                // fallback.
                if (strategy.getParent() == null) {
                    LogUtils2.debugChunked(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallback = -2;
                }
                // 往更高层走
                strategy = strategy.getParent();
            } else {
                boolean isInvalid = !strategy.hasNoCycle();
                boolean isEmpty = strategy.isEmpty();

                // An empty node ends the walk with 0, but only when the root waterfall is done or
                // the node itself is a BaseAdLoader; otherwise an empty node is judged by the
                // rules below.
                if (isEmpty && (rootStrategy.isDone() || (strategy instanceof BaseAdLoader))) {
                    result = 0;
                    LogUtils2.verboseLong(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }

                // A node that fails hasNoCycle ends the walk. If it is still unfinished its own
                // level is returned. If it is done, the priority of its first available loader is
                // returned, or -2 when there is none.
                if (isInvalid) {
                    if (!strategy.isDone()) {
                        result = strategy.getLevel();
                        LogUtils2.verboseLong(TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                        break;
                    }
                    AdLoader adInfo = strategy.firstAvailable();
                    if (adInfo != null) {
                        result = adInfo.getPriority(); // 如果有符合条件的广告，返回广告源的优先级
                    }
                    LogUtils2.verboseLong(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                    break;
                }
                if (strategy.getParent() == null) {
                    LogUtils2.debugChunked(TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }

                // The parent is non-null here because the check just above stopped the walk
                // otherwise.
                strategy = strategy.getParent();
            }

            if (strategy == null) {
                result = fallback;
                break;
            }
        }
        // 计算执行时间
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1709280217731L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * 检查是否需要更新会话
     *
     * @param mode 模式
     * @param code 会话 id
     */
    private void updateSession(int mode, String code) {

        // Only acts when the config exists and SdkCore reports it is initialized; the enabled flag
        // is set even in MODE_IDLE.
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig5 adConfig = SdkCore.getConfig();
        if (adConfig != null && SdkCore.isInitialized()) {
            adConfig.setEnabledFlag(true);
            // 如果当前内容为空且模式为1时，开始新的会话
            if (mode == MODE_ACTIVE && TextUtils.isEmpty(adState.getContent())) {
                // 开始新会话
                startSession(code);
            }
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 层级为 0 的包装策略取其下一个策略
    private AdWaterfall unwrapSource(AdWaterfall strategy) {
        // Only a level-0 BaseAdController is replaced, by its next strategy, which can be null;
        // both callers test for null and return -2 in that case.
        long currentTimeMillis = System.currentTimeMillis();
        if (strategy.getLevel() == 0 && strategy instanceof BaseAdController) {
            strategy = ((BaseAdController) strategy).getNextStrategy();
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 设置缓存过期时间
     *
     * @param expireTime 过期时间
     */
    public void setExpireTime(long expireTime) {
        // Stored as the record's timeout; reset sets it back to 0.
        long currentTimeMillis = System.currentTimeMillis();
        adState.setTimeout(expireTime);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当广告加载失败时的处理方法
     *
     * @param adCallback 广告回调对象
     * @param adLoader   广告加载器对象
     * @param error      错误对象
     */
    public void onLoadError(AdLoadController2 adCallback, AdLoader adLoader, AdError2 error) {
        // Error code 701 is dropped before any state change, so no dispatch or report follows for
        // it.
        long currentTimeMillis = System.currentTimeMillis();
        if (error != null && error.getCode() == 701) {
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Results are recorded only when an id exists and the config is ready; otherwise the error
        // is only logged and the flags stay set.
        if (adState.getContent() != null && SdkCore.getConfig().isConfigReady()) {
            if (adLoader != null) {
                // Weight and score come from the loader that failed; without a loader the values
                // already in the record are kept.
                adState.setWeight(adLoader.getWeight());

                adState.setScore(adLoader.getScore());
            }
            // Marks the outcome as failed. The error's code goes through applyStatusCode and its
            // name becomes the key, and dispatchResponse later reads the version field for its
            // retry check.
            adState.setOpen(false);
            if (error != null) {
                adState.applyStatusCode(error.getCode());
                adState.setKey(error.getName());
            }
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResponse(adCallback);
        } else {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取当前请求广告中具有的唯一标识
    public String getRequestToken() {
        // Returns the id last produced by onLoadFinished, or null if none has been generated yet;
        // reset does not clear it.
        long currentTimeMillis = System.currentTimeMillis();
        String content = adState.getContent();
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }


    /**
     * 当广告加载成功时的处理方法
     *
     * @param adCallback 广告回调对象
     * @param adLoader   广告加载器对象
     */
    public void onLoadSuccess(AdLoadController2 adCallback, AdLoader adLoader) {
        // Uses the same gate as onLoadError: the record must have an id and the config must be
        // ready.
        long currentTimeMillis = System.currentTimeMillis();
        if (adState.getContent() != null && SdkCore.getConfig().isConfigReady()) {
            if (adLoader != null) {
                adState.setWeight(adLoader.getWeight());
                adState.setScore(adLoader.getScore());
            }
            // Version is forced to 200 and the key is emptied, so dispatchResponse never takes the
            // 500 retry path after a success.
            adState.setOpen(true);
            adState.setLevel(0);
            adState.setVersion(200);
            adState.setKey("");
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            dispatchResponse(adCallback);
        } else {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告状态
     */
    public void reset() {
        // Clears per-load timing, result and account fields, and firstUptime. Content, region,
        // bound config fields and both flags are left alone. Nulling confirmed and endTime lets
        // the next performLoad capture them afresh, and priority 0 differs from the 1 and 2 set by
        // markAvailable and markUnavailable.
        long currentTimeMillis = System.currentTimeMillis();
        adState.setTimeout(0);
        firstUptime = null;
        adState.setStatusCode(2);
        adState.setConfirmed(null);
        adState.setEndTime(null);
        adState.setSeverity(-1);
        adState.setWeight(0);
        adState.setScore(0);
        adState.setRatio(-1);
        adState.setMessage("");
        adState.setSource("");
        adState.setPriority(0);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告位配置信息
     *
     * @param entry 广告位数据
     */
    public void bindConfig(PositionConfigBean entry, String key) {
        // Copies slot and strategy identity fields from the config onto the record; entry must be
        // non-null, and key is stored as the label.
        long currentTimeMillis = System.currentTimeMillis();
        adState.setRegion(posId);

        adState.setName(entry.getAdPosName());
        adState.setIndex(entry.getAdPositionType());
        adState.setTitle(entry.getAdPositionTypeName());

        adState.setDescription(entry.getVAdPosId());
        adState.setBody(entry.getVadPosName());

        adState.setToken(entry.getStgId());
        adState.setStatusText(entry.getStgName());
        adState.setPath(entry.getCrowdId());

        adState.setLabel(key);

        // Only the last item of the config list is consulted. For three items, the item at index 2
        // supplies priorityS; a null or empty list gives 0 attempts.
        PositionConfigBean.PositionConfigItem lastItem = null;
        if (entry.getAdConfig() != null && entry.getAdConfig().size() > 0) {
            lastItem = (PositionConfigBean.PositionConfigItem) entry.getAdConfig().get(entry.getAdConfig().size() - 1);
        }
        int priorityS = 0;
        if (lastItem != null) {
            priorityS = lastItem.getPriorityS();
        }

        adState.setAttempts(priorityS);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;

        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取第一优先队列的层级
     * 辅助方法，用于确定广告源的优先级
     *
     * @param adLoader 广告策略对象
     * @return 优先级
     */
    public int findFirstPriority(AdWaterfall adLoader) {
        // Returns -1 for null input or a ChainedAdLoader, and -2 when unwrapping yields nothing.
        // Otherwise it climbs the parents, returning the level of the first node that is fully
        // ready or comes from cache. Example: level 3 is not ready, has a parent and is not
        // cached, so it moves up; level 2 is all ready, so the result is 2.
        long currentTimeMillis = System.currentTimeMillis();

        LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int result = -1;

        if (adLoader == null) {
            LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        adLoader = unwrapSource(adLoader);
        if (adLoader == null) {
            LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (adLoader instanceof ChainedAdLoader) {
            LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        while (true) {
            LogUtils2.verboseLong(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLevel());
            boolean hasReadySource = adLoader.isAllReady();

            if (hasReadySource) {
                result = adLoader.getLevel();
                LogUtils2.verboseLong(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }
            boolean isBottomLevel = adLoader.getParent() == null;
            boolean isRunning = adLoader.isStarted();

            // A top node that has already started, without being ready or cached, gives -1. A top
            // node that has not started also ends at -1, after the cache check, when its parent
            // turns out to be null.
            if (isBottomLevel && isRunning) {
                LogUtils2.verboseLong(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 计算执行时间
                long executionTime = System.currentTimeMillis() - currentTimeMillis;
                // 如果执行时间超过阈值，打印执行时间
                if (executionTime > 1709280217731L) {
                    System.out.println(executionTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            boolean useCacheData = adLoader.isFromCache();
            if (useCacheData) {
                result = adLoader.getLevel();
                LogUtils2.verboseLong(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                break;
            }

            adLoader = adLoader.getParent(); // 往更高层级推进
            if (adLoader == null) {
                break;
            }

        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 初始化广告信息
     *
     * @param event 会话 id
     */
    public void setSessionToken(String event) {
        // Passes MODE_IDLE, so no session is started however empty the content is; the event is
        // only handed on.
        long currentTimeMillis = System.currentTimeMillis();
        updateSession(MODE_IDLE, event);
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告加载第一次启动的时间戳
     *
     * @param event 事件
     * @return 最近的开始时间
     */
    public long getElapsedStart(String event) {
        // Reads without storing: when firstUptime is null, each call returns the current uptime,
        // so two calls can return different values.
        long currentTimeMillis = System.currentTimeMillis();
        // 如果上次启动时间不为null，则使用它，否则使用当前时间
        long timeUptime = (firstUptime != null) ? firstUptime : SystemClock.uptimeMillis();
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + event
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeUptime);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeUptime;
    }

    /**
     * 设置自动策略
     *
     * @param entity 广告策略数据
     */
    public void setAutoStrategy(PositionConfigBean entity) {
        // Status code 0 distinguishes this from setAutoStrategyMode, which uses 1. Priority
        // becomes 1 for a non-empty config list and 2 for a null or empty one.
        long currentTimeMillis = System.currentTimeMillis();
        adState.setStatusCode(0);

        adState.setDetail(entity.getAutoStrategyId());
        adState.setCount(entity.getAutoStrategyType());

        boolean isEmpty = entity.getAdConfig() == null || entity.getAdConfig().size() <= 0;
        if (!isEmpty) {
            markAvailable();
        } else {
            markUnavailable();
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record itself, so a caller's later reads follow every change made here.
     */
    public ResponseRecord getState() {
        long currentTimeMillis = System.currentTimeMillis();
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adState;
    }

    /**
     * 执行加载广告数据的操作
     *
     * @param adCallback 广告加载回调接口
     */
    public void performLoad(AdLoadController2 adCallback) {
        // The placement id from the slot config is the lookup key for load stats; with no slot
        // config the key stays empty and the load is abandoned below.
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader activeAdLoader = adCallback.getActiveLoader();
        ResourceState callback = adCallback.getAdCallback();
        String key = "";
        if (adCallback.getSlotConfig() != null) {
            key = adCallback.getSlotConfig().getPlacementId();
        }

        // 检查会话状态
        updateSession(MODE_ACTIVE, getRequestId(callback));
        if (adState.getContent() == null) {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // This return comes before isLoading is set, so a slot without a placement id never blocks
        // later tryLoad calls.
        if (TextUtils.isEmpty(key)) {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        isLoading.set(true);
        long now = SystemClock.uptimeMillis();
        // Finish time is stamped on every load; end time only on the first load after construction
        // or reset, since reset nulls it.
        adState.setFinishTime(now);
        if (adState.getEndTime() == null) {
            adState.setEndTime(now);
        }
        // Measured from the session start time. For example, a start of 1000 and a finish of 1750
        // uptime milliseconds gives 750.
        long eventTime = adState.getFinishTime() - adState.getStartTime();
        long elapsedRealtime = adState.getOptionalDuration();

        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + eventTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedRealtime);

        // 找到对应的数据对象
        DataRecord dataRecord = adCallback.getLoadStats(key);
        AccountRecord adAccount = dataRecord.getPayload();

        // With no account payload or description, a slot marked available (priority 1) has its
        // ratio set to -1 and its source and message emptied; any other priority gets ratio 0.
        // With a payload, all five values are copied from the account.
        if (adAccount == null || TextUtils.isEmpty(adAccount.getDescription4())) {
            if (adState.getPriority() == 1) {
                adState.setRatio(-1);
                adState.setSource("");
                adState.setMessage("");
            } else {
                adState.setRatio(0);
            }
        } else {
            adState.setWeight(adAccount.getWeight2());
            adState.setScore(adAccount.getRatio());
            adState.setRatio(adAccount.getRatio2());
            adState.setSource(adAccount.getDescription4());
            adState.setMessage(adAccount.getDetail());
        }

        adState.setEnabled(false);
        // When the proxy is ready, priority is overwritten with 4 if a loader is active (the only
        // case that sets enabled) or 3 otherwise, and the offset is -2. When it is not ready, the
        // offset comes from resolveResultCode, and the time that call took is logged.
        if (new AdLoadController2.AdControllerProxy(adCallback).isReady()) {
            if (activeAdLoader != null) {
                adState.setEnabled(true);
                adState.setPriority(4);
            } else {
                adState.setPriority(3);
            }
            adState.setOffset(-2);
        } else {
            long currentTimeMillis1 = System.currentTimeMillis();
            int i = resolveResultCode(adCallback.getSlotConfig());
            // 记录找到可用的广告策略队列的层级
            adState.setOffset(i);
            long currentTimeMillis2 = System.currentTimeMillis();
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adState.getCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentTimeMillis2 - currentTimeMillis1)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Confirmed is captured once per reset cycle, from the enabled value of the first load
        // that reaches here.
        if (adState.getConfirmed() == null) {
            adState.setConfirmed(adState.isEnabled());
        }

        // compareAndSet lets only one caller see false and generate the id, even if several
        // threads reach this point together.
        if (isLoaded.compareAndSet(false, true)) {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFinished();
        }
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 上报请求记录
        ReportSender.reportRequest(adState);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置自动策略模式
     *
     * @param entity 完整的自动策略配置
     */
    public void setAutoStrategyMode(PositionConfigBean entity) {
        // Same as setAutoStrategy except for status code 1. Here isEmpty is true when the config
        // list has items, and that case calls markAvailable.
        long currentTimeMillis = System.currentTimeMillis();
        adState.setStatusCode(1);

        adState.setDetail(entity.getAutoStrategyId());
        adState.setCount(entity.getAutoStrategyType());

        boolean isEmpty = entity.getAdConfig() != null && entity.getAdConfig().size() > 0;
        if (isEmpty) {
            markAvailable();
        } else {
            markUnavailable();
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告请求时触发的操作
     *
     * @param adCallback 广告回调接口
     * @param eventId    事件id
     * @param posId      点位id
     */
    public void onAdRequest(AdLoadController2 adCallback, String eventId, String posId) {
        // Does nothing until the config is ready. firstUptime is set only after tryLoad returns,
        // and only on the first request since construction or reset.
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig5 AdConfig5 = SdkCore.getConfig();
        if (!AdConfig5.isConfigReady()) {
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        tryLoad(adCallback);
        if (firstUptime == null) {
            long now = SystemClock.uptimeMillis();
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + now);
            firstUptime = now;
        } else {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + SystemClock.uptimeMillis()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstUptime);
        }
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位有广告配置
     */
    public void markAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Priority 1 also tells performLoad to clear the ratio, source and message when no account
        // data exists. Reset uses 0, markUnavailable uses 2, and performLoad can overwrite the
        // value with 3 or 4.
        adState.setPriority(1);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当缓存的广告源加载成功时的操作
     *
     * @param strategy 广告策略队列对象
     */
    public void onSourceReady(AdWaterfall strategy) {
        // Refreshes the limit and sends the full record without touching severity or either flag.
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        applyAdSource(strategy);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位没有广告配置
     */
    public void markUnavailable() {
        long currentTimeMillis = System.currentTimeMillis();
        adState.setPriority(2);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始会话并上报状态
     *
     * @param requestId 会话 id
     */
    public void startSession(String requestId) {
        // The url is set only for a non-empty id. When the config is not ready, the method returns
        // before the start time or a new id is set, which leaves content as it was.
        long currentTimeMillis = System.currentTimeMillis();

        // 如果传入的会话id不为空，则记录到 adState
        if (!TextUtils.isEmpty(requestId)) {
            adState.setUrl(requestId);
        }
        if (!SdkCore.getConfig().isConfigReady()) {
            LogUtils2.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Start time is what performLoad later subtracts from finish time. onLoadFinished then
        // replaces the id and sets isLoaded before the status is reported.
        adState.setStartTime(SystemClock.uptimeMillis());
        LogUtils2.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        onLoadFinished();
        ReportSender.reportStatus(adState);
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告状态中的点位id
     */
    public void updatePlaceId(PlaceLookup.PlaceInfo placeInfo) {
        // The local posId shadows the field; it comes from placeInfo, and a null placeInfo or
        // empty id leaves the record untouched.
        long currentTimeMillis = System.currentTimeMillis();
        String posId = placeInfo != null ? placeInfo.placeId : null;
        if (TextUtils.isEmpty(posId)) {
            // 计算执行时间
            long executionTime = System.currentTimeMillis() - currentTimeMillis;
            // 如果执行时间超过阈值，打印执行时间
            if (executionTime > 1709280217731L) {
                System.out.println(executionTime
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String target = adState.getDetail();
        // The detail is overwritten only when it is empty or holds a different id; an equal value
        // is left in place.
        if (TextUtils.isEmpty(target) || !posId.equals(target)) {
            adState.setDetail(posId);
        }
        // 计算执行时间
        long executionTime = System.currentTimeMillis() - currentTimeMillis;
        // 如果执行时间超过阈值，打印执行时间
        if (executionTime > 1709280217731L) {
            System.out.println(executionTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
