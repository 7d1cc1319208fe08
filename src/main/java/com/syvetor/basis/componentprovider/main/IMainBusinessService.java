package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.CallbackResult;
import unnamed.CancelAction;
import unnamed.JsonCallback;
import unnamed.MainBusinessListener;
import unnamed.PermissionCheckCallback;
import unnamed.ResultCallback;

/**
 * The app's main business, as the business module serves it (an ARouter service): the main activity's life,
 * the main fragment, the launch page, settings from the server, the app's foreground and background,
 * and the runners of the main flow's tasks.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives the main fragment once it is built. */
    interface FragmentCallback {
        /**
         * Called with the fragment built for loadMainFragment.
         */
        void onFragmentReady(LayoutBaseFragment fragment);
    }

    void onMainActivityCreated(Activity activity, Intent intent);

    void onMainActivityResumed(Activity activity);

    void onMainActivityPaused(Activity activity);

    void onMainActivityDestroyed(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle bundle);

    /**
     * The activity's results and a fragment's results arrive through separate methods, so a
     * request code may come through either.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onFragmentResult(int requestCode, int resultCode, Intent data);

    void setMainBusinessListener(MainBusinessListener listener);

    /**
     * The fragment reaches the caller only through callback.onFragmentReady, not as a return
     * value.
     */
    void loadMainFragment(Activity activity, CallbackResult action, FragmentCallback callback);

    /**
     * Builds the main fragment and returns it directly, with no callback.
     */
    LayoutBaseFragment createFragment(CallbackResult action);

    /** Shows the launch page; true when it is shown. */
    boolean showLaunchPage();

    CancelAction getCancelAction();

    void initThirdPartySdk();

    void checkPermission(PermissionCheckCallback callback);

    void checkBeforeRun(Activity activity, Runnable runnable);

    void showRetainDialog(Activity activity, Runnable onConfirm, Runnable onCancel);

    /** true, false, or null when the device gives no answer. */
    Boolean checkDeviceEnvironment();

    boolean isShowPrivacy();

    boolean isShowGuide();

    boolean isReviewMode();

    boolean isTeenMode();

    boolean isTargetPlatform();

    /**
     * Boxed like checkDeviceEnvironment, so it may be null; unboxing it without a null check
     * throws NullPointerException.
     */
    Boolean isSpecialUser();

    boolean isSpecialChannel();

    boolean isWidgetEnabled();

    boolean shouldIntercept(String refer);

    String getPlatformExtra();

    void setFeatureEnabled(boolean enabled);

    /**
     * Each of these update methods receives the server's JSON root as a JSONObject.
     */
    void updateExtraConfig(JSONObject root);

    void updateConversionSwitch(JSONObject root);

    void updateUserGroupInfo(JSONObject root);

    void syncData();

    void showTransparentStatusBar(Activity activity);

    void hideStatusBar(Activity activity);

    /**
     * SensorMainBusinessService gives onAppBackground an empty body but not this, so its
     * subclasses must implement it.
     */
    void onAppForeground();

    void onAppBackground();

    JsonCallback getJsonCallback();

    ResultCallback<Boolean> getResultCallback();

    DebugModel getDebugModel();

    void release();

    /** Runs the task on the main thread. */
    void runTask(Runnable task);

    /** Runs the task on the main thread once the main flow is ready for it. */
    void runWhenReady(Runnable task);

    /** Runs the task on the main thread once the start's initialisation is done. */
    void runAfterInit(Runnable task);

    /** Runs the task off the main thread, e.g. a report. */
    void executeTask(Runnable task);

    /** The report of the first ad ended: done or not, with success or not. */
    void onReportFinished(boolean completed, boolean success);

    /** The report of the first ad had no answer in time. */
    void onReportTimeout();
}
