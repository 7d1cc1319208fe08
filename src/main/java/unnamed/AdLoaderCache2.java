/*
 * Routes per-placement ad loader cache operations to the inherited cache manager, turning each
 * placement id into a storage key by prefixing a decoded constant. Loader requests bundle the
 * caller's arguments into an AdRequestConfig that is handed to acquire or takeTopTwo. State lives
 * in the inherited loaderSets map of sorted loader sets keyed by storage key, so every method
 * given a placement id must apply the same prefix or it will miss entries written by the others.
 * Each overridden method times its own work and prints the elapsed milliseconds only when they
 * exceed a fixed threshold; only dumpKey and matches read loaderSets directly.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderCache2 extends AdCacheManager3 implements AdLoaderCache4 {

    public AdLoaderCache2() {
        // Appends a decoded suffix to the inherited logTag, which is the tag later passed to
        // LogUtils2.debug in matches.
        logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void saveSnapshot(String placementId, RecordRepository repository) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // The repository is queried with the raw placementId, but the returned entries are stored
        // under the prefixed key.
        addAllLoaders(storageKey, repository.findEntries(placementId));
        long cost = System.currentTimeMillis() - l;
        // Elapsed time is printed only when it exceeds this fixed threshold; every method below
        // repeats the same timing pattern.
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String placementId, @Nullable String scene, @Nullable String cacheKey) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        boolean result = hasAvailable(storageKey);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String dumpKey(String placementId) {
        long l = System.currentTimeMillis();
        StringBuilder out = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Returns null when nothing was ever stored for this key, in which case the result is just
        // the decoded header with no loader summaries.
        Set<CachedAdLoader> cachedAdLoaders = loaderSets.get(storageKey);
        if (cachedAdLoaders != null) {
            out.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(storageKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Summaries are appended in the set's iteration order, each followed by the same
            // decoded separator.
            for (final CachedAdLoader entry : cachedAdLoaders) {
                out.append(entry.loader.getSummary()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = out.toString();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public AdLoader getLoader(String placementId, @Nullable String str, @Nullable String str2, boolean z) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Preload is on, str becomes the request id, str2 the slot id and z the cacheable flag; no
        // existing loader or singleUse value is set, so the builder's defaults apply to those.
        AdRequestConfig config = AdRequestConfig.Builder.of(storageKey)
                .preloadEnabled(true)
                .requestId(str)
                .slotId(str2)
                .cacheable(z)
                .build();
        final AdLoader loader = acquire(config);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public Set<CachedAdLoader> findEntries(String placementId) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Reads through getLoadersSafe, unlike fetchEntries, which calls getLoaders with a
        // caller-supplied flag.
        final Set<CachedAdLoader> listCopy = getLoadersSafe(storageKey);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listCopy;
    }


    @Override
    public void putLoader(String placementId, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        removeLoader(storageKey, adLoader);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllGroups() {
        long l = System.currentTimeMillis();
        // Takes no placement id and applies no prefix, returning every stored set.
        final Collection<? extends SortedSet<CachedAdLoader>> allSets = getAllSets();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allSets;
    }

    @Override
    public Set<CachedAdLoader> fetchEntries(String placementId, boolean z) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // The flag z is passed through unchanged to the inherited getLoaders.
        final Set<CachedAdLoader> loaders = getLoaders(storageKey, z);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }


    @Override
    public AdLoader getOrCreateLoader(String placementId, @Nullable String str, @Nullable String str2,
                                      @Nullable AdLoader existingLoader, boolean enableCache, boolean reuse) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // The enableCache argument feeds singleUse and reuse feeds cacheable, so callers must go
        // by these builder calls rather than by the parameter names.
        AdRequestConfig config = AdRequestConfig.Builder.of(storageKey)
                .preloadEnabled(true)
                .requestId(str)
                .slotId(str2)
                .loader(existingLoader)
                .singleUse(enableCache)
                .cacheable(reuse)
                .build();
        final AdLoader loader = acquire(config);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    @Override
    public AdLoader findLoader(String placementId, @Nullable String str, @Nullable String str2) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Unlike getLoader and getOrCreateLoader, preload is disabled here and neither cacheable
        // nor a loader is set.
        AdRequestConfig config = AdRequestConfig.Builder.of(storageKey)
                .preloadEnabled(false)
                .requestId(str)
                .slotId(str2)
                .build();
        final AdLoader loader = acquire(config);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }


    @Override
    public void recordLoader(String placementId, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Passes the raw placementId because storeLoader adds the prefix itself; prefixing here
        // would store the loader under a doubled prefix.
        storeLoader(placementId, adLoader);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader createLoader(String placementId, String sourceTag, int adStyle) {
        long l = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Delegates to findByType using the prefixed key together with the source tag and ad
        // style.
        final AdLoader result = findByType(key, sourceTag, adStyle);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean matches(String str, String positionId) {
        long cost = System.currentTimeMillis();
        // A null positionId returns false at once, before any key is built or any set is pruned.
        if (positionId == null) {
            long l = System.currentTimeMillis() - cost;
            if (l > 1709280217696L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final String logStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        if (loaderSets.containsKey(logStr)) {
            ConcurrentSkipListSet<CachedAdLoader> ls = loaderSets.get(logStr);
            if (ls != null && !ls.isEmpty()) {
                // The set is pruned before it is searched, so entries removed by pruneSet can no
                // longer produce a match.
                pruneSet(ls);
            }
            if (SdkCore.isDebugMode()) {
                LogUtils2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + ls.toString());
            }
            Set<CachedAdLoader> temp = ls;
            // When skipping is requested, the search runs on a copy that leaves out every loader
            // for which isCacheable is true. For example, a set holding cacheable A and
            // non-cacheable B checks only B. Otherwise the live set is searched directly.
            if (EcpmProvider.getInstance().shouldSkipLoad()) {
                temp = new HashSet<>();
                for (CachedAdLoader adEntry : ls) {
                    if (isCacheable(adEntry.loader)) {
                        continue;
                    }
                    temp.add(adEntry);
                }
            }
            for (CachedAdLoader adEntry : temp) {
                final AdLoadController2 adSource = adEntry.loader.getLoadController();
                // Loaders without a load controller are skipped. A match compares the controller's
                // position id with str, not with the positionId that selected the set, and the
                // first match returns true.
                if (adSource != null && adSource.getPositionId().equals(str)) {
                    long l = System.currentTimeMillis() - cost;
                    if (l > 1709280217696L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1709280217696L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void storeLoader(String adId, AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // Prepares the loader before insertion, so it is already in its cache-ready state when
        // another thread finds it in the set.
        adLoader.prepareForCache();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        putLoader2(key, adLoader);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader[] getLoaders(String placementId, @Nullable String str, @Nullable String str2,
                                        @Nullable AdLoader adLoader, boolean z3) {
        long l = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        // Cacheable is always forced on here, and takeTopTwo returns an array instead of the
        // single loader that acquire returns.
        AdRequestConfig config = AdRequestConfig.Builder.of(key)
                .preloadEnabled(true)
                .requestId(str)
                .slotId(str2)
                .loader(adLoader)
                .singleUse(z3)
                .cacheable(true).build();
        final AdLoader[] loaders = takeTopTwo(config);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void clearLoaders(String adId) {
        long l = System.currentTimeMillis();
        String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;
        // Only the set under this prefixed key is cleared, and the other placements are left as
        // they are.
        clearKey(storageKey);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1709280217696L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
