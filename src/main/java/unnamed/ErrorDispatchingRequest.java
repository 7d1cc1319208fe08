/*
 * Wraps an OkHttpApiRequest built from the same builder and registers itself as that request's
 * success and error listener, so every JSON reply or failure passes through here first. A reply
 * goes raw to the captured builder listener and, when a parser is set, is also converted to T for
 * the typed listener. An error is mapped by ContentErrors.toUserFacingError and handed to both
 * error listeners. Listener calls are posted to the UI thread through ThreadUtils3. Set the parser
 * and listeners before fetch or fetchWithLogin, because the callbacks read those fields when the
 * reply arrives.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 一个包裹{@link OkHttpApiRequest}的装饰器，附加了登录能力、错误响应监听和结果解析。
 *
 * @param <T> 解析后的结果类型
 */
public final class ErrorDispatchingRequest<T> extends ApiClient4 implements Response2.ResponseListener<JSONObject>, Response2.ErrorListener {
    /**
     * The wrapped request does the network work; buildBody, buildSignedJson, fetch and cancel all
     * delegate to it.
     */
    private final OkHttpApiRequest request;
    /**
     * Without a parser, onResponse never builds a T, so the typed success listener is never
     * called, even if it is set.
     */
    private Converter<T, JSONObject> parser;
    private Response2.ResponseListener<T> successListener2;
    /**
     * Captured from the inherited successListener at construction time. Later changes to the
     * inherited field are not seen here.
     */
    private final Response2.ResponseListener<JSONObject> jsonListener;
    /**
     * Captured from the inherited errorListener at construction time, in the same way as
     * jsonListener.
     */
    private final Response2.ErrorListener defaultErrorListener;
    /**
     * Set through setErrorListener. It receives the same converted error as defaultErrorListener,
     * and runs after it.
     */
    private Response2.ErrorListener errorListener2;

    public ErrorDispatchingRequest(ContentRequestBuilder builder) {
        super(builder.requestBuilder);
        this.request = new OkHttpApiRequest(builder);
        this.jsonListener = successListener;
        this.defaultErrorListener = errorListener;
        // Registering this wrapper as both listeners sends replies into onResponse and
        // onErrorResponse below, rather than straight to callers.
        this.request.setSuccessListener(this);
        this.request.setErrorListener(this);
    }

    public ErrorDispatchingRequest<T> setParser(Converter<T, JSONObject> parser) {
        long start = System.currentTimeMillis();
        this.parser = parser;
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ErrorDispatchingRequest<T> setSuccessListener(Response2.ResponseListener<T> successListener) {
        long start = System.currentTimeMillis();
        this.successListener2 = successListener;
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    /**
     * Sends at once without any login check; fetchWithLogin performs that check first.
     */
    public final void fetch() {
        long start = System.currentTimeMillis();
        request.execute();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject buildBody() {
        long start = System.currentTimeMillis();
        JSONObject result = request.buildBody();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * If looking up UserService throws, the method logs and returns without sending the request or
     * calling any error listener.
     */
    public final void fetchWithLogin() {
        long start = System.currentTimeMillis();
        UserService userService;
        try {
            userService = ComponentRegistry.getComponent(UserService.class);
        } catch (Exception e) {
            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - start;
            if (time > 1709280223272L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        UserInfo userInfo = userService.getUserInfo();
        // A missing UserInfo leaves the id empty, which is treated the same as an empty id below.
        String userId = "";
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }
        // With an empty id, the method asks UserService for user info and sends only after that
        // succeeds. A failure goes into onErrorResponse, so callers see it as this request's own
        // error.
        if (TextUtils.isEmpty(userId)) {
            Response2.ResponseListener<UserInfo> successListener = new Response2.ResponseListener<UserInfo>() {
                @Override
                public void onResponse(UserInfo userInfo) {
                    long start = System.currentTimeMillis();
                    ErrorDispatchingRequest.this.fetch();
                    long time = System.currentTimeMillis() - start;
                    if (time > 1709280223271L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            Response2.ErrorListener errorListener = new Response2.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start = System.currentTimeMillis();
                    ErrorDispatchingRequest.this.onErrorResponse(error);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1709280223272L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            userService.requestUserInfo(successListener, errorListener);
        } else {
            fetch();
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Holds the last signed value. If signing throws, the exception is printed and the previous
     * value is returned (null on the first call).
     */
    private String token;

    @Override
    public String buildSignedJson(boolean needEncodeKey) {
        long start = System.currentTimeMillis();
        try {
            token = request.buildSignedJson(needEncodeKey);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        String token1 = token;
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token1;
    }

    @Override
    public void onResponse(JSONObject json) {
        long start = System.currentTimeMillis();
        if (jsonListener != null) {
            ThreadUtils3.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    jsonListener.onResponse(json);
                    long time = System.currentTimeMillis() - start;
                    if (time > 1709280223271L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if (parser != null) {
            T obj = parser.convert(json);
            // The parsed result is computed even when no typed listener is set.
            if (successListener2 != null) {
                ThreadUtils3.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long start = System.currentTimeMillis();
                        successListener2.onResponse(obj);
                        long time = System.currentTimeMillis() - start;
                        if (time > 1709280223271L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onErrorResponse(final VolleyError e) {
        long start = System.currentTimeMillis();
        // The error is converted once, on the calling thread, so both listeners receive the same
        // object.
        final VolleyError volleyError = ContentErrors.toUserFacingError(e);
        ThreadUtils3.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // Both listeners run inside one posted task, with the default listener first.
                if (defaultErrorListener != null) {
                    defaultErrorListener.onErrorResponse(volleyError);
                }
                if (errorListener2 != null) {
                    errorListener2.onErrorResponse(volleyError);
                }
                long time = System.currentTimeMillis() - start;
                if (time > 1709280223271L) {
                    System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void cancel() {
        long start = System.currentTimeMillis();
        request.cancel();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a wildcard type, so any chain that continues after this call loses T. Call setParser
     * and setSuccessListener before this one.
     */
    public ErrorDispatchingRequest<?> setErrorListener(Response2.ErrorListener listener) {
        long start = System.currentTimeMillis();
        errorListener2 = listener;
        long time = System.currentTimeMillis() - start;
        if (time > 1709280223272L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }
}
