/*
 * Keeps the most recent ad's string attributes in one shared map under fixed keys, with one static
 * setter per key that all go through put. Calling a setter with null deletes that key instead of
 * storing it, so the map holds only the values actually supplied.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 最近一次加载到的广告的素材与竞价信息（广告平台 SDK 自己给出的标题、描述、图片、落地页、期望价等），
 * 按字段名保存，供调试查看。
 */
public final class AdDisplayHelper {
    /**
     * Public and directly readable, so debug code can iterate it while setters write from other
     * threads; ConcurrentHashMap allows that without ConcurrentModificationException.
     */
    public static final Map<String, String> INFO = new ConcurrentHashMap<>();

    private AdDisplayHelper() {
    }

    /**
     * Single write path for every setter; the null branch is required because
     * ConcurrentHashMap.put throws NullPointerException on a null value.
     */
    private static void put(String key, String value) {
        if (value == null) {
            INFO.remove(key);
        } else {
            INFO.put(key, value);
        }
    }

    public static void logMap(String value) {
        // Stored under the key bidMap, which does not match the method name.
        put("bidMap", value);
    }

    public static void setPrimary(String value) {
        put("primary", value);
    }

    public static void setSecondary(String value) {
        put("secondary", value);
    }

    public static void setTertiary(String value) {
        put("tertiary", value);
    }

    public static void setQuaternary(String value) {
        put("quaternary", value);
    }

    public static void setQuinary(String value) {
        put("quinary", value);
    }

    public static void setAdClassName(String value) {
        put("adClassName", value);
    }

    public static void setName(String value) {
        put("name", value);
    }

    public static void setAdTitle(String value) {
        put("adTitle", value);
    }

    public static void setCorporation(String value) {
        put("corporation", value);
    }

    public static void setAdDesc(String value) {
        put("adDesc", value);
    }

    public static void setPackageName(String value) {
        put("packageName", value);
    }

    public static void setAdIconUrl(String value) {
        put("adIconUrl", value);
    }

    public static void setAdImageUrl(String value) {
        put("adImageUrl", value);
    }

    public static void setAdClickUrl(String value) {
        put("adClickUrl", value);
    }

    public static void setDescription(String value) {
        put("description", value);
    }

    public static void setExtraData(String value) {
        put("extraData", value);
    }

    public static void setExpectCpm(String value) {
        put("expectCpm", value);
    }

    public static void setExpectPrice(String value) {
        put("expectPrice", value);
    }
}
