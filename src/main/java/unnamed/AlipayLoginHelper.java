/*
 * Runs an Alipay authorization in steps. It asks NetworkClient for details, takes an encrypted
 * string from a nested JSON object in the response, Base64-decodes it and decrypts it with
 * Encryptor into UTF-8 auth info, then passes that to AuthTask.authV2. The returned map is wrapped
 * in AlipayAuthResult, and its status and memo are compared with the constants below to choose
 * success, cancel or error. Every outcome reaches the caller only through the notify helpers.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.AuthTask;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public class AlipayLoginHelper {

    /**
     * These are decoded once at class load; login compares result status and memo against them
     * with TextUtils.equals.
     */
    private static final String authInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultStatusOk = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultStatusCancel = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultStatusFail = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultMemoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultMemoOk = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String resultMemoFail = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String authSuccessFlag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each notify helper forwards only when the callback is non-null, so login accepts a null
     * callback and simply drops the outcome.
     */
    private static void notifySuccess(AlipayAuthCallback callback, AlipayAuthBean bean) {
        if (callback != null) {
            callback.onSuccess(bean);
        }
    }

    private static void notifyError(AlipayAuthCallback callback, String message) {
        if (callback != null) {
            callback.onError(message);
        }
    }

    private static void notifyCancel(AlipayAuthCallback callback) {
        if (callback != null) {
            callback.onCancel();
        }
    }

    public static void login(Activity activity, AlipayAuthCallback callback) {
        try {
            NetworkClient
                    .getInstance()
                    .fetchDetails(
                            response -> {
                                // optJSONObject gives null for a missing or non-object entry,
                                // which ends the flow with an error before any decryption.
                                JSONObject data = response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (data == null) {
                                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                String encrypted = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (TextUtils.isEmpty(encrypted)) {
                                    notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    return;
                                }
                                // The value is Base64 text; it is decoded, decrypted by Encryptor
                                // and read as UTF-8 to form the string handed to authV2.
                                byte[] decrypted = Encryptor.decrypt(Base64.decode(encrypted, Base64.DEFAULT));
                                String authInfo = new String(decrypted, StandardCharsets.UTF_8);
                                Map<String, String> map = new AuthTask(activity).authV2(authInfo, true);
                                AlipayAuthResult result = new AlipayAuthResult(map, true);
                                String resultStatus = result.getResultStatus();
                                // Success needs both status and memo to match, and
                                // TextUtils.equals treats two nulls as equal. If the status
                                // matches but the memo does not, this branch is skipped and the
                                // later checks decide, ending in the memo-fail or generic error.
                                if (TextUtils.equals(resultStatus, resultStatusOk) && TextUtils.equals(result.getResultMemo(), resultMemoOk)) {
                                    // A successful status is still reported as an error unless
                                    // both user id and auth code are non-empty, because the bean
                                    // is built from those two values.
                                    if (TextUtils.isEmpty(result.getUserId()) || TextUtils.isEmpty(result.getAuthCode())) {
                                        StringDecoder.decode(new byte[]{}, new byte[]{});
                                        String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        notifyError(callback, error);
                                    } else {
                                        AlipayAuthBean bean = new AlipayAuthBean(result.getUserId(), result.getAuthCode());
                                        notifySuccess(callback, bean);
                                    }
                                } else if (TextUtils.equals(resultStatus, resultStatusCancel)) {
                                    // Cancel is the only outcome routed to onCancel; every other
                                    // non-success path calls onError.
                                    notifyCancel(callback);
                                } else if (TextUtils.equals(resultStatus, resultStatusFail)) {
                                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    notifyError(callback, error);
                                } else if (TextUtils.equals(result.getResultMemo(), resultMemoFail)) {
                                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    notifyError(callback, error);
                                } else {
                                    String error = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    notifyError(callback, error);
                                }
                            },
                            networkError -> {
                                // The message may be null and is passed on unchanged.
                                String message = networkError.getMessage();
                                notifyError(callback, message);
                            }
                    );
        } catch (Exception e) {
            // Exceptions that propagate out of the fetchDetails call land here. The stack trace is
            // printed and the caller gets a generic error.
            e.printStackTrace();
            notifyError(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
