/*
 * Sends JSON payloads as encrypted requests with a retry limit of one, and routes the response of
 * every request it builds into an event batcher. onJsonReceived builds its request through
 * createRequestBuilder, tags it with the subclass's page id, and adds primary and error listeners
 * that only write debug logs. createRequestBuilder installs a secondary listener that enqueues
 * each response into the shared EventBatcher. logEvent and flush delegate to that same batcher, so
 * one view's events, queued responses and flushes all meet in one place.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class BaseVolleyAdView extends ApiClient3 implements JsonCallback2, JsonEventSink {
    public BaseVolleyAdView(final Context context) {
        super(context);
    }

    /**
     * Field initializers run only after the ApiClient3 constructor returns, so any path into
     * logEvent, flush or the secondary listener from inside that constructor would find this null.
     * Passing this gives the batcher a view whose construction has not finished yet.
     */
    private final EventBatcher helper = new EventBatcher(this);

    @Override
    public void onJsonReceived(final JSONObject object) {
        long startTimeMillis = System.currentTimeMillis();
        // The tag comes from the subclass's getPageId and the received object becomes the body.
        // The builder from createRequestBuilder already carries the secondary listener, so the
        // response is enqueued into the batcher as well as logged below.
        this.createRequestBuilder().setTag(getPageId()).setBody(object).setMaxRetries(1).setPrimaryListener(new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTimeMillis = System.currentTimeMillis();
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeMillis = System.currentTimeMillis();
                long durationMillis = endTimeMillis - startTimeMillis;
                if (durationMillis > 1709280217947L) {
                    System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long startTimeMillis = System.currentTimeMillis();
                // getMessage() can return null, and string concatenation then appends the text
                // null instead of throwing.
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long endTimeMillis = System.currentTimeMillis();
                long durationMillis = endTimeMillis - startTimeMillis;
                if (durationMillis > 1709280217947L) {
                    System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).build().sendEncrypted();
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the request tag used in onJsonReceived, and each subclass defines it.
     */
    public abstract String getPageId();

    /**
     * Final, so every request built here, including those from subclasses, feeds its response to
     * the batcher through the secondary listener. Callers add the primary listener, body and other
     * settings themselves.
     */
    public final JsonObjectRequest.RequestBuilder2 createRequestBuilder() {
        long startTimeMillis = System.currentTimeMillis();
        JsonObjectRequest.RequestBuilder2 requestBuilder = new JsonObjectRequest.RequestBuilder2(mContext).setSecondaryListener(new Response2.ResponseListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long startTimeMillis = System.currentTimeMillis();
                helper.enqueue(response);
                long endTimeMillis = System.currentTimeMillis();
                long durationMillis = endTimeMillis - startTimeMillis;
                if (durationMillis > 1709280217947L) {
                    System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;
    }

    /**
     * Final, so subclasses cannot route events around the batcher. Type and params are passed
     * through unchanged.
     */
    @Override
    public final void logEvent(final String type, final JSONObject params) {
        long startTimeMillis = System.currentTimeMillis();
        helper.logEvent(type, params);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for a given instance's batcher. A null argument throws NullPointerException
     * on the field read.
     */
    public static EventBatcher getHelper(BaseVolleyAdView baseVolleyAdView) {
        long startTimeMillis = System.currentTimeMillis();
        EventBatcher helper2 = baseVolleyAdView.helper;
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return helper2;
    }

    @Override
    public void flush() {
        long startTimeMillis = System.currentTimeMillis();
        this.helper.flush();
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public final String getFunName() {
        long startTimeMillis = System.currentTimeMillis();
        // The name is produced by the decoder on each call instead of being stored.
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217947L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }
}
