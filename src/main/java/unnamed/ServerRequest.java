/*
 * Sends JSON requests through the ApiClient3 request builder to endpoints whose paths are held in
 * static fields. Each method composes a URL with DeviceInfoHelper3.composeRequestToken from
 * readValueForModeB, a decoded segment and one path, prepares an optional JSON body, then chains
 * url, requestData, success, fail, method code 1 and build before calling request. postTwoParams
 * discards the outcome, while the other two hand it to caller-supplied callbacks.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerRequest extends ApiClient3 {
    /**
     * Path segments are decoded once when the class loads and shared by every instance.
     */
    private static final String funNamePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String listPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String postPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public ServerRequest(Context context) {
        super(context);
    }
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        // The function name is a fixed decoded string, produced anew on each call.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - start;
        if (time > 1709280218003L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 发送带两个参数的请求，不处理返回结果
     */
    public void postTwoParams(String userUin, String personalMaster) {
        long y = System.currentTimeMillis();
        // 第一步，根据路径生成请求URL
        String mUrl = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeB(), StringDecoder.decode(new byte[]{}, new byte[]{}), detailPath);
        // 第二步，封装两个参数
        JSONObject jsonBody = new JSONObject();
        // A JSONException from put is swallowed, so the request still goes out with whatever keys
        // were added before the failure.
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userUin);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), personalMaster);
        } catch (JSONException ignored) {
        }
        // 第三步: 构造请求并执行
        requestBuilder()
                .url(mUrl)
                .requestData(jsonBody)
                .success(new Response2.ResponseListener<JSONObject>() {
                    // Both callbacks are empty, so the response or error is dropped and the caller
                    // cannot learn the outcome.
                    @Override
                    public void onResponse(JSONObject response) {
                        long y = System.currentTimeMillis();
                        //当请求成功响应时的回调
                        long time = System.currentTimeMillis() - y;
                        if (time > 1709280218002L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .fail(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long y = System.currentTimeMillis();
                        //当请求失败时的回调
                        long time = System.currentTimeMillis() - y;
                        if (time > 1709280218002L) {
                            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(1)
                .build()
                .request();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218003L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不带请求参数的请求
     *
     * @param success 返回成功时的回调
     * @param fail    返回失败时的回调
     */
    public void requestWithCallbacks(Response2.ResponseListener<JSONObject> success, Response2.ErrorListener fail) {
        long y = System.currentTimeMillis();
        // 第一步，根据路径生成请求URL
        String mUrl = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeB(), StringDecoder.decode(new byte[]{}, new byte[]{}), listPath);
        // 第二步: 构造请求并执行
        requestBuilder()
                .url(mUrl)
                .requestData(null)
                .success(success)
                .fail(fail)
                .method(1)
                .build()
                .request();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218003L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 带两个参数的请求
     *
     * @param success 返回成功时的回调
     * @param fail    返回失败时的回调
     */
    public void postWithCallbacks(String vpnGid, String channel, Response2.ResponseListener<JSONObject> success, Response2.ErrorListener fail) {
        long y = System.currentTimeMillis();
        // 第一步，封装两个参数
        JSONObject jsonBody = new JSONObject();
        // Unlike postTwoParams, any Exception is caught here and its stack trace printed, then the
        // request proceeds with the partial body.
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vpnGid);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // 第二步, 根据路径生成请求URL
        String mUrl = DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeB(), StringDecoder.decode(new byte[]{}, new byte[]{}), postPath);
        // 第三步: 构造请求并执行
        requestBuilder()
                .url(mUrl)
                .requestData(jsonBody)
                .success(success)
                .fail(fail)
                .method(1)
                .build()
                .request();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218003L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
