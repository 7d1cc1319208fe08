/*
 * Contract for the user account layer. Requests report back through a Response2 success listener
 * paired with an error listener, while isLoggedIn, hasUserInfo, getUserInfo, getUserId and
 * getTimestamp answer directly.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends ApplicationHolder {

    /**
     * Overload of loadUserInfo that also takes a Profile; the two-argument form further down takes
     * none.
     */
    void loadUserInfo(Profile profile, Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener);

    boolean isLoggedIn();

    boolean hasUserInfo();

    void saveProfile(String name, String birthday,
                     String avatar, String cover);

    void postRequest(String path, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener);

    void requestData(String path, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener);

    void registerStateListener(UserInfoCallback schedule);

    void setAliUserId(String aliUserId);

    void requestUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener);

    void loadUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener);

    void fetchUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener);

    void reportDuration(long currentTimeMillis);

    void refresh();

    long getTimestamp();

    UserInfo getUserInfo();

    long getUserId();
}
