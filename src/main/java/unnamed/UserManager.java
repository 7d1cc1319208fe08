/*
 * Keeps one in-memory user profile for the app, filled from a server request or from a local MMKV
 * cache, and passes the result to waiting callbacks. loadUser is the main entry: it answers at
 * once when a user is held, queues the caller when a load is already running, serves a recent
 * cache entry, or sends a request whose reply goes through applyUserResponse to applyUser, or on
 * failure to handleRefreshError. The two callback queues are one-shot and emptied after each
 * outcome, while stateListeners stay registered and hear every outcome. The two login methods
 * parse and cache their reply but do not notify queued callbacks or state listeners. ctime and
 * refreshTime are persisted longs in which zero means unset.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理器，负责与服务器交互获取用户信息
 */
public class UserManager {
    /**
     * Null until a load, a cache hit or a login response sets it; requestWithParam and
     * requestSimple refuse to send while it is null.
     */
    private UserInfo userInfo;
    private final ApiRequester userApi;
    /**
     * One-shot success callbacks gathered by loadUser; when this list or errorCallbacks is
     * non-empty, loadUser treats a load as already running and only queues the caller. The
     * copy-on-write list lets a callback add to it while it is being iterated without a
     * ConcurrentModificationException.
     */
    private final List<Response2.ResponseListener<UserInfo>> successCallbacks;
    /**
     * One-shot error callbacks; cleared together with successCallbacks so that both queues empty
     * at the same moment.
     */
    private final List<Response2.ErrorListener> errorCallbacks;
    /**
     * Long-lived listeners added by addUserListener; they are called on every applyUser and on a
     * failure with no cache, and no method here removes them.
     */
    private List<UserInfoCallback> stateListeners;
    /**
     * Set only when loadUser answers from the cache, so that reloadPendingUser sends a single
     * follow-up request later.
     */
    private boolean pendingReload = false;

    /**
     * Store used by saveCtime, readCachedUser, loadUser and setRefreshTime; the four key constants
     * below are read and written in it.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userJsonKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set only when a network load fails and no cache entry can stand in; loadUser resets it
     * before its next request, and until then addUserListener reports an error at once.
     */
    private boolean lastLoadFailed = false;
    /**
     * Persisted by saveCtime; zero means no value has been stored yet.
     */
    private long ctime;
    /**
     * Takes precedence over ctime in getRefreshTime once it is positive.
     */
    private long refreshTime;
    /**
     * Mirrors the bind flag of the current user; loginByWeixin checks it to skip a second login.
     */
    private boolean weixinBound;
    private boolean aliBound;

    /**
     * Reads the persisted ctime and refreshTime at construction; MMKV.decodeLong returns 0 for a
     * missing key, so a fresh install starts with both values unset.
     */
    public UserManager(Context context) {
        userApi = new ApiRequester(context);
        successCallbacks = new CopyOnWriteArrayList<>();
        errorCallbacks = new CopyOnWriteArrayList<>();
        MMKV kv = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ctime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.refreshTime = kv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stateListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * 设置用户信息并通知回调
     * @param userInfo 用户信息
     * @param fromCache 是否来自本地缓存
     */
    private void applyUser(UserInfo userInfo, boolean fromCache) {
        long timeStartInMillis = System.currentTimeMillis();
        // Central outcome handler for loadUser and handleRefreshError. A non-null user marks the
        // network as ready and copies both bind flags. Server time, ctime and the cache are
        // updated only for fresh server data, because cached data already came from the store and
        // its timestamp has been replaced with the local clock.
        this.userInfo = userInfo;

        if (userInfo != null) {
            ConfigManager.getInstance().setNetworkReady(true);
            weixinBound = this.userInfo.isBindWeixinFlag();
            aliBound = this.userInfo.isBindAliFlag();
            if (!fromCache) {
                ServerTime.setServerTime( this.userInfo.getCurrentTimeStamp());
                saveCtime(this.userInfo.getCtime());
                cacheUser(this.userInfo);
            }
            // Runs only when a user is present; it comes before the callbacks run.
            EcpmProvider.getInstance().retryPendingRefresh();
            for (Response2.ResponseListener<UserInfo> callback : successCallbacks) {
                if (callback != null) {
                    callback.onResponse(this.userInfo);
                }
            }
        }

        // The queues are emptied even when userInfo is null, so waiting callbacks are dropped in
        // that case without being called; emptying them is also what lets the next loadUser start
        // a new request.
        successCallbacks.clear();
        errorCallbacks.clear();

        // State listeners are not cleared and receive onSuccess with whatever userInfo now holds,
        // null included.
        if (stateListeners != null) {
            for (UserInfoCallback listener : stateListeners) {
                listener.onSuccess(this.userInfo);
            }
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stamps the current OAID onto the user before the write is queued; readCachedUser later
     * rejects an entry whose device id differs from the current OAID. The task keeps a reference
     * to the object rather than a copy, so it serializes whatever state the object holds when the
     * task runs.
     */
    private void cacheUser(UserInfo userInfo) {
        long timeStartInMillis = System.currentTimeMillis();
        userInfo.setDeviceId(SdkCore.getOaid( SdkCore.getApplication()));
        ThreadUtils2.executeTask(new Runnable() {
            @Override
            public void run() {
                long timeStartInMillis = System.currentTimeMillis();
                MMKV kv = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stores the JSON form of the user together with the time of writing, which
                // readCachedUser parses back with the same fastjson class mapping.
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(userInfo));
                kv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                long timeEndInMillis = System.currentTimeMillis();
                long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                if (elapsedTimeInMillis > 1709280217873L) {
                    System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of loginWithRequest. It replaces userInfo, caches it, saves ctime and hands the
     * user to the caller's listener. Unlike applyUser, it leaves aliBound and ServerTime unchanged
     * and does not notify the queued callbacks or state listeners.
     */
    private void applyLoginResponse(Response2.ResponseListener<UserInfo> listener, JSONObject response) {
        long timeStartInMillis = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUser(userInfo);
        saveCtime(userInfo.getCtime());
        // weixinBound can only be raised here, never cleared, so an earlier bound state survives a
        // reply that reports it as unbound.
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        if (listener != null) {
            listener.onResponse(userInfo);
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存用户信息更新时间戳
     * @param ctime 时间戳
     */
    private void saveCtime(long ctime) {
        long timeStartInMillis = System.currentTimeMillis();
        // A zero ctime is ignored, so the last stored value survives a reply that has no
        // timestamp; for example saveCtime(0) after a stored 1700 leaves getCtime at 1700.
        if (ctime == 0L) {
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.ctime = ctime;
        // Written straight to the store so that the next constructor reads the same value back.
        MmkvHelper.getKvStore(storeName).encode(ctimeKey, this.ctime);
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error path of loadUser's network request. Any cached user is accepted here, whatever its
     * age, and goes through applyUser as cached data, so callers still get a success. Only when
     * the cache is empty, unreadable or belongs to another device does the failure reach the error
     * callbacks and state listeners.
     */
    private void handleRefreshError(VolleyError error) {
        long timeStartInMillis = System.currentTimeMillis();
        UserInfo cachedUserInfo = readCachedUser();
        if (cachedUserInfo != null) {
            applyUser(cachedUserInfo, true);
        } else {
            // Records the failure so that addUserListener callers arriving later get an immediate
            // error instead of waiting forever.
            lastLoadFailed = true;
            ConfigManager.getInstance().setNetworkReady(false);
            for (Response2.ErrorListener callback : errorCallbacks) {
                if (callback != null) {
                    callback.onErrorResponse(error);
                }
            }
            if (stateListeners != null) {
                for (UserInfoCallback listener : stateListeners) {
                    // State listeners get only the message text, while the one-shot callbacks get
                    // the full VolleyError.
                    listener.onError(error.getMessage());
                }
            }
        }
        // In the cache branch applyUser has already emptied both queues, so this repeat has no
        // effect there; in the failure branch it ends the in-flight state.
        successCallbacks.clear();
        errorCallbacks.clear();
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理微信登录的响应
     * @param response 服务器响应
     */
    private void handleRefreshResponse(JSONObject response) {
        long timeStartInMillis = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        // Success path of loginByWeixin: it updates and caches the user and saves ctime, but no
        // caller listener exists, so the result shows only through getters such as getUserInfo and
        // isWeixinBound.
        userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        cacheUser(userInfo);
        saveCtime(userInfo.getCtime());
        if (userInfo != null && userInfo.isBindWeixinFlag()) {
            weixinBound = true;
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void applyUserResponse(JSONObject response) {
        long timeStartInMillis = System.currentTimeMillis();
        // Fresh server data: passing false makes applyUser set server time, save ctime and rewrite
        // the cache.
        UserInfo cachedUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        applyUser(cachedUserInfo, false);
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从本地缓存读取用户信息
     * @return 缓存的用户信息
     */
    private UserInfo readCachedUser() {
        long timeStartInMillis = System.currentTimeMillis();
        try {
            // Returns null for three cases: nothing stored, an entry written on another device, or
            // any exception while reading or parsing.
            MMKV kv = MmkvHelper.getKvStore(storeName);
            String json = kv.decodeString(userJsonKey);
            if (TextUtils.isEmpty(json)) {
                long timeEndInMillis = System.currentTimeMillis();
                long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                if (elapsedTimeInMillis > 1709280217874L) {
                    System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            UserInfo userInfo = JSON.parseObject(json, UserInfo.class);
            // An entry with no device id is accepted as well as one whose id matches the current
            // OAID.
            if (TextUtils.isEmpty(userInfo.getDeviceId()) || userInfo.getDeviceId().equals(SdkCore.getOaid( SdkCore.getApplication()))) {
                // The stored server timestamp is replaced with the local clock; applyUser skips
                // ServerTime for cached data, so this value is seen only by readers of the
                // UserInfo object.
                userInfo.setCurrentTimeStamp(System.currentTimeMillis());
                long timeEndInMillis = System.currentTimeMillis();
                long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                if (elapsedTimeInMillis > 1709280217874L) {
                    System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return userInfo;
            } else {
                long timeEndInMillis = System.currentTimeMillis();
                long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                if (elapsedTimeInMillis > 1709280217874L) {
                    System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        } catch (Exception e) {
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Reply handler for reloadPendingUser. It refreshes the in-memory user, both bind flags and
     * server time, but does not write the cache, save ctime or notify any listener. A null parse
     * leaves the cached user in place.
     */
    private void restoreFromResponse(JSONObject response) {
        long timeStartInMillis = System.currentTimeMillis();
        UserInfo cachedUserInfo = JSON.parseObject(response.toString(), UserInfo.class);
        if (cachedUserInfo != null) {
            userInfo = cachedUserInfo;
            weixinBound = userInfo.isBindWeixinFlag();
            aliBound = userInfo.isBindAliFlag();
            ServerTime.setServerTime(userInfo.getCurrentTimeStamp());
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers at once when the outcome is already known: success when a user is held, an error
     * after a failed load with no cache. Only otherwise is the listener kept, and then it hears
     * every later outcome. A listener answered at once is not registered, so it misses later
     * updates.
     */
    public void addUserListener( UserInfoCallback listener) {
        long timeStartInMillis = System.currentTimeMillis();
        if (this.userInfo != null) {
            listener.onSuccess(userInfo);
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (lastLoadFailed) {
            listener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else if (stateListeners != null) {
            stateListeners.add(listener);
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isAliBound() {
        long timeStartInMillis = System.currentTimeMillis();
        // Reflects the last applied user, a restore, or a local bindAli call; it is false before
        // any user is loaded.
        boolean boundFlag = aliBound;
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boundFlag;
    }

    /**
     * 获取用户信息
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     */
    public void fetchUser(Response2.ResponseListener<UserInfo> successListener, Response2.ErrorListener errorListener) {
        long timeStartInMillis = System.currentTimeMillis();
        // Sends a query on its own, outside the queue and cache logic: the parsed user goes to the
        // caller only, and userInfo, the bind flags and the cache stay unchanged.
        userApi.requestQuery(response -> {
            long timeStartInMillis1 = System.currentTimeMillis();
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
            }
            long timeEndInMillis1 = System.currentTimeMillis();
            long elapsedTimeInMillis1 = timeEndInMillis1 - timeStartInMillis1;
            if (elapsedTimeInMillis1 > 1709280217874L) {
                System.out.println(elapsedTimeInMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, error -> {
            long timeStartInMillis12 = System.currentTimeMillis();
            // The warning is logged only when an error listener exists; with a null listener the
            // error is dropped silently.
            if (errorListener != null) {
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                errorListener.onErrorResponse(error);
            }
            long timeEndInMillis1 = System.currentTimeMillis();
            long elapsedTimeInMillis1 = timeEndInMillis1 - timeStartInMillis12;
            if (elapsedTimeInMillis1 > 1709280217874L) {
                System.out.println(elapsedTimeInMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindAli(String aliUserId) {
        long timeStartInMillis = System.currentTimeMillis();
        // Needs a non-empty id and a loaded user, otherwise nothing changes. The update is in
        // memory only and is not written to the cache, so a later cache read returns the old flag.
        if (!TextUtils.isEmpty(aliUserId) && userInfo != null) {
            userInfo.setAliUserId(aliUserId);
            userInfo.setBindAliFlag(true);
            aliBound = true;
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isWeixinBound() {
        long timeStartInMillis = System.currentTimeMillis();
        // Can be set from applyUser, restoreFromResponse or either login reply.
        boolean boundFlag = weixinBound;
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boundFlag;
    }

    /**
     * 加载用户信息
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     */
    public void loadUser( Response2.ResponseListener<UserInfo> successListener,  Response2.ErrorListener errorListener) {
        long timeStartInMillis = System.currentTimeMillis();
        // Case one: a user is already held, so the success listener is called at once and no
        // request is sent; the error listener is unused here.
        if (userInfo != null) {
            if (successListener != null) {
                successListener.onResponse(userInfo);
            }
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Case two: both queues are empty, so no load is running and this call starts one. If both
        // listeners are null, nothing is queued and a second call made before the reply arrives
        // also starts a request.
        if (successCallbacks.isEmpty() && errorCallbacks.isEmpty()) {
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            // Debug mode skips the cache and always goes to the network.
            if (!SdkCore.isDebugMode()) {
                UserInfo cachedUserInfo = readCachedUser();
                MMKV usersKv = MmkvHelper.getKvStore(storeName);
                // A missing key reads as 0, so the age equals the current epoch time and fails the
                // check; for example an age of 600000 ms (10 minutes) passes, while 1800000 ms or
                // more sends a request.
                long loginTime = usersKv.decodeLong(loginTimeKey);
                // A cached user younger than 30 minutes is used without a request
                if (cachedUserInfo != null && (System.currentTimeMillis() - loginTime < 1800000L)) {
                    LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Marks that the data is only cached, so a later reloadPendingUser call can
                    // bring it up to date from the server.
                    pendingReload = true;
                    applyUser(cachedUserInfo, true);
                    long timeEndInMillis = System.currentTimeMillis();
                    long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                    if (elapsedTimeInMillis > 1709280217874L) {
                        System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            // Cleared before the request so that listeners added during the request are queued
            // instead of receiving the stale error.
            lastLoadFailed = false;
            // The reply goes to applyUserResponse or handleRefreshError, and either one empties
            // the queues when done.
            userApi.requestInfo(this::applyUserResponse, error -> handleRefreshError(error));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Case three: a load is running, so the listeners join the queue and are answered by
            // the same reply.
            if (successListener != null) {
                successCallbacks.add(successListener);
            }
            if (errorListener != null) {
                errorCallbacks.add(errorListener);
            }
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 带参数的请求
     * @param param 请求参数
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     */
    public void requestWithParam(String param,  Response2.ResponseListener<JSONObject> successListener,  Response2.ErrorListener errorListener) {
        long timeStartInMillis = System.currentTimeMillis();
        // Requires a loaded user; otherwise the error listener is called directly, without a null
        // check, so it must be non-null in that case.
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Sends a one-entry map holding the caller's value under a single fixed key; the reply
            // goes to the caller unchanged.
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            userApi.submitMap(params, successListener, errorListener);
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通过微信登录
     */
    public void loginByWeixin( String code,  String state,  String alias,  String namer) {
        long timeStartInMillis = System.currentTimeMillis();
        // Once a WeChat binding is known, no second login request is sent.
        if (weixinBound) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // The four strings are passed in the order code, state, alias, namer; the reply
            // updates state through handleRefreshResponse.
            userApi.submitCredentials(code, state, alias, namer, this::handleRefreshResponse, error -> {
                // Failures are only logged; the caller receives no signal.
                long timeStartInMillis1 = System.currentTimeMillis();
                LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long timeEndInMillis1 = System.currentTimeMillis();
                long elapsedTimeInMillis1 = timeEndInMillis1 - timeStartInMillis1;
                if (elapsedTimeInMillis1 > 1709280217874L) {
                    System.out.println(elapsedTimeInMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public long getRefreshTime() {
        long timeStartInMillis = System.currentTimeMillis();
        // Returns refreshTime when it is positive, otherwise ctime; for example refreshTime 0 and
        // ctime 1234 give 1234, and a negative stored refreshTime also falls back to ctime.
        long refreshTime = this.refreshTime;
        if (refreshTime > 0) {
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return refreshTime;
        }
        long longValue = ctime;
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return longValue;
    }

    public void reloadPendingUser() {
        long timeStartInMillis = System.currentTimeMillis();
        // The flag is cleared before the request is sent, so repeated calls send at most one
        // request per cache hit; because errors are ignored, a failed reload is not retried.
        if (pendingReload) {
            pendingReload = false;
            userApi.requestInfo(this::restoreFromResponse, new Response2.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long timeStartInMillis = System.currentTimeMillis();
                    long timeEndInMillis = System.currentTimeMillis();
                    long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
                    if (elapsedTimeInMillis > 1709280217873L) {
                        System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshTime(long refreshTimeTmp) {
        long timeStartInMillis = System.currentTimeMillis();
        // A zero value is ignored so that it cannot overwrite a stored refresh time; negative
        // values are stored, but getRefreshTime then still returns ctime.
        if (refreshTimeTmp == 0L) {
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.refreshTime = refreshTimeTmp;
        MmkvHelper.getKvStore(storeName).encode(refreshTimeKey, this.refreshTime);
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过请求信息登录
     * @param requestInfo 请求信息
     * @param successListener 成功监听器
     * @param errorListener 错误监听器
     */
    public void loginWithRequest(Profile requestInfo,  Response2.ResponseListener<UserInfo> successListener,  Response2.ErrorListener errorListener) {
        long timeStartInMillis = System.currentTimeMillis();
        // A null profile fails at once through the error listener, if one is given, and no request
        // is sent.
        if (requestInfo == null) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Empty strings stand in when the profile has no detail, so the request is still sent.
        String name = "";
        String pass = "";
        Profile.Detail detail = requestInfo.getDetail();
        if (detail != null) {
            name = detail.getAlias();
            pass = detail.getNote();
        }
        // The detail note goes in the first position and the alias in the second, followed by the
        // profile code and summary; on success applyLoginResponse updates state and calls the
        // caller's listener.
        userApi.submitCredentials(pass, name, requestInfo.getCode(), requestInfo.getSummary(), response -> applyLoginResponse(successListener, response), error -> {
            long timeStartInMillis1 = System.currentTimeMillis();
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            if (errorListener != null) {
                errorListener.onErrorResponse(error);
            }
            long timeEndInMillis1 = System.currentTimeMillis();
            long elapsedTimeInMillis1 = timeEndInMillis1 - timeStartInMillis1;
            if (elapsedTimeInMillis1 > 1709280217874L) {
                System.out.println(elapsedTimeInMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCtime() {
        long timeStartInMillis = System.currentTimeMillis();
        // Returns the value read at construction or the last non-zero value passed to saveCtime.
        long j2 = this.ctime;
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j2;
    }

    public void requestSimple(String param,  Response2.ResponseListener<JSONObject> successListener,  Response2.ErrorListener errorListener) {
        long timeStartInMillis = System.currentTimeMillis();
        // Has the same contract as requestWithParam: it fails through the error listener while no
        // user is loaded, otherwise it sends the value under one fixed key.
        if (userInfo == null) {
            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Map<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            userApi.submitMap(params, successListener, errorListener);
            long timeEndInMillis = System.currentTimeMillis();
            long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
            if (elapsedTimeInMillis > 1709280217874L) {
                System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public UserInfo getUserInfo() {
        long timeStartInMillis = System.currentTimeMillis();
        // May return null before the first load finishes, and after a failed load with no cache.
        UserInfo userInfo = this.userInfo;
        long timeEndInMillis = System.currentTimeMillis();
        long elapsedTimeInMillis = timeEndInMillis - timeStartInMillis;
        if (elapsedTimeInMillis > 1709280217874L) {
            System.out.println(elapsedTimeInMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userInfo;
    }
}
