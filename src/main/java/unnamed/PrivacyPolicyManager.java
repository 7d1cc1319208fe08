/*
 * Runs the privacy-consent flow for the SDK: it decides whether to show a policy dialog, records
 * the user's answer, and handles revoking consent by logging out and ending the process. A single
 * lazily created instance holds the shared state. That state is a "disabled" flag and a policy
 * URL, both kept in a PreferenceStore2, plus an in-memory accepted flag and a cached id.
 * requestPrivacyFlow is the main entry point. It checks AdGateManager, the disabled flag,
 * SdkCore's config and the user token in a fixed order, then either closes the listener, binds the
 * activity to AdGateManager, or goes through showPolicyDialog. showRevokeDialog leads to
 * logoutAndExit, which clears stored state, finishes every activity and calls System.exit shortly
 * afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Callers reach it only through getInstance, because the constructor is private; the static
 * wrappers below let anonymous callbacks call the private methods on an explicit instance.
 */
public class PrivacyPolicyManager {

    /**
     * Forwards to logoutAndExit; showRevokeDialog calls it after the host callback has run.
     */
    public static void performLogout(PrivacyPolicyManager policyManager, Activity activity) {
        long startTime = System.currentTimeMillis();
        policyManager.logoutAndExit(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to showPolicyDialog; the config callback in requestPrivacyFlow uses it once an
     * asynchronous fetch has finished.
     */
    public static void showPolicyOrSkip(PrivacyPolicyManager policyManager, Activity activity, AdEventListener2 listener) {
        long startTime = System.currentTimeMillis();
        policyManager.showPolicyDialog(activity, listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to disablePolicyInternal, so the flag change is both held in memory and persisted.
     */
    public static void disablePolicy(PrivacyPolicyManager policyManager) {
        long startTime = System.currentTimeMillis();
        policyManager.disablePolicyInternal();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Declared volatile so that the unsynchronized first null check in getInstance never sees a
     * partly built object.
     */
    private volatile static PrivacyPolicyManager instance = null;

    /**
     * Read from storage once, at construction, with a default of false; once true,
     * requestPrivacyFlow closes the listener at once and shouldShowPolicy returns false.
     */
    private boolean disabled;
    /**
     * Loaded from storage at construction, passed to ConfigApi by fetchPolicyConfig, and replaced
     * by onConfigLoaded with whatever the response holds.
     */
    private String policyUrl;
    private PreferenceStore2 storage;
    private String cachedUuid;
    /**
     * Kept only in memory, so it starts false in each process; setPrivacyAccepted acts only when
     * it changes from true to false.
     */
    private boolean privacyAccepted = false;
    /**
     * ConfigManager singleton, the source of the user token checked by isUserBlocked and
     * requestPrivacyFlow.
     */
    private ConfigManager userManager;
    /**
     * Handles a successful policy-config response. org.json's optBoolean defaults to false and
     * optString to an empty string, so a missing URL field turns policyUrl into "" and stores "".
     * The version dialog opens only when the boolean is true, and the URL is updated in memory
     * before the dialog and persisted after it.
     */
    private void onConfigLoaded(Activity activity, JSONObject response) {
        long startTime = System.currentTimeMillis();
        boolean enabled = response.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newUrl = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String version = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.policyUrl = newUrl;
        if (enabled) PrivacyPolicyVChangeDialog.show(activity, version);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), newUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Takes the Application from SdkCore for the preference store, so SdkCore must already have
     * one when getInstance first runs. After this point the stored flag and URL are not re-read.
     */
    private PrivacyPolicyManager() {
        userManager = ConfigManager.getInstance();
        Application app = SdkCore.getApplication();
        storage = new PreferenceStore2(app, StringDecoder.decode(new byte[]{}, new byte[]{}));
        disabled = storage.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        policyUrl = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets the flag in memory and in storage, so the policy stays disabled in this process and in
     * later ones that read the store.
     */
    private void disablePolicyInternal() {
        long startTime = System.currentTimeMillis();
        disabled = true;
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order matters here: stored values are reset, LogoutTipActivity and AdGateManager are told,
     * and every activity is finished before exit. System.exit(0) is posted to the main thread with
     * a 100 ms delay, so the calls above return and their main-thread work can run before the
     * process ends.
     */
    private void logoutAndExit(Activity activity) {
        long startTime = System.currentTimeMillis();
        storage.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        AdGateManager.getInstance().setNoticeShown(false);
        AdGateManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();
        ThreadUtils2.postMainDelayed(() -> {
            long innerStart = System.currentTimeMillis();
            System.exit(0);
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1709280217793L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, 100L);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * AdGateManager decides the path. If its state callback reports available, the activity and
     * listener go to AdGateManager and no dialog appears. Otherwise a PrivacyPolicyDialog opens
     * with two actions, and the listener hears state 0, 1 or 2 plus onClose.
     */
    private void showPolicyDialog(Activity activity, AdEventListener2 listener) {
        long startTime = System.currentTimeMillis();
        AdGateManager.getInstance().requestShow(new StateListener() {
            @Override
            public void onStateChanged(boolean available) {
                long innerStart = System.currentTimeMillis();
                if (available) {
                    AdGateManager.getInstance().bindActivity(activity, listener);
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1709280217792L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                // State 0 is reported before the dialog is shown, so the listener learns a dialog
                // is coming before either action can fire.
                listener.onStateChanged(0);
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        // First action: the policy is disabled and persisted, then the accepted
                        // flag is cleared with resetUser true, then the listener gets state 1 and
                        // finally onClose. Clearing the flag has further effects only if it was
                        // true before.
                        PrivacyPolicyManager.disablePolicy(PrivacyPolicyManager.this);
                        PrivacyPolicyManager.this.setPrivacyAccepted(false, true);
                        listener.onStateChanged(1);
                        listener.onClose();
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1709280217791L) System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        // Second action: the listener gets state 2 only; onClose is not called and
                        // the policy stays enabled.
                        listener.onStateChanged(2);
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1709280217791L) System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1709280217792L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The gate's close callback does nothing, so the flow above ends only through the
            // state callback.
            @Override
            public void onClose() {
                long innerStart = System.currentTimeMillis();
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1709280217792L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Double-checked locking on the class object. If the constructor throws, the exception is
     * rethrown and instance stays null, so the next call tries to construct it again.
     */
    public static PrivacyPolicyManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                try {
                    if (instance == null) instance = new PrivacyPolicyManager();
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    throw e;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * Returns the in-memory flag, which matches storage unless some other code has written the
     * store since this instance was built.
     */
    public boolean isDisabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return disabled;
    }

    /**
     * Only a change from true to false has side effects. AnalyticsReporter is re-initialised with
     * false, StatsReporter2 flushes pending data with false, and when resetUser is true and
     * ConfigManager's flag is off, a config fetch starts. For example, true to false with
     * resetUser set runs all three; false to false, or false to true, only assigns the field.
     */
    public void setPrivacyAccepted(boolean privacyAccepted, boolean resetUser) {
        long startTime = System.currentTimeMillis();
        boolean before = this.privacyAccepted;
        this.privacyAccepted = privacyAccepted;
        if (before && !privacyAccepted) {
            AnalyticsReporter.getInstance().init(privacyAccepted);
            StatsReporter2.getInstance(SdkCore.getApplication()).flushPending(privacyAccepted);
            // The fetched config is ignored; the fetch is started only for its effect inside
            // ConfigManager.
            if (resetUser && !ConfigManager.getInstance().isFlagEnabled()) ConfigManager.getInstance().fetchConfig(new ResultCallback6() {
                @Override
                public void onResult(AdConfig4 config) {
                    long innerStart = System.currentTimeMillis();
                    long innerElapsed = System.currentTimeMillis() - innerStart;
                    if (innerElapsed > 1709280217792L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isPrivacyAccepted() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return privacyAccepted;
    }

    /**
     * Marks debug item 1 done, then requests the config at the current policyUrl. A successful
     * response goes to onConfigLoaded on the activity passed here, and failures are dropped
     * without any retry or state change.
     */
    public void fetchPolicyConfig(Activity activity) {
        long startTime = System.currentTimeMillis();
        DebugGate.markItemDone(1);
        ConfigApi.getInstance().requestConfig(policyUrl, response -> {
            onConfigLoaded(activity, response);
        }, error -> {
            long innerStart = System.currentTimeMillis();
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1709280217793L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Decision order: disabled means false; a blocked user gets techInfo.isEnabled(); anyone else
     * gets true. techInfo is read only on the blocked branch, so other callers may pass an object
     * whose enabled value is never checked.
     */
    public boolean shouldShowPolicy(AdConfig4 techInfo) {
        long startTime = System.currentTimeMillis();
        if (disabled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        if (isUserBlocked()) {
            boolean enabled = techInfo.isEnabled();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return enabled;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * The first dialog action does nothing. The second runs the host's callback from SdkCore's
     * config, when both are present, and then logs out and exits, so the host code runs while the
     * activities still exist.
     */
    public void showRevokeDialog(Activity activity) {
        long startTime = System.currentTimeMillis();
        RevokePrivacyPolicyDialog.show(activity, () -> {
            long innerStart = System.currentTimeMillis();
            long innerElapsed = System.currentTimeMillis() - innerStart;
            if (innerElapsed > 1709280217793L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }, new Runnable() {
            @Override
            public void run() {
                long innerStart = System.currentTimeMillis();
                AdConfig5 config = SdkCore.getConfig();
                if (config != null && config.getCallback() != null) config.getCallback().onCallback();
                PrivacyPolicyManager.performLogout(PrivacyPolicyManager.this, activity);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1709280217792L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A missing SdkCore config counts as blocked. With a config, a non-empty user token equal to
     * any keyword returns false at once, before the retry count is looked at.
     */
    public boolean isUserBlocked() {
        long startTime = System.currentTimeMillis();
        boolean blocked = true;
        AdConfig5 config = SdkCore.getConfig();
        if (config != null) {
            // a user token on the keyword list is never treated as blocked
            if (config.getBlockedKeywords() != null && !TextUtils.isEmpty(userManager.getUserToken())) for (String token : config.getBlockedKeywords())
                if (userManager.getUserToken().equals(token)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
            // Otherwise blocked means a retry count of exactly zero: a count of 0 gives true, and
            // a count of 3 gives false.
            blocked = config.getRetryCount() == 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return blocked;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Reads storage on every call rather than trusting cachedUuid. An empty or null value makes a
     * new id from IdGenerator2 and stores it, so later calls return that same id until the stored
     * value is cleared.
     */
    public String getUuid() {
        long startTime = System.currentTimeMillis();
        cachedUuid = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(cachedUuid)) {
            cachedUuid = IdGenerator2.generateUniqueId();
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedUuid);
        }
        String uuid = cachedUuid;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return uuid;
    }

    /**
     * Returns 0 on every call; no field affects the result.
     */
    public int getStatus() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217793L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    /**
     * The checks have a fixed precedence. A notice AdGateManager has already shown binds the
     * activity; the disabled flag closes the listener; a login-required config goes straight to
     * the dialog. After that, the user token decides whether to go on now or after an asynchronous
     * fetch.
     */
    public void requestPrivacyFlow(Activity activity, AdEventListener2 listener) {
        long startTime = System.currentTimeMillis();
        if (AdGateManager.getInstance().isNoticeShown()) {
            AdGateManager.getInstance().bindActivity(activity, listener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (disabled) {
            listener.onClose();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // SdkCore's config is dereferenced here without a null check, unlike in isUserBlocked and
        // showRevokeDialog.
        if (SdkCore.getConfig().isLoginRequired()) {
            showPolicyDialog(activity, listener);
            BlackBoxManager.saveCacheTime(2000L);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // With a token present, a user who is blocked while ConfigManager reports not enabled has
        // the policy disabled and the listener closed; every other user with a token reaches the
        // dialog.
        if (!TextUtils.isEmpty(userManager.getUserToken())) {
            if (isUserBlocked()) {
                if (!userManager.isEnabled()) {
                    disablePolicyInternal();
                    listener.onClose();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                showPolicyDialog(activity, listener);
            } else showPolicyDialog(activity, listener);
        } else userManager.fetchConfig(new ResultCallback6() {
            @Override
            public void onResult(AdConfig4 config) {
                long innerStart = System.currentTimeMillis();
                // Without a token, the decision waits for ConfigManager's fetch. A blocked user
                // whose fetched config is enabled reaches the dialog; a blocked user whose config
                // is not enabled has the policy disabled and the listener closed; an unblocked
                // user reaches the dialog. Because this is asynchronous, requestPrivacyFlow
                // returns before any of these happen.
                if (isUserBlocked()) {
                    if (config.isEnabled()) showPolicyOrSkip(PrivacyPolicyManager.this, activity, listener);
                    else {
                        disablePolicy(PrivacyPolicyManager.this);
                        listener.onClose();
                    }
                } else showPolicyOrSkip(PrivacyPolicyManager.this, activity, listener);
                long innerElapsed = System.currentTimeMillis() - innerStart;
                if (innerElapsed > 1709280217791L) System.out.println(innerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217792L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
