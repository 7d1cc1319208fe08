/*
 * A lazily created process-wide singleton that wraps one CommerceRequestApi built from
 * SdkCore.getApplication(). requestAd, sendEvent and requestData forward a JSON payload to
 * postData, postEvent and postReport respectively. Null listeners passed to requestAd and
 * requestData are replaced with no-op lambdas, so the requester always receives non-null
 * callbacks. sendEvent always supplies its own listeners, and those ignore both responses and
 * errors. getInstance must succeed before any request can be sent, because the requester exists
 * only through the constructor.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class AdRequestManager {
    /**
     * volatile is what makes the double-checked locking in getInstance correct: another thread
     * cannot observe a non-null reference before the constructor has finished.
     */
    private static volatile AdRequestManager instance;
    /**
     * Set once in the private constructor and shared by all three request methods.
     */
    private CommerceRequestApi requester;

    private AdRequestManager() {
        this.requester = new CommerceRequestApi(SdkCore.getApplication());
    }

    /**
     * The outer null check avoids taking the lock once the instance exists. The inner check stops
     * two threads that both saw null from each building a manager. If construction throws, the
     * Throwable is rethrown and instance stays null, so a later call tries again.
     */
    public static AdRequestManager getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdRequestManager.class) {
                    if (instance == null) {
                        instance = new AdRequestManager();
                    }
                }
            } catch (Throwable e) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217865L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217865L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void requestAd(JSONObject request, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            // A default listener that discards the response, letting callers pass null when they
            // don't need the result.
            listener = response -> {
                long t = System.currentTimeMillis();
                long d = System.currentTimeMillis() - t;
                if (d > 1709280217865L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long t = System.currentTimeMillis();
                long d = System.currentTimeMillis() - t;
                if (d > 1709280217865L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        // Results arrive later through the listeners, not through this method's return; this
        // method only logs its own elapsed time.
        requester.postData(request, listener, errorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217865L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String eventType, JSONObject data) {
        long start = System.currentTimeMillis();
        // The listener is a raw anonymous type and casts the response to JSONObject, so a response
        // of any other type would throw ClassCastException inside onResponse.
        requester.postEvent(eventType, data, new Response2.ResponseListener() {
            @Override
            public void onResponse(Object response) {
                long start2 = System.currentTimeMillis();
                handleResponse((JSONObject)response);
                long duration2 = System.currentTimeMillis() - start2;
                if (duration2 > 1709280217864L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Receives the parsed response but does nothing with it, so event responses are
            // effectively dropped.
            public void handleResponse(JSONObject response) {
                long start2 = System.currentTimeMillis();
                long duration2 = System.currentTimeMillis() - start2;
                if (duration2 > 1709280217864L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response2.ErrorListener() {
            // Errors from event posts are swallowed, and the caller of sendEvent is never told of
            // a failure.
            @Override
            public void onErrorResponse(VolleyError error) {
                long start2 = System.currentTimeMillis();
                long duration2 = System.currentTimeMillis() - start2;
                if (duration2 > 1709280217865L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217865L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same null-listener substitution as requestAd, but routed to postReport instead of postData.
     */
    public void requestData(JSONObject request, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        if (listener == null) {
            listener = response -> {
                long t = System.currentTimeMillis();
                long d = System.currentTimeMillis() - t;
                if (d > 1709280217865L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        if (errorListener == null) {
            errorListener = error -> {
                long t = System.currentTimeMillis();
                long d = System.currentTimeMillis() - t;
                if (d > 1709280217865L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }
        requester.postReport(request, listener, errorListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217865L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
