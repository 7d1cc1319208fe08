/*
 * Builds the requests that fetch a scene's configuration for the JuXiangWan and Xiaoman scenes and
 * turns each JSON response into a SceneConfig. Both builders follow the same path: put the scene
 * id and one fixed entry into a JSON body, resolve the URL through getUrl, build a request with
 * newContentRequest() tagged with that URL and flags 1, and attach a converter through parse().
 * The inherited lifecycle handling still applies, so an ON_DESTROY of the hosting Activity
 * destroys this controller.
 */
package com.talratra.guang.content.base.network;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.content.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ContentErrors;
import unnamed.Converter;
import unnamed.ErrorDispatchingRequest;
import unnamed.LogUtil;
import unnamed.StringDecoder;

public final class SceneNetworkController extends BaseContentNetworkController {

    public SceneNetworkController(Context context) {
        super(context);
    }

    /**
     * Adds nothing of its own; keeping the super call preserves the observer removal done by the
     * base class.
     */
    @CallSuper
    @Override
    public void destroy() {
        long timeStart = System.currentTimeMillis();
        super.destroy();
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
    }

    /**
     * Returns a fixed name decoded on each call.
     */
    @Override
    public String getFunName() {
        long timeStart = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}
                ,new byte[]{});
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        return result;
    }

    /**
     * The host is taken from ContentErrors.getSecondaryMessage() rather than from a constant in
     * this class.
     */
    @Override
    public String getHost() {
        long timeStart = System.currentTimeMillis();
        String result = ContentErrors.getSecondaryMessage();
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        return result;
    }

    public ErrorDispatchingRequest<SceneConfig> getJuXiangWanConfig(final String sceneId) {
        long timeStart = System.currentTimeMillis();
        // The request body carries two entries: the given scene id and one fixed value.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}
                    ,new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}
                    ,new byte[]{}), StringDecoder.decode(new byte[]{}
                    ,new byte[]{}));
        } catch (JSONException e) {
            // A failed put is traced and the request is still built, with only the entries added
            // before the failure.
            LogUtil.traceException(e);
        }
        // The URL is resolved by the inherited getUrl from a fixed path and is used both as the
        // request tag and in the debug log inside the converter.
        final String url = getUrl(StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        ErrorDispatchingRequest<SceneConfig> request = newContentRequest()
                .setJsonObject(json)
                .setTag(url)
                .setFlags(1)
                .build();
        // The converter keeps the final url and sceneId it captured, so each request's response is
        // labelled with the scene it was asked for.
        parse(request, new Converter<SceneConfig, JSONObject>() {
            public SceneConfig parseSceneConfig(JSONObject json) {
                long timeStart = System.currentTimeMillis();
                SceneConfig data = new SceneConfig();
                // A null response gives a SceneConfig left at its defaults, and in that case
                // sceneId is not set either.
                if (json == null) {
                    long timeTaken = System.currentTimeMillis() - timeStart;
                    if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                            ,new byte[]{}));
                    return data;
                }

                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}
                            ,new byte[]{}) + url + StringDecoder.decode(new byte[]{}
                            ,new byte[]{}) + json.toString());
                }
                // Unlike the debug line above, this logs the full response on every conversion,
                // whether or not LogUtil is enabled.
                Log.e(StringDecoder.decode(new byte[]{}
                        ,new byte[]{}), StringDecoder.decode(new byte[]{}
                        ,new byte[]{}) + json.toString());

                // optString yields an empty string for a missing key, so an absent field becomes
                // "" and never null.
                data.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The scene id comes from the argument, not from the response; for example, a call
                // with "s1" yields sceneId "s1" whatever the server returns.
                data.sceneId = sceneId;
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
                return data;
            }

            // The only way the request reaches parseSceneConfig.
            @Override
            public SceneConfig convert(JSONObject json) {
                long timeStart = System.currentTimeMillis();
                SceneConfig sceneConfig = parseSceneConfig(json);
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
                return sceneConfig;
            }
        });
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        return request;
    }

    /**
     * Built the same way as getJuXiangWanConfig, except for its own decoded keys and path.
     */
    public ErrorDispatchingRequest<SceneConfig> getXiaomanConfig(final String sceneId) {
        long timeStart = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}
                    ,new byte[]{}), sceneId);
            json.put(StringDecoder.decode(new byte[]{}
                    ,new byte[]{}), StringDecoder.decode(new byte[]{}
                    ,new byte[]{}));
        } catch (JSONException e) {
            LogUtil.traceException(e);
        }
        final String url = getUrl(StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        ErrorDispatchingRequest<SceneConfig> request = newContentRequest()
                .setJsonObject(json)
                .setTag(url)
                .setFlags(1)
                .build();
        // Parses like the JuXiangWan converter, but without the unconditional Log.e line.
        parse(request, new Converter<SceneConfig, JSONObject>() {
            public SceneConfig parseSceneConfig(JSONObject json) {
                long timeStart = System.currentTimeMillis();
                SceneConfig data = new SceneConfig();
                // As in the other converter, a null response leaves every field, sceneId included,
                // at its default.
                if (json == null) {
                    long timeTaken = System.currentTimeMillis() - timeStart;
                    if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                            ,new byte[]{}));
                    return data;
                }

                // The response is logged only when LogUtil debug output is on.
                if (LogUtil.isEnabled()) {
                    LogUtil.logDebug(StringDecoder.decode(new byte[]{}
                            ,new byte[]{}) + url + StringDecoder.decode(new byte[]{}
                            ,new byte[]{}) + json.toString());
                }
                // Missing keys become empty strings through optString.
                data.adId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.adInsertId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.placeId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.id = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                data.platformName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Tags the result with the requested scene id, as the JuXiangWan converter does.
                data.sceneId = sceneId;
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
                return data;
            }

            @Override
            public SceneConfig convert(JSONObject json) {
                long timeStart = System.currentTimeMillis();
                SceneConfig sceneConfig = parseSceneConfig(json);
                long timeTaken = System.currentTimeMillis() - timeStart;
                if (timeTaken > 1709280223273L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                        ,new byte[]{}));
                return sceneConfig;
            }
        });
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
        return request;
    }

    /**
     * Delegates unchanged, so ON_DESTROY still reaches destroy() through the base class.
     */
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        long timeStart = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long timeTaken = System.currentTimeMillis() - timeStart;
        if (timeTaken > 1709280223274L) System.out.println(timeTaken + StringDecoder.decode(new byte[]{}
                ,new byte[]{}));
    }

}
