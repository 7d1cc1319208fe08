/*
 * Declares a string-keyed store of AdLoader instances, extending RecordRepository, with lookup,
 * create-or-get, insertion, removal, enablement and priority queries; what each lookup variant
 * returns is left to implementers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderManager3 extends RecordRepository {
    /**
     * Computed once, when the interface is initialized, and shared by every implementer.
     */
    String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean flag);

    void putLoader(String key, AdLoader loader);

    void removeLoader(String key);

    boolean isLoaderEnabled(String key, boolean flag);

    AdLoader getLoader(String key);

    AdLoader peekLoader(String key);

    void setLoader(String key, AdLoader loader);

    int getPriority(String key, boolean flag);

    AdLoader getOrCreateLoader(String key, @Nullable AdLoader loader, boolean flag);

}
