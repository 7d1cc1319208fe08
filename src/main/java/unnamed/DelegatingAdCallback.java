/*
 * Wraps the interceptor taken from an UpdateBuilder and forwards each ad event to it. Anything a
 * forwarded call throws is caught and rerouted to onAdError, whose own failures are only printed,
 * so no callback lets an exception escape. onAdReady also shows the config's dialog on the current
 * activity when that activity is alive and the config's parser allows the update; otherwise it
 * registers the ad with the presenter. bindConfig must run first, and until it does, forwarded
 * events are dropped.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public final class DelegatingAdCallback implements AdEventListener3 {
    private AdEventListener3 delegate;
    private UpdateBuilder adConfig;

    @Override
    public void onAdShow() {
        try {
            if (delegate != null) {
                delegate.onAdShow();
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onAdLoaded(UpdateInfo update) {
        try {
            if (delegate != null) {
                delegate.onAdLoaded(update);
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onAdReady(UpdateInfo update) {
        try {
            // The delegate sees the event before the dialog logic runs, so if it throws, the
            // dialog step is skipped.
            if (delegate != null) {
                delegate.onAdReady(update);
            }
            // adConfig is used here without a null check. If bindConfig has not run, the exception
            // goes to onAdError and no dialog appears. The presenter gets its config and ad info
            // before either branch uses it.
            DialogPresenter presenter = adConfig.getNotifier();
            presenter.setConfig(adConfig);
            presenter.setAdInfo(update);
            Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
            if (ActivityUtils.isActivityAlive(activity)
                    && adConfig.getParser().isAllowedBy(update)) {
                DialogHelper.show(presenter.createDialog(activity));
            } else {
                // When there is no live activity, or the parser refuses the update, the ad is
                // registered with the presenter instead of being shown.
                presenter.registerAd();
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onAdClick() {
        try {
            if (delegate != null) {
                delegate.onAdClick();
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onAdClose() {
        try {
            if (delegate != null) {
                delegate.onAdClose();
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onAdLoaded(NativeAdRenderer<?> nativeDate) {
        try {
            if (delegate != null) {
                delegate.onAdLoaded(nativeDate);
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    @Override
    public void onProgress(float progress) {
        try {
            if (delegate != null) {
                delegate.onProgress(progress);
            }
        } catch (Throwable t) {
            onAdError(t);
        }
    }

    /**
     * Sets both fields from the same config; calling it again replaces both.
     */
    public void bindConfig(UpdateBuilder config) {
        this.adConfig = config;
        this.delegate = config.getInterceptor();
    }

    @Override
    public void onAdError(Throwable th) {
        try {
            if (delegate != null) {
                delegate.onAdError(th);
            }
        } catch (Throwable e) {
            // A failure in the error callback itself is printed, not rethrown, so it never
            // re-enters onAdError.
            e.printStackTrace();
        }
    }
}
