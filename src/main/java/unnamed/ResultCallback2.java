/*
 * Reports an operation's outcome: success without data, or failure with a message string.
 */
package unnamed;

public interface ResultCallback2 {
    //成功回调
    void onSuccess();
    //失败回调
    void onError(String message);
}
