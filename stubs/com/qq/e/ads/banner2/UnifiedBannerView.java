// Stand-in for the GDT (Tencent) ad SDK: a banner placeholder; a load fills it with a coloured label and reports
// receive (or an error without a position id); it reports exposure once on screen and clicks on the label.
// No price (ECPM -1, empty level), no extras, no auto refresh.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {
    private final String posId;
    private final UnifiedBannerADListener listener;
    int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> params, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(StandIn.ERROR_CODE, "no position id"));
                return;
            }
            removeAllViews();
            View label = StandIn.placeholder(getContext());
            label.setOnClickListener(v -> listener.onADClicked());
            addView(label, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (isAttachedToWindow()) {
                StandIn.post(listener::onADExposure);
            } else {
                StandIn.onAttached(this, listener::onADExposure);
            }
            listener.onADReceive();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerName) {
    }

    public void destroy() {
        removeAllViews();
    }
}
