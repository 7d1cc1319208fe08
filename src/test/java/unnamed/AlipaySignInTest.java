/*
 * Checks the sign-in parts. AlipayAuthResult is built from result maps and its parsed status, code
 * and user id are read back; AlipayProvider.authorize is run against the test application and
 * polled until a callback reports; AlipayUserManager gets a waiting callback through reflection
 * and is fed an empty answer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Alipay sign-in: the user id and authorisation code are read from the SDK's answer, a cancel carries none; through
 * the SDK's stand-in, with no server, the sign-in reports an error instead of a user. A user config answer without
 * the user fails the callbacks waiting for it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlipaySignInTest {

    @Test
    public void authAnswerGivesUserIdAndCodeOnlyWhenPresent() {
        // A map with status, an empty memo and a result string of key="value" pairs joined by &;
        // the code and user id are read from inside the quoted values.
        Map<String, String> ok = new HashMap<>();
        ok.put("resultStatus", "9000");
        ok.put("memo", "");
        ok.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"&user_id=\"2088\"");
        AlipayAuthResult result = new AlipayAuthResult(ok, true);
        assertEquals("9000", result.getResultStatus());
        assertEquals("A1", result.getAuthCode());
        assertEquals("2088", result.getUserId());

        // This map holds only the status, so with no result string the user id and code must come
        // back null.
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        AlipayAuthResult cancel = new AlipayAuthResult(cancelled, true);
        assertEquals("6001", cancel.getResultStatus());
        assertNull(cancel.getUserId());
        assertNull(cancel.getAuthCode());
    }

    @Test
    public void alipaySignInFailsWithoutTheServer() throws Exception {
        // Atomic references hold what the callbacks report, as they may run on another thread than
        // the test's.
        AtomicReference<String> error = new AtomicReference<>();
        AtomicReference<AuthResult> user = new AtomicReference<>();

        AlipayProvider.getInstance().authorize(RuntimeEnvironment.getApplication(), new Callback2() {
            @Override
            public void onSuccess(AuthResult result) {
                user.set(result);
            }

            @Override
            public void onCancel() {
                error.set("cancelled");
            }

            @Override
            public void onError(String msg) {
                // A null message is stored as an empty string, so the wait loop below still sees
                // an answer.
                error.set(msg == null ? "" : msg);
            }
        });
        // Polls up to 200 times at 25 ms, about five seconds, sleeping for worker threads and
        // idling the main looper for posted callbacks; it stops once an error or a cancel is
        // recorded.
        for (int i = 0; i < 200 && error.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }

        assertNotNull(error.get());
        // No success may arrive along with the error.
        assertNull(user.get());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aConfigAnswerWithoutTheUserFailsTheWaitingCallbacks() throws Exception {
        // release is called at the start and end, so this test's manager state does not carry
        // over.
        AlipayUserManager.release();
        AlipayUserManager users = AlipayUserManager.getInstance();
        List<String> outcomes = new ArrayList<>();
        // pendingCallbacks is private, so the callback is added through reflection, as a caller
        // waiting for the config would be.
        Field pending = AlipayUserManager.class.getDeclaredField("pendingCallbacks");
        pending.setAccessible(true);
        ((List<AlipayUserManager.ConfigCallback>) pending.get(users)).add(new AlipayUserManager.ConfigCallback() {
            @Override
            public void onSuccess(UserInfo2 config) {
                outcomes.add("success");
            }

            @Override
            public void onError(String message) {
                outcomes.add("error");
            }
        });
        // notifySuccess(JSONObject) is private as well, so it too is reached through reflection.
        Method answer = AlipayUserManager.class.getDeclaredMethod("notifySuccess", JSONObject.class);
        answer.setAccessible(true);

        answer.invoke(users, new JSONObject()); // the server's answer, lacking the user config

        // The one pending callback must get onError exactly once and no onSuccess.
        assertEquals(Collections.singletonList("error"), outcomes);
        AlipayUserManager.release();
    }
}
