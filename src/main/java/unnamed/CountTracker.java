/*
 * Keeps ad display counters in three lazily loaded AdConfigCache stats objects: per-source counts,
 * per-ad-type counts, and string-keyed position counts. Each private getter loads its object on
 * first use. When ServerTime reports that the stored creationTime falls in a different time slot,
 * the getter replaces the slot-scoped maps with empty ones before returning, so every read and
 * write sees the current slot. recordLoader and incrementCount update the maps and save them
 * through AdConfigCache, while the get methods only read and return 0 for missing keys. Most
 * methods time themselves and print the elapsed time only above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class CountTracker {
    /**
     * Per-ad-type stats, loaded on the first call to getIntStore. It holds today maps that reset
     * each slot and a total map that does not.
     */
    private AdConfigCache.TypeShowStats intStore;
    /**
     * Per-source stats, loaded on the first call to getStore. Its sourceShowCounts map is replaced
     * whenever a new time slot starts.
     */
    private AdConfigCache.SourceShowStats stringStore;


    /**
     * Private so that the only instance is the one created in InstanceHolder. countStore starts
     * null and is loaded later by getStringCounts.
     */
    private CountTracker() {
        this.countStore = null;
    }

    /**
     * Returns the same cached object on every call after the first, so map changes made by callers
     * stay in memory until saveSourceStats writes them.
     */
    private AdConfigCache.SourceShowStats getStore() {
        long startTime = System.currentTimeMillis();

        if (stringStore == null) {
            stringStore = AdConfigCache.loadSourceStats();
        }
        long afterMillis = stringStore.creationTime;

        // Start over with empty counts once the stored time slot has passed
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), afterMillis)) {
            // Setting creationTime to now makes later calls in this slot skip the reset. Only the
            // in-memory copy changes here; nothing is saved until a caller saves the stats.
            stringStore.creationTime = System.currentTimeMillis();
            stringStore.sourceShowCounts = new ConcurrentHashMap<>();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.SourceShowStats result = stringStore;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold.
        if (duration > 1709280217677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Delegates to InstanceHolder, so the instance is built when the holder class is first
     * initialized. The JVM performs that initialization once, even with concurrent callers.
     */
    public static CountTracker getInstance() {
        long startTime = System.currentTimeMillis();

        CountTracker result = InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static class InstanceHolder {
        /**
         * Created during class initialization of the holder, which gives one lazily created
         * CountTracker shared by all callers.
         */
        private final static CountTracker instance = new CountTracker();

        private InstanceHolder() {
        }

        public static CountTracker getInstance() {
            long startTime = System.currentTimeMillis();

            CountTracker result = instance;

            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217677L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }

    /**
     * Unlike getStore, a slot change clears both today maps but keeps totalTypeShowCounts, so
     * getClickCount reports counts beyond the current slot.
     */
    private AdConfigCache.TypeShowStats getIntStore() {
        long startTime = System.currentTimeMillis();

        if (intStore == null) {
            intStore = AdConfigCache.loadTypeStats();
        }


        long afterMillis = intStore.creationTime;
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), afterMillis)) {
            intStore.creationTime = System.currentTimeMillis();
            intStore.todayTypeShowCounts = new ConcurrentHashMap<>();
            intStore.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdConfigCache.TypeShowStats result = intStore;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Per-position counts, loaded by getStringCounts. incrementCount saves this field after
     * updating its map, so the field must have been loaded through getStringCounts first.
     */
    private AdConfigCache.PositionShowStats countStore;

    /**
     * Beyond the slot reset, a null map in the loaded stats is replaced with an empty one before
     * returning, which lets callers use the result without a null check.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCounts() {
        long startTime = System.currentTimeMillis();

        if (countStore == null) {
            countStore = AdConfigCache.loadPositionShowStats();
        }

        long afterMillis = countStore.creationTime;
        if (!ServerTime.isSameTimeSlot(System.currentTimeMillis(), afterMillis)) {
            countStore.creationTime = System.currentTimeMillis();
            countStore.positionShowCounts = new ConcurrentHashMap<>();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (countStore.positionShowCounts == null) {
            countStore.positionShowCounts = new ConcurrentHashMap<>();
        }

        ConcurrentHashMap<String, Integer> result = countStore.positionShowCounts;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Reads the per-source map. A missing key or a null value yields 0; for example, a source not
     * recorded in this slot returns 0.
     */
    public int getCount(String key) {

        long startTime = System.currentTimeMillis();
        int result;
        ConcurrentHashMap<String, Integer> counts = getStore().sourceShowCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer count = counts.get(key);
            if (count != null) {
                result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217678L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;

    }


    /**
     * Reads totalTypeShowCounts, which the slot reset in getIntStore leaves intact, so the result
     * is not limited to the current slot. A missing type gives 0.
     */
    public int getClickCount(int key) {

        long startTime = System.currentTimeMillis();
        int result;
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().totalTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(key)) {
            Integer count = counts.get(key);
            if (count != null) {
                result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217678L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;

    }


    /**
     * Adds one to the position count for key and saves the position stats right away. For example,
     * a missing entry becomes 1 and a stored 4 becomes 5.
     */
    public void incrementCount(String key) {

        long startTime = System.currentTimeMillis();

        // ConcurrentHashMap rejects null keys, so a null key returns early without touching or
        // saving the counts.
        if (key == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1709280217678L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        ConcurrentHashMap<String, Integer> sp = getStringCounts();


        // Starts at 1 so that a key seen for the first time, or one holding a null value, is
        // stored as 1.
        int cnt = 1;
        if (!sp.isEmpty() && sp.containsKey(key)) {
            Integer count = sp.get(key);
            if (count != null) {
                cnt = count + 1;
            }
        }
        sp.put(key, cnt);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), key + StringDecoder.decode(new byte[]{}, new byte[]{}) + cnt);

        // countStore is the object that owns sp, because getStringCounts loaded or reset it just
        // above.
        AdConfigCache.savePositionStats(countStore);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lookup as getCount but on the position map that incrementCount writes. Missing keys
     * give 0.
     */
    public int getCachedCount(String resName) {

        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> sp = getStringCounts();
        int result;

        if (!sp.isEmpty() && sp.containsKey(resName)) {
            Integer count = sp.get(resName);
            if (count != null) {
                result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217678L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }


    /**
     * Counts one event for the loader's ad type in up to three type maps and, when the loader has
     * a source, in the source map. Each stats object is saved after it is updated.
     */
    public void recordLoader(AdLoader loader) {

        long startTime = System.currentTimeMillis();

        int type = loader.getAdType();
        AdConfigCache.TypeShowStats store = getIntStore();
        ConcurrentHashMap<Integer, Integer> sp = store.todayTypeShowCounts;


        int cnt = 1;
        if (!sp.isEmpty() && sp.containsKey(type)) {
            Integer count = sp.get(type);
            if (count != null) {
                cnt = count + 1;
            }
        }
        sp.put(type, cnt);


        // The second today map skips loaders whose source type equals a fixed decoded value. A
        // loader with no source is still counted there.
        if (loader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(loader.getAdSource().getSourceType())) {
            ConcurrentHashMap<Integer, Integer> spEx = store.todayTypeShowCountsExcludingBingomobi;
            int cntEx = 1;
            if (!spEx.isEmpty() && spEx.containsKey(type)) {
                Integer count = spEx.get(type);
                if (count != null) {
                    cntEx = count + 1;
                }
            }
            spEx.put(type, cntEx);
        }


        // getIntStore never clears this total map, so onlyThisCnt keeps growing across slots.
        ConcurrentHashMap<Integer, Integer> totalCounts = store.totalTypeShowCounts;
        int onlyThisCnt = 1;
        if (!totalCounts.isEmpty() && totalCounts.containsKey(type)) {
            Integer count = totalCounts.get(type);
            if (count != null) {
                onlyThisCnt = count + 1;
            }
        }
        totalCounts.put(type, onlyThisCnt);


        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + cnt);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}) + onlyThisCnt);


        // Type stats are saved before the source block, so they are written even when the loader
        // has no source.
        AdConfigCache.saveTypeStats(store);

        AdLoaderBase adSource = loader.getAdSource();
        if (adSource != null) {
            String source = adSource.getSourceType();
            AdConfigCache.SourceShowStats store2 = getStore();
            ConcurrentHashMap<String, Integer> sp2 = store2.sourceShowCounts;
            // Both counters start at 1 for the empty-map case. The fixed decoded key is raised on
            // every call that has a source, while source gets its own count.
            int excludeFromTodayCnt = 1;
            int onlyThisCnt2 = 1;
            if (!sp2.isEmpty()) {
                if (sp2.containsKey(source)) {
                    Integer count = sp2.get(source);
                    if (count != null) {
                        onlyThisCnt2 = count + 1;
                    }
                }
                if (sp2.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer count = sp2.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (count != null) {
                        excludeFromTodayCnt = count + 1;
                    }
                }

            }
            sp2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), excludeFromTodayCnt);
            sp2.put(source, onlyThisCnt2);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + excludeFromTodayCnt);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + source + StringDecoder.decode(new byte[]{}, new byte[]{}) + onlyThisCnt2);


            // Saved only inside this branch, so source stats change only for loaders that have a
            // source.
            AdConfigCache.saveSourceStats(store2);
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217677L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Builds a text listing of the position counts, writing each entry as key, a decoded
     * separator, the count and two newlines. An empty map gives an empty string, and values that
     * read as null are left out.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder result = new StringBuilder();
        ConcurrentHashMap<String, Integer> sp = getStringCounts();
        Set<String> keys = sp.keySet();
        for (String key : keys) {
            Integer count = sp.get(key);
            if (count != null) {
                result.append(key).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(count).append("\n").append("\n");
            }
        }

        String output = result.toString();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return output;
    }

    /**
     * Returns getCount for a fixed decoded key, so it shares getCount's 0 default.
     */
    public int getDefaultCount() {
        long startTime = System.currentTimeMillis();

        int result = getCount(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Reads the today map that recordLoader fills only for loaders not matching the fixed source
     * type. The map resets with the slot, and a missing type gives 0.
     */
    public int getShowCount(int type) {
        long startTime = System.currentTimeMillis();
        int result;
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().todayTypeShowCountsExcludingBingomobi;
        if (!counts.isEmpty() && counts.containsKey(type)) {
            Integer count = counts.get(type);
            if (count != null) {
                result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217678L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;

    }

    /**
     * Reads the today map that counts every recordLoader call for the type in the current slot,
     * returning 0 when the type is absent.
     */
    public int getLoadCount(int type) {
        long startTime = System.currentTimeMillis();
        int result;
        ConcurrentHashMap<Integer, Integer> counts = getIntStore().todayTypeShowCounts;
        if (!counts.isEmpty() && counts.containsKey(type)) {
            Integer count = counts.get(type);
            if (count != null) {
                result = count;
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1709280217678L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1709280217678L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;

    }

}
