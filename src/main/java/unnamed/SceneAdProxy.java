/*
 * Forwards login state, cooldown, code sending and code checking to the VerifyCodeManager
 * singleton, fetched through getInstance on every call, and keeps no state of its own. requestData
 * and postData pass the caller's AuthCallback straight to the manager, so results arrive wherever
 * it delivers them.
 */
package unnamed;

/**
 * <pre>
 *     desc   : 登陆验证的代理
 * </pre>
 */
public class SceneAdProxy extends BaseAppHolder implements AdController {
    /**
     * Counts as logged in exactly when the manager currently holds a token.
     */
    @Override
    public boolean isLoggedIn() {
        long startTime = System.currentTimeMillis();
        boolean hasToken = VerifyCodeManager.getInstance().hasToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasToken;
    }

    /**
     * Returns the manager's remaining cooldown value, not a clock reading.
     */
    @Override
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long cooldown = VerifyCodeManager.getInstance().getRemainingCooldown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cooldown;
    }

    /**
     * Sends a code for adid. The listener gets the outcome from the manager.
     */
    @Override
    public void requestData(String adid, AuthCallback listener) {
        long startTime = System.currentTimeMillis();
        VerifyCodeManager.getInstance().sendCode(adid, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes adid and style to verifyCode in that order, with the listener unchanged.
     */
    @Override
    public void postData(String adid, String style, AuthCallback listener) {
        long startTime = System.currentTimeMillis();
        VerifyCodeManager.getInstance().verifyCode(adid, style, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever token the manager holds at the moment of the call.
     */
    @Override
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String token = VerifyCodeManager.getInstance().getToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217826L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }
}
