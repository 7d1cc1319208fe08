/*
 * Declares a cache of AdLoader objects keyed by ad position id or cache key, and extends
 * RecordRepository; eviction, counting and null handling are left to implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends RecordRepository {
    /**
     * Interface fields are implicitly public static final, so this tag is decoded once, when the
     * interface is initialized.
     */
    String cacheTag = StringDecoder.decode(new byte[0], new byte[0]);
    AdLoader obtainLoader(String adPosId, boolean cacheDisabled);
    AdLoader putLoader(String adPosId, @Nullable AdLoader loader, boolean enableCache, boolean isStrictMode);
    void removeLoader(String adPosId);
    void saveLoader(String cacheKey, AdLoader loader);
    void replaceLoader(String adPosId, AdLoader loader);
    boolean containsLoader(String adPosId);
    AdLoader peekLoader(String adPosId);
    int countLoaders(String adPosId, boolean loadedOnly);
    AdLoader[] obtainLoaders(String oldKey, @Nullable AdLoader primaryLoader, boolean checkCache);
}
