/*
 * Holds the settings of one Volley request, copied from a Builder, and turns them into a request
 * added to a RequestQueue. enqueue, and the send, request and execute names for it, first calls
 * encodeParams, which builds device-info JSON, adds server time and a converted copy of that JSON,
 * signs it and returns its text. It then calls getBody, which wraps either the array or the object
 * parameters. Both results go to the subclass's createRequest, and the returned request is added
 * to the queue. The nested Builder chains setters that each return this, and its subclass supplies
 * build2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiRequest3<T extends ApiRequest3<T, U>, U> {
    @NonNull
    public String url;
    public Context context;
    public RequestQueue requestQueue;
    public JSONObject params;
    public JSONArray arrayParams;
    /**
     * Copied from the builder like every field here; it is null unless setErrorCallback or one of
     * its aliases was called.
     */
    public Response2.ErrorListener errorCallback;
    public Response2.ResponseListener<U> responseCallback;
    /**
     * A Request.Method constant; the builder defaults it to POST.
     */
    public int method;
    /**
     * Defaults to 1, taken from the builder.
     */
    public int retryTimes;
    /**
     * True unless the builder's setShouldCache(false) or rawMode was called.
     */
    public boolean shouldCache;
    public RetryPolicy retryPolicy;
    public static final String constantKey = StringDecoder.decode(new byte[]{
        
    }, new byte[]{
        
    });

    /**
     * Called once per enqueue. The first argument receives the signed JSON text from encodeParams,
     * not the url field, and the second the body from getBody. The request returned is added to
     * the queue as it is.
     */
    public abstract Request<?> createRequest(String url, JSONObject body);

    /**
     * Copies object references, so a JSONObject or JSONArray passed to the builder is shared.
     * Edits made to it after build still show in the body, because getBody reads params and
     * arrayParams only at enqueue time.
     */
    public ApiRequest3(Builder<T, U> builder) {
        this.params = builder.params;
        this.arrayParams = builder.arrayParams;
        this.url = builder.url;
        this.responseCallback = builder.responseCallback;
        this.errorCallback = builder.errorCallback;
        this.context = builder.context;
        this.retryPolicy = builder.retryPolicy;
        this.requestQueue = builder.requestQueue;
        this.retryTimes = builder.retryTimes;
        this.method = builder.method;
        this.shouldCache = builder.shouldCache;
    }

    /** Sends the request (enqueue under the names its callers use). */
    public final void send() {
        enqueue();
    }

    /**
     * Same as send. Each call builds and queues a new Volley request, so two calls send two
     * requests.
     */
    public final void request() {
        enqueue();
    }

    public final void execute() {
        enqueue();
    }

    public final void enqueue() {
        long start = System.currentTimeMillis();
        try {
            // Java evaluates arguments left to right, so encodeParams runs before getBody. Passing
            // false selects Convert.i1l111II.
            Request<?> request = createRequest(encodeParams(false), getBody());
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218356L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
    }

    /**
     * A non-empty arrayParams wins even when params is also set. With arrayParams null or of
     * length 0, params is wrapped instead. Example: arrayParams [] and params {a:1} go to
     * wrapJsonObject({a:1}).
     */
    public JSONObject getBody() {
        long start = System.currentTimeMillis();
        JSONObject result;
        if (arrayParams != null && arrayParams.length() > 0) {
            result = DeviceInfoHelper3.wrapJsonArray(arrayParams);
        } else {
            result = DeviceInfoHelper3.wrapJsonObject(params);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218356L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
        return result;
    }

    public String encodeParams(boolean useAltConversion) throws JSONException {
        long start = System.currentTimeMillis();
        // The JSON object from DeviceInfoHelper3 is filled with two more keys below and becomes
        // the returned text.
        JSONObject json = DeviceInfoHelper3.getDeviceInfoJson(context);
        byte[] x1 = new byte[]{
            
        };
        byte[] y1 = new byte[]{
            
        };
        json.put(StringDecoder.decode(x1, y1), ServerTime.currentServerTime());
        // The conversion runs before its own output is put in. It therefore covers the device info
        // and the server time but not itself. true selects Convert.l1I1 and false
        // Convert.i1l111II.
        String test = useAltConversion ? Convert.l1I1(json) : Convert.i1l111II(json);
        
        byte[] x2 = new byte[]{
            
        };
        byte[] y2 = new byte[]{
            
        };
        
        json.put(StringDecoder.decode(x2, y2), test);
        // Signing is the last change before serialising, so both added keys are already present
        // when RequestSigner.sign receives the object.
        RequestSigner.sign(json);
        
        // The whole signed object as text; enqueue passes it to createRequest as the first
        // argument.
        String result = json.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218356L) {
            byte[] x0 = new byte[]{
                
            };
            byte[] y0 = new byte[]{
                
            };
            System.out.println(duration + StringDecoder.decode(x0, y0));
        }
        return result;
    }

    /**
     * Gathers settings through chained setters that return this. Defaults are retryTimes 1, method
     * POST and shouldCache true. Every other field stays null until it is set.
     */
    public static abstract class Builder<T extends ApiRequest3<T, U>, U> {
        public int retryTimes = 1;
        public Context context;
        public RequestQueue requestQueue;
        public JSONObject params;
        public JSONArray arrayParams;
        public String url;
        public Response2.ErrorListener errorCallback;
        public Response2.ResponseListener<U> responseCallback;
        public int method = Request.Method.POST;
        public boolean shouldCache;
        public RetryPolicy retryPolicy;

        /**
         * Supplied by the concrete builder; build returns its result unchanged.
         */
        public abstract T build2();

        /**
         * Fixes the context used for device info and the queue that enqueue later adds to.
         */
        public Builder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
            this.shouldCache = true;
        }

        public Builder<T, U> setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        public Builder<T, U> setShouldCache(boolean shouldCache) {
            long start = System.currentTimeMillis();
            this.shouldCache = shouldCache;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        /**
         * Replaces any earlier params. setBody, setJsonBody, setRequestData, requestData, jsonBody
         * and json all route here, so whichever is called last wins.
         */
        public Builder<T, U> setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        /**
         * setListener, setResponseListener, setSuccessListener, listener, responseListener,
         * success and onSuccess all land here; the last call wins.
         */
        public Builder<T, U> setResponseCallback(Response2.ResponseListener<U> responseCallback) {
            long start = System.currentTimeMillis();
            this.responseCallback = responseCallback;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        public Builder<T, U> setRetryTimes(int retryTimes) {
            long start = System.currentTimeMillis();
            this.retryTimes = retryTimes;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        /**
         * When it is non-empty at send time, this array replaces params as the body source (see
         * getBody).
         */
        public Builder<T, U> setArrayParams(JSONArray arrayParams) {
            long start = System.currentTimeMillis();
            this.arrayParams = arrayParams;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        /**
         * setErrorListener, setFailListener, errorListener, fail, onError and onFail all land
         * here; the last call wins.
         */
        public Builder<T, U> setErrorCallback(Response2.ErrorListener errorCallback) {
            long start = System.currentTimeMillis();
            this.errorCallback = errorCallback;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }

        /**
         * Expects a Request.Method constant. method and requestMethod forward here.
         */
        public Builder<T, U> setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218355L) {
                byte[] x0 = new byte[]{
                    
                };
                byte[] y0 = new byte[]{
                    
                };
                System.out.println(duration + StringDecoder.decode(x0, y0));
            }
            return this;
        }
    
        // The callers name the builder's steps in several ways; each of these is the step above it names.

        public T build() {
            return build2();
        }

        public Builder<T, U> url(String url) {
            return setUrl(url);
        }

        public Builder<T, U> method(int method) {
            return setMethod(method);
        }

        public Builder<T, U> requestMethod(int method) {
            return setMethod(method);
        }

        public Builder<T, U> retryPolicy(RetryPolicy retryPolicy) {
            return setRetryPolicy(retryPolicy);
        }

        public Builder<T, U> setBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setJsonBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setRequestData(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> requestData(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> jsonBody(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> json(JSONObject params) {
            return setParams(params);
        }

        public Builder<T, U> setListener(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> setResponseListener(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> setSuccessListener(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> listener(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> responseListener(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> success(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> onSuccess(Response2.ResponseListener<U> listener) {
            return setResponseCallback(listener);
        }

        public Builder<T, U> setErrorListener(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        public Builder<T, U> setFailListener(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        public Builder<T, U> errorListener(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        public Builder<T, U> fail(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        public Builder<T, U> onError(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        public Builder<T, U> onFail(Response2.ErrorListener listener) {
            return setErrorCallback(listener);
        }

        /** The answer comes as it is, not decoded. */
        public Builder<T, U> rawMode() {
            // Only clears shouldCache through setShouldCache(false); no other field changes.
            return setShouldCache(false);
        }
    }
}
