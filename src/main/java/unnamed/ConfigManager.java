/*
 * Fetches a remote configuration for the SDK, caches it in a KeyValueStore, and hands results to
 * waiting callbacks through one shared instance. There are three config request paths. refresh()
 * produces the AdInfo3 delivered to the single pendingCallback. loadConfig() serves the queued
 * ResultCallback6 list. requestUserData() is used instead when the privacy manager reports a
 * blocked user. Requests start only once networkReady, permissionGranted and resumed are all set;
 * calls made earlier set pendingRetry and are replayed later. Each path retries once on error and
 * then reports status 500, and results pass through an optional request handler that chooses the
 * showView flag before state is saved.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器，负责配置拉取、本地缓存与状态同步。
 */
public class ConfigManager {

  /**
   * Status codes written into results: 200 for a parsed success, 500 after the single retry also
   * fails, and the negative values for no network and a disabled manager.
   */
  private static final int HTTP_SUCCESS = 200;
  private static final int HTTP_SERVER_ERROR = 500;
  private static final int ERROR_NO_NETWORK = -1;
  private static final int ERROR_DISABLED = -2;

  /**
   * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
   * object.
   */
  private static volatile ConfigManager instance;

  /**
   * Minute offset 0 to 9 inside the midnight window, derived from the device id hash in
   * scheduleRefresh.
   */
  private int randomMinute;
  /**
   * Set by markActive after a successful refresh; while set and lastSyncTime falls on today,
   * getConfig answers from currentConfig and refresh does nothing.
   */
  private boolean initialized;
  private KeyValueStore storage;
  private long lastSyncTime;
  /**
   * Listeners of loadConfig, requestUserData and fetchConfig; notifyCallbacks answers and clears
   * them all, unlike pendingCallback, which holds only the latest getConfig listener.
   */
  private List<ResultCallback6> pendingCallbacks;
  /**
   * refreshing, requesting and loading are in-flight guards for refresh, requestUserData and
   * loadConfig; each is cleared on that path's completion or error so a later call can start
   * again.
   */
  private boolean refreshing;
  private boolean requesting;
  private boolean networkReady = false;
  private boolean loading;
  private boolean resumed = false;
  private AdInfo3 currentConfig;
  /**
   * Set when fetchConfig could not start a request yet; onStatusChanged and setNetworkReady replay
   * it, and notifyCallbacks clears it.
   */
  private boolean pendingRetry;
  /**
   * loginFailCount, dataFailCount and requestCount each allow one automatic retry of their request
   * path; they are only ever incremented, so each retry happens once per instance.
   */
  private int loginFailCount = 0;
  private boolean configLoaded = false;
  private ResultCallback5 pendingCallback;
  private int dataFailCount = 0;
  /**
   * Set when connected turns true while privacy is accepted, so a later saveState with connected
   * true repeats the EcpmProvider attempt.
   */
  private boolean reinitNeeded = false;
  private int requestCount = 0;
  /**
   * Set only by setNetworkReady(false); makes getConfig and fetchConfig answer ERROR_DISABLED.
   */
  private boolean disabled;
  private String userToken;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private AdReportRequest dataLoader;
  public boolean connected;
  private boolean dailyCheckDone;
  /**
   * Null means no override, so isEnabled falls back to loggedIn.
   */
  public Boolean enabledOverride;
  private boolean permissionGranted = false;
  private boolean loggedIn;
  public int sourceType;

  /**
   * The response goes to ConfigResponseHandler, which hands parsed settings to handleConfig, and
   * that clears loading; the guard drops overlapping calls rather than queueing them.
   */
  private void loadConfig() {
    if (loading) return;
    loading = true;
    try {
      NetworkClient.getInstance().uploadDeviceInfo(new ConfigResponseHandler(this), new Response2.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
          logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
  
          // Clearing loading before the recursive call is required, otherwise the guard at the top
          // would reject the retry.
          if (dataFailCount == 0) {
            // 第一次加载失败，触发重试
            dataFailCount++;
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loading = false;
            loadConfig();
          } else {
            // 最终失败，通知回调
            AdConfig4 config = new AdConfig4();
            config.statusCode = HTTP_SERVER_ERROR;
            notifyCallbacks(config);
            loading = false;
          }
        }
      });
    } catch (Exception e) {
      // A synchronous throw ends the attempt without notifying callbacks, but clears loading so a
      // later call can try again.
      loading = false;
      LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
    }
  }

  private ConfigManager() {
    // On API 29 and above the permission check is skipped and treated as granted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            || ContextCompat.checkSelfPermission(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
      permissionGranted = true;
    }
    storage = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // A copy-on-write list lets notifyCallbacks iterate while other calls add callbacks.
    pendingCallbacks = new CopyOnWriteArrayList<>();
    // Restores persisted state before the first getConfig or fetchConfig runs.
    loadSettings();
  }

  private void queueCallback(ResultCallback6 callback) {
    if (callback == null) return;
    if (pendingCallbacks == null) {
      pendingCallbacks = new ArrayList<>();
    }
    pendingCallbacks.add(callback);
  }

  /**
   * 获取广告配置.
   *
   * <p>已加载时直接回调当前配置；<br/>
   * 网络未连接时回调本地缓存，无缓存则回调无网络错误；<br/>
   * 已禁用时回调禁用错误；<br/>
   * 否则保存回调并进行状态检查.</p>
   *
   * @param status 状态值
   * @param listener 结果回调
   */
  public void getConfig(int status, ResultCallback5 listener) {
    if (initialized) {
      listener.onResult(currentConfig);
      return;
    }
    if (!DeviceInfo3.isNetworkConnected(SdkCore.getApplication().getApplicationContext())) {
      // Offline, the last JSON written by saveConfigAsync is returned as stored, keeping whatever
      // status code it had then.
      AdInfo3 result = loadCachedConfig();
      if (result == null) {
        result = new AdInfo3();
        result.statusCode = ERROR_NO_NETWORK;
      }
      listener.onResult(result);
      return;
    }

    if (disabled) {
      AdInfo3 result = new AdInfo3();
      result.statusCode = ERROR_DISABLED;
      listener.onResult(result);
      return;
    }

    // Replaces any earlier listener without calling it, so only the latest getConfig caller
    // receives the refresh result.
    pendingCallback = listener;
    scheduleStatusCheck(status);
  }

  public void setNetworkReady(boolean ready) {
    if (ready) {
      networkReady = true;
      // A fetchConfig deferred before the network was ready is replayed here only if resume was
      // already seen; otherwise onStatusChanged replays it.
      if (pendingRetry && resumed) {
        loadConfig();
      }
      refresh();
    } else {
      // Nothing in this class resets disabled; both the queued callbacks and the single getConfig
      // listener receive ERROR_DISABLED.
      disabled = true;
      AdConfig4 config = new AdConfig4();
      config.statusCode = ERROR_DISABLED;
      notifyCallbacks(config);

      // 通知广告加载的回调禁用错误
      AdInfo3 result = new AdInfo3();
      result.statusCode = ERROR_DISABLED;
      if (pendingCallback != null) {
        pendingCallback.onResult(result);
        pendingCallback = null;
      }
    }
  }

  /** 启动配置加载，进行状态检查. */
  public void scheduleStatusCheck(int status) {
    // onStatusChanged runs later through ThreadUtils2.postToMain, not inside this call.
    ThreadUtils2.postToMain(() -> onStatusChanged(status));
  }

  /** 状态 1、2 标记已获得权限，3、4 标记为 resumed 并处理待重试的请求. */
  private void onStatusChanged(int status) {
    // Example: the first status 3 sets resumed and, if a fetch was deferred, runs requestUserData
    // for a blocked user or loadConfig once the network is ready; a later 3 or 4 does nothing, and
    // values outside 1 to 4 are ignored.
    if (status != 1 && status != 2) {
      if ((status == 3 || status == 4) && !resumed) {
        resumed = true;
        if (pendingRetry) {
          if (PrivacyPolicyManager.getInstance().isUserBlocked()) {
            requestUserData();
          } else if (networkReady) {
            loadConfig();
          }
        }
        refresh();
      }
    } else if (!permissionGranted) {
      permissionGranted = true;
      refresh();
    }
  }

  public void fetchAccountInfo(final String aid, final ResultListener2 result) {
    Application app = SdkCore.getApplication();
    if (app == null) return;
    // The AdReportRequest is created on first use and reused afterwards.
    if (dataLoader == null) {
      dataLoader = new AdReportRequest(app);
    }
    dataLoader.reportData(aid, new Response2.ResponseListener<JSONObject>() {
      @Override
      public void onResponse(JSONObject response) {
        // Both outcomes are reported to AdTrackLogger before the optional listener runs; success
        // passes an empty message.
        AdTrackLogger.reportStatus(aid, true);
        if (result != null) {
          result.onResult(true, "");
        }
      }
    }, new Response2.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        AdTrackLogger.reportStatus(aid, false);
        if (result != null) {
          result.onResult(false, error.getMessage());
        }
      }
    });
  }

  public AdInfo3 readCurrentConfig() {
    return currentConfig;
  }

  public void handleAction(int timeoutMillis, String eventType) {
    Application app = SdkCore.getApplication();
    if (app == null) return;
    if (currentConfig != null) {
      List<String> allowedEvents = currentConfig.imageUrls;
      if (allowedEvents != null && !allowedEvents.isEmpty()) {
        // Example: with imageUrls ["30", "60"], a value of 45 is not listed, so it is logged,
        // reported through reportAdResult and not sent; a null or empty list, or no config yet,
        // lets every value through.
        if (!currentConfig.imageUrls.contains(String.valueOf(timeoutMillis))) {
          LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
          AdTrackLogger.reportAdResult(timeoutMillis, eventType, true, false);
          return;
        }
      }
    }
    new ReportRequest(app).reportAction(timeoutMillis, eventType);
  }

  /**
   * 在零点后的前十分钟内，按设备标识散列得到的分钟数延迟刷新；其余时间直接刷新.
   */
  public void scheduleRefresh() {
    // Already synced today, so nothing to do.
    if (initialized && isSameDay(System.currentTimeMillis(), lastSyncTime)) {
      return;
    }
    // Outside hour 0, or after minute 10, refresh() is called directly.
    if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
      int minute = Calendar.getInstance().get(Calendar.MINUTE);
      if (minute <= 10) {
        // Blocks a second scheduling within the window until runScheduledRefresh clears the flag.
        if (dailyCheckDone) {
          LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          return;
        }
        if (this.randomMinute == 0) {
          // abs of hashCode % 10 lies in 0..9; a result of 0 is recomputed on each call but yields
          // the same value for the same device id.
          this.randomMinute = Math.abs(DeviceInfo3.getDeviceId(SdkCore.getApplication()).hashCode() % 10);
        }
        // The second is only logged.
        int second = Calendar.getInstance().get(Calendar.SECOND);
        int targetMinute = this.randomMinute;
        long delay = 0L;
        long computed;
        // Example: randomMinute 7 at 00:03 gives (7 - 3) * 60 * 1000 = 240000 ms; randomMinute 2
        // at 00:05 has already passed, so the delay is 0.
        if (targetMinute < minute) {
          computed = 0L;
        } else {
          computed = (targetMinute - minute) * 60L * 1000L;
        }
        if (computed >= 0L) {
          delay = computed;
        }
        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        mainHandler.postDelayed(() -> runScheduledRefresh(), delay);
        dailyCheckDone = true;
        return;
      }
    }
    refresh();
  }

  private void runScheduledRefresh() {
    // Clearing the flag first lets a later scheduleRefresh in the same window schedule again.
    dailyCheckDone = false;
    refresh();
  }

  public void updateStatus(int popupType) {
    Application app = SdkCore.getApplication();
    if (app == null) return;
    new ReportRequest(app).reportStatus(popupType);
  }

  public boolean isFlagEnabled() {
    return storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
  }

  /**
   * 标记已激活，并记录激活时间.
   */
  public void markActive() {
    initialized = true;
    // The stored time lets refresh and scheduleRefresh skip further syncs until the formatted date
    // of the current time differs.
    lastSyncTime = System.currentTimeMillis();
  }

  public void loadSettings() {
    // Storage is read only on the first call; later calls just push the in-memory userToken to the
    // SDK config again. loggedIn defaults to true when nothing is stored.
    if (!configLoaded) {
      String token = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      boolean loggedIn = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
      userToken = token;
      this.loggedIn = loggedIn;
      sourceType = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
      connected = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
      // Read only if present, so an absent entry leaves enabledOverride null rather than false.
      if (storage.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        enabledOverride = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      configLoaded = true;
    }
    if (!TextUtils.isEmpty(userToken) && SdkCore.getConfig() != null) {
      SdkCore.getConfig().setUserId(userToken);
    }
  }

  public void refresh() {
    LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    // The order matters: in-flight guard, then same-day check, then readiness flags; a new day
    // clears initialized so getConfig stops returning the old config.
    if (refreshing) return;
    if (initialized) {
      boolean sameDay = isSameDay(System.currentTimeMillis(), lastSyncTime);
      if (sameDay) {
        return;
      }
      initialized = false;
    }
    // If any readiness flag is missing, refreshing stays false, so the next status or network
    // change can trigger the request.
    if (!networkReady || !permissionGranted || !resumed) return;
    refreshing = true;
    try {
      NetworkClient.getInstance().uploadDeviceInfo(new Response2.ResponseListener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
          LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
          // currentConfig is replaced before the remote text arrives; applyResponse runs when
          // RemoteConfigManager2 calls back.
          currentConfig = ConfigParser.parseSettings(response);
          currentConfig.statusCode = HTTP_SUCCESS;
          reportLogin(StringDecoder.decode(new byte[]{}, new byte[]{}), currentConfig.appId, currentConfig.loaded, currentConfig.errorCode, currentConfig.skipEnabled);
          RemoteConfigManager2.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), text -> applyResponse(text));
        }
  
        private void applyResponse(String raw) {
          String channel = raw;
          // Any non-empty text marks the config loaded; empty text leaves the parsed value.
          if (!TextUtils.isEmpty(channel)) {
            currentConfig.loaded = true;
          }
          // With a request handler, applyConfig runs on the main thread with the handler's showUi,
          // also stored in currentConfig.enabled; without one, showView is null, which clears the
          // in-memory override.
          if (SdkCore.getConfig().getRequestHandler() != null) {
            SdkCore.getConfig().getRequestHandler().handle(currentConfig, new RequestHandler.Completion() {
              @Override
              public void onComplete(boolean showUi) {
                currentConfig.enabled = showUi;
                ThreadUtils2.postToMain(new Runnable() {
                  @Override
                  public void run() {
                    applyConfig(currentConfig, showUi);
                  }
                });
              }
            });
          } else {
            applyConfig(currentConfig, null);
          }
          // Runs right after the handler is invoked, so it may precede the handler's completion.
          AdTrackLogger.reportLoadError(currentConfig, channel);
        }
      }, new Response2.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
          LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
          logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
          // Cleared before the retry so the recursive refresh passes the guard.
          refreshing = false;
          if (requestCount == 0) {
            // 第一次加载失败，触发重试
            requestCount++;
            LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            refresh();
          } else if (pendingCallback != null) {
            // 最终失败，通知回调
            AdInfo3 result = new AdInfo3();
            result.statusCode = HTTP_SERVER_ERROR;
            pendingCallback.onResult(result);
            pendingCallback = null;
          }
        }
      });
    } catch (Exception e) {
      refreshing = false;
      LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
    }
  }

  public String getUserToken() {
    return userToken;
  }

  public boolean isEnabled() {
    // Example: an override of false with loggedIn true yields false; with no override, loggedIn is
    // returned.
    if (enabledOverride != null) return enabledOverride;
    return loggedIn;
  }

  public void fetchConfig(ResultCallback6 callback, boolean force) {
    // Unless forced, a cached user token is enough: a success result is built from in-memory
    // fields with no request.
    if (!force && !TextUtils.isEmpty(userToken)) {
      AdConfig4 config = new AdConfig4();
      config.statusCode = HTTP_SUCCESS;
      config.appId = userToken;
      config.loaded = loggedIn;
      config.errorCode = sourceType;
      config.skipEnabled = connected;
      callback.onResult(config);
      return;
    }
    if (!DeviceInfo3.isNetworkConnected(SdkCore.getApplication().getApplicationContext())) {
      AdConfig4 result = new AdConfig4();
      result.statusCode = ERROR_NO_NETWORK;
      callback.onResult(result);
      return;
    }
    // The blocked-user branch comes before the disabled check, so its callback is queued even when
    // disabled. If the SDK config already has a user id, nothing is requested. Otherwise
    // requestUserData runs at once only when resumed or in debug mode.
    if (PrivacyPolicyManager.getInstance().isUserBlocked()) {
      queueCallback(callback);
      if (!SdkCore.getConfig().hasUserId()) {
        if (!resumed && !SdkCore.isDebugMode()) {
          pendingRetry = true;
        } else {
          requestUserData();
        }
      }
      return;
    }
    if (disabled) {
      AdConfig4 result = new AdConfig4();
      result.statusCode = ERROR_DISABLED;
      callback.onResult(result);
      return;
    }
    // Queued before deciding, so the callback is answered by whichever loadConfig eventually
    // completes.
    queueCallback(callback);
    if (networkReady && resumed) {
      loadConfig();
    } else {
      pendingRetry = true;
      if (!networkReady) {
        // The results of this user info request are ignored here.
        ComponentRegistry.getComponent(UserService.class).fetchUserInfo(new Response2.ResponseListener<UserInfo>() {
          @Override
          public void onResponse(UserInfo response) {
          }
        }, new Response2.ErrorListener() {
          @Override
          public void onErrorResponse(VolleyError error) {
          }
        });
      }
    }
  }

  private void requestUserData() {
    // A second call while one is in flight is dropped; its callback was already queued and gets
    // the shared result.
    if (requesting) return;
    requesting = true;
    new ReportRequest(SdkCore.getApplication().getApplicationContext()).requestConfig(new Response2.ResponseListener<JSONObject>() {
      private void onChannelResult(AdConfig4 config, String channel) {
        if (!TextUtils.isEmpty(channel)) {
          config.loaded = true;
        }
        dispatchResult(config);
      }

      @Override
      public void onResponse(JSONObject response) {
        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        AdConfig4 config = ConfigParser.parseConfig(response);
        config.statusCode = HTTP_SUCCESS;
        reportLogin(StringDecoder.decode(new byte[]{}, new byte[]{}), config.appId, config.loaded, config.errorCode, config.skipEnabled);
        // When skipChannelFetch is set, the remote text is not fetched and loaded stays as parsed.
        if (AppConfig.INSTANCE.skipChannelFetch()) {
          dispatchResult(config);
        } else {
          RemoteConfigManager2.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), text -> onChannelResult(config, text));
        }
      }
    }, new Response2.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
        if (loginFailCount == 0) {
          // 第一次请求失败，触发重试
          loginFailCount++;
          LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
          // Cleared before the retry so the guard lets it through.
          requesting = false;
          requestUserData();
        } else {
          // 最终失败，通知回调
          AdConfig4 config = new AdConfig4();
          config.statusCode = HTTP_SERVER_ERROR;
          notifyCallbacks(config);
          requesting = false;
        }
      }
    });
  }

  private void dispatchResult(AdConfig4 config) {
    // With a handler, ResultCompletion later calls handleResult with the handler's choice;
    // otherwise showView is null.
    if (SdkCore.getConfig().getRequestHandler() != null) {
      SdkCore.getConfig().getRequestHandler().handle(config, new ResultCompletion(this, config));
    } else {
      handleResult(config, null);
    }
  }

  private void handleConfig(AdInfo3 response, Boolean showView) {
    // Reached from loadConfig: details are persisted only when the parsed config is not loaded,
    // and the in-flight flag is cleared last.
    AdGateManager.getInstance().handleResponse(response);
    saveLoadedFlag();
    saveState(response.appId, response.loaded, response.errorCode, response.skipEnabled, !response.loaded, showView);
    UserService userService = ComponentRegistry.getComponent(UserService.class);
    if (userService != null && response.adInfo != null) {
      userService.reportDuration(response.adInfo.duration);
    }
    // AdInfo3 is accepted where AdConfig4 is expected, so the same queued callbacks receive it.
    notifyCallbacks(response);
    loading = false;
  }

  private void applyConfig(AdInfo3 config, Boolean showView) {
    // Reached from refresh: marks the singleton active before the listener runs, so a getConfig
    // from inside the callback gets currentConfig; details are always persisted here.
    getInstance().markActive();
    AdGateManager.getInstance().handleResponse(config);
    saveState(config.appId, config.loaded, config.errorCode, config.skipEnabled, true, showView);

    saveLoadedFlag();

    UserService userService = ComponentRegistry.getComponent(UserService.class);
    if (userService != null && config.adInfo != null) {
      userService.reportDuration(config.adInfo.duration);
    }
    if (pendingCallback != null) {
      pendingCallback.onResult(config);
      pendingCallback = null;
    }

    refreshing = false;

    checkAndRefresh();

    // This serialized copy is what loadCachedConfig reads back when offline.
    saveConfigAsync(config);
  }

  private AdInfo3 loadCachedConfig() {
    // Any parse failure is swallowed and treated as no cache.
    try {
      String cached = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(cached)) {
        return JSON.parseObject(cached, AdInfo3.class);
      }
    } catch (Exception ignore) {
    }
    return null;
  }

  private void saveState(String token, boolean loggedIn, int sourceType, boolean connected, boolean saveDetails, Boolean showView) {
    this.userToken = token;
    this.loggedIn = loggedIn;
    this.sourceType = sourceType;

    // 连接状态为 true 且（此前未连接或需要重新初始化）时处理
    if (connected && (!this.connected || reinitNeeded)) {
      if (!SdkCore.isPrivacyAccepted()) {
        EcpmProvider.getInstance().fetchConfig();
        reinitNeeded = false;
      } else {
        reinitNeeded = true;
      }
    }
    this.connected = connected;
    // Assigned even when null, so a result without a handler choice clears the in-memory override
    // while storage keeps the old value, because null is not written.
    this.enabledOverride = showView;
    if (!TextUtils.isEmpty(token) && SdkCore.getConfig() != null) {
      SdkCore.getConfig().setUserId(token);
    }
    if (saveDetails) {
      // An empty token never overwrites a stored one.
      if (!TextUtils.isEmpty(token)) {
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
      }
      storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), loggedIn);
      storage.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
      storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), connected);
      if (showView != null) {
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), showView);
      }
    }
  }

  /**
   * 异步保存当前配置对象到本地缓存
   */
  private void saveConfigAsync(AdInfo3 config) {
    // Handed to ThreadUtils2.executeTask, so the write may complete after applyConfig returns.
    ThreadUtils2.executeTask(new Runnable() {
      @Override
      public void run() {
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
      }
    });
  }

  /**
   * 保存配置已加载标志
   */
  private void saveLoadedFlag() {
    storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
  }

  private void logEvent(String type, String message) {
    JSONObject json = new JSONObject();
    try {
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
      // A null message is replaced by a fixed fallback; put failures are printed and the partly
      // built object is still logged and sent.
      String value = message == null
              ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message;
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
    StatsReporter2.getInstance(SdkCore.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
  }

  /**
   * Static bridge to the private handleResult for code holding the manager.
   */
  public static void applyResult(ConfigManager manager, AdConfig4 config, Boolean showView) {
    manager.handleResult(config, showView);
  }

  private void handleResult(AdConfig4 config, Boolean showView) {
    // Reached from requestUserData: persists details only when not loaded, records
    // config.timeoutMillis as the cache time, answers queued callbacks and frees the in-flight
    // guard.
    saveState(config.appId, config.loaded, config.errorCode, config.skipEnabled, !config.loaded, showView);

    // 将缓存时间保存到本地
    BlackBoxManager.saveCacheTime(config.timeoutMillis);

    notifyCallbacks(config);
    requesting = false;
  }

  private void notifyCallbacks(final AdConfig4 config) {
    // Any result, success or error, ends the deferred state.
    pendingRetry = false;
    // A successful config whose isEnabled() is false while privacy is not yet accepted calls
    // setPrivacyAccepted(false, true) before the callbacks run.
    if (!PrivacyPolicyManager.getInstance().isPrivacyAccepted() && config.statusCode == HTTP_SUCCESS && !config.isEnabled()) {
      PrivacyPolicyManager.getInstance().setPrivacyAccepted(false, true);
    }
    // The copy-on-write iterator walks a snapshot, then clear() empties the shared list.
    List<ResultCallback6> callbacks = pendingCallbacks;
    if (callbacks != null) {
      for (ResultCallback6 callback : callbacks) {
        callback.onResult(config);
      }
      pendingCallbacks.clear();
    }
  }

  /**
   * 判断两个时间戳按日期格式化后是否相同.
   *
   * @param t1 时间戳1
   * @param t2 时间戳2
   * @return true 表示同一天
   */
  private boolean isSameDay(long t1, long t2) {
    // A new formatter per call avoids sharing SimpleDateFormat state; the timestamps count as the
    // same day when their formatted strings are equal.
    SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
    return fmt.format(t1).equals(fmt.format(t2));
  }

  /**
   * 配置拉取成功回调，解析JSON响应并交给ConfigManager处理。
   */
  private static class ConfigResponseHandler implements Response2.ResponseListener<JSONObject> {

    /**
     * The manager that receives the parsed settings.
     */
    final ConfigManager ALI_BACK;

    ConfigResponseHandler(ConfigManager parent) {
      this.ALI_BACK = parent;
    }

    @Override
    public void onResponse(final JSONObject response) {
      // showView is null, so handleConfig clears the in-memory override.
      ALI_BACK.handleConfig(ConfigParser.parseSettings(response), null);
    }
  }

  /**
   * 请求处理完成后，将结果交给ConfigManager处理。
   */
  private static class ResultCompletion implements RequestHandler.Completion {

    /**
     * Holds the parsed config so the handler's later decision can be applied to it.
     */
    final ConfigManager manager;
    final AdConfig4 config;

    ResultCompletion(ConfigManager manager, AdConfig4 config) {
      this.manager = manager;
      this.config = config;
    }

    @Override
    public void onComplete(boolean showUi) {
      manager.handleResult(config, showUi);
    }
  }

  /**
   * 未启用时初始化广告适配器.
   */
  private void checkAndRefresh() {
    // isEnabled() checks enabledOverride first, which applyConfig has just set from showView
    // through saveState.
    if (isEnabled()) {
      return;
    }
    if (SdkCore.getConfig() != null) {
      AdManager2.getInstance(SdkCore.getConfig()).initAdapters();
    }
  }

  /**
   * 将登录相关信息打包成JSON对象并发送至统计服务.
   *
   * @param action 登录动作描述
   * @param token 用户标识
   * @param flag 登录状态
   * @param sourceType 来源类型
   * @param desc 连接状态
   */
  private void reportLogin(String action, String token, boolean flag, int sourceType, boolean desc) {
    JSONObject json = new JSONObject();
    try {
      // Same handling as logEvent: put failures are printed and the event is still logged and
      // sent.
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceType);
      json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + json.toString());
    StatsReporter2.getInstance(SdkCore.getApplication()).sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
  }

  public static ConfigManager getInstance() {
    // The unlocked check skips locking once created; the second check inside the lock stops two
    // threads from both constructing.
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null) {
          instance = new ConfigManager();
        }
      }
    }
    return instance;
  }
}
