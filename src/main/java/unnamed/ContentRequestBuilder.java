/*
 * Wraps an ApiClient4.Builder in a chainable API: each setter forwards its value to the wrapped
 * builder and returns this. build() then hands the whole wrapper to a new ErrorDispatchingRequest.
 * The only state kept here besides the wrapped builder is the params map filled by putParam, which
 * is exposed through a public field instead of being forwarded. Instances come only from
 * create(context), because the constructor is private. Setters may be called in any order before
 * build().
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 网络请求构建器.
 */
public final class ContentRequestBuilder {
    /**
     * Created once per instance from the context given to create. It is public, so code holding
     * the wrapper can reach it directly.
     */
    public final ApiClient4.Builder requestBuilder;
    /**
     * Stays null until the first putParam call, so any reader must allow for null when no
     * parameter was added.
     */
    public Map<String, String> params;


    /**
     * Private, so create is the only way to obtain an instance.
     */
    private ContentRequestBuilder(Context context) {
        requestBuilder = ApiClient4.newBuilder(context);
    }

    public static ContentRequestBuilder create(Context context) {
        long startTime = System.currentTimeMillis();
        ContentRequestBuilder contentRequestBuilder = new ContentRequestBuilder(context);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return contentRequestBuilder;
    }

    /**
     * 设置重试参数.
     * @param policy 重试参数
     */
    public ContentRequestBuilder withOption(RetryPolicy policy) {
        long startTime = System.currentTimeMillis();
        requestBuilder.setRetryPolicy(policy);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 请求方法.
     * @param method 请求方法
     * @return 构造器
     */
    public ContentRequestBuilder setFlags(int method){
        long startTime = System.currentTimeMillis();
        // The int is passed straight to setMethod with no range check here, so its meaning is
        // whatever ApiClient4 assigns to it.
        requestBuilder.setMethod(method);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 添加请求参数.
     * @param key 参数Key
     * @param value 参数值
     */
    public ContentRequestBuilder putParam(String key, String value) {
        long startTime = System.currentTimeMillis();
        // The map is created lazily. Keys behave as in HashMap: putParam("a","1") followed by
        // putParam("a","2") leaves one entry, a=2, and a null key or value is accepted.
        if (params == null) {
            params = new HashMap<>();
        }
        this.params.put(key, value);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 响应回调.
     * @param listener 监听器
     */
    public ContentRequestBuilder setJsonCallback(Response2.ResponseListener<JSONObject> listener) {
        long startTime = System.currentTimeMillis();
        // Only successful JSONObject responses reach this listener. Errors go to the listener set
        // through setListener.
        requestBuilder.setSuccessListener(listener);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 数据源.
     * @param array 数据源为JSON数组
     */
    public ContentRequestBuilder setJsonArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        // Stored through setParamArray, which is a separate call from the setParams used by
        // setJsonObject and also separate from the params map.
        requestBuilder.setParamArray(array);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 构建网络请求.
     * @return 网络请求
     */
    public <T> ErrorDispatchingRequest<T> build() {
        long startTime = System.currentTimeMillis();
        // Passes this wrapper itself and takes no copy here. Two requests built from one instance
        // therefore receive the same wrapped builder and params map.
        ErrorDispatchingRequest<T> request = new ErrorDispatchingRequest<>(this);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return request;
    }

    /**
     * 请求参数
     * @param jsonParams JSON类型参数
     */
    public ContentRequestBuilder setJsonObject(JSONObject jsonParams) {
        long startTime = System.currentTimeMillis();
        // Forwards the object to setParams. Parameters added with putParam stay in the separate
        // params map.
        this.requestBuilder.setParams(jsonParams);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 设置网络请求的地址.
     * @param url 网络请求的地址
     */
    public ContentRequestBuilder setTag(String url) {
        long startTime = System.currentTimeMillis();
        // The argument is forwarded to setUrl.
        this.requestBuilder.setUrl(url);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * 错误回调.
     * @param callback 错误监听器
     */
    public ContentRequestBuilder setListener(Response2.ErrorListener callback) {
        long startTime = System.currentTimeMillis();
        // Failures reach this listener, while successes go to the one set by setJsonCallback.
        requestBuilder.setErrorListener(callback);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }

    /**
     * The int is forwarded to setCacheMode on the wrapped builder and is not checked here.
     */
    public ContentRequestBuilder setTimeout(int timeout) {
        long startTime = System.currentTimeMillis();
        requestBuilder.setCacheMode(timeout);
        long durationInMillis = System.currentTimeMillis() -
                startTime;
        if ((durationInMillis) > 1709280223272L) {
            System.out.println(durationInMillis+
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return this;
    }
}
