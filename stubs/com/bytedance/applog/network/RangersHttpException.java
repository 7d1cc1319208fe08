// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: a failed log request.
package com.bytedance.applog.network;

public class RangersHttpException extends Exception {
    public RangersHttpException(int responseCode, String message) {
        super(responseCode + " " + message);
    }
}
