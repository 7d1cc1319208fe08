/*
 * Issues three POST requests to endpoints built by the inherited getNewUrl. One sends a JSON body
 * and receives a JSONObject; the other two use ProtoRequest, whose replies parse into the
 * auto-strategy response and strategy-file response types. Every method returns void after send,
 * and results come back through the supplied listener pair.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * The auto-strategy requests of the ad SDK (same server and function as the position config): the strategies as
 * JSON, as protobuf, and the address of the strategy file.
 */
public class AdRequestClient extends AdConfigRequester {

    public AdRequestClient(Context context) {
        super(context);
    }

    public void requestJsonStrategy(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        // The body is a freshly created empty JSONObject.
        requestBuilder()
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .jsonBody(new JSONObject())
                .setResponseCallback(listener)
                .setErrorCallback(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }

    public void requestAutoStrategy(Response2.ResponseListener<AdAutoStrategyProto.AdAutoStrategyResponse> listener,
                                    Response2.ErrorListener errorListener) {
        // Passes the response type's default instance, the usual protobuf handle for parsing a
        // reply of that type. mContext is the Context kept by the superclass.
        ProtoRequest.newBuilder(mContext, AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setResponseCallback(listener)
                .setErrorCallback(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }

    public void requestStrategyFile(Response2.ResponseListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener,
                                    Response2.ErrorListener errorListener) {
        // Same shape as requestAutoStrategy; only the response type and the endpoint path differ.
        ProtoRequest.newBuilder(mContext, AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setResponseCallback(listener)
                .setErrorCallback(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}
