/*
 * Carries out the UserService calls by passing each one to a UserManager that setApplication
 * creates, so setApplication must run before any other method or the service field is still null.
 * Several service methods map onto differently named manager calls: three loaders share loadUser,
 * login state comes from the WeChat binding and user-info presence from the Alipay binding. Most
 * methods time the forwarded call and print only when the elapsed milliseconds exceed a very large
 * fixed threshold; fetchUserInfo and requestUserInfo forward without timing.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class TimedUserDelegate extends BaseAppHolder implements UserService {
    /**
     * Null until setApplication assigns it; every other method dereferences it without a check.
     */
    private UserManager service;

    @Override
    public void loadUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Listener and error listener go to the manager unchanged; how and on which thread they
        // are invoked is up to UserManager.
        service.loadUser(listener, errorListener);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void fetchUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        // Same call as loadUserInfo above, without the timing check.
        service.loadUser(listener, errorListener);
    }

    @Override
    public void requestUserInfo(Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        // A third entry point to the same loadUser call, also untimed.
        service.loadUser(listener, errorListener);
    }

    @Override
    public void registerStateListener(UserInfoCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        // The callback is registered on the current manager instance only, so a listener added
        // before a later setApplication call stays on the old instance.
        service.addUserListener(callback);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp returned is the manager's getCtime value.
        long ctime = service.getCtime();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    @Override
    public void requestData(String key, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long now = System.currentTimeMillis();
        // The key is passed to requestSimple as given; results arrive through the JSONObject
        // listener.
        service.requestSimple(key, listener, errorListener);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217827L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long currentTimeMillis = System.currentTimeMillis();
        // Refreshing means asking the manager to reload its pending user.
        service.reloadPendingUser();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logged-in state is defined here as the WeChat binding reported by the manager.
        boolean isWeixinBound = service.isWeixinBound();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isWeixinBound;
    }

    @Override
    public void loadUserInfo(Profile profile, Response2.ResponseListener<UserInfo> listener, Response2.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // This overload logs in with the given profile through loginWithRequest instead of calling
        // loadUser.
        service.loginWithRequest(profile, listener, errorListener);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the manager currently holds, which may be null if no user has been
        // loaded.
        UserInfo userInfo = service.getUserInfo();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }

    @Override
    public void postRequest(String url, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long now = System.currentTimeMillis();
        // The url goes to requestWithParam and the reply comes back as a JSONObject.
        service.requestWithParam(url, listener, errorListener);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217827L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        // Having user info is reported as the Alipay binding state from the manager.
        boolean isAliBound = service.isAliBound();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAliBound;
    }

    @Override
    public void reportDuration(long value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value is written through setRefreshTime; getUserId below reads getRefreshTime.
        service.setRefreshTime(value);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's setApplication runs first, and only then is the manager built from the same
        // application.
        super.setApplication(application);
        // Each call creates a new UserManager, replacing any earlier one along with what was
        // registered on it.
        service = new UserManager(application);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAliUserId(String channel) {
        long currentTimeMillis = System.currentTimeMillis();
        // The channel argument is passed to bindAli as the Alipay user ID.
        service.bindAli(channel);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getUserId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ID returned is the manager's refresh time value, read through getRefreshTime.
        long refreshTime = service.getRefreshTime();

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshTime;
    }

    @Override
    public void saveProfile(String category, String action, String str, String obj) {
        long currentTimeMillis = System.currentTimeMillis();
        // All four strings go to loginByWeixin in the same order they arrive.
        service.loginByWeixin(category, action, str, obj);

        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217827L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
