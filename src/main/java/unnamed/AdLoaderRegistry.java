/*
 * Declares, on top of RecordRepository, the operations for storing ad loaders under a position
 * name and for looking them up, taking, selecting and removing them; only signatures are given
 * here, so every behaviour comes from the implementing class.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderRegistry extends RecordRepository {
    void putLoader(String positionName, AdLoader adLoader);

    AdLoader getLoader(String id, boolean remove);

    AdLoader[] getLoaders(String positionName, @Nullable AdLoader currentLoader, boolean includeSameWithCurrent);

    void addLoader(String positionName, AdLoader adLoader);

    AdLoader takeLoader(String positionName);

    AdLoader selectLoader(String id, @Nullable AdLoader excluded, boolean includeSameWithExcluded, boolean ignorePriority);

    void removeLoaders(String id);

    boolean hasLoader(String positionName);
}
