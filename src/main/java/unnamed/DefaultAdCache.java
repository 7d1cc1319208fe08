/*
 * Keeps loaded ad loaders per position name on top of AdCacheManager3 and answers the
 * AdLoaderRegistry calls with them. Each lookup builds an AdRequestConfig with request(...) and
 * hands it to the inherited acquire or takeTopTwo, while stores go through putLoader2. The
 * singleUse flag gates whether a lookup may ask for its loader to be taken.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告仓库池：按广告位保存已加载的广告，供同一广告位再次展示时直接取用。
 */
public final class DefaultAdCache extends AdCacheManager3 implements AdLoaderRegistry {

    /**
     * Combined with each caller's own flag, so a cache built with false never sends a taking
     * request.
     */
    private final boolean singleUse;

    public DefaultAdCache() {
        this(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public DefaultAdCache(String name, boolean singleUse) {
        super(name);
        this.singleUse = singleUse;
    }

    /**
     * Preload and cacheable are always on; current is passed as the loader to leave out, and take
     * becomes the request's singleUse setting.
     */
    private AdRequestConfig request(String key, @Nullable AdLoader current, boolean take) {
        return AdRequestConfig.Builder.of(key).preloadEnabled(true).loader(current).singleUse(take).cacheable(true).build();
    }

    @Override
    public void putLoader(String positionName, AdLoader adLoader) {
        // putLoader and addLoader store the same way.
        putLoader2(positionName, adLoader);
    }

    @Override
    public void addLoader(String positionName, AdLoader adLoader) {
        putLoader2(positionName, adLoader);
    }

    @Override
    public AdLoader getLoader(String id, boolean remove) {
        // Takes only when both the caller asks to remove and the cache is single-use.
        return acquire(request(id, null, remove && singleUse));
    }

    @Override
    public AdLoader takeLoader(String positionName) {
        return acquire(request(positionName, null, singleUse));
    }

    @Override
    public AdLoader[] getLoaders(String positionName, @Nullable AdLoader currentLoader, boolean includeSameWithCurrent) {
        // Never takes; the current loader is left out unless includeSameWithCurrent is true, in
        // which case null is passed and nothing is excluded.
        return takeTopTwo(request(positionName, includeSameWithCurrent ? null : currentLoader, false));
    }

    @Override
    public AdLoader selectLoader(String id, @Nullable AdLoader excluded, boolean includeSameWithExcluded, boolean ignorePriority) {
        // The excluded loader is passed only when includeSameWithExcluded is false.
        return acquire(request(id, includeSameWithExcluded ? null : excluded, singleUse));
    }

    @Override
    public void removeLoaders(String id) {
        clearKey(id);
    }

    @Override
    public boolean hasLoader(String positionName) {
        return hasAvailable(positionName);
    }

    @Override
    public void saveSnapshot(String resName, RecordRepository repository) {
        addAllLoaders(resName, repository.findEntries(resName));
    }

    @Override
    public String dumpKey(String resName) {
        StringBuilder sb = new StringBuilder(resName);
        // Builds the name followed by one description per entry, each after a space: for two
        // entries, "pos a b".
        for (CachedAdLoader entry : getLoaders(resName, false)) {
            sb.append(' ').append(entry.loader.describe());
        }
        return sb.toString();
    }

    @Override
    public Set<CachedAdLoader> findEntries(String resName) {
        return getLoadersSafe(resName);
    }

    @Override
    public Collection<? extends SortedSet<CachedAdLoader>> getAllGroups() {
        return getAllSets();
    }

    @Override
    public Set<CachedAdLoader> fetchEntries(String resName, boolean isPreload) {
        return getLoaders(resName, isPreload);
    }

    @Override
    public void recordLoader(String resName, AdLoader loader) {
        // The loader is marked before it goes in, so the stored loader already carries the mark.
        loader.markCached();
        putLoader2(resName, loader);
    }

    @Override
    public AdLoader createLoader(String name, String unitId, int index) {
        return findByType(name, unitId, index);
    }
}
