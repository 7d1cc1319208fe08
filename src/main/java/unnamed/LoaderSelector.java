/*
 * Chooses which ad loader should run for an ad position by gathering candidates from up to four
 * stores: the ad settings cache, the dispatcher, the position cache and the tracker. Each store is
 * consulted only when its own enable check passes. selectLoader reduces the candidates to one by
 * price with pickBetter, while selectLoaders ranks them in a TreeSet of PriceComparator to get a
 * best loader and a runner-up. Both then compare the winner with the current loader by price and,
 * on a tie, by priorityOf, and load the winner unless noLoad is set. collectLoaders lists the
 * cached entries of the same stores as CacheEvent objects sorted by ValueComparator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * 选择广告加载器（综合缓存控制、配置控制）
 *
 * 加载器顺位：
 * 加载器为 null 时，其顺位为 -1；
 * 加载器未就绪，其顺位为 10；
 * 加载器已就绪且未在加载中、未失败、未失效，其顺位为 9；
 * 加载器加载中，其顺位为 8；
 * 加载器已加载失败，其顺位为 7；
 * 加载器已失效，其顺位为 6；
 * 其余情况顺位为 0。
 */
public class LoaderSelector {


    /**
     * 综合条件，选择广告加载器
     *
     * @param controller 广告加载控制器
     * @param current    当前加载器
     * @param noLoad     选择出来后是否取消直接加载的动作
     * @return 返回选择出来的广告加载器，为 null 时，表示没有更好的广告源
     */
    public static AdLoader selectLoader(String positionId, AdLoadController2 controller, AdLoader current, boolean addToChain, boolean noLoad) {
        // startTime is used only for the elapsed-time print before each return, and that print
        // happens only when the elapsed time exceeds the fixed threshold.
        long startTime = System.currentTimeMillis();
        // A missing current loader is given price -1.0, so any candidate with a non-negative price
        // passes the later price < currentPrice check.
        double currentPrice = (current != null) ? current.getPrice() : -1.0;

        //配置信息
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(positionId);

        // The controller supplies a separate key for each store: the position id for the cache
        // store, the state text for settings, the sequence for the dispatcher and the retry count
        // for the tracker, while the source tag is used only as the log tag.
        String positionKey = controller.getPositionId();
        String stateText = controller.getStateText();
        String sequence = controller.getSequence();
        String retryCount = controller.getRetryCount();
        String tag = controller.getSourceTag();

        AdLoader settingsLoader = null;
        PositionCacheManager mPositionCacheMgr = PositionCacheManager.getInstance();
        // The settings candidate is looked up only when the position cache manager allows this
        // position id with its config; otherwise settingsLoader stays null and drops out of
        // pickBetter.
        if (mPositionCacheMgr.isIdAllowed(positionId, positionConfig)) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderCache adSettingsStore = AdCacheManager3.getAdSettings();
            // putLoader gets the current loader and addToChain with a fixed true last argument,
            // and its return value, possibly null, is this store's candidate.
            settingsLoader = adSettingsStore.putLoader(stateText, current, addToChain, true);
            if (settingsLoader != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoader.getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoader.getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader dispatcherLoader = null;
        // The dispatcher candidate depends only on the global EcpmProvider switch, not on the
        // position config.
        if (EcpmProvider.isEnabledInConfig()) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderCache4 adDispatchStore = AdCacheManager3.getAdDispatcher();
            // Unlike the other stores, the dispatcher lookup also takes the position id argument
            // and the controller's page id.
            dispatcherLoader = adDispatchStore.getOrCreateLoader(sequence, positionId, controller.getPageId(), current, addToChain, true);
            if (dispatcherLoader != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dispatcherLoader.getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dispatcherLoader.getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //已缓存的加载器
        AdLoader storeLoader = null;
        // The cache store is used only when a config exists for the position and enables caching,
        // so a missing config disables this source.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            //缓存信息
            AdLoaderRegistry adStore = AdCacheManager3.getAdStore();
            // The cache store is keyed by the controller's position id, not by the positionId
            // argument used for the config lookup.
            storeLoader = adStore.selectLoader(positionKey, current, addToChain, true);
            if (storeLoader != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoader.getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoader.getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader trackerLoader = null;
        // The tracker candidate is used only when AdInitializer allows the position with its
        // config.
        if (AdInitializer.getInstance().isPositionAllowed(positionId, positionConfig)) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderManager3 adTrackerStore = AdCacheManager3.getAdTracker();
            // The tracker lookup takes only the retry count key, the current loader and
            // addToChain, without the fixed true flag the other stores get.
            trackerLoader = adTrackerStore.getOrCreateLoader(retryCount, current, addToChain);
            if (trackerLoader != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoader.getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoader.getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //仅选取价格最高的一个待加载数据
        AdLoader best = pickBetter(storeLoader, pickBetter(settingsLoader, pickBetter(trackerLoader, dispatcherLoader)));
        // best comes from nested pickBetter calls evaluated innermost first, so on equal prices
        // the preference is store, then settings, then tracker, then dispatcher. For example,
        // store 5.0, settings 5.0, tracker 7.0 and no dispatcher gives the tracker, while all at
        // 5.0 gives the store. A null best means no store offered a candidate.
        if (best != null) {
            // When the winner is the loader already in use there is no better source, so null is
            // returned and nothing is loaded.
            if (best == current) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280217689L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double price = best.getPrice();
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // When addToChain is set and the current loader is still within its cache time, the
            // price and priority checks are skipped and best is loaded even if it is cheaper.
            if (addToChain && current != null && AdCacheManager.isWithinCacheTime(current)) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            } else if (price < currentPrice) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280217689L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (price == currentPrice) {
                //同样价格的最优广告源
                int bestScore = priorityOf(best);
                // On equal price the status score decides, and the current loader is kept when its
                // score is at least the winner's. Example: a winner that is not ready (10) against
                // a ready, idle current (9) gives 9 >= 10 false, so the winner is loaded. A null
                // current scores -1, below every non-null score, so current.getSourceName below is
                // never reached with a null current.
                int curScore = priorityOf(current);
                if (curScore >= bestScore) {
                    LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1709280217689L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            // noLoad lets a caller get the choice without starting a load; best is returned either
            // way.
            if (!noLoad) {
                best.load();
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217689L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217689L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 选择价格更高的加载器，价格相同时取前者
     */
    private static AdLoader pickBetter(AdLoader currentLoader, AdLoader another) {
        // Returns the first argument when the second is null, even if the first is null too, so
        // two nulls give null.
        long startTime = System.currentTimeMillis();
        if (another == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217689L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentLoader;
        }

        if (currentLoader != null) {
            // Using >= rather than > gives ties to currentLoader, which makes the argument order
            // the tie-break in the nested calls above.
            if (currentLoader.getPrice() >= another.getPrice()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709280217689L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return currentLoader;
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217689L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return another;
    }

    /**
     * Works like selectLoader, but each store returns an array and every non-null element of every
     * array is ranked together; the result holds the loader to load now in slot 0 and the next
     * loadable one in slot 1.
     */
    public static AdLoader[] selectLoaders(String appPositionId, AdLoadController2 controller2, AdLoader loader, boolean loadNow, boolean noLoad) {
        long start = System.currentTimeMillis();
        // As in selectLoader, a null current loader counts as price -1.0.
        double currentPrice = (loader != null) ? loader.getPrice() : -1.0;

        //配置信息
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(appPositionId);
        //广告标识
        String positionKey = controller2.getPositionId();
        String stateText = controller2.getStateText();
        String sequence = controller2.getSequence();
        String retryCount = controller2.getRetryCount();
        String tag = controller2.getSourceTag();

        //结果 [0]当前需要加载的广告源 [1]下一个可加载的广告源
        AdLoader[] results = new AdLoader[2];

        AdLoader[] settingsLoaders = null;
        PositionCacheManager mPositionCacheMgr = PositionCacheManager.getInstance();
        if (mPositionCacheMgr.isIdAllowed(appPositionId, positionConfig)) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderCache adSettingsStore = AdCacheManager3.getAdSettings();
            // Only slot 0 is logged here, but addLoaders later takes every non-null slot of the
            // returned array.
            settingsLoaders = adSettingsStore.obtainLoaders(stateText, loader, loadNow);
            if (settingsLoaders != null && settingsLoaders[0] != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoaders[0].getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + settingsLoaders[0].getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] dispatcherLoaders = null;
        if (EcpmProvider.isEnabledInConfig()) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderCache4 adDispatchStore = AdCacheManager3.getAdDispatcher();
            dispatcherLoaders = adDispatchStore.getLoaders(sequence, appPositionId, controller2.getPageId(), loader, loadNow);
            // A null array or an empty slot 0 is only logged; addLoaders still takes any other
            // non-null slots.
            if (dispatcherLoaders == null || dispatcherLoaders[0] == null) {
                //当前没有可以加载的广告源
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dispatcherLoaders[0].getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dispatcherLoaders[0].getPrice());
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //已缓存的加载器
        AdLoader[] storeLoaders = null;
        // Same rule as selectLoader: caching must be enabled in an existing config.
        if (positionConfig != null && positionConfig.isEnableCache()) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            //缓存信息
            AdLoaderRegistry adStore = AdCacheManager3.getAdStore();
            // Keyed by the controller's position id, not by appPositionId.
            storeLoaders = adStore.getLoaders(positionKey, loader, loadNow);
            if (storeLoaders != null && storeLoaders[0] != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoaders[0].getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + storeLoaders[0].getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] trackerLoaders = null;
        if (AdInitializer.getInstance().isPositionAllowed(appPositionId, positionConfig)) {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderManager3 adTrackerStore = AdCacheManager3.getAdTracker();
            trackerLoaders = adTrackerStore.getLoaders(retryCount, loader, loadNow);
            if (trackerLoaders != null && trackerLoaders[0] != null) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoaders[0].getSourceName());
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackerLoaders[0].getPrice());
            } else {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        //按顺序收集所有候选加载器
        NavigableSet<PriceComparator> navigableSet = new TreeSet<>();
        // Candidates go into a TreeSet ordered by PriceComparator, and its first element is taken
        // as best. A TreeSet drops an element that compares equal to one already present, so the
        // insertion order store, settings, tracker, dispatcher decides which of two such entries
        // survives.
        addLoaders(navigableSet, storeLoaders);
        addLoaders(navigableSet, settingsLoaders);
        addLoaders(navigableSet, trackerLoaders);
        addLoaders(navigableSet, dispatcherLoaders);

        //只取第一个（最优广告源）
        PriceComparator firstComparable = !navigableSet.isEmpty() ? navigableSet.first() : null;
        // best is read before the current loader is added, so the current loader can be best only
        // if a store returned it itself, which the best == loader check below handles.
        AdLoader best = firstComparable != null ? firstComparable.loader : null;

        // The current loader joins the set only now, so it can be the runner-up; a single loader
        // is wrapped into a one-element array, and a null loader is skipped inside addLoaders.
        addLoaders(navigableSet, loader);
        //第二个广告源
        PriceComparator secondComparable = (firstComparable != null && !navigableSet.isEmpty()) ? navigableSet.higher(firstComparable) : null;
        AdLoader second = secondComparable != null ? secondComparable.loader : null;

        //没有最优可继续加载的广告源
        results[0] = null;
        // Defaults are nothing to load now and the runner-up in slot 1; the early returns below
        // hand this array back unchanged.
        results[1] = second;

        if (best != null) {
            // A best equal to the current loader returns slot 0 null with the runner-up kept.
            if (best == loader) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - start > 1709280217690L) {
                    System.out.println((endTime - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return results;
            }
            double price = best.getPrice();
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            // Same skip rule as selectLoader, here driven by loadNow: a current loader still
            // within cache time lets best through regardless of price.
            if (loadNow && loader != null && AdCacheManager.isWithinCacheTime(loader)) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            } else if (price < currentPrice) {
                LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A cheaper best is not loaded but replaces the runner-up, so the caller still
                // gets it as the next source.
                results[1] = best;
                long endTime = System.currentTimeMillis();
                if (endTime - start > 1709280217690L) {
                    System.out.println((endTime - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return results;
            } else if (price == currentPrice) {
                int bestScore = priorityOf(best);
                int curScore = priorityOf(loader);
                // Same tie rule as in selectLoader; a null loader scores -1 and never reaches
                // loader.getSourceName.
                if (curScore >= bestScore) {
                    LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if (endTime - start > 1709280217690L) {
                        System.out.println((endTime - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return results;
                }
            }
            // Only this path fills slot 0, and the load is started here unless noLoad is set.
            if (!noLoad) {
                best.load();
            }
            //最优广告源
            results[0] = best;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - start > 1709280217690L) {
            System.out.println((endTime - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return results;
    }

    /**
     * 综合条件，选择广告加载器
     *
     * @return 返回选择出来的广告加载器，为 null 时，表示没有更好的广告源
     */
    public static AdLoader selectLoaderDefault(String positionId, AdLoadController2 controller, AdLoader current, boolean addToChain) {
        // Delegates with noLoad false, so a chosen loader is always started before it is returned.
        long startTime = System.currentTimeMillis();
        //直接加载广告
        AdLoader selectLoader = selectLoader(positionId, controller, current, addToChain, false);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217689L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selectLoader;
    }

    /**
     * Scores a loader's state for tie-breaks, where a best loader wins only with a higher score
     * than the current one. Null gives -1; not ready gives 10 whatever the other flags; ready with
     * no loading, failure or expiry gives 9; then loading 8, failed 7, expired 6. The checks run
     * in that order, so a ready loader that is both loading and failed scores 8.
     */
    private static int priorityOf(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217689L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean loading = loader.isLoading();
        boolean failed = loader.isFailed();
        boolean expired = loader.isExpired();
        boolean ready = loader.isReady();
        int priority = 0;
        boolean healthy = ready && !loading && !failed && !expired;
        if (!loader.isReady()) {
            priority = 10;
        } else if (healthy) {
            priority = 9;
        } else if (loading) {
            priority = 8;
        } else if (failed) {
            priority = 7;
        } else if (expired) {
            priority = 6;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217689L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }


    /**
     * Lists cached entries for a position from the same four stores, each gated by the same check
     * as in selectLoader. The cache store is keyed by the config's VAdPosId when it is non-empty,
     * and the other three are keyed by action converted to a string.
     */
    public static List<CacheEvent> collectLoaders(@NonNull String appPositionId, int action) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(appPositionId);
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        // TextUtils.isEmpty treats null and empty alike, so a missing config or a missing VAdPosId
        // both fall back to appPositionId.
        String positionId = TextUtils.isEmpty(vAdPosId) ? appPositionId : vAdPosId;

        String actionStr = String.valueOf(action);
        String retryCountStr = String.valueOf(action);
        String sequenceStr = String.valueOf(action);

        List<CacheEvent> holderList = new ArrayList<>();
        boolean nCAdTypeA = PositionCacheManager.getInstance().isIdAllowed(appPositionId, positionConfig);
        boolean nCAdSrcA = EcpmProvider.isEnabledInConfig();
        boolean nCCfgInfoA = positionConfig != null && positionConfig.isEnableCache();
        boolean nCInfoA = AdInitializer.getInstance().isPositionAllowed(appPositionId, positionConfig);
        // Each fetchEntries call passes true, and the list grows in store, settings, tracker,
        // dispatcher order before sorting.
        if (nCCfgInfoA) addHolderItems(holderList, AdCacheManager3.getAdStore().fetchEntries(positionId, true));
        if (nCAdTypeA) addHolderItems(holderList, AdCacheManager3.getAdSettings().fetchEntries(retryCountStr, true));
        if (nCInfoA) addHolderItems(holderList, AdCacheManager3.getAdTracker().fetchEntries(sequenceStr, true));
        if (nCAdSrcA) addHolderItems(holderList, AdCacheManager3.getAdDispatcher().fetchEntries(actionStr, true));

        // The final order comes from ValueComparator; Collections.sort is stable, so entries it
        // ranks equal keep the store order above. When nothing is enabled or found, the list is
        // empty rather than null.
        Collections.sort(holderList, new ValueComparator());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217690L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return holderList;
    }

    /**
     * Wraps every non-null loader in a PriceComparator and adds it; a null array or null elements
     * add nothing, so callers can pass store results without checking them.
     */
    private static void addLoaders(Collection<PriceComparator> navigableSet, AdLoader... loaders) {
        long startTime = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader item : loaders) {
                if (item != null) {
                    PriceComparator comparable = new PriceComparator(item);
                    navigableSet.add(comparable);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217690L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds one CacheEvent per entry, built from the entry's loader field; a null or empty set adds
     * nothing, and the set's iteration order sets the order within one store before the caller
     * sorts.
     */
    private static void addHolderItems(List<CacheEvent> holderList, Set<CachedAdLoader> stgIdHolderSet) {
        long startTime = System.currentTimeMillis();
        if (stgIdHolderSet != null && stgIdHolderSet.size() != 0) {
            for (CachedAdLoader item : stgIdHolderSet) {
                holderList.add(new CacheEvent(item.loader));
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217690L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217690L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
