// Stand-in for ByteDance's common utility library (com.bytedance.common.utility), not served: a failed HTTP request.
package com.bytedance.common.utility;

public class CommonHttpException extends Exception {
    public CommonHttpException(int responseCode, String message) {
        super(responseCode + " " + message);
    }
}
