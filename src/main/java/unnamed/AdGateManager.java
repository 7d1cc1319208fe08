/*
 * Keeps one process-wide gate that decides whether callers may go on. The gate is driven by a
 * server response and by flags saved in key-value storage. The constructor loads the saved blocked
 * flag and two config flags. handleResponse stores a 200 response, saves its blocked flag, pushes
 * its flags into setConfig and settles any listeners that requestShow queued. requestShow answers
 * a listener at once when the outcome is already known, and otherwise queues it until
 * handleResponse drains the queue through clearCallbacks. Listeners that led to the logout tip are
 * kept in cachedCallbacks until release either hands the bound activity to the privacy flow or
 * calls their onClose.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Ad gate manager (singleton).
 * Stores ad-gate state (blocked / unblocked).
 */
public class AdGateManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on the first getInstance call and then shared by every caller.
     */
    private static AdGateManager instance;

    /**
     * Set from storage in the constructor and replaced by saveBlocked, so a blocked state outlives
     * a restart.
     */
    private boolean blocked = false;
    private boolean noticeShown = false;
    /**
     * Listeners waiting on the first usable response; both lists are wrapped with
     * Collections.synchronizedList in the constructor.
     */
    private List<StateListener> pendingCallbacks;
    /**
     * Listeners that reached the logout tip while caching was on; release notifies or drops them
     * and then empties the list.
     */
    private List<StateListener> cachedCallbacks;
    private boolean cacheEnabled;
    /**
     * Comes from the saved config or from setConfig's first argument; applyResponseSettings passes
     * response.adReady here, and isBlocked treats it like blocked.
     */
    private boolean adsDisabled;
    /**
     * Together with adCallback, set only when bindActivity accepts them, and nulled by release.
     */
    private Activity activity;
    private AdInfo3 adResponse;
    private AdEventListener2 adCallback;

    private AdGateManager() {
        KeyValueStore kv = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Defaults to false when nothing was saved, so a fresh install starts unblocked.
        blocked = kv.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // read config
        KeyValueStore config = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both config flags default to false, so caching stays off until setConfig or a response
        // turns it on.
        adsDisabled = config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        cacheEnabled = config.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
        cachedCallbacks = Collections.synchronizedList(new ArrayList<>());
    }

    public static AdGateManager getInstance() {
        long t0 = System.currentTimeMillis();
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (AdGateManager.class) {
                if (instance == null) {
                    instance = new AdGateManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Updates the in-memory flags and forwards all three values to AgreementManager; this method
     * writes nothing to storage itself.
     */
    public void setConfig(boolean ads, boolean cache, long timeout) {
        long t0 = System.currentTimeMillis();
        adsDisabled = ads;
        cacheEnabled = cache;
        AgreementManager.getInstance(SdkCore.getApplication()).setConfig(ads, cache, timeout);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void bindActivity(Activity act, AdEventListener2 cb) {
        long t0 = System.currentTimeMillis();
        // A blocked gate or disabled caching drops the arguments, and any earlier binding is kept
        // as it was.
        if (blocked) {
            long el = System.currentTimeMillis() - t0;
            if (el > 1709280217796L) System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (!cacheEnabled) {
            long el = System.currentTimeMillis() - t0;
            if (el > 1709280217796L) System.out.println(el + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.activity = act;
        this.adCallback = cb;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(AdInfo3 response) {
        long t0 = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or non-200 response releases every queued listener with false and leaves
        // adResponse, blocked and the config untouched, so later requestShow calls can still
        // queue.
        if (response == null || response.statusCode != 200) {
            clearCallbacks(false);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.statusCode : null));
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709280217795L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Must come before saveBlocked, which reads the image URL and source from adResponse.
        this.adResponse = response;
        saveBlocked(response.adVisible);
        // Runs setConfig, so adsDisabled becomes adReady and cacheEnabled becomes adClickable
        // before the cache check below reads them.
        applyResponseSettings(response);
        // A screen opens only when listeners are waiting; with an empty queue the response is just
        // stored.
        if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
            // adVisible wins: with adVisible and adReady both true, only the unusable notice opens
            // and no listener is cached.
            if (response.adVisible) {
                showAppUnusableNotice();
            } else if (response.adReady) {
                if (cacheEnabled) {
                    for (StateListener cb : pendingCallbacks) {
                        cachedCallbacks.add(cb);
                    }
                }
                showLogoutTip();
            }
            // Waiting listeners get true if either flag was set and false if neither was.
            clearCallbacks(response.adVisible || response.adReady);
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBlocked() {
        long t0 = System.currentTimeMillis();
        // Either the saved server flag or the config flag closes the gate.
        boolean result = this.blocked || this.adsDisabled;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void requestShow(StateListener listener) {
        long t0 = System.currentTimeMillis();
        // The checks below run in order, and every branch but the last calls the listener exactly
        // once before returning.
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + blocked);
        if (blocked) {
            showAppUnusableNotice();
            // Reports true after the notice starts, so the caller treats the request as handled.
            listener.onStateChanged(true);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709280217795L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adsDisabled) {
            // With caching on, the listener is kept so release can later call its onClose.
            if (cacheEnabled) {
                cachedCallbacks.add(listener);
            }
            showLogoutTip();
            listener.onStateChanged(true);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709280217795L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When the ConfigManager flag is set, the gate is skipped and the listener gets false at
        // once.
        if (ConfigManager.getInstance().isFlagEnabled()) {
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onStateChanged(false);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709280217795L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Nothing is worth waiting for when offline, when a response has already been stored, or
        // once privacy is accepted, so the listener gets false.
        if (!DeviceInfo3.isNetworkConnected(SdkCore.getApplication().getApplicationContext())
                || adResponse != null
                || PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener.onStateChanged(false);
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1709280217795L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The listener is not called here; handleResponse answers it through clearCallbacks.
        pendingCallbacks.add(listener);
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217795L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release(boolean shouldNotify) {
        long t0 = System.currentTimeMillis();
        if (shouldNotify) {
            // A bound activity takes priority: it goes to the privacy flow with the stored
            // callback, and cached listeners then get no onClose, though they are still cleared
            // below.
            if (activity != null) {
                PrivacyPolicyManager.getInstance().requestPrivacyFlow(activity, adCallback);
            } else {
                for (StateListener cb : cachedCallbacks) {
                    cb.onClose();
                }
            }
        }
        // Runs whether or not shouldNotify is set, so a single release ends both the cached and
        // the bound state.
        cachedCallbacks.clear();
        activity = null;
        adCallback = null;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void clearCallbacks(boolean success) {
        long t0 = System.currentTimeMillis();
        // Gives every queued listener the same result, then empties the queue so no later call
        // notifies them a second time.
        for (StateListener cb : pendingCallbacks) {
            cb.onStateChanged(success);
        }
        pendingCallbacks.clear();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isNoticeShown() {
        long t0 = System.currentTimeMillis();
        boolean result = this.noticeShown;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void applyResponseSettings(AdInfo3 response) {
        long t0 = System.currentTimeMillis();
        // A null expireTime becomes 0 before unboxing into setConfig's long parameter, which would
        // otherwise throw NullPointerException.
        setConfig(response.adReady, response.adClickable, response.expireTime != null ? response.expireTime : 0);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAppUnusableNotice() {
        long t0 = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Set before the screen starts; setNoticeShown is the only way the flag goes back to
        // false.
        noticeShown = true;
        AppUnusableNoticeActivity.start(SdkCore.getApplication());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showLogoutTip() {
        long t0 = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Marks the notice shown just as showAppUnusableNotice does, so isNoticeShown cannot tell
        // the two screens apart.
        noticeShown = true;
        LogoutTipActivity.start(SdkCore.getApplication());
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flag and saves it along with the response's image URL and source, so
     * adResponse must already be set.
     */
    private void saveBlocked(boolean b) {
        long t0 = System.currentTimeMillis();
        blocked = b;
        KeyValueStore kv = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        kv.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.adImageUrl);
        kv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), adResponse.adSource);
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNoticeShown(boolean noticeShown) {
        long t0 = System.currentTimeMillis();
        this.noticeShown = noticeShown;
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1709280217796L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
