/*
 * Sends POST requests for ad position configuration and for a few smaller endpoints, reporting
 * results through caller-supplied listeners. Each request method first picks an endpoint path
 * according to whether the SdkCore config is initialized. It then turns that path into a full URL
 * with getNewUrl and builds a JSON body, or a protobuf message in requestAdConfig. Finally it
 * hands the body to JsonApi or ProtoRequest, and the reply arrives asynchronously. The bodies draw
 * on shared state from DiskManager's counter, AdConfigCache's pending set and AdRegistry2's
 * resolved version.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

/**
 * Overrides getFunName from ApiClient3, and getNewUrl also feeds that same name into every URL it
 * composes.
 */
public class AdConfigRequester extends ApiClient3 {

    private static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );


    /**
     * Holds no state of its own; the context goes straight to ApiClient3.
     */
    public AdConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        // The start time only feeds the elapsed-time print branch and never changes the returned
        // name.
        long startTime = System.currentTimeMillis();
        String funName;
        // The name is decoded again on every call instead of being cached, so each getNewUrl call
        // repeats this work.
        funName = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // 耗时阈值极大，正常情况下不会打印
        if (elapsed > 1709280217518L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return funName;
    }

    public String getNewUrl(String path) {
        long startTime = System.currentTimeMillis();
        String url;
        // Every URL combines three parts in the same order: the mode value from DeviceInfoHelper3,
        // the getFunName result, and the path. Only the path differs between the request methods
        // below.
        url = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeE(), getFunName(), path);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217518L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return url;
    }

    /**
     * Builds a JSON body for one position and session and posts it. Any exception thrown while
     * filling or sending the body is wrapped in a VolleyError and passed to errorListener on the
     * calling thread, so errorListener must not be null.
     */
    public void postJsonRequest(String position,
                                String sessionId,
                                Response2.ResponseListener<JSONObject> listener,
                                Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url;
        // Both branches only choose which path getNewUrl receives; the body and request settings
        // that follow are the same in either case.
        if (SdkCore.getConfig().isInitialized()) {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        // The retry policy's first argument, 30000 / 2, evaluates to 15000, and it is paired with
        // 3 and a multiplier of 1.0f.
        try {
            JSONObject body=new JSONObject();
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), position);
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), sessionId);
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), NetworkTypeHelper.getNetworkName(SdkCore.getApplication()));
            // Sends the DiskManager counter as a long, unlike requestAdConfig, which narrows it to
            // int.
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), DiskManager.getInstance().getCounter());
            // The stored strategy id goes into the body only for a position in AdConfigCache's
            // pending set. Otherwise the key is left out entirely and the position is only logged.
            if (AdConfigCache.isInPendingSet(position)) {
                body.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), AdConfigCache.lookupStgId(position));
            } else {
                LogUtils2.debugChunked(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + position, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + position +
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
            }

            AdRegistry2.VersionInfo versionInfo;
            versionInfo = AdRegistry2.resolveVersion(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // This version gate adds the flag only when the resolved version exists and its
            // targetCode is at least 220. For example, 219 omits the flag, 220 adds it, and a null
            // result also omits it.
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                body.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), true);
            }

            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).url(url).jsonBody(body).listener(listener).errorListener(errorListener).method(Request.Method.POST).retryPolicy(new RetryPolicy(30000 / 2, 3, 1.0f)).build()).send();
        } catch (Exception e) {
            // This runs synchronously inside postJsonRequest, so the caller's error listener can
            // fire before this method returns.
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217518L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }


    /**
     * Builds an AdConfigRequest protobuf and posts it through ProtoRequest. There is no try/catch
     * here, so an exception while building propagates to the caller instead of reaching
     * errorListener.
     */
    public void requestAdConfig(PositionRequest request, Response2.ResponseListener<PositionConfigBean> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url;
        if (SdkCore.getConfig().isInitialized()) {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        AdConfigProto.AdConfigRequest.Builder builder;
        // orEmpty replaces null strings, because protobuf-java setters reject null. The counter is
        // cast from long to int, so a count above Integer.MAX_VALUE wraps: 2147483648 becomes
        // -2147483648. setRealtimeBid is always true.
        builder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringUtils2.orEmpty(request.getPosition()))
                .setSessionId(StringUtils2.orEmpty(request.getSessionId()))
                .setRealtimeBid(true)
                .setNetworkType(StringUtils2.orEmpty(NetworkTypeHelper.getNetworkName(SdkCore.getApplication())))
                .setOperationCount((int) DiskManager.getInstance().getCounter())
                .setRealTimeBidType(request.getRealTimeBidType())
        ;

        // This is the same pending-set rule as in postJsonRequest: preStgId is set only for
        // pending positions and otherwise stays at the protobuf default.
        if (AdConfigCache.isInPendingSet(request.getPosition())) {
            builder.setPreStgId(StringUtils2.orEmpty(AdConfigCache.lookupStgId(request.getPosition())));
        } else {
            LogUtils2.debugChunked(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + request.getPosition(), StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + request.getPosition() +
                 StringDecoder.decode(
                         new byte[]{},
                         new byte[]{}
                 ));
        }

        AdRegistry2.VersionInfo versionInfo = AdRegistry2.resolveVersion(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // This is the same targetCode >= 220 gate as the JSON path; a null or lower version leaves
        // bidSupport unset.
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            builder.setBidSupport(true);
        }

        // A stgType of zero or below is treated as absent and leaves the protobuf default in
        // place.
        if (request.getStgType() > 0) {
            builder.setStgType(request.getStgType());
        }
        if (request.getCachePrice() != null) {
            builder.setCachePrice(request.getCachePrice());
        }
        // putAll copies every entry from the request's map; a null map adds nothing.
        if (request.getMaxBidEcpmMap() != null) {
            builder.putAllMaxBidEcpmMap(request.getMaxBidEcpmMap());
        }

        ((ProtoRequest) ProtoRequest.newBuilder(SdkCore.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setRequestMessage(builder.build())
                .url(url)
                .method(Request.Method.POST)
                .listener(resp -> {
                    // This timing covers only the mapping and the listener call, not the network
                    // round trip.
                    long callbackStart = System.currentTimeMillis();

                    if (listener != null) {
                        // A response is converted to PositionConfigBean only when a listener
                        // exists. A null listener is allowed here and the response is simply
                        // dropped.
                        PositionConfigBean bean = AdConfigMapper.toPositionConfigBean((AdConfigProto.AdConfigResp) resp);
                        listener.onResponse(bean);
                    }

                    long callbackEnd = System.currentTimeMillis();
                    long callbackElapsed = callbackEnd - callbackStart;
                    if (callbackElapsed > 1709280217519L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
                    }
                })
                .errorListener(errorListener)
                .build())
                .send();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217519L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Posts an empty JSON object with the same POST method and retry settings as postJsonRequest.
     * It has no try/catch, so an exception from the builder or send reaches the caller.
     */
    public void postBaseRequest(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url;
        if (SdkCore.getConfig().isInitialized()) {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        JSONObject body = new JSONObject();

        ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                .url(url)
                .jsonBody(body)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RetryPolicy(30000 / 2, 3, 1.0f))
                .build())
                .send();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217519L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Follows the same flow as postBaseRequest: an empty JSON body, POST, and the same retry
     * settings. The endpoint comes from this method's own path decode calls.
     */
    public void postSimpleRequest(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url;
        if (SdkCore.getConfig().isInitialized()) {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        JSONObject body = new JSONObject();
        ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                .url(url)
                .jsonBody(body)
                .listener(listener)
                .errorListener(errorListener)
                .method(Request.Method.POST)
                .retryPolicy(new RetryPolicy(30000 / 2, 3, 1.0f))
                .build())
                .send();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217518L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Posts a body holding only the DiskManager counter. A failure from put or send is turned into
     * a VolleyError for errorListener, which therefore must not be null.
     */
    public void postOperationCountRequest(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        String url;
        if (SdkCore.getConfig().isInitialized()) {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else {
            url = getNewUrl(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        JSONObject body = new JSONObject();

        try {
            body.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), DiskManager.getInstance().getCounter());

            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                    .url(url)
                    .jsonBody(body)
                    .listener(listener)
                    .errorListener(errorListener)
                    .method(Request.Method.POST)
                    .retryPolicy(new RetryPolicy(30000 / 2, 3, 1.0f))
                    .build())
                    .send();
        } catch (Exception e) {
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217519L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }
}
