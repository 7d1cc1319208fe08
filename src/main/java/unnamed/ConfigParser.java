/*
 * Turns JSON into ad configuration objects. parseConfig fills an AdConfig4 through populateConfig.
 * parseSettings builds an AdInfo3, runs the same shared filling on it, then reads extra fields.
 * parseGroups parses a raw string into three string lists. parseStringList and parseNestedConfig
 * are shared helpers. Every key is produced by StringDecoder.decode. When SdkCore reports debug
 * mode, each public parser serializes its result with fastjson and logs it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置解析类
 */
public class ConfigParser {

    /**
     * Writes the fields shared by AdConfig4 and AdInfo3. A null object leaves the config
     * unchanged. Missing keys get the optX defaults: autoPlay true, maxCount 1, errorCode and
     * timeoutMillis 0, booleans false, and strings "" from optString.
     */
    private static void populateConfig(AdConfig4 config, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } 
        config.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.autoPlay = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        config.errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        config.maxCount = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // A missing or non-object value gives null here, so adInfo ends up null rather than an
        // empty TimingInfo.
        JSONObject adInfoJsonObject = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.adInfo = parseNestedConfig(adInfoJsonObject);
        config.loaded = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        config.slotId = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        config.skipEnabled = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // keywords is never null after this call; an absent array yields an empty list.
        config.keywords = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        config.timeoutMillis = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Always returns a new AdInfo3, even for null input. In that case it only has its initial
     * field values, and it is still logged in debug mode.
     */
    public static AdInfo3 parseSettings(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AdInfo3 settings = new AdInfo3();
        if (jsonObject != null) {
            // Passing an AdInfo3 where an AdConfig4 is expected means AdInfo3 is a subtype, so the
            // shared fields are filled first and the fields below are added on top.
            populateConfig(settings, jsonObject);
            settings.adExpired = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            settings.adTitle = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adIconUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adPosition = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adDescription = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adReady = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            settings.adClickable = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // expireTime is assigned only when the key exists. Otherwise it keeps AdInfo3's
            // initial value instead of being overwritten with optLong's default of 0.
            if (jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                settings.expireTime = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            settings.adVisible = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            settings.adSource = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adImageUrl = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.imageUrls = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            settings.adType = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            settings.adLink = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (SdkCore.isDebugMode()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(settings));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * Returns null for null input, so callers reading adInfo must check for null. Missing keys
     * default to success false and duration 0.
     */
    private static TimingInfo parseNestedConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        TimingInfo info = new TimingInfo();
        info.success = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        info.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * jsonObject may be null. populateConfig then returns at once, and the caller gets a fresh
     * AdConfig4 with initial values.
     */
    public static AdConfig4 parseConfig(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AdConfig4 params = new AdConfig4();
        populateConfig(params, jsonObject);
        if (SdkCore.isDebugMode()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(params));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Copies the non-empty strings of the array in order; for example ["a", "", "b"] gives ["a",
     * "b"]. The returned list is always new and never null, and is empty when the array is null or
     * has no usable entries.
     */
    private static List<String> parseStringList(JSONArray array) {
        long startTime = System.currentTimeMillis();
        List<String> keywordsList = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String keyword = array.optString(i);
                if (!TextUtils.isEmpty(keyword)) {
                    keywordsList.add(keyword);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return keywordsList;
    }

    /**
     * Returns null only for null or empty input. Only the JSONObject constructor can throw here,
     * because optJSONArray does not. So malformed text gives a ConfigLists with none of the three
     * lists assigned, while valid JSON assigns all three, each non-null.
     */
    public static ConfigLists parseGroups(String str) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217780L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigLists groupConfig = new ConfigLists();
        try {
            JSONObject jsonObject = new JSONObject(str);
            groupConfig.domainList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            groupConfig.hostList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            groupConfig.pathList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a parse failure, so the logged object may have unset lists.
        if (SdkCore.isDebugMode()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(groupConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupConfig;
    }
}
