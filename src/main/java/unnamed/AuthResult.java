package unnamed;

/**
 * The result of a sign-in: the account's user id and the authorisation code (Alipay), or the id a service hands back.
 */
public class AuthResult {
    public String userId;
    public String authCode;
    /**
     * Set only through setResult; the two-argument constructor leaves it null.
     */
    private String result;

    public AuthResult() {
    }

    public AuthResult(String userId, String authCode) {
        this.userId = userId;
        this.authCode = authCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
