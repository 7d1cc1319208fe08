package unnamed;

/**
 * Told when AlipayUserManager.fetchUser has the logged-in user, or why it could not get one.
 */
public interface UserCallback {
    void onSuccess(UserInfo3 user);

    void onError(String message);
}
