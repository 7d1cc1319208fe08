/*
 * Builds request URLs for one remote function and posts two kinds of JSON reports to them. getUrl
 * joins a path prefix from buildPathPrefix, the name from getFunName and a caller-supplied
 * parameter through DeviceInfoHelper3.composeRequestToken. Both report methods fill a JSON body
 * with two fields, get their URL from getUrl and send the body as a POST through a JsonApi
 * builder. Their success and failure listeners only time themselves, so the server's reply is
 * never used.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class FunRequest extends ApiClient3 {
    /**
     * The context goes to ApiClient3, and the report methods later pass the inherited mContext to
     * JsonApi.newBuilder.
     */
    public FunRequest(Context context) {
        super(context);
    }

    /**
     * Picks one of two prefixes by whether the AdSdkInterface component from ComponentRegistry
     * reports a timeout of exactly 0; any other value, negatives included, takes the second
     * branch.
     */
    private String buildPathPrefix() {
        long start = System.currentTimeMillis();
        if (ComponentRegistry.getComponent(AdSdkInterface.class).getTimeoutMs() == 0) {
            String prefix;
            prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The elapsed time starts before the registry lookup, so it includes that lookup as
            // well as the decode.
            long elapsed = System.currentTimeMillis() - start;
            if(elapsed > 1709280217862L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return prefix;
        }
        String prefix;
        prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prefix;
    }


    @Override
    public String getFunName() {
        // This override supplies the function-name part that getUrl places between the prefix and
        // the parameters.
        long start = System.currentTimeMillis();
        String funName;
        funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String params) {
        long start = System.currentTimeMillis();
        String url;
        // The prefix and the name are worked out again on every call, so a change in the
        // component's timeout between calls changes the URL.
        url = DeviceInfoHelper3.composeRequestToken(buildPathPrefix(), getFunName(), params);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    /**
     * Sends the caller's params in the body, next to a label that TypeLabelHelper.getTypeLabel
     * derives from code.
     */
    public void reportEventWithCode(String params, int code) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TypeLabelHelper.getTypeLabel(code));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL gets a fixed decoded argument, not the caller's params, which travel only in the
        // JSON body.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApi) JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response2.ResponseListener() {
                    // Receives the parsed reply but reads nothing from it; it only times its own
                    // empty body.
                    public void handleResponse(JSONObject jsonObject) {
                        long callbackStart = System.currentTimeMillis();
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long callbackStart = System.currentTimeMillis();
                        // The cast assumes the reply is a JSONObject; any other type throws
                        // ClassCastException inside this callback.
                        handleResponse((JSONObject) response);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setFailListener(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .request();
        // This time covers building the body and URL and dispatching the request; the listeners
        // keep their own timers.
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same path as reportEventWithCode, except that the first body field always holds
     * the integer 2 instead of a label derived from a code.
     */
    public void reportStatus(String params) {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This uses the same fixed URL argument as reportEventWithCode, so both reports go to the
        // same address and differ only in their body.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonApi) JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setRequestData(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new Response2.ResponseListener() {
                    public void handleResponse(JSONObject jsonObject) {
                        long callbackStart = System.currentTimeMillis();
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long callbackStart = System.currentTimeMillis();
                        // As in reportEventWithCode, a reply that is not a JSONObject fails at
                        // this cast.
                        handleResponse((JSONObject) response);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setFailListener(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long callbackStart = System.currentTimeMillis();
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if(callbackElapsed > 1709280217862L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .request();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217862L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
