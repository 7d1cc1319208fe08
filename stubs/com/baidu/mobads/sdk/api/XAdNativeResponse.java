// Stand-in for the Baidu ad SDK (mobads): a self-rendered placeholder ad (title only, no video, not a download ad,
// no price); clicks on the registered views are reported, and it counts as exposed once its container is on screen.
package com.baidu.mobads.sdk.api;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XAdNativeResponse implements NativeResponse {
    /** Not a download ad (the app treats 2 as one). */
    static final int ACTION_TYPE = 1;

    boolean impressionRecorded;

    XAdNativeResponse() {
    }

    @Override
    public String getTitle() {
        return Ui.TITLE;
    }

    @Override
    public String getDesc() {
        return "";
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return new ArrayList<>();
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return "";
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getAdActionType() {
        return ACTION_TYPE;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return null;
    }

    @Override
    public String getAppPrivacyLink() {
        return null;
    }

    @Override
    public String getECPMLevel() {
        return "";
    }

    @Override
    public void biddingSuccess(String price) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
    }

    @Override
    public void recordImpression(View view) {
        impressionRecorded = true;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClick());
        }
        View shown = container != null ? container : clickViews.get(0);
        if (shown.isAttachedToWindow()) {
            Ui.post(listener::onADExposed);
        } else {
            Ui.onAttached(shown, listener::onADExposed);
        }
    }

    /** There is no video to preload. */
    public void preloadVideoMaterial() {
    }
}
