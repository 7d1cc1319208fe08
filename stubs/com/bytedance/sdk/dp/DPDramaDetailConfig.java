// Stand-in for the drama/news content SDK (DPSdk): the drama detail page settings; the listener is what the page calls.
package com.bytedance.sdk.dp;

import android.view.View;

public class DPDramaDetailConfig {
    final String mode;
    int bottomOffset;
    int scriptTipsTopMargin;
    boolean infiniteScrollEnabled;
    boolean hideMore;
    boolean hideLeftTopTips;
    View.OnClickListener leftTopTipsListener;
    IDPDramaListener listener;

    private DPDramaDetailConfig(String mode) {
        this.mode = mode;
    }

    public static DPDramaDetailConfig obtain(String mode) {
        return new DPDramaDetailConfig(mode);
    }

    public DPDramaDetailConfig bottomOffset(int offset) {
        bottomOffset = offset;
        return this;
    }

    public DPDramaDetailConfig infiniteScrollEnabled(boolean enabled) {
        infiniteScrollEnabled = enabled;
        return this;
    }

    public DPDramaDetailConfig scriptTipsTopMargin(int margin) {
        scriptTipsTopMargin = margin;
        return this;
    }

    public DPDramaDetailConfig hideLeftTopTips(boolean hide, View.OnClickListener listener) {
        hideLeftTopTips = hide;
        leftTopTipsListener = listener;
        return this;
    }

    public DPDramaDetailConfig hideMore(boolean hide) {
        hideMore = hide;
        return this;
    }

    public DPDramaDetailConfig listener(IDPDramaListener listener) {
        this.listener = listener;
        return this;
    }
}
