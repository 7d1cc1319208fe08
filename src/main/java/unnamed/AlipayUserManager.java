/*
 * Keeps the current user record (UserInfo3) and the user config (UserInfo2) in memory as a
 * process-wide singleton, and mirrors both into an MMKV store under keys with a device-derived
 * suffix. Config lookups go through getConfig, which posts requestConfig. Concurrent callers are
 * queued in pendingCallbacks, and the requesting flag lets only one fetchSettings call run at a
 * time. Its reply is moved to the main thread, where notifySuccess, notifyFailure or notifyCancel
 * answers and empties the queue. fetchUser loads and saves the user record, authAlipay and
 * loginAlipay relay AlipayProvider results, and trackAccount reports a changed user id to
 * SensorsDataAPI before storing it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AlipayUserManager {

    /** Told when the user's config (UserInfo2) is loaded, or why it could not be. */
    public interface ConfigCallback {
        void onSuccess(UserInfo2 config);

        void onError(String message);
    }


    /**
     * Callers waiting on the request in flight; requestConfig adds to it, and whichever notify
     * method ends the request tells each of them once and then empties it.
     */
    private List<ConfigCallback> pendingCallbacks = new ArrayList<>();
    private final IPushService pushService;
    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built manager.
     */
    private static volatile AlipayUserManager instance;
    /**
     * Loaded lazily from MMKV by getUser and replaced by saveUser.
     */
    private UserInfo3 user;
    /**
     * Once set, by saveConfig or getCachedConfig, requestConfig answers every caller from it
     * without going to the network.
     */
    private UserInfo2 config;
    /**
     * True while a fetchSettings call is outstanding; each notify method sets it back to false
     * before running the queued callbacks.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Alipay 用户管理器
     */
    private AlipayUserManager() {
        pushService = ComponentManager.Companion.getInstance().getPushService();
    }

    /**
     * 获取用户配置失败回调
     *
     * @param error 错误
     */
    private void onFetchError(VolleyError error) {
        // Moves to the main thread so notifyFailure, and every callback it runs, executes there.
        ThreadUtils3.runOnMain(() -> notifyFailure(error));
    }

    /**
     * 获取用户配置成功回调
     *
     * @param response 响应
     */
    private void onFetchSuccess(JSONObject response) {
        ThreadUtils3.runOnMain(() -> notifySuccess(response));
    }

    /**
     * 释放资源
     */
    public static synchronized void release() {
        // Only drops the reference, so the next getInstance builds a fresh manager whose user,
        // config and queue start empty; code still holding the old one keeps using it.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 获取用户管理器
     *
     * @return AlipayUserManager
     */
    public static AlipayUserManager getInstance() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AlipayUserManager.class) {
                if (instance == null) {
                    instance = new AlipayUserManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前用户
     *
     * @return UserInfo3
     */
    public UserInfo3 getUser() {
        // If nothing is stored or parsed, user stays null and the store is read again on the next
        // call.
        if (user == null) {
            String deviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // The key is a decoded prefix plus deviceId.hashCode(), the same rule saveUser writes
            // with, so the two must change together.
            user = JSON.parseObject(
                    mmkv.getString(StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + deviceId.hashCode(), null),
                    UserInfo3.class
            );
        }
        return user;
    }

    /**
     * Reads a token from PrefsStore and hands it to onTokenReceived; when it is empty, one more
     * read is made after 2000 ms and its result, which may still be empty, is passed on instead.
     */
    public void refreshConfig() {
        try {
            PrefsStore prefsStore = PrefsStore.getInstance(AppHelper.getApplication());
            String alipayUserToken = prefsStore.getString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), null);
            if (TextUtils.isEmpty(alipayUserToken)) {
                // Exceptions thrown inside this delayed task are not caught by the surrounding
                // try, which only covers the first read and the scheduling.
                ThreadUtils3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String alipayUserToken = PrefsStore.getInstance(AppHelper.getApplication()).getString(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), null);
                        onTokenReceived(alipayUserToken);
                    }
                }, 2000L);
            }else {
                onTokenReceived(alipayUserToken);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 默认空实现
     */
    public void onTokenReceived(String alipayUserToken){

    }

    /**
     * 保存用户
     *
     * @param user 用户
     */
    private void saveUser(UserInfo3 user) {
        // The memory copy is updated first, then the JSON is written under the same prefix plus
        // hashCode key that getUser reads, so the record is still there after release.
        this.user = user;
        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        String userJson = JSON.toJSON(this.user).toString();
        String deviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug());
        mmkv.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + deviceId.hashCode(), userJson);
    }

    /**
     * Relays each outcome unchanged, with no hop to the main thread; callback must be non-null
     * because it is called without a check.
     */
    public void authAlipay(Context context, Callback2 callback) {
        AlipayProvider.getInstance().authorize(context, new Callback2() {
            @Override
            public void onSuccess(AuthResult result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * Same relay as authAlipay, but for login results carrying an AlipayAuthBean; callback must
     * likewise be non-null.
     */
    public void loginAlipay(Context context, AlipayAuthCallback callback) {
        AlipayProvider.getInstance().login(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    /**
     * 同步推送
     */
    private void syncPush() {
        PushManager.initPush();
        ComponentManager.Companion.getInstance().getSyncService().sync();
    }

    /**
     * The user is saved before success is reported, so a callback that calls getUser sees the new
     * record; a null callback is allowed on both paths.
     */
    private void handleLoginResponse(UserCallback callback, JSONObject res) {
        UserInfo3 user = JSON.parseObject(res.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        )), UserInfo3.class);
        if (user == null) {
            if (callback != null) {
                ThreadUtils3.runOnMain(() -> callback.onError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                )));
            }
        } else {
            saveUser(user);
            if (callback != null) {
                ThreadUtils3.runOnMain(() -> callback.onSuccess(user));
            }
        }
    }

    /**
     * Example: three calls arrive before any reply; each is queued, only the first wins
     * compareAndSet and starts fetchSettings, and one reply answers all three.
     */
    private void requestConfig(ConfigCallback callback) {
        UserInfo2 cached = config;
        // With config cached the callback runs right here, in the posted task, rather than through
        // the main-thread path.
        if (cached != null) {
            if (callback != null) {
                callback.onSuccess(cached);
            }
            return;
        }
        if (callback != null) {
            // A null callback is not queued, but a fetch is still started, which fills config for
            // later callers.
            pendingCallbacks.add(callback);
        }
        if (requesting.compareAndSet(false, true)) {
            try {
                NetworkClient.getInstance().fetchSettings(
                        response -> onFetchSuccess(response),
                        e -> onFetchError(e));
            } catch (Exception e) {
                // Without this, requesting would stay true and later callers would be queued with
                // no request left to answer them.
                ThreadUtils3.runOnMain(() -> notifyCancel());
            }
        }
    }

    /**
     * 获取支付宝用户
     *
     * @param callback 用户回调
     */
    public void fetchUser(UserCallback callback) {
        // Each call sends its own request, with no sharing between callers. Success goes through
        // handleLoginResponse, and a network error reports e.getMessage() on the main thread.
        try {
            NetworkClient.getInstance().fetchList(
                    res -> handleLoginResponse(callback, res),
                    e -> {
                        if (callback != null) {
                            ThreadUtils3.runOnMain(() -> callback.onError(e.getMessage()));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // Unlike the other paths, this error is reported directly on the calling thread.
                callback.onError(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
        }
    }

    public void trackAccount(String userId) {
        // A null id returns before anything is stored, while an empty id skips tracking but is
        // still written.
        if (userId == null) {
            return;
        }
        PrefsStore prefsStore;
        String id = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        // Compares against the account service's current id, not the PrefsStore value about to be
        // overwritten; for example, account "a" and userId "b" gives a track call, while userId
        // "a" is only stored.
        boolean changed = !TextUtils.isEmpty(userId) && !userId.equals(id);
        if (changed) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), userId);
                SensorsDataAPI.sharedInstance().track(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ), jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        prefsStore = PrefsStore.getInstance(AppHelper.getApplication());
        prefsStore.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userId);
        // apply() makes the putString take effect.
        prefsStore.apply();
    }

    private void notifyFailure(VolleyError error) {
        // Reset before the callbacks run, so a later requestConfig can start a new fetch; config
        // stays null, so that fetch does go to the network.
        requesting.set(false);
        for (ConfigCallback task : pendingCallbacks) {
            if (task != null) {
                task.onError(error.getMessage());
            }
        }
        // Cleared after the loop so no callback is told twice.
        pendingCallbacks.clear();
    }

    private void notifyCancel() {
        requesting.set(false);
        for (ConfigCallback task : pendingCallbacks) {
            if (task != null) {
                task.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        pendingCallbacks.clear();
    }

    private void saveConfig(String id, UserInfo2 info) {
        this.config = info;
        // The push service is bound to the config's own userId, not to the id used for the storage
        // key.
        PushManager.bindUser(info.userId);

        MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String userJson = JSON.toJSON(info).toString();
        // An empty id from the response falls back to the device id; getCachedConfig looks up by
        // device id only, so it finds this record only when the two match.
        String deviceId = TextUtils.isEmpty(id) ? DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()) : id;
        mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}) + HashUtils.hashUpper(deviceId), userJson);
    }

    private void notifySuccess(JSONObject response) {
        UserInfo2 user = JSON.parseObject(
                response.optString(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )
                ),
                UserInfo2.class
        );
        // A reply without a parsable config fails every queued caller through notifyCancel and
        // leaves config unset.
        if (user == null) {
            notifyCancel();
            return;
        }
        saveConfig(
                response.optString(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ),
                        ""
                ),
                user
        );
        // Flag reset and callbacks run only after saveConfig, so every waiter and any later caller
        // get the same stored object.
        requesting.set(false);
        for (ConfigCallback task : pendingCallbacks) {
            if (task != null) {
                task.onSuccess(user);
            }
        }
        pendingCallbacks.clear();
    }

    public void getConfig(ConfigCallback callback) {
        // The callback may run inside this posted task when config is cached, otherwise later on
        // the main thread.
        ThreadUtils3.post(() -> requestConfig(callback), false);
    }

    /**
     * Reads only from MMKV, never the network. The first key uses the prefix plus
     * hashUpper(deviceId), matching saveConfig when the response id was empty.
     */
    public UserInfo2 getCachedConfig() {
        if (config == null) {
            String deviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug());
            MMKV mmkv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            String userJson = mmkv.getString(
                    StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                    ) + HashUtils.hashUpper(deviceId), null);
            // Filling config here also makes later requestConfig calls answer from it without
            // fetching.
            config = JSON.parseObject(userJson, UserInfo2.class);
            // 回退到以 hashCode 为后缀的 key
            if (config == null) {
                userJson = mmkv.getString(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ) + deviceId.hashCode(), null);
                config = JSON.parseObject(userJson, UserInfo2.class);
            }
        }
        return config;
    }
}
