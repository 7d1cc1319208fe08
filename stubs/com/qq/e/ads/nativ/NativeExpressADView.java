// Stand-in for the GDT (Tencent) ad SDK: a template placeholder ad view (no price); render() fills it with a coloured
// label and reports success; it reports exposure once on screen and clicks on the label.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        StandIn.onAttached(this, () -> listener.onADExposure(this));
    }

    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return "";
            }
        };
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    public void render() {
        if (getChildCount() == 0) {
            View label = StandIn.placeholder(getContext());
            label.setOnClickListener(v -> listener.onADClicked(this));
            addView(label, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        StandIn.post(() -> listener.onRenderSuccess(this));
    }

    public void destroy() {
        removeAllViews();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerName) {
    }
}
