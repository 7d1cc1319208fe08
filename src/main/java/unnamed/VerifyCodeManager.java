/*
 * Runs a mobile-number verification flow against a server and keeps its results in a key-value
 * store. sendCode posts the number and, on success, records a boot-relative send time, which
 * getRemainingCooldown turns into the seconds left of a 60-second wait. verifyCode posts the
 * number and code and, on success, stores the number under tokenKey, which getToken and hasToken
 * read back. Both requests report through AdController.AuthCallback: success passes true with the
 * server's JSON, and failure goes through dispatchError, which passes false, an error code and
 * message, and an empty JSONObject. One shared instance is reached through getInstance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class VerifyCodeManager {
    /**
     * These are the keys under which handleTokenResponse saves the number and sendCode saves the
     * send time.
     */
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: the JVM creates INSTANCE only when SingletonHolder is first used, and class
     * initialization runs once even when several threads call getInstance at the same time.
     */
    public static final class SingletonHolder {
        private static final VerifyCodeManager INSTANCE = new VerifyCodeManager();

        private SingletonHolder() {
        }

        public static VerifyCodeManager getInstance() {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return INSTANCE;
        }
    }

    public long getRemainingCooldown() {
        long start = System.currentTimeMillis();
        // This always asks for a 60-second window.
        long result = calcRemainingCooldown(60);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    // Seconds left of the cooldown that started when the last code was sent.
    private long calcRemainingCooldown(long readableTime) {
        long start = System.currentTimeMillis();
        // A zero or negative window is replaced by 60 seconds.
        if (readableTime <= 0) readableTime = 60;
        long time = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(timeKey, 0);
        // A stored value of 0, the default asked for here, counts as no code ever sent, so no
        // cooldown is reported.
        if (time == 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Both values come from SystemClock.elapsedRealtime, which counts from boot; after a
        // reboot the stored time can exceed the current one, and the resulting non-positive
        // interval ends the cooldown at once.
        long interval = SystemClock.elapsedRealtime() - time;
        if (interval <= 0) {
            long end = System.currentTimeMillis();
            if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // The sum is worked in milliseconds and then rounded up to whole seconds: with a 60-second
        // window and 12,300 ms elapsed, (60000 - 12300) / 1000 = 47.7, which ceil makes 48; with
        // 75,000 ms elapsed the result is -15, which the next line clamps to 0.
        interval = Double.valueOf(Math.ceil((readableTime * 1000.0 - interval) / 1000.0)).longValue();
        long remaining = interval >= 0 ? interval : 0;
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return remaining;
    }

    public static VerifyCodeManager getInstance() {
        long start = System.currentTimeMillis();
        VerifyCodeManager result = SingletonHolder.getInstance();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The constructor is private, so the holder's INSTANCE is the only instance.
     */
    private VerifyCodeManager() {
    }

    public void verifyCode(String mobile, String verCode, AdController.AuthCallback callback) {
        long start = System.currentTimeMillis();
        // A new NewsApiClient is created for each request and bound to the application from
        // SdkCore.
        NewsApiClient client = new NewsApiClient(SdkCore.getApplication());
        // Success goes to handleTokenResponse and failure goes to onVerifyError.
        client.postParams(mobile, verCode, response -> handleTokenResponse(mobile, callback, response),
                error -> onVerifyError(callback, error));
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleTokenResponse(String mobile, AdController.AuthCallback callback, JSONObject response) {
        long start = System.currentTimeMillis();
        SdkCore.getInnerBuy().queryProducts(mobile, new Callback4() {
            @Override
            public void onSuccess(Object a) {
                long start = System.currentTimeMillis();
                onFailure((String) a);
                long end = System.currentTimeMillis();
                if (end - start > 1709280217869L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            public void onFailure(String a) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1709280217869L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new ResultListener() {
            @Override
            public void onResult(ErrorResult2 error) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // The mobile number itself is stored as the token, so after this getToken returns it and
        // hasToken becomes true.
        MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(tokenKey, mobile);
        if (callback != null) {
            // When callback is null, the result is dropped without notice.
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onVerifyError(AdController.AuthCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        dispatchError(error, callback);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void sendCode(String mobile, AdController.AuthCallback callback) {
        long start = System.currentTimeMillis();
        NewsApiClient client = new NewsApiClient(SdkCore.getApplication());
        client.postParam(mobile, response -> {
            long callbackStart = System.currentTimeMillis();
            // The send time is recorded only on success, so a failed send starts no cooldown;
            // elapsedRealtime matches the clock that calcRemainingCooldown reads.
            MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(timeKey, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
            }
            long callbackEnd = System.currentTimeMillis();
            if (callbackEnd - callbackStart > 1709280217870L) System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, error -> onSendError(callback, error));
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onSendError(AdController.AuthCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        dispatchError(error, callback);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchError(VolleyError error, AdController.AuthCallback callback) {
        long start = System.currentTimeMillis();
        String code = StringDecoder.decode(new byte[]{}, new byte[]{}), message = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only a YGServerError carries a server code and message; any other VolleyError keeps the
        // default code and message set just above.
        if (error instanceof YGServerError) {
            YGServerError error1 = (YGServerError) error;
            code = String.valueOf(error1.getErrorCode());
            message = error1.getMessage();
        }
        if (callback != null) {
            // Failure passes an empty JSONObject rather than null, so callbacks can read the
            // response object on both paths.
            callback.onResult(false, code, message, new JSONObject());
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        // This returns an empty string when no token has been saved, and hasToken treats that as
        // no token.
        String result = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(tokenKey, "");
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public boolean hasToken() {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and empty strings, so either one counts as no
        // token.
        boolean result = !TextUtils.isEmpty(getToken());
        long end = System.currentTimeMillis();
        if (end - start > 1709280217870L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
