/*
 * Receives a UserInfo on success or an error message string on failure.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserInfoCallback {
    void onSuccess(UserInfo userInfo);

    void onError(String error);
}
