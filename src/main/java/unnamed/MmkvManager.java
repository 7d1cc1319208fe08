/*
 * Keeps one lazily built manager that initialises MMKV once, on first use, and caches each store
 * it opens by id; clearAll wipes the default store plus every cached one.
 */
package unnamed;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MMKV 管理：初始化、按 id 取存储、清空全部存储
 */
public final class MmkvManager {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile MmkvManager instance;

    private final Map<String, MMKV> stores = new ConcurrentHashMap<>();
    private boolean initialized;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        if (instance == null) {
            synchronized (MmkvManager.class) {
                if (instance == null) {
                    instance = new MmkvManager();
                }
            }
        }
        return instance;
    }

    public synchronized void init() {
        if (!initialized) {
            MMKV.initialize(Utils.getApp());
            initialized = true;
        }
    }

    public MMKV mmkvWithId(String id) {
        init();
        // A repeated id returns the cached store instead of opening it again.
        MMKV mmkv = stores.get(id);
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(id);
            stores.put(id, mmkv);
        }
        return mmkv;
    }

    public MMKV getMmkv(String id) {
        return mmkvWithId(id);
    }

    /**
     * 清空默认存储和经由本类打开的全部存储
     */
    public void clearAll() {
        init();
        MMKV.defaultMMKV().clearAll();
        // Stores opened directly through MMKV rather than through this class are not in the map
        // and stay untouched.
        for (MMKV mmkv : stores.values()) {
            mmkv.clearAll();
        }
    }
}
