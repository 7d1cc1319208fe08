/*
 * Keeps a per-user-group timeout setting and group override values, writing both to the default
 * MMKV store under keys produced by StringDecoder. getTimeout reads the JSON list lazily, picks
 * the entry whose userGroup equals CheckCodec's check digit and caches the result, and hasTimeout
 * is built on it. getOverrideValue reads only the in-memory override string set by
 * setOverrideValues.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class RemoteConfigManager {

    private static final RemoteConfigManager INSTANCE = InstanceHolder.getInstance();
    public static final String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sentinel meaning "no timeout", kept distinct from -1, which marks a timeout not yet
     * computed.
     */
    private final int DISABLED_TIMEOUT = -2;

    /**
     * Cache for getTimeout: -1 until the first call, then either a configured value or
     * DISABLED_TIMEOUT.
     */
    private int timeout = -1;

    private final MMKV storage;

    private String configJson;
    private String overrideValues;

    private RemoteConfigManager() {
        storage = MMKV.defaultMMKV();
    }

    public static RemoteConfigManager getInstance() {
        return INSTANCE;
    }

    public static class InstanceHolder {
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

        private InstanceHolder() {
        }

        public static RemoteConfigManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取闪屏超时时间
     */
    public int getTimeout() {
        // Once computed, the cached value is returned without reading configJson again.
        if (timeout != -1) {
            return timeout;
        }
        // Falls back to the persisted JSON when none has been set in memory during this process.
        if (TextUtils.isEmpty(configJson)) {
            configJson = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (!TextUtils.isEmpty(configJson)) {
            List<FirstSplashTimeoutBean> beanList = null;
            // A parse failure leaves beanList null, so the result falls through to
            // DISABLED_TIMEOUT.
            try {
                beanList = JSON.parseArray(configJson, FirstSplashTimeoutBean.class);
            } catch (Exception ignore) {
            }
            if (beanList != null) {
                int currentIdCheckDigit = CheckCodec.getIdCheckDigit();
                // The first entry whose group matches wins. For example, with a check digit of 3,
                // an entry {userGroup 3, timeout null} yields 5.
                for (FirstSplashTimeoutBean item : beanList) {
                    Integer userGroup = item.userGroup;
                    if (userGroup != null && userGroup == currentIdCheckDigit) {
                        timeout = item.timeout == null ? 5 : item.timeout;
                        break;
                    }
                }
            }
        }
        // When no entry matches, -2 is cached, so later calls skip parsing entirely.
        if (timeout == -1) {
            timeout = DISABLED_TIMEOUT;
        }
        return timeout;
    }

    /**
     * 是否存在超时时间
     */
    public boolean hasTimeout() {
        return getTimeout() != DISABLED_TIMEOUT;
    }

    public void setConfigJson(String json) {
        // Null or empty input is ignored, keeping the previous in-memory and stored values.
        if (!TextUtils.isEmpty(json)) {
            configJson = json;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        }
    }

    public void setOverrideValues(String overrideValues) {
        if (!TextUtils.isEmpty(overrideValues)) {
            this.overrideValues = overrideValues;
            storage.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), overrideValues);
        }
    }

    /**
     * Splits the string into groups, then splits each group into an id and a value. It returns the
     * value of the first group whose id CheckCodec accepts, or null if none matches or nothing was
     * set.
     */
    public String getOverrideValue() {
        if (overrideValues != null) {
            String[] groups = overrideValues.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String group : groups) {
                String[] fixAndValue = group.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Groups without a separator, and so without a value part, are skipped.
                if (fixAndValue.length > 1) {
                    String id = fixAndValue[0];
                    if (CheckCodec.containsCurrentCheck(id)) {
                        return fixAndValue[1];
                    }
                }
            }
        }
        return null;
    }

    private boolean containsCurrentGroup(String groupValues) {
        if (TextUtils.isEmpty(groupValues)) {
            return false;
        }
        String value = String.valueOf(CheckCodec.getIdCheckDigit());
        try {
            String[] split = groupValues.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : split) {
                if (value.equals(s)) {
                    return true;
                }
            }
        } catch (Exception neg) {
        }
        return false;
    }
}
