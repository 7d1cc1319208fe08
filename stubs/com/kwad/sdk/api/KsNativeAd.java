// Stand-in for the Kuaishou ad and content SDK: a self-rendered placeholder ad; clicks on the registered views are
// reported, and it counts as shown once its container is on screen.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KsNativeAd {
    /** Not a video ad (the app treats 1 as one). */
    static final int INTERACTION_TYPE = 2;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    KsNativeAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getAppName() {
        return Ui.TITLE;
    }

    public String getAdDescription() {
        return "";
    }

    public String getActionDescription() {
        return "";
    }

    public String getAdSource() {
        return "";
    }

    public String getAppIconUrl() {
        return null;
    }

    public List<KsImage> getImageList() {
        return new ArrayList<>();
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /**
     * A blank placeholder with no video; the config is ignored, unlike the SDK.
     */
    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return Ui.placeholder(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        View shown = container != null ? container : clickViews.get(0);
        if (shown.isAttachedToWindow()) {
            Ui.post(() -> listener.onAdShow(this));
        } else {
            Ui.onAttached(shown, () -> listener.onAdShow(this));
        }
    }
}
