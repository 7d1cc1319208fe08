/*
 * Maps the AdLoaderManager3 operations onto the key-based cache inherited from AdCacheManager3.
 * Most methods prepend a decoded prefix to the caller's slot id or key, then hand the result to an
 * inherited helper, so loaders stored here live under prefixed keys in shared structures such as
 * loaderSets. peekLoader and recordLoader get that prefix by going through getOrCreateLoader and
 * putLoader instead of adding it themselves. Callers therefore pass unprefixed ids. Each
 * overriding method also times itself and prints the duration only when it passes a fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 *
 */
public final class AdLoaderCache3 extends AdCacheManager3 implements AdLoaderManager3 {

    /**
     * The no-argument constructor extends the inherited logTag with a decoded suffix, while the
     * named constructor below leaves logTag as the superclass sets it.
     */
    public AdLoaderCache3() {
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public AdLoader[] getLoaders(String slotId, @Nullable AdLoader notHave, boolean isSingle) {
        long startTime = System.currentTimeMillis();
        // The request targets the prefixed key with preloading and caching on, clears the
        // builder's separate slotId and requestId, and passes notHave as its loader and isSingle
        // as its single-use flag. How many loaders come back, and in what order, is left to the
        // inherited takeTopTwo.
        AdLoader[] takeTopTwo = takeTopTwo(AdRequestConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .preloadEnabled(true)
                .requestId(null)
                .slotId(null)
                .loader(notHave)
                .singleUse(isSingle)
                .cacheable(true)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return takeTopTwo;
    }

    @Override
    public void saveSnapshot(String currentKey, RecordRepository adTrackerManager) {
        long startTime = System.currentTimeMillis();
        // Reads the other repository's entries with the unprefixed key and stores them here under
        // the prefixed key.
        addAllLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentKey, adTrackerManager.findEntries(currentKey));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader is flagged as cached before it is stored, so anything that later finds it in
        // the cache already sees the flag set.
        loader.markCached();
        putLoader2(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Always false, with no state consulted.
        return false;
    }

    @Override
    public String dumpKey(String key) {
        long startTime = System.currentTimeMillis();
        // The key is prefixed first so that the map lookup and the dumped header both use the
        // stored form.
        key = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // When no set exists for the key, the result is only this starting text.
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<CachedAdLoader> sortedSet = loaderSets.get(key);
        if (sortedSet != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(key);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Position ids come out in the skip-list set's sort order. Because the set is
            // concurrent, this loop can run while other threads change it, and it may reflect some
            // of those changes or none.
            for (CachedAdLoader loader2 : sortedSet) {
                stringBuilder.append(loader2.loader.getPositionId());
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String s = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    @Override
    public Set<CachedAdLoader> findEntries(String key) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> loadersSafe = getLoadersSafe(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loadersSafe;
    }

    @Override
    public void removeLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaderEnabled(String slotId, boolean waterfallEnabled) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaders = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, waterfallEnabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hasLoaders;
    }

    @Override
    public void onEmptyKey(int groupSize) {
        long startTime = System.currentTimeMillis();
        // groupSize is ignored. The cache only logs, then tells the AdInitializer singleton that
        // the cache is empty, in that order.
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdInitializer.getInstance().onCacheEmpty();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllGroups() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAdLoader>> allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return allSets;
    }

    @Override
    public Set<CachedAdLoader> fetchEntries(String slotId, boolean isCacheable) {
        long startTime = System.currentTimeMillis();
        Set<CachedAdLoader> loaders = getLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, isCacheable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaders;
    }

    @Override
    public AdLoader getLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        // Unlike getOrCreateLoader, this acquire request turns preloading off and leaves the
        // loader and single-use options at the builder's defaults.
        AdLoader acquire = acquire(AdRequestConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .preloadEnabled(false)
                .build());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return acquire;
    }

    @Override
    public void recordLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through this class's putLoader, so the loader is marked cached and the slot id is
        // prefixed exactly once there.
        putLoader(slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdLoader createLoader(String slotId, String source, int type) {
        long startTime = System.currentTimeMillis();
        // The lookup is done by the inherited findByType with the prefixed slot id, the source and
        // the type.
        AdLoader byType = findByType(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, source, type);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return byType;
    }

    @Override
    public AdLoader peekLoader(String slotId) {
        long startTime = System.currentTimeMillis();
        // Passes the raw slot id because getOrCreateLoader adds the prefix itself. Prefixing here
        // too would look up a doubly prefixed key.
        AdLoader orCreateLoader = getOrCreateLoader(slotId, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return orCreateLoader;
    }

    @Override
    public void setLoader(String slotId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Calls the inherited two-argument removeLoader with the prefixed slot id and the loader.
        // It does not call the one-argument override above, which clears the key through clearKey.
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPriority(String slotId, boolean isSort) {
        long startTime = System.currentTimeMillis();
        // Returns the inherited countLoaders2 result for the prefixed slot id, with isSort passed
        // along unchanged.
        int countLoaders2 = countLoaders2(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId, isSort);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countLoaders2;
    }

    @Override
    public AdLoader getOrCreateLoader(String slotId, @Nullable AdLoader loader, boolean isTop) {
        long startTime = System.currentTimeMillis();
        // Takes the same acquire path as getLoader, but with preloading on, the caller's loader
        // attached and isTop as the single-use flag. peekLoader calls this with null and false.
        AdLoader acquire = acquire(AdRequestConfig.Builder.of(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId)
                .preloadEnabled(true)
                .loader(loader)
                .singleUse(isTop)
                .build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return acquire;
    }

    public AdLoaderCache3(String name) {
        super(name);
    }

}
