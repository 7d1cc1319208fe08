/*
 * Sends JSON requests through an ApiClient3 and maps each reply into an ApiResult wrapping a
 * BaseModel subclass. postModel builds the body with createJsonParams. A success reply is parsed
 * by Gson, and a YGServerError becomes a fresh model carrying the server's error code. Parse
 * failures, and errors that are not YGServerError, become ApiResult.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class NetRequestUtil {

    public static <T> void fetchModel(Object obj, String apiPath,
            final Class<T> modelClass,
            ItemConsumer<JSONObject> paramsBuilder,
            final ItemConsumer<ApiResult<T>> resultConsumer) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value i becomes the request method. itemConsumer may be null, in which case the body is
     * an empty JSON object.
     */
    public static <T extends BaseModel> void postModel(final ApiClient3 apiClient, Object obj, int i, String apiPath, final Class<T> modelClass, @Nullable ItemConsumer<JSONObject> itemConsumer, @NonNull final ItemConsumer<ApiResult<T>> resultConsumer) {
        long startTime = System.currentTimeMillis();
        apiClient.requestBuilder().url(apiClient.getUrl(apiPath)).jsonBody(createJsonParams(itemConsumer)).responseListener(new Response2.ResponseListener() {
            public void handleResponse(JSONObject response) {
                final long start = System.currentTimeMillis();
                try {
                    // The whole reply is parsed into modelClass and marked successful. A parse or
                    // cast exception yields ApiResult.failure() instead.
                    Gson gson = new GsonBuilder().create();
                    BaseModel tResult = (BaseModel) gson.fromJson(response.toString(), modelClass);
                    tResult.setSuccess(true);
                    resultConsumer.accept(ApiResult.success((BaseModel) modelClass.cast(tResult)));
                } catch (Exception e) {
                    e.printStackTrace();
                    resultConsumer.accept(ApiResult.failure());
                }
                final long costTime = System.currentTimeMillis() - start;
                if (costTime > 1709280218361L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj2) {
                final long start = System.currentTimeMillis();
                // Only adapts the untyped listener call to handleResponse, by casting the reply to
                // JSONObject.
                handleResponse((JSONObject) obj2);
                final long costTime = System.currentTimeMillis() - start;
                if (costTime > 1709280218361L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).errorListener(new Response2.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                final long start = System.currentTimeMillis();
                // A server error is still delivered as ApiResult.success, but with the model's
                // success flag false and its code set to the server's error code. This lets
                // callers tell server rejections apart from other failures.
                if (volleyError instanceof YGServerError) {
                    try {
                        YGServerError ygServerError = (YGServerError) volleyError;
                        // newInstance needs an accessible no-argument constructor on modelClass.
                        // If it throws InstantiationException or IllegalAccessException, control
                        // falls through to ApiResult.failure().
                        BaseModel baseModel = (BaseModel) modelClass.newInstance();
                        baseModel.setCode(ygServerError.getErrorCode());
                        baseModel.setSuccess(false);
                        resultConsumer.accept(ApiResult.success((BaseModel) modelClass.cast(baseModel)));
                        return;
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e2) {
                        e2.printStackTrace();
                    }
                }
                resultConsumer.accept(ApiResult.failure());
                final long costTime = System.currentTimeMillis() - start;
                if (costTime > 1709280218360L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).method(i).rawMode().build().send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns an empty object when itemConsumer is null. If the consumer throws, the stack trace
     * is printed and whatever it had already put into params is still returned.
     */
    private static JSONObject createJsonParams(@Nullable ItemConsumer<JSONObject> itemConsumer) {
        long startTime = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        if (itemConsumer == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218361L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
        try {
            itemConsumer.accept(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218361L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }
}
