/*
 * Drives one ad slot's request cycle over a chain of ad loaders. onRequest resets and reports
 * state, then either ends at once (skip or fallback) or asks adRequester for the ad list, whose
 * callback caches it in ads, hands it to loaderManager and calls startRequest to begin the
 * round-robin. Loader callbacks (start, ready, none left, priority and validity checks) go through
 * loaderManager, which shares the cached list and loader flags with the inherited chain
 * controller. Every method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告位抽象类，定义广告位的基本操作
 */
public abstract class AbstractAdSlot  extends AbstractAdChainController{

    /**
     * Built once in the constructor with this slot as owner. Every loader query and state change
     * below goes through it, so it must exist before any callback runs.
     */
    public final AdLoaderManager2 loaderManager;
    /** 广告位ID */
    public String positionId;
    /** 广告加载请求器 */
    public AdListProvider adRequester;

    /**
     * Holds the same list instance passed to handleLoadedAds, not a copy. It is null before the
     * first load and after destroy, and either null or empty makes startRequest finish at once.
     */
    public List<AdSlotState> ads;

    /**
     * Returned by getLogTag; onNoLoader and resetAndReport read the tag through that method, so an
     * override changes both.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 构造函数
     *
     * @param activity Activity实例
     * @param positionConfig 广告位配置信息
     */
    public AbstractAdSlot(Widget activity, PositionConfigBean positionConfig) {
        super(activity);


        // Passing this lets the manager call back into the slot; the field is final, so the
        // manager lives as long as the slot.
        loaderManager = new AdLoadManager(this);
    }
    
    /**
     * 判断是否可以加载广告
     *
     * @return 是否可以加载广告
     */
    public abstract boolean canLoadAds();
    
    /**
     * 判断是否启用了回退机制
     *
     * @return 是否启用回退
     */
    public abstract boolean isFallbackAvailable();

    /**
     * Order matters: ads must be set before startRequest, because shouldFinishImmediately reads
     * it, and setLoaderList must run before the refresh inside startRequest so the round-robin
     * sees the new list.
     */
    private void handleLoadedAds(List adStates) {
        long start = System.currentTimeMillis();

        // 缓存加载到的数据
        ads = adStates;
        
        // Step 2: 初始化渠道管理器
        loaderManager.setLoaderList(adStates);
        
        // Step 3: 开始请求
        startRequest();
        long end = System.currentTimeMillis();
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the same
        // check closes each method below.
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public boolean isSlotCountChanged() {
        long start = System.currentTimeMillis();
        // Both conditions are needed: with loaderCount 1 the result is false even while loading,
        // and with 3 loaders it is true only while the manager reports loading.
        boolean result = loaderManager.isLoading() && loaderCount > 1;
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    
    /**
     * 在加载广告前进行准备工作
     */
    public void prepareLoad() {
        // Does nothing beyond the timing check; it is public and non-final, so subclasses may
        // override it to prepare the fallback path, where onRequest calls it just before onFinish.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 判断是否是调试模式
     *
     * @return 是否是调试模式
     */
    public boolean isDebugEnabled() {
        long start = System.currentTimeMillis();
        // Delegates to LogUtils2, so onNoLoader's chain dump follows the global log switch rather
        // than any per-slot setting.
        boolean enabled = LogUtils2.isEnabled();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    
    
    /**
     * Starts the loader round after ads are known. A destroyed slot returns with no side effects;
     * otherwise the loaders collection is cleared first so a repeated request starts fresh.
     */
    public void startRequest() {
        long start = System.currentTimeMillis();
        // 已停止则直接返回
        if (destroyed) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217656L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 重置状态
        loaders.clear();

        // 判断是否直接结束本次请求
        if (shouldFinishImmediately()) {
            // No ad data (null or empty ads) ends the request through onFinish without touching
            // the manager or the trace.
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onFinish();
            long end = System.currentTimeMillis();
            if (end - start > 1709280217656L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录请求流程
        trace.append(positionId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 开始走渠道轮循
        loaderManager.refresh();
        // Recorded after refresh so that primaryLoader points at the head of the chain the refresh
        // just built.
        chainState.primaryLoader = headLoader;

        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
    	long start = System.currentTimeMillis();
    	// The showing flag is cleared before the superclass handles the start and the loaded flag
    	// after it, mirroring onLoaderReady, which sets both to true in the same order.
    	loaderManager.setShowing(loader, false);
        super.onLoaderStart(loader);
        loaderManager.setAdLoaded(loader, false);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否需要跳过正常的广告请求流程
     *
     * @return true: 跳过, false: 不跳过
     */
    public boolean shouldSkipLoad() {
        // Default never skips; overriding it to return true makes onRequest stop right after
        // resetAndReport.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
    
    /**
     * Entry point of a request: resetAndReport always runs first. A skip returns with nothing else
     * done; fallback runs prepareLoad and onFinish without calling adRequester; otherwise
     * requestAds is called and its callback passes the list to handleLoadedAds, which starts the
     * round.
     */
    @Override
    public void onRequest() {
    	long start = System.currentTimeMillis();
    	LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

    	// 重置状态并上报
        resetAndReport();
        
        // 是否跳过正常流程
        if (shouldSkipLoad()) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217656L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 是否开启回退机制
        if (isFallbackAvailable()) {
        	// With fallback on, no ads are fetched and startRequest is never reached in this call.
        	LogUtils2.print(logName, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 准备加载方法
            prepareLoad();
            
            onFinish();
            long end = System.currentTimeMillis();
            if (end - start > 1709280217656L) {
                System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 加载广告数据
        adRequester.requestAds(adStateList -> {
        	// 初始化数据
        	handleLoadedAds(adStateList);
        });
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否使用了任何回退数据
     *
     * @return true: 是, false: 否
     */
    @Override
    public boolean canLoad(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Widens the superclass rule: a fallback loader is accepted even when super.canLoad
        // rejects it.
        boolean used = super.canLoad(loader) || loader.isFallback();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return used;
    }

    @Override
    public void onFallbackDone() {
        long start = System.currentTimeMillis();
        // Once the fallback step completes, loading resumes through the manager rather than
        // through startRequest, so ads and trace are not reset here.
        loaderManager.startLoad();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNoLoader() {
        long start = System.currentTimeMillis();
        // debug打印渠道信息
        if (isDebugEnabled()) {
            LogUtils2.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Walks the chain from headLoader through getNextLoader until null, logging source
            // name, source ID and platform for each loader; the tail loader is logged separately
            // below.
            AdLoader loader = headLoader;
            while (loader != null) {
                String platformName = loaderManager.getPlatformName(loader);
                LogUtils2.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName);
                loader = loader.getNextLoader();
            }

            if (tailLoader != null) {

                LogUtils2.info(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtils2.debugChunked(getLogTag(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Called whether or not debug logging ran, so the superclass handling of an empty chain
        // never depends on the log switch.
        super.onNoLoader();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public String getLogTag() {
        long start = System.currentTimeMillis();
        // Returns the static constant; with no override, every slot shares one tag.
        String tag = LOG_TAG;
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    
    @Override
    public void scheduleLoadRound() {
    	// Overrides the superclass round scheduling with a no-op, leaving round progression to
    	// loaderManager.
    	long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报单个广告位加载
     */
    @Override
    public void reportSlotStatus(AdLoader loader) {
        // Only reports when started. For example, revision 1 and loaderCount 3 take the error
        // branch and call onLoadError(loader, 1); revision 3 and loaderCount 3 take the success
        // branch; the last branch needs loaderCount at most 1 with revision not below it, such as
        // 1 and 1, because revision 0 with loaderCount 1 already hits the error branch.
        long start = System.currentTimeMillis();
        // 加载失败上报
        if (selector.getRevision() < loaderCount && isStarted()) {
            LogUtils2.infoBanner(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selector.getRevision()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaderManager.onLoadError(loader, selector.getRevision());
        }
        // 加载成功上报
        else if (isStarted() && loaderCount > 1 && selector.getRevision() >= loaderCount) {
            LogUtils2.infoBanner(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + selector.getRevision()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        else if (isStarted() && loaderCount <= 1) {
            LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resetAndReport() {
        long start = System.currentTimeMillis();
        // The cache is cleared before reporting so the event and the extras put on adRequester
        // describe the new request, not leftovers from the previous one.
        loaderManager.clearCache();
        loaderManager.reportEvent(logName, logPrefix, getLogTag());
        adRequester.putExtra(getLogTag(), logPrefix);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPrecedingReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // A loader counts as ready only if the manager still considers it valid.
        boolean valid = loaderManager.isValid(loader);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public void clearLoaders(boolean onlyRemains) {
        // Ignores onlyRemains and clears nothing; loader state is reset through loaderManager and
        // startRequest instead.
        long start = System.currentTimeMillis();
    	long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long start = System.currentTimeMillis();
        // Sets showing before and loaded after the superclass call, the reverse of onLoaderStart's
        // resets.
        loaderManager.setShowing(loader, true);
        super.onLoaderReady(loader);
        loaderManager.setAdLoaded(loader, true);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否直接结束本次请求（没有可加载的广告数据时为 true）
     */
    public boolean shouldFinishImmediately() {
        long start = System.currentTimeMillis();
        // True for a null list as well as an empty one, so it also covers a slot that has not
        // loaded yet or has been destroyed.
        boolean finish = ads == null || ads.size() == 0;
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finish;
    }

    @Override
    public boolean isHigherPriced(AdLoader loader, AdLoader nextLoader) {
        long start = System.currentTimeMillis();
        // Price comparison between adjacent loaders is decided by the manager, not by the chain
        // controller.
        boolean better = loaderManager.isBetterThan(loader, nextLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return better;
    }

    /** 释放资源 */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass is torn down first, then the manager; nulling ads afterwards makes any
        // later shouldFinishImmediately call return true.
        super.destroy();
        loaderManager.destroy();
    	ads = null;
    	long end = System.currentTimeMillis();
        if (end - start > 1709280217656L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
