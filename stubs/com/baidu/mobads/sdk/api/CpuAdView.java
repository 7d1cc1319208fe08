// Stand-in for the Baidu ad SDK (mobads): the content (news) page view; the stand-in has no content, so it shows a
// label saying so and a request reports a load error on the main looper.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import java.util.Map;

public class CpuAdView extends FrameLayout {
    private final int channelId;
    private final CpuAdViewInternalStatusListener listener;

    public interface CpuAdViewInternalStatusListener {
        void loadDataError(String message);

        void onContentImpression(String count);

        void onAdImpression(String count);

        void onContentClick();

        void onAdClick();

        void onExitLp();

        void onLpContentStatus(Map<String, Object> data);
    }

    public CpuAdView(Context context, String appSid, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.channelId = channelId;
        this.listener = listener;
        addView(Ui.label(context, "No content"), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void requestData() {
        Ui.post(() -> listener.loadDataError("no content for channel " + channelId));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }

    /** There is no landing page to go back from. */
    public boolean onKeyBackDown(int keyCode, KeyEvent event) {
        return false;
    }
}
