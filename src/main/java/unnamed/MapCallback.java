/*
 * Listener for a flow that reports each lifecycle step and its outcome, every call receiving a
 * string-keyed map of results.
 */
package unnamed;

import java.util.Map;

public interface MapCallback {
    void onStart(Map<String, Object> resultMap);

    void onPause(Map<String, Object> resultMap);

    /**
     * Unlike the other callbacks, this one also passes a numeric code and a message.
     */
    void onResult(int code, String msg, Map<String, Object> resultMap);

    void onResume(Map<String, Object> resultMap);

    void onStop(Map<String, Object> resultMap);

    void onCreate(Map<String, Object> resultMap);

    void onDestroy(Map<String, Object> resultMap);

    void onError(Map<String, Object> resultMap);

    void onSuccess(Map<String, Object> resultMap);

    void onCancel(Map<String, Object> resultMap);
}
