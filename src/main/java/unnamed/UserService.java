package unnamed;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public interface UserService extends AdBaseInterface{
    void login(AdErrorInfo schedule, Response2.Listener2<UserInfo> listener, Response2.ErrorListener errorListener);
    boolean isLoggedIn();
    boolean hasUserInfo();
    void saveProfile(String name, String birthday,
                     String avatar, String cover);
    void postRequest(String path, Response2.Listener2<JSONObject> listener, Response2.ErrorListener errorListener);
    void requestData(String path, Response2.Listener2<JSONObject> listener, Response2.ErrorListener errorListener);
    void registerStateListener(UserStateListener schedule);
    void setToken(String token);
    void requestUserInfo(Response2.Listener2<UserInfo> listener, Response2.ErrorListener errorListener);
    void updateTime(long currentTimeMillis);
    void logout();
    long getLastSyncTime();
    UserInfo getUserInfo();
    long getUserId();

}
