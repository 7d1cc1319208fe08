/*
 * Wraps one ad component from ComponentManager's ad provider, adding a load timeout and post-show
 * UI. Loading starts the component and posts onTimeout on a Handler; the inner AdListenerWrapper
 * removes that post when a cancel or message arrives, and if the timeout already fired it swallows
 * that one callback and clears the flag. On the component's onStop the wrapper bumps a counter for
 * the request source and shows any pending tip view or Dialog2 before forwarding. In debug builds,
 * stored switches replace loading and showing with simulated callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.AdTipView;
import com.syvetor.drama.debug.DramaDebug;
import com.syvetor.web.view.webdialog.Dialog2;

public class NewUserAdLoader {

    private final AdComponent2 adProvider;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the loader must be
     * built on a Looper thread and timeouts run there.
     */
    private Handler handler = new Handler();
    /**
     * Set by onTimeout and reset by the next onCancel or onMessage the wrapper receives, which is
     * then dropped instead of forwarded.
     */
    private boolean timedOut = false;
    /**
     * Stays null with the request-only constructor until setListener; the debug and timeout paths
     * check for null.
     */
    private AdListenerWrapper listener;
    /**
     * Both this and tipText are consumed once by the wrapper's onStop, which clears them even when
     * no activity is on top.
     */
    private Dialog2.Config pendingDialog = null;
    private String tipText;

    public NewUserAdLoader(AdRequest2 request) {
        adProvider = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
    }

    /**
     * Wraps the caller's listener and registers the wrapper on the component, so every callback
     * passes through the timeout and onStop logic first.
     */
    public NewUserAdLoader(Context context, String sceneId, AdEventListenerAdapter listener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setPosition(sceneId);
        adProvider = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        this.listener = new AdListenerWrapper(adProvider, listener);
        adProvider.setListener(this.listener);
    }

    public NewUserAdLoader(Context context, String sceneId, ViewGroup container, AdEventListenerAdapter listener) {
        AdRequest2 request = new AdRequest2();
        request.setContext(context);
        request.setPosition(sceneId);
        request.setContainer(container);
        adProvider = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        this.listener = new AdListenerWrapper(adProvider, listener);
        adProvider.setListener(this.listener);
    }

    public NewUserAdLoader(AdRequest2 request, AdEventListenerAdapter eventListenerAdapter) {
        adProvider = ComponentManager.Companion.getInstance().getAdProvider().createAd(request);
        this.listener = new AdListenerWrapper(adProvider, eventListenerAdapter);
        adProvider.setListener(this.listener);
    }

    /**
     * Preloads only when AppSettings reports agreement and no block; otherwise it silently does
     * nothing.
     */
    public void showIfReady() {
        if (!AppSettings.getInstance().isAgreedAndNotBlocked()) {
            return;
        }
        adProvider.preload();
    }

    /**
     * Builds a separate, unkept component just to preload, after delay ms when delay is positive,
     * else at once on the calling thread.
     */
    public static void preload(AdRequest2 adRequest, int delay) {
        if (delay > 0) {
            ThreadUtils3.runDelayed(() -> {
                AdComponent2 component = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest);
                component.preload();
            }, delay);
        } else {
            AdComponent2 component = ComponentManager.Companion.getInstance().getAdProvider().createAd(adRequest);
            component.preload();
        }
    }

    public AdInfo2 getAdInfo() {
        return adProvider.getAdInfo();
    }

    /**
     * Loads the ad; if no result arrives within the timeout, a failure is reported
     * and the next late result callback is swallowed.
     */
    public void startTimeout(long timeout) {
        // Clears any earlier timeout so repeated calls never stack timers.
        handler.removeCallbacksAndMessages(null);
        // Debug only: when a stored setting equals a decoded value, skip loading and report a
        // cancel after 2000 ms.
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils3.runDelayed(() -> {
                if (listener != null) {
                    listener.onCancel();
                }
            }, 2000);
            return;
        }
        // Debug only: with the drama debug switch on, skip loading and deliver a decoded message
        // after 2000 ms.
        if (DebugConfig.isDebug() && DramaDebug.isDebugSwitchOn()) {
            ThreadUtils3.runDelayed(() -> {
                if (listener != null) {
                    listener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, 2000);
            return;
        }
        adProvider.load();
        // Reset before arming the timer so a flag left by an earlier timeout does not swallow this
        // attempt's result.
        timedOut = false;
        // If the wrapper sees onCancel or onMessage first, it removes this post and the timeout
        // never fires.
        handler.postDelayed(() -> onTimeout(), timeout);
    }

    /**
     * The message goes through the wrapper before timedOut is set, so this timeout message itself
     * is forwarded and only the next late cancel or message is dropped; with no listener the flag
     * is still set.
     */
    private void onTimeout() {
        if (listener != null) {
            listener.onMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        timedOut = true;
    }

    /**
     * Stores the tip text and dialog config for the wrapper's onStop, then shows the ad; a debug
     * switch instead fakes onStop then onPause after 1 ms.
     */
    public void showDialog(Activity activity, String adTipText, Dialog2.Config dialogModel) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils3.runDelayed(() -> {
                if (listener != null) {
                    listener.onStop();
                    listener.onPause();
                }
            }, 1);
            return;
        }
        this.tipText = adTipText;
        this.pendingDialog = dialogModel;
        adProvider.show(activity);
    }

    public AdRequest2 getAdRequest() {
        return adProvider.getAdRequest();
    }

    public void resume() {
        adProvider.resume();
    }

    /**
     * Replaces the wrapper and registers it through the request's setAdListener rather than the
     * component's setListener used by the constructors.
     */
    public void setListener(AdEventListenerAdapter listener) {
        this.listener = new AdListenerWrapper(adProvider, listener);
        adProvider.getAdRequest().setAdListener(this.listener);
    }

    public void load() {
        startTimeout(5000);
    }

    public void showDialogWithTip(Activity activity, String adTipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils3.runDelayed(() -> {
                if (listener != null) {
                    listener.onStop();
                    listener.onPause();
                }
            }, 1);
            return;
        }
        // The tip goes into a fresh dialog config rather than tipText, so onStop shows a dialog,
        // not a tip view, for it.
        pendingDialog = new Dialog2.Config();
        pendingDialog.duration = -1L;
        pendingDialog.tip = adTipText;
        adProvider.show(activity);
    }

    public void show(Activity activity) {
        // Passing null clears any tip stored by an earlier show call.
        showWithTip(activity, null);
    }

    /**
     * Leaves pendingDialog untouched, so a dialog stored by an earlier showDialog call still
     * appears at onStop.
     */
    public void showWithTip(Activity activity, String adTipText) {
        handler.removeCallbacksAndMessages(null);
        if (DebugConfig.isDebug() && MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ThreadUtils3.runDelayed(() -> {
                if (listener != null) {
                    listener.onStop();
                    listener.onPause();
                }
            }, 1);
            return;
        }
        this.tipText = adTipText;
        adProvider.show(activity);
    }

    public boolean isReady() {
        return adProvider.isReady();
    }

    public void pause() {
        adProvider.pause();
    }

    public void destroy() {
        adProvider.destroy();
    }

    public void refresh() {
        adProvider.refresh();
    }

    /**
     * Non-static inner class sharing the loader's handler, timedOut, tipText and pendingDialog;
     * each callback runs the base implementation, then the non-null delegate.
     */
    public class AdListenerWrapper extends AdEventListenerAdapter {
        private final AdEventListenerAdapter delegate;
        private final AdComponent2 provider;
        public AdListenerWrapper(AdComponent2 provider, AdEventListenerAdapter delegate) {
            this.provider = provider;
            this.delegate = delegate;
        }

        @Override
        public void onStart() {
            super.onStart();
            delegate.onStart();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            delegate.onFinish();
        }

        @Override
        public void onCancel() {
            super.onCancel();
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
            } else {
                delegate.onCancel();
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            delegate.onPause();
        }

        @Override
        public void onRetry() {
            super.onRetry();
            delegate.onRetry();
        }

        /**
         * Same consumption rule as onCancel, so one message after a timeout is dropped.
         */
        @Override
        public void onMessage(String message) {
            super.onMessage(message);
            handler.removeCallbacksAndMessages(null);
            if (timedOut) {
                timedOut = false;
            } else {
                delegate.onMessage(message);
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            delegate.onResume();
        }

        @Override
        public void onComplete() {
            super.onComplete();
            delegate.onComplete();
        }

        @Override
        public void onTimeout() {
            super.onTimeout();
            delegate.onTimeout();
        }

        @Override
        public void onError() {
            super.onError();
            delegate.onError();
        }

        @Override
        public void onEvent(AdError2 errorMessage) {
            super.onEvent(errorMessage);
            delegate.onEvent(errorMessage);
        }

        /**
         * Fixed order: count the stop for the request source, show the tip view, show the pending
         * dialog, then forward; each UI piece needs a top activity and is discarded, not retried,
         * without one.
         */
        @Override
        public void onStop() {
            super.onStop();
            if (this.provider.getAdRequest() != null && this.provider.getAdRequest().getSource() != null) {
                AppStateCache.incrementCounter(this.provider.getAdRequest().getSource());
            }
            if (!TextUtils.isEmpty(tipText)) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    AdTipView adTipView = new AdTipView(topActivity);
                    adTipView.bind(getAdRequest().getSource(), tipText, null);
                    adTipView.show(getAdRequest().getSource());
                }
                tipText = null;
            }
            if (pendingDialog != null) {
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity != null) {
                    new Dialog2(topActivity).show(pendingDialog);
                }
                pendingDialog = null;
            }
            delegate.onStop();
        }
    }

}
