/*
 * Base for network clients in which each subclass supplies a function name and this class builds
 * request URLs from it. Every URL method calls DeviceInfoHelper3.composeRequestToken with a host,
 * a function name and a path. The methods differ only in which DeviceInfoHelper3 value they read
 * as the host. get and post hand their work to NetRequestUtil.postModel through an ApiClient3
 * adapter that calls back into this object's getFunName and getUrl. The constructor stores the
 * application context and the shared request queue. destroy cancels requests and sets both fields
 * to null, so builders, adapters and requests made after it receive null context and queue.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class BaseBidClient {
    /**
     * Taken from RequestQueues, so other clients may hold the same queue; destroy sets this to
     * null.
     */
    public RequestQueue mRequestQueue;
    /**
     * Holds the application context rather than the caller's context, so an Activity passed to the
     * constructor is not kept alive by this field.
     */
    public Context mContext;

    /**
     * Function name used by getUrl(String), getHostXmsensors, getHostCommerceNew and getNewUrl,
     * and forwarded by the ApiClient3 adapter.
     */
    public abstract String getFunName();

    /**
     * Calls context.getApplicationContext() before anything else, so a null context throws
     * NullPointerException here.
     */
    public BaseBidClient(Context context) {
        mContext = context.getApplicationContext();
        mRequestQueue = RequestQueues.getSharedRequestQueue(mContext);
    }

    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (mRequestQueue != null) {
            // The filter accepts every request, so cancelAll removes all pending requests on the
            // shared queue, including those added by other clients that use it.
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709280218356L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return true;
                }
            });
            mRequestQueue = null;
        }
        mContext = null;
        // Elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The builder is bound to whatever context and queue this object holds at call time; after
     * destroy both are null.
     */
    public ApiClient4.Builder requestBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        ApiClient4.Builder builder = ApiClient4.Builder.create(mContext, mRequestQueue);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Same call as post except that it passes 0 where post passes 1; paramsAddAfter may be null,
     * consumer is required.
     */
    public <T extends BaseModel> void get(Object tag, String key, Class<T> aClass,
                                          @Nullable ItemConsumer<JSONObject> paramsAddAfter,
                                          @NonNull ItemConsumer<ApiResult<T>> consumer) {
        long currentTimeMillis = System.currentTimeMillis();
        NetRequestUtil.postModel(asApiClient(), tag, 0, key, aClass, paramsAddAfter, consumer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same call as get except that it passes 1 where get passes 0.
     */
    public <T extends BaseModel> void post(Object tag, String key, Class<T> aClass,
                                           @Nullable ItemConsumer<JSONObject> paramsAddAfter,
                                           @NonNull ItemConsumer<ApiResult<T>> consumer) {
        long currentTimeMillis = System.currentTimeMillis();
        NetRequestUtil.postModel(asApiClient(), tag, 1, key, aClass, paramsAddAfter, consumer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /** This client as a request client of the app's API (same function name and addresses). */
    private ApiClient3 asApiClient() {
        // A new adapter is built on every get or post with the current mContext. Its getUrl is
        // dispatched to this object, so a subclass that overrides getUrl also changes the URLs
        // NetRequestUtil receives.
        return new ApiClient3(mContext) {
            @Override
            public String getFunName() {
                return BaseBidClient.this.getFunName();
            }

            @Override
            public String getUrl(String path) {
                return BaseBidClient.this.getUrl(path);
            }
        };
    }

    /**
     * Equivalent to getUrl(getFunName(), s) and uses the host from getHost.
     */
    public String getUrl(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(getFunName(), s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }


    /**
     * Lets a caller substitute another function name while keeping the getHost host; the path
     * string goes to composeRequestToken unchanged.
     */
    public String getUrl(String funName, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoHelper3.composeRequestToken(getHost(), funName, string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Read from DeviceInfoHelper3 on every call and not cached here, so each composed URL uses the
     * value current at that moment.
     */
    public String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = DeviceInfoHelper3.readValueForModeC();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    /**
     * Like getUrl(String) but takes its host from readValueForModeG instead of readValueForModeC.
     */
    public String getHostXmsensors(String string) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeG(), getFunName(), string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Like getUrl(String) but takes its host from readValueForModeB.
     */
    public String getHostCommerceNew(String string) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeB(), getFunName(), string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Like getUrl(String) but takes its host from readValueForModeF.
     */
    public String getNewUrl(String string) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeF(), getFunName(), string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Uses the runtime class, so each subclass reports its own simple name rather than this base
     * class's name.
     */
    public String getTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String simpleName = getClass().getSimpleName();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218356L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleName;
    }
}
