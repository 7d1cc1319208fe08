/*
 * Lazily loads a map of per-platform AdSourceIDConfig from AdConfigCache the first time any
 * accessor needs it. reloadSourceConfig replaces the map wholesale. Lookups upper-case the
 * platform name, so only upper-case keys in the cached map can be found.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 各广告平台的应用 id 配置（{@link AdSourceIDConfig}）：启动时从本地缓存读出，远端下发新配置后重读。
 */
public final class AdInitializer2 {

    private static final AdInitializer2 INSTANCE = new AdInitializer2();

    /**
     * volatile so a map swapped in by reload is visible to readers on other threads that never
     * take the lock.
     */
    private volatile Map<String, AdSourceIDConfig> sourceIds = new HashMap<>();

    private volatile boolean loaded;

    private AdInitializer2() {
    }

    public static AdInitializer2 getInstance() {
        return INSTANCE;
    }

    /**
     * Despite its name, it returns the singleton itself after forcing the first load.
     */
    public static AdInitializer2 getSourceIdConfig() {
        INSTANCE.ensureLoaded();
        return INSTANCE;
    }

    public static void initialize(Context context) {
        INSTANCE.ensureLoaded();
    }

    public static void prepare() {
        INSTANCE.ensureLoaded();
    }

    public static void reloadSourceConfig() {
        INSTANCE.reload();
    }

    public Map<String, AdSourceIDConfig> getSourceIds() {
        ensureLoaded();
        return sourceIds;
    }

    public AdSourceIDConfig getSourceConfig(String platform) {
        // A null platform yields null without loading; for example "abc" is looked up as "ABC".
        return platform == null ? null : getSourceIds().get(platform.toUpperCase());
    }

    private void ensureLoaded() {
        // Unsynchronised check, so two threads racing on first use may each call reload; each call
        // simply reassigns the map from the cache.
        if (!loaded) {
            reload();
        }
    }

    private synchronized void reload() {
        sourceIds = AdConfigCache.loadAdSourceConfigs();
        // Set after the assignment, so a reader that sees loaded as true also sees the new map.
        loaded = true;
    }
}
