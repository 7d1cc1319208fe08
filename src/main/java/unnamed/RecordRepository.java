/*
 * Declares a store of CachedAdLoader entries grouped by resName. It offers lookups, preload-aware
 * fetches, a snapshot save, a per-key text dump, and loader recording and creation.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface RecordRepository {


    void saveSnapshot(String resName, RecordRepository repository);

    String dumpKey(String resName);

    Set<CachedAdLoader> findEntries(String resName);

    Collection<? extends SortedSet<CachedAdLoader>> getAllGroups();

    Set<CachedAdLoader> fetchEntries(String resName, boolean isPreload);

    void recordLoader(String resName, AdLoader loader);

    AdLoader createLoader(String name, String unitId, int index);
}
