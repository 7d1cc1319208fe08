/*
 * Keeps per-platform credentials (app key, secure key, partner, app id) in a map that is parsed
 * from an MMKV store when the lazily created singleton is first built. Each getter looks up the
 * entry under the platform string joined to the type string and returns the caller's default when
 * the entry or the requested field is missing or empty. update replaces the in-memory map and
 * writes it to the store as JSON, so the four getters and the store always work from the same map.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.content.base.model.ContentPlatform;
import com.talratra.guang.content.base.model.ContentPlatformKey;
import com.talratra.guang.content.base.model.ContentPlatformType;

import java.util.Map;

/**
 * 素材商Key管理器
 */

public final class PlatformKeyManager {
    private static volatile PlatformKeyManager instance;
    /**
     * Opened once in the constructor and used for both the initial read and every later update.
     */
    private final MMKV store;
    /**
     * Can be null, for instance after update(null); every getter treats null the same as a map
     * without the key.
     */
    private Map<String, ContentPlatformKey> keyMap;

    private PlatformKeyManager() {
        store = StoreProvider.openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the stored JSON string, using a default when nothing is stored, and parses it into
        // the map; the Gson TypeToken only supplies the generic Map type that fastjson needs.
        keyMap = JSON.parseObject(store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {
        }.getType());
    }

    public static PlatformKeyManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // check inside the lock keeps two threads from each constructing an instance.
        if (instance == null) {
            synchronized (PlatformKeyManager.class) {
                try {
                    if (instance == null) {
                        instance = new PlatformKeyManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280223259L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        PlatformKeyManager platformKeyManager = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformKeyManager;
    }

    public String getAppKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        // The lookup key is plain concatenation, e.g. platform "a" with type "b" looks up "ab".
        ContentPlatformKey contentPlatformKey = keyMap == null ? null : keyMap.get(platform + type);
        String result;
        // TextUtils.isEmpty covers both null and "", so an entry with an empty appKey falls back
        // to defaultValue just like a missing entry.
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appKey)) {
            result = defaultValue;
        } else {
            result = contentPlatformKey.appKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup and fallback as getAppKey, applied to the appSecureKey field.
     */
    public String getAppSecureKey(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey contentPlatformKey = keyMap == null ? null : keyMap.get(platform + type);
        String result;
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
            result = defaultValue;
        } else {
            result = contentPlatformKey.appSecureKey;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup and fallback as getAppKey, applied to the appPartner field.
     */
    public String getAppPartner(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey contentPlatformKey = keyMap == null ? null : keyMap.get(platform + type);
        String result;
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appPartner)) {
            result = defaultValue;
        } else {
            result = contentPlatformKey.appPartner;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same lookup and fallback as getAppKey, applied to the appId field.
     */
    public String getAppId(@ContentPlatform String platform, @ContentPlatformType String type, String defaultValue) {
        long startTime = System.currentTimeMillis();
        ContentPlatformKey contentPlatformKey = keyMap == null ? null : keyMap.get(platform + type);
        String result;
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appId)) {
            result = defaultValue;
        } else {
            result = contentPlatformKey.appId;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void update(Map<String, ContentPlatformKey> map) {
        long startTime = System.currentTimeMillis();
        // The caller's map is stored by reference, so later changes the caller makes to it show up
        // in the getters but reach the store only when update is called again.
        this.keyMap = map;
        // Serializes the whole map as one JSON string rather than writing entries one by one.
        store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(map));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223259L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
