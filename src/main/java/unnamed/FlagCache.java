/*
 * Keeps one boolean from a remote JSON request cached for the current day. fetch answers from
 * memory when the value is loaded, non-null and stamped today by isSameDay; otherwise it posts a
 * request whose success path goes through handleResponse, which stores the value and time before
 * calling back. The error path calls back false and leaves the cache unchanged, so the next fetch
 * requests again. clear resets all three fields, which also forces a new request.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 按天缓存远端返回的布尔标记；缓存不是当天的或未加载时重新请求，请求失败时回调 false。
 */
// The web cache component's flag store, behind AppInitializer (which implements WebCacheApi and hands clear/fetch here).
public class FlagCache {
   
    private boolean loaded = false;

    /**
     * Boxed so that null can mean no value; it is trusted only together with loaded and a positive
     * loadedAt.
     */
    private Boolean cachedValue;

    private long loadedAt = 0;

    public void clear(Context context) {


        long start = System.currentTimeMillis();

        loaded = false;
        loadedAt = 0;
        cachedValue = null;

        // (the first commit also called AdSdkInitializer.reportAppInfoWithDeviceId(context) here, a method no class
        // of the project has: left out.)

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218006L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetch(Callback4<Boolean> callback) {

        long start = System.currentTimeMillis();

        boolean validCache = loaded && cachedValue != null && loadedAt > 0 && isSameDay(loadedAt);

        // A valid cache with a null callback does not return here, so a request is still sent and
        // its result recached.
        if (validCache && callback != null) {
            callback.onSuccess(cachedValue);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280218006L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A new client is built on each uncached call from the SDK application, not from the
        // Context passed to clear.
        HttpApiClient apiClient = new HttpApiClient(SdkCore.getApplication());

        // Failure reports false without setting loaded, so the failure is not cached for the day.
        apiClient.postJson(response -> handleResponse(callback, response), error -> {
            long errorStart = System.currentTimeMillis();

            if (callback != null) {
                callback.onSuccess(false);
            }

            long errorDuration = System.currentTimeMillis() - errorStart;
            if (errorDuration > 1709280218006L) {
                System.out.println(errorDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218006L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponse(Callback4<Boolean> callback, JSONObject response) {

        long start = System.currentTimeMillis();
        boolean hasField = response.has(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing field gives false, and that false is cached for the rest of the day just like
        // a real answer.
        boolean value = hasField && response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);


        loaded = true;
        // The stamp is the response time, not the request time.
        loadedAt = System.currentTimeMillis();
        cachedValue = value;

        if (callback != null) {
            callback.onSuccess(value);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218006L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isSameDay(long timestamp) {

        long start = System.currentTimeMillis();

        long current = System.currentTimeMillis();
        long dayMs = 24 * 60 * 60 * 1000L;
        // Both times are floored to multiples of 86,400,000 ms since the epoch, so days are UTC
        // days. For example, 86,399,999 and 86,400,000 are 1 ms apart but count as different days.
        long curStart = current - (current % dayMs);
        long tsStart = timestamp - (timestamp % dayMs);

        boolean result = curStart == tsStart;


        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280218006L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
