/*
 * Builds and parses two content SDK requests: one for the content configuration of a channel, one
 * for the list of ad platform keys. Each request comes from newContentRequest in the base
 * controller and is passed to parse with a Converter that turns the response JSONObject into a
 * typed result. The config path sends tracking events tagged with this instance's session id and
 * writes that id onto the parsed config. The key path decrypts one response field, reads it as a
 * JSON array and builds a map keyed by platform plus platform type; the static update runs that
 * request on the main thread and hands the map to PlatformKeyManager.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdDecryptor;
import unnamed.Constants;
import unnamed.ContentErrors;
import unnamed.Response2;
import unnamed.ErrorDispatchingRequest;
import unnamed.EventTracker3;
import unnamed.Converter;
import unnamed.LogUtil;
import unnamed.PlatformKeyManager;
import unnamed.ReportParams;
import unnamed.StringDecoder;
import unnamed.TaskTimer;

/**
 * 内容sdk请求controller
 */
public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Generated once per controller and attached to every tracking event on the config path, then
     * copied onto the parsed ContentConfig; setSessionId replaces it for events sent after the
     * call.
     */
    private String mSessionId;
    /**
     * Written by each getContentConfig call and read later by its parse callback for the debug
     * log, so a second call on the same instance changes what the earlier callback logs.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
        mSessionId = ReportParams.generateId();
    }

    /**
     * 更新最新的广告平台信息
     *
     * @param context 上下文
     */
    public static void update(final Context context) {
        // Each run builds a new controller, so every update gets its own session id.
        TaskTimer.runOnMain(new Runnable() {
            @Override
            public void run() {
                new ContentNetworkController(context).getContentKeyConfig()
                        .setSuccessListener(
                                new Response2.ResponseListener() {
                                    public void handleKeys(
                                            Map<String, ContentPlatformKey> keyMap) {
                                        // parseKeys returns null when the response is null or its
                                        // encrypted field is empty; the manager is then left as it
                                        // was.
                                        if (keyMap == null) {
                                            return;
                                        }
                                        PlatformKeyManager.getInstance().update(keyMap);
                                    }

                                    @Override
                                    public void onResponse(Object response) {
                                        // The response is the value the Converter in
                                        // getContentKeyConfig returned, so this cast relies on
                                        // that converter producing a map or null.
                                        handleKeys((Map) response);
                                    }
                                })
                        .fetch();
            }
        });
    }

    @CallSuper
    @Override
    public void destroy() {
        // Adds nothing beyond the base cleanup.
        super.destroy();
    }

    /**
     * 获取内容sdk配置请求
     *
     * @param channelId 渠道Id
     * @return 拦截事件派发请求
     */
    public ErrorDispatchingRequest<ContentConfig> getContentConfig(@Nullable String channelId) {
        JSONObject params = new JSONObject();
        // If put throws, the exception is only logged and the request is still built with whatever
        // params holds.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
        } catch (JSONException e) {
            LogUtil.traceException(e);
        }
        mUrl = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ErrorDispatchingRequest<ContentConfig> request =
                newContentRequest()
                        .setTag(mUrl)
                        .setJsonObject(params)
                        .setListener(new Response2.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // A Volley error sends a failure event tagged with the session id;
                                // no result is delivered through this listener.
                                EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                        .send();
                            }
                        })
                        .build();
        // The converter's return value becomes the request's typed result.
        parse(request, new Converter() {
            @Override
            public Object convert(Object data) {
                return parseConfig((JSONObject) data);
            }

            public ContentConfig parseConfig(JSONObject data) {
                // A null body is reported as its own failure event and yields a null config.
                if (data == null) {
                    EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                            .send();
                    return null;
                } else {
                    String jsonText = data.toString();
                    // fastjson maps the whole response text onto ContentConfig; a null result gets
                    // a separate failure event from the null-body case.
                    ContentConfig config = JSON.parseObject(jsonText, ContentConfig.class);
                    if (config == null) {
                        EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId)
                                .send();
                        return null;
                    } else {
                        // The guard skips building the concatenated log string when logging is
                        // off.
                        if (LogUtil.isEnabled()) {
                            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonText);
                        }
                        //设置本controller的sessionId
                        config.setSessionId(mSessionId);
                        //请求成功，上报配置
                        EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(config).send();
                        return config;
                    }
                }
            }
        });
        return request;
    }

    /**
     * 获取广告平台key
     *
     * @return 拦截事件派发请求
     */
    public ErrorDispatchingRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        // Kept as a local and captured by the converter, so later calls on this controller cannot
        // change what this request logs.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ErrorDispatchingRequest<Map<String, ContentPlatformKey>> request = newContentRequest()
                .setTag(url)
                .setFlags(Request.Method.POST)
                .putParam(StringDecoder.decode(new byte[]{}, new byte[]{}), Constants.VALUE_CT)
                .build();
        parse(request, new Converter() {
            @Override
            public Object convert(Object data) {
                return parseKeys((JSONObject) data);
            }

            public Map<String, ContentPlatformKey> parseKeys(JSONObject data) {
                if (data == null) {
                    return null;
                }
                // optString gives an empty string for a missing field, which the next check turns
                // into a null result.
                String ciphertext = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (TextUtils.isEmpty(ciphertext)) {
                    return null;
                }
                // The decrypted text is expected to be a JSON array of platform entries.
                String jsonText = AdDecryptor.decrypt(ciphertext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // LinkedHashMap keeps server order; an entry with a repeated platform plus type
                // replaces the earlier value but keeps the earlier position.
                Map<String, ContentPlatformKey> keyMap = new LinkedHashMap<>();
                JSONArray array = null;
                try {
                    array = new JSONArray(jsonText);
                } catch (JSONException e) {
                    LogUtil.traceException(e);
                }
                // Unlike the empty-ciphertext case, a parse failure returns an empty map, so
                // update still passes a map to the manager.
                if (array == null) {
                    return keyMap;
                }
                // One try covers the whole loop, so a malformed extend string stops parsing there
                // and returns only the entries already added.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        key.platform = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //extend中的字段
                        String extendJson = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(extendJson)) {
                            // Entries without extend keep the appId read above; the map key joins
                            // the two strings, e.g. platform "x" and type "2" give "x2".
                            keyMap.put(key.platform + key.platformType, key);
                            continue;
                        }
                        JSONObject extend = new JSONObject(extendJson);
                        key.appPartner = extend.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appWebKey = extend.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appSecureKey = extend.optString(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // When the first secure-key field is empty, a second field of extend is
                        // tried.
                        if (TextUtils.isEmpty(key.appSecureKey)) {
                            key.appSecureKey = extend.optString(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        //该平台的appId取自extend
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)) {
                            key.appId = extend.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // Same key scheme as the entries without extend.
                        keyMap.put(key.platform + key.platformType, key);
                    }
                } catch (JSONException e) {
                    LogUtil.traceException(e);
                }
                return keyMap;
            }
        });
        return request;
    }

    /**
     * @return 全局context
     */
    public Context getContext() {
        // Returns the application context, not the context passed to the constructor.
        return mContext.getApplicationContext();
    }

    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    @Override
    public String getHost() {
        // The host comes from ContentErrors.getPrimaryMessage.
        return ContentErrors.getPrimaryMessage();
    }

    @Override
    public String getFunName() {
        // Supplies the function-name string that the base controller asks for.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only forwards lifecycle events to the base class.
        super.onStateChanged(source, event);
    }
}
