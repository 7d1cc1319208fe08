/*
 * Keeps loaded ad loaders per string key. Each key holds a sorted concurrent set of CachedAdLoader
 * entries, ordered by CachedAdLoader's own comparison. Putting a loader first removes its old
 * entry under that key, and every pruning read drops ads that have expired or been shown. acquire
 * and takeTopTwo walk a set in order and skip anything no better than the request's current
 * loader. For single-use requests they remove what they take and call onEmptyKey when that empties
 * the key. The static getters reach four shared pools through AdLoaderPool.Factories.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 已加载广告的缓存池基类：按键保存按价格与优先级排好序的加载器（{@link CachedAdLoader}），
 * 取用时先剔除过期的；四个池（配置、仓库、分发、追踪）共用这份实现。
 */
public abstract class AdCacheManager3 {

    /**
     * Debug log tag; the name constructor replaces it.
     */
    protected String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A concurrent map, so setFor can create a key's set with putIfAbsent without losing a set to
     * a race.
     */
    protected final Map<String, ConcurrentSkipListSet<CachedAdLoader>> loaderSets = new ConcurrentHashMap<>();

    public AdCacheManager3() {
    }

    public AdCacheManager3(String name) {
        this.logTag = name;
    }

    public static AdLoaderCache getAdSettings() {
        return AdLoaderPool.Factories.getSettings();
    }

    public static AdLoaderRegistry getAdStore() {
        return AdLoaderPool.Factories.getStore();
    }

    public static AdLoaderCache4 getAdDispatcher() {
        return AdLoaderPool.Factories.getConfig();
    }

    public static AdLoaderManager3 getAdTracker() {
        return AdLoaderPool.Factories.getTracker();
    }

    public boolean isBidding() {
        return true;
    }

    /**
     * 某个键的缓存被取空后调用，参数是最后取走的广告的广告位类型。
     */
    public void onEmptyKey(int positionType) {
    }

    public void putLoader2(String key, AdLoader loader) {
        if (loader == null) {
            return;
        }
        // Removing first keeps at most one entry per loader object, so putting the same loader
        // again replaces its older entry.
        removeLoader(key, loader);
        setFor(key).add(CachedAdLoader.createNow(loader));
        LogUtils2.debugChunked(logTag, key + loader.getSourceName());
    }

    public void addAllLoaders(String key, Set<CachedAdLoader> loaders) {
        if (loaders != null && !loaders.isEmpty()) {
            // Entries are added as given, and older entries for the same loaders are not removed
            // first.
            setFor(key).addAll(loaders);
        }
    }

    public void removeLoader(String key, AdLoader loader) {
        ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(key);
        if (set == null || loader == null) {
            return;
        }
        for (CachedAdLoader entry : set) {
            // Matching is by object identity, not equals. Removing inside the loop is allowed
            // because the skip-list set's iterator is weakly consistent.
            if (entry.loader == loader) {
                set.remove(entry);
            }
        }
    }

    public void clearKey(String key) {
        loaderSets.remove(key);
    }

    /** Drops the expired ads and those already shown (a shown ad is used up). */
    public void pruneSet(ConcurrentSkipListSet<CachedAdLoader> set) {
        for (CachedAdLoader entry : set) {
            if (entry.isExpired() || entry.loader.isShown()) {
                set.remove(entry);
            }
        }
    }

    public Set<CachedAdLoader> getLoaders(String key, boolean prune) {
        ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(key);
        if (set == null) {
            // A missing key gives the shared immutable empty set, so callers must not add to the
            // result.
            return Collections.emptySet();
        }
        if (prune) {
            pruneSet(set);
        }
        // This is the live set, so later changes show through; getLoadersSafe returns a copy
        // instead.
        return set;
    }

    public Set<CachedAdLoader> getLoadersSafe(String key) {
        return new HashSet<>(getLoaders(key, true));
    }

    public Collection<? extends SortedSet<CachedAdLoader>> getAllSets() {
        return loaderSets.values();
    }

    public boolean hasAvailable(String key) {
        return !getLoaders(key, true).isEmpty();
    }

    public boolean hasLoaders(String key, boolean prune) {
        return !getLoaders(key, prune).isEmpty();
    }

    public int countLoaders2(String key, boolean prune) {
        return getLoaders(key, prune).size();
    }

    /**
     * 不参与缓存过滤的加载器（关闭了缓存的），过滤开启时跳过。
     */
    public boolean isCacheable(AdLoader loader) {
        return loader.isCacheDisabled();
    }

    /**
     * 来源与广告类型都相符的第一个未过期加载器。
     */
    public AdLoader findByType(String key, String source, int adType) {
        for (CachedAdLoader entry : getLoaders(key, true)) {
            // String.valueOf turns a null source into the text "null", so the comparison never
            // throws on a null source.
            if (entry.loader.getAdType() == adType && String.valueOf(source).equals(entry.loader.getSourceName())) {
                return entry.loader;
            }
        }
        return null;
    }

    /**
     * 取出该键下最好的、比请求里带的当前加载器价格更高的广告；一次性取用时从池中移除。
     */
    public AdLoader acquire(AdRequestConfig config) {
        AdLoader[] top = take(config, 1);
        // take always returns at least two slots, so top[0] is simply null when nothing qualifies.
        return top[0];
    }

    /**
     * 同 {@link #acquire}，取前两个：[0] 当前要用的，[1] 下一个可用的。
     */
    public AdLoader[] takeTopTwo(AdRequestConfig config) {
        return take(config, 2);
    }

    private AdLoader[] take(AdRequestConfig config, int count) {
        // At least two slots, so callers can read [0] and [1] without a bounds check; count 1
        // gives a length-2 array whose [1] stays null.
        AdLoader[] result = new AdLoader[Math.max(count, 2)];
        ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(config.getTag());
        if (set == null) {
            return result;
        }
        // Pruning first keeps expired or already shown ads from ever being handed out.
        pruneSet(set);
        AdLoader current = config.getLoader();
        int found = 0;
        for (CachedAdLoader entry : set) {
            AdLoader loader = entry.loader;
            // With a current loader, only a strictly higher eCPM passes. If the current loader is
            // at 50 and the set holds 80, 50 and 30, only 80 is taken.
            if (current != null && (loader == current || loader.getEcpm() <= current.getEcpm())) {
                continue;
            }
            // Only single-use requests take the ad out of the pool; otherwise it stays for later
            // requests.
            if (config.isSingleUse()) {
                set.remove(entry);
            }
            result[found++] = loader;
            if (found == count) {
                break;
            }
        }
        // Fires only when a single-use take leaves the key with no entries, and passes the
        // position type of the last ad taken.
        if (found > 0 && config.isSingleUse() && set.isEmpty()) {
            onEmptyKey(result[found - 1].getAdPositionType());
        }
        return result;
    }

    private ConcurrentSkipListSet<CachedAdLoader> setFor(String key) {
        ConcurrentSkipListSet<CachedAdLoader> set = loaderSets.get(key);
        if (set == null) {
            set = new ConcurrentSkipListSet<>();
            // If another thread stored a set first, that set is used and the new one is discarded,
            // so no entries are lost.
            ConcurrentSkipListSet<CachedAdLoader> prev = ((ConcurrentHashMap<String, ConcurrentSkipListSet<CachedAdLoader>>) loaderSets).putIfAbsent(key, set);
            if (prev != null) {
                set = prev;
            }
        }
        return set;
    }
}
