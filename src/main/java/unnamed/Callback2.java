/*
 * Receives the outcome of an authentication flow: success with result, cancel, or error message.
 */
package unnamed;

public interface Callback2 {

    String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onSuccess(AuthResult result);

    void onCancel();

    void onError(String msg);
}
