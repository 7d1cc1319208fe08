// Stand-in for the Baidu ad SDK (mobads): the video view of a self-rendered ad; it shows the ad's title.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;
    boolean showProgress;
    int progressBarColor;
    int progressBackgroundColor;
    int progressHeightDp;

    public XNativeView(Context context) {
        super(context);
    }

    public void setShowProgress(boolean show) {
        showProgress = show;
    }

    public void setProgressBarColor(int colour) {
        progressBarColor = colour;
    }

    public void setProgressBackgroundColor(int colour) {
        progressBackgroundColor = colour;
    }

    public void setProgressHeightInDp(int heightDp) {
        progressHeightDp = heightDp;
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    /**
     * render only swaps in a label with the ad's title, so no video plays, unlike the SDK's view,
     * which plays the ad's video here.
     */
    public void render() {
        removeAllViews();
        if (item != null) {
            addView(Ui.label(getContext(), item.getTitle()), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }
}
