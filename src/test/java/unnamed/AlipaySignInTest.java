package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Alipay sign-in: the user id and authorisation code are read from the SDK's answer; a cancel carries none. */
public class AlipaySignInTest {

    @Test
    public void authAnswerGivesUserIdAndCodeOnlyWhenPresent() {
        Map<String, String> ok = new HashMap<>();
        ok.put("resultStatus", "9000");
        ok.put("memo", "");
        ok.put("result", "success=\"true\"&auth_code=\"A1\"&result_code=\"200\"&user_id=\"2088\"");
        AlipayAuthResult result = new AlipayAuthResult(ok, true);
        assertEquals("9000", result.getResultStatus());
        assertEquals("A1", result.getAuthCode());
        assertEquals("2088", result.getUserId());

        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        AlipayAuthResult cancel = new AlipayAuthResult(cancelled, true);
        assertEquals("6001", cancel.getResultStatus());
        assertNull(cancel.getUserId());
        assertNull(cancel.getAuthCode());
    }
}
