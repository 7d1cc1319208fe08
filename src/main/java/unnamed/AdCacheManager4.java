/*
 * Adapts the AdLoaderCache interface onto the loader store inherited from AdCacheManager3. Most
 * methods put a prefix from StringDecoder.decode in front of the caller's key and pass the result
 * to an inherited method, so callers use external ids while the inherited store sees only prefixed
 * keys. Loader lookups and inserts are built as AdRequestConfig objects with different flag
 * combinations and handed to acquire or takeTopTwo. Every overridden method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed one fixed
 * threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager4
        extends AdCacheManager3
        implements AdLoaderCache {


    /**
     * Extends the inherited logTag once super() has set up the parent; the named constructor at
     * the end of the class does not do this.
     */
    public AdCacheManager4() {

        super();

        logTag = logTag + StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public void saveSnapshot(String str, RecordRepository repo) {
        // Copies entries from another repository into this cache: repo is queried with the raw
        // key, while addAllLoaders receives the prefixed key.
        long t = System.currentTimeMillis();
        String recordKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + str;
        Set<CachedAdLoader> src = repo.findEntries(str);
        addAllLoaders(recordKey, src);
        long elapsed = System.currentTimeMillis() - t;
        // The threshold is a fixed constant, and elapsed time is printed only when a call ran
        // longer than it; the same check ends every method below.
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public String dumpKey(String reqId) {
        long t = System.currentTimeMillis();
        String ck = StringDecoder.decode(new byte[]{}, new byte[]{}) + reqId;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Reads loaderSets directly rather than through an inherited accessor; when no set is
        // registered for the prefixed key, the result is just the header built above.
        ConcurrentSkipListSet<CachedAdLoader> loaders = loaderSets.get(ck);
        if (loaders != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(ck);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in ascending element order and is weakly consistent,
            // so loaders added or removed during the dump may or may not appear, but no
            // ConcurrentModificationException is thrown.
            for (CachedAdLoader adl : loaders) {
                sb.append(adl.loader.describe());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String out = sb.toString();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return out;
    }

    /**
     * Asks acquire for a stored loader only: no loader is supplied, singleUse is false and
     * preloading is enabled; the caller's failScore flag becomes the cacheable setting.
     */
    @Override
    public AdLoader obtainLoader(String id, boolean failScore) {
        long t = System.currentTimeMillis();
        AdRequestConfig adr = AdRequestConfig.Builder
                .of(StringDecoder.decode(new byte[]{}, new byte[]{}) + id)
                .preloadEnabled(true)
                .loader((AdLoader) null)
                .singleUse(false)
                .cacheable(failScore)
                .build();
        AdLoader out = acquire(adr);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return out;
    }

    /**
     * Uses the inherited getLoadersSafe, whereas fetchEntries below calls getLoaders with an extra
     * flag.
     */
    @Override
    public Set<CachedAdLoader> findEntries(String str) {
        long t = System.currentTimeMillis();
        String internalKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + str;
        Set<CachedAdLoader> loaders = getLoadersSafe(internalKey);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return loaders;
    }

    @Override
    public void onEmptyKey(int p) {
        long t = System.currentTimeMillis();
        // Only positive positions trigger work: for p = 7 a debug line is logged and
        // PositionCacheManager is asked to load position "7" with an empty second argument; for
        // zero or negative p only the timing check runs.
        if (p > 0) {
            LogUtils2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + p
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionCacheManager.getInstance().requestLoad(String.valueOf(p), "");
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Applies no key prefix; it returns whatever getAllSets yields, typed as sorted sets of
     * CachedAdLoader.
     */
    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllGroups() {
        long t = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedAdLoader>> out = getAllSets();
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return out;
    }

    @Override
    public Set<CachedAdLoader> fetchEntries(String str, boolean ttl) {
        long t = System.currentTimeMillis();
        String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        Set<CachedAdLoader> loaders = getLoaders(lookupKey, ttl);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return loaders;
    }

    /**
     * Same request shape as obtainLoader, except that the caller supplies the loader, which may be
     * null, and chooses both singleUse and cacheable.
     */
    @Override
    public AdLoader putLoader(String str, @Nullable AdLoader newLoader, boolean first, boolean throttleReload) {
        long t = System.currentTimeMillis();
        String id = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        AdRequestConfig adr = AdRequestConfig.Builder
                .of(id)
                .preloadEnabled(true)
                .loader(newLoader)
                .singleUse(first)
                .cacheable(throttleReload)
                .build();
        AdLoader out = acquire(adr);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return out;
    }

    @Override
    public void removeLoader(String slotIds) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + slotIds;
        clearKey(key);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void recordLoader(String keyId, AdLoader adLoader) {
        long t = System.currentTimeMillis();
        // The raw key is passed on because replaceLoader adds the prefix itself; prefixing here as
        // well would store the loader under a doubly prefixed key.
        replaceLoader(keyId, adLoader);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public void saveLoader(String str, AdLoader toRemove) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
        // Whatever the method name suggests, this passes the prefixed key and the given loader to
        // the inherited two-argument removeLoader.
        removeLoader(key, toRemove);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
    }

    @Override
    public AdLoader createLoader(String p, String q, int r) {
        long t = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{}) + p;
        // Only p is prefixed; q and r go to findByType unchanged, and the loader it returns is
        // handed back as is.
        AdLoader found = findByType(key, q, r);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return found;
    }

    @Override
    public void replaceLoader(String s, AdLoader orig) {
        long startTs = System.currentTimeMillis();
        // markCached is called on orig before anything is stored, so a null orig throws a
        // NullPointerException before putLoader2 is reached.
        orig.markCached();
        String normalizedKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        putLoader2(normalizedKey, orig);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean containsLoader(String reqId) {
        long t = System.currentTimeMillis();
        String internalId = StringDecoder.decode(new byte[]{}, new byte[]{}) + reqId;
        // The lookup is done by the inherited hasAvailable on the prefixed id; this method adds
        // only the prefix and timing.
        boolean found = hasAvailable(internalId);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return found;
    }

    @Override
    public AdLoader peekLoader(String rId) {
        long t = System.currentTimeMillis();
        // Unlike obtainLoader, preloading is disabled and cacheable is never set, so
        // AdRequestConfig.Builder's own default for it is used.
        AdRequestConfig adr = AdRequestConfig.Builder
                .of(StringDecoder.decode(new byte[]{},
                        new byte[]{}) + rId)
                .preloadEnabled(false)
                .loader((AdLoader) null)
                .singleUse(false)
                .build();
        AdLoader out = acquire(adr);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        return out;
    }

    @Override
    public int countLoaders(String s, boolean force) {
        long t = System.currentTimeMillis();
        String id = StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
        // Counting is delegated to countLoaders2 with the prefixed id, and force is forwarded
        // unchanged.
        int cnt = countLoaders2(id, force);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cnt;
    }

    @Override
    public AdLoader[] obtainLoaders(String s, @Nullable AdLoader seed, boolean strict) {
        long t = System.currentTimeMillis();
        String cacheKey = StringDecoder.decode(new byte[]{},
                new byte[]{}) + s;
        // Builds the fullest request in this class: requestId and slotId are explicitly null,
        // cacheable is always true and strict becomes singleUse; takeTopTwo returns an array
        // rather than a single loader.
        AdRequestConfig cfg = AdRequestConfig.Builder.of(cacheKey)
                .preloadEnabled(true)
                .requestId((String) null)
                .slotId((String) null)
                .loader(seed)
                .singleUse(strict)
                .cacheable(true)
                .build();
        AdLoader[] res = takeTopTwo(cfg);
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1709280217700L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    /**
     * Forwards name to the parent; unlike the no-argument constructor, it does not append to
     * logTag.
     */
    public AdCacheManager4(String name) {
        super(name);
    }


}
