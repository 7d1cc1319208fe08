/*
 * Parses an Alipay auth result map once, in the constructor, into fixed status and memo fields
 * plus the user id and auth code taken from the result text.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * What Alipay's AuthTask.authV2 answers: its status and memo, and from its result text
 * (key=value pairs joined by '&') the user id and the authorisation code.
 */
public class AlipayAuthResult {

    private final String resultStatus;
    private final String resultMemo;
    private String userId;
    private String authCode;

    public AlipayAuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        String status = null;
        String memo = null;
        String text = null;
        // A null map leaves every field null.
        if (rawResult != null) {
            status = rawResult.get("resultStatus");
            memo = rawResult.get("memo");
            text = rawResult.get("result");
        }
        this.resultStatus = status;
        this.resultMemo = memo;
        // Empty or missing text skips parsing and leaves userId and authCode null.
        if (!TextUtils.isEmpty(text)) {
            // For example, user_id="u1"&auth_code="c9" gives userId u1 and authCode c9 when
            // removeBrackets is true, and keeps the quotes when it is false.
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty key (eq of 0) are skipped; only the first '='
                // splits, so a value may itself contain '='.
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                // Strips one pair of surrounding double quotes only when both ends have one; a
                // lone quote character, with length 1, is kept.
                if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                // Unknown keys are ignored, and a repeated key keeps its last value.
                if ("user_id".equals(key)) {
                    userId = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                }
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultMemo() {
        return resultMemo;
    }

    public String getUserId() {
        return userId;
    }

    public String getAuthCode() {
        return authCode;
    }
}
