/*
 * Operations a hosted web page uses to drive its screen: loading indicators, refresh, reload,
 * closing, ad containers and toggles for lifecycle and back button handling.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface WebPageHost {
    void close();

    void enableOnBackPressed(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    Activity getActivity();

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void hideLoadingDialog();

    void hideLoadingPage();

    /**
     * Signals that a refresh has finished, so it is called after a refresh that pullToRefresh or
     * the user started.
     */
    void onRefreshComplete();

    void pullToRefresh();

    void reload();

    void showLoadingDialog();

    void showLoadingPage();

    /**
     * Takes a plain integer status, so the meaning of each value is defined by the implementation.
     */
    void updateTipStatus(int status);
}
