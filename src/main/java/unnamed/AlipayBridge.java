/*
 * Connects an Android host to the Alipay SDK for account authorization and order payment, and
 * exposes both through the AdDisplayer methods. showRewardAd answers at once with the stored
 * Alipay user id when UserService reports a login. Otherwise requestAuthInfo fetches auth info
 * through OrderClient, processPayResult decodes and completes it, and authorize runs the Alipay
 * flow on a background task, has the server verify the result and posts the outcome to the main
 * thread. loadFeedAd runs payOrder in the background and reports to an AdLoadCallback2.
 * setApplication must run first, because it creates the OrderClient that every server call uses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlipayBridge extends BaseAppHolder implements AdDisplayer {
    /**
     * Tag used only by the dropped-request log in requestAuthInfo.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until setApplication runs; requestAuthInfo, handleResponse and the verification step in
     * authorize dereference it.
     */
    private OrderClient orderClient;
    /**
     * Wall-clock millis of the last auth-info request; 0 means none has been made yet, which lets
     * the first request through the one-second gate.
     */
    private long lastRequestTime;

    /**
     * Runs inside runAuthAsync's background task, because authV2 does not return until the user
     * finishes the Alipay flow. Every outcome reaches the listener on the main thread, through
     * ThreadUtils2.postToMain.
     */
    private void authorize(Activity activity, String authInfo, ResultCallback7<AuthResult> listener) {
        long l0 = System.currentTimeMillis();
        try {
            // Checks that a class can be loaded before the SDK is used; if it cannot, the catch
            // block below fails the listener and reports status 3.
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches report status 1; only the decoded message differs, chosen by whether
            // PackageUtils finds an activity for its URI.
            if (PackageUtils.hasActivityForUri(activity.getApplicationContext())) {
                reportStatus(1,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            } else {
                reportStatus(1,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), null, null);
            }
            AuthTask authTask = new AuthTask(activity);
            // The returned map is captured by the Runnable below and read only on the main thread.
            Map<String, String> authResult = authTask.authV2(authInfo, true);
            ThreadUtils2.postToMain(new Runnable() {
                // Builds the failure text from a decoded prefix plus the Volley error, then fails
                // the listener and reports a failed auth result with the user id and auth code.
                private void handleAuthError(ResultCallback7<AuthResult> listener, String userId, String authCode, VolleyError error) {
                    long l0 = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    listener.onFailure(msg);
                    reportAuthResultOf(AlipayBridge.this, false, msg, userId, authCode);
                    long l1 = System.currentTimeMillis();
                    if (l1 - l0 > 1709280217999L) {
                        System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Stores the verified user id in UserService before the listener hears of success,
                // so code run from onSuccess already sees the new id.
                private void handleAuthSuccess(String userId, ResultCallback7<AuthResult> listener, String authCode, JSONObject response) {
                    long l0 = System.currentTimeMillis();
                    ComponentRegistry.getComponent(UserService.class).setAliUserId(userId);
                    AuthResult res = new AuthResult();
                    res.setResult(userId);
                    listener.onSuccess(res);
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    reportAuthResultOf(AlipayBridge.this, true, msg, userId, authCode);
                    long l1 = System.currentTimeMillis();
                    if (l1 - l0 > 1709280217999L) {
                        System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void run() {
                    long l0 = System.currentTimeMillis();
                    // Parses the raw authV2 map into status, memo, auth code and user id.
                    AlipayAuthResult info = new AlipayAuthResult(authResult, true);
                    String resultStatus = info.getResultStatus();

                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                    // Only a status equal to the decoded success code goes on to server
                    // verification; any other status, including null, takes the else branch.
                    if (TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus)) {
                        String authCode = info.getAuthCode();
                        String userId = info.getUserId();
                        // Status 2 records that the SDK step succeeded before the server has
                        // checked the code; verifyAuth then routes to handleAuthSuccess or
                        // handleAuthError.
                        reportStatusOf(AlipayBridge.this, 2,
                                StringDecoder.decode(new byte[]{}, new byte[]{}), userId, authCode);
                        getOrderClient(AlipayBridge.this).verifyAuth(authCode, userId,
                                response -> handleAuthSuccess(userId, listener, authCode, response),
                                error -> handleAuthError(listener, userId, authCode,
                                        error));
                    } else {
                        // The report gets a formatted message that includes the status and memo,
                        // while the listener gets only a decoded prefix plus the status; both use
                        // failure status 3.
                        String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), resultStatus, info.getResultMemo());
                        listener.onFailure(StringDecoder.decode(new byte[]{}, new byte[]{}) + resultStatus);
                        reportStatusOf(AlipayBridge.this, 3, msg
                                , null, null);
                    }
                    long l1 = System.currentTimeMillis();
                    if (l1 - l0 > 1709280217999L) {
                        System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Posted to the main thread so that this failure reaches the listener on the same
            // thread as the other outcomes.
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long l0 = System.currentTimeMillis();
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener.onFailure(msg);
                    reportStatusOf(AlipayBridge.this, 3, msg, null, null);
                    long l1 = System.currentTimeMillis();
                    if (l1 - l0 > 1709280218000L) {
                        System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from loadFeedAd's background task; gameId is only passed on to handleResponse when
     * the payment does not succeed.
     */
    private void payOrder(Activity activity, String orderInfo, AdLoadCallback2 callback, final String gameId) {
        long l0 = System.currentTimeMillis();
        try {
            Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // payV2 waits for the payment flow to finish and returns its result map.
            final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long l0 = System.currentTimeMillis();
                    // A null map gives error code 502, and handleResponse is not called.
                    if (result != null) {
                        String resultStatus = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String memo = result.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The success code triggers onLoaded and nothing else; no order is saved.
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                            callback.onLoaded();
                        } else {
                            try {
                                // A numeric status becomes the error code, so a status of "4000"
                                // gives onError(4000, memo). A non-numeric or null status throws,
                                // and the catch sends code 500 instead.
                                int code = Integer.parseInt(resultStatus);
                                callback.onError(code, memo);
                            } catch (Exception e2) {
                                callback.onError(500,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Runs after the callback has already fired, and any exception is
                            // swallowed, so a bad response entry cannot change what the caller was
                            // told.
                            try {
                                dispatchResponse(AlipayBridge.this,
                                        result.get(StringDecoder.decode(new byte[]{}, new byte[]{})), gameId);
                            } catch (Exception e3) {
                            }
                        }
                    } else {
                        callback.onError(502,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long l1 = System.currentTimeMillis();
                    if (l1 - l0 > 1709280217999L) {
                        System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (ClassNotFoundException e) {
            // Unlike the other outcomes, this 501 error is delivered on the background thread that
            // called payOrder, not posted to the main thread.
            callback.onError(501,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a status event with the code, the message and a fixed field. The user id and auth
     * info are added only when non-empty. On a JSONException the trace is printed and the event is
     * still sent with whatever fields were already put.
     */
    private void reportStatus(int status, String msg, String aliUserId, String authInfo) {
        long l0 = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(aliUserId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.reportUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the auth Runnable to reach the client; it returns null if
     * setApplication has not run.
     */
    public static OrderClient getOrderClient(AlipayBridge alipayBridge) {
        long l0 = System.currentTimeMillis();
        OrderClient client = alipayBridge.orderClient;
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return client;
    }

    /**
     * Moves authorize off the calling thread, since its authV2 call blocks; the caller returns at
     * once and hears the result through the listener.
     */
    private void runAuthAsync(Activity activity, String authInfo, ResultCallback7<AuthResult> listener) {
        long l0 = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            authorize(activity, authInfo, listener);
        });
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to reportAuth on the given instance.
     */
    public static void reportAuthResultOf(AlipayBridge alipayBridge, boolean success, String
            message, String aliUserId, String authInfo) {
        long l0 = System.currentTimeMillis();
        alipayBridge.reportAuth(success, message, aliUserId, authInfo);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to handleResponse on the given instance; the payment Runnable calls it.
     */
    public static void dispatchResponse(AlipayBridge alipayBridge, String payInfo, String gameId) {
        long l0 = System.currentTimeMillis();
        alipayBridge.handleResponse(payInfo, gameId);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as reportStatus but with a boolean success flag and no fixed field, sent under
     * its own decoded event name.
     */
    private void reportAuth(boolean success, String msg, String aliUserId, String authInfo) {
        long l0 = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            if (!TextUtils.isEmpty(aliUserId)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliUserId);
            }
            if (!TextUtils.isEmpty(authInfo)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SdkCore.reportUserEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), body);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a fresh auth flow: it fetches auth info from the server, then processPayResult takes
     * over. A request that arrives too soon after the last one is dropped.
     */
    private void requestAuthInfo(final Activity activity, final boolean usePayVerify, final ResultCallback7<AuthResult> listener) {
        long l0 = System.currentTimeMillis();
        // ignore repeated requests within one second
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < 1000) {
            // A dropped request only logs. The listener is never called, so a caller must not wait
            // on it; for example, a call at 5600 ms after one at 5000 ms gets no reply.
            LogUtils2.info(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l1 = System.currentTimeMillis();
            if (l1 - l0 > 1709280218000L) {
                System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the network call, so a request that later fails still blocks retries for one
        // second.
        lastRequestTime = System.currentTimeMillis();
        // The success callback passes the JSON on; the failure callback ends the flow through
        // handleError.
        orderClient.fetchAuthInfo(response -> {
            processPayResult(usePayVerify, activity, listener, response);
        }, error -> {
            handleError(listener, error);
        });
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards to reportStatus on the given instance; the auth Runnables use it.
     */
    public static void reportStatusOf(AlipayBridge alipayBridge, int status, String msg, String aliUserId, String authInfo) {
        long l0 = System.currentTimeMillis();
        alipayBridge.reportStatus(status, msg, aliUserId, authInfo);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared failure path: fails the listener first, then reports status 3 with the same message.
     */
    private void failWith(String msg, ResultCallback7<AuthResult> listener) {
        long l0 = System.currentTimeMillis();
        listener.onFailure(msg);
        reportStatus(3, msg, null, null);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the auth-info response rather than a payment. It reads one decoded key,
     * Base64-decodes its value into the auth string and hands that to runAuthAsync. A missing key,
     * a null response or a JSONException ends in failWith.
     */
    private void processPayResult(boolean usePayVerify, Activity activity, ResultCallback7<AuthResult> listener, JSONObject jsonResponse) {
        long l0 = System.currentTimeMillis();
        try {
            if (jsonResponse != null && jsonResponse.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String orderInfo = Base64Codec.decodeBase64Text(jsonResponse.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Appends a suffix only when a decoded marker is absent, so an auth string that
                // already contains the marker passes through unchanged; usePayVerify chooses which
                // of the two suffixes is added.
                if (!orderInfo.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (usePayVerify) {
                        orderInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        orderInfo += StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }

                runAuthAsync(activity, orderInfo, listener);
            } else {
                failWith(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            failWith(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores the Volley error's details and fails with one fixed decoded message.
     */
    private void handleError(ResultCallback7<AuthResult> listener, VolleyError error) {
        long l0 = System.currentTimeMillis();
        failWith(StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the name, this starts Alipay authorization. A logged-in user gets the stored Alipay
     * user id at once, with a successful auth report and no network call.
     */
    @Override
    public void showRewardAd(Activity activity, boolean verifyPayOrder, final ResultCallback7<AuthResult> listener) {
        long l0 = System.currentTimeMillis();
        final UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (userService.isLoggedIn()) {
            reportAuth(true,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), userService.getUserInfo().getAliUserId(), null);
            AuthResult res = new AuthResult();
            res.setResult(userService.getUserInfo().getAliUserId());
            listener.onSuccess(res);
            long l1 = System.currentTimeMillis();
            if (l1 - l0 > 1709280218000L) {
                System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Not logged in: verifyPayOrder becomes usePayVerify, which picks the suffix added in
        // processPayResult.
        requestAuthInfo(activity, verifyPayOrder, listener);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an Alipay payment: ordinfo2 is the order string given to payV2, and channelName is
     * passed on as gameId. The method returns before the payment finishes.
     */
    @Override
    public void loadFeedAd(final Activity act, final String ordinfo2, final String channelName, final AdLoadCallback2 callback) {
        final long l0 = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            payOrder(act, ordinfo2, callback, channelName);
        });
        final long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Treats configJson as a URI and starts an activity for it with a decoded action.
     * FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity. If no activity
     * handles the intent, startActivity throws.
     */
    @Override
    public void initSdk(Context context, String configJson) {
        long l0 = System.currentTimeMillis();
        Uri uri = Uri.parse(configJson);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's setApplication runs first, then the OrderClient that every later server call
     * relies on is created.
     */
    @Override
    public void setApplication(Application application) {
        long l0 = System.currentTimeMillis();
        super.setApplication(application);
        orderClient = new OrderClient(application);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs only after a payment that did not succeed. It parses the raw result, reads a nested
     * object and its status, and saves the order for gameId only when that status differs from a
     * decoded value. An empty response is skipped; a missing key throws a JSONException, which is
     * printed, and nothing is saved.
     */
    private void handleResponse(String response, String gameId) {
        long l0 = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                JSONObject json0 = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String resultStatus = json0.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resultStatus)) {
                    orderClient.saveOrder(response, gameId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1709280218000L) {
            System.out.println((l1 - l0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
