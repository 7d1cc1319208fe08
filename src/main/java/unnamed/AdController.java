/*
 * Contract for a component that keeps a login token and timestamp and sends asynchronous requests,
 * reporting each outcome through a single callback shape.
 */
package unnamed;

import org.json.JSONObject;

public interface AdController extends ApplicationHolder {
    interface AuthCallback {
        /**
         * Receives a success flag, a message, a token and the parsed JSON body, so one callback
         * type serves both request methods.
         */
        void onResult(boolean success, String message, String token, JSONObject response);
    }

    long getTimestamp();

    String getToken();

    boolean isLoggedIn();

    /**
     * Unlike requestData, this takes an explicit token to send with the request.
     */
    void postData(String url, String token, AuthCallback callback);

    void requestData(String url, AuthCallback callback);
}
