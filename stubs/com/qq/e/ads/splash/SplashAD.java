// Stand-in for the GDT (Tencent) ad SDK: a splash placeholder; a fetch reports it loaded (never expiring), or an error
// without a position id; shown in the container it reports present and exposure, and is dismissed when tapped (skip)
// or when its countdown ends (last tick 0).
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

public class SplashAD extends LiteAbstractAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private View view;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(StandIn.ERROR_CODE, "no position id"));
            } else {
                listener.onADLoaded(Long.MAX_VALUE);
            }
        });
    }

    public void showAd(ViewGroup container) {
        view = StandIn.placeholder(context);
        view.setOnClickListener(v -> dismiss());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        StandIn.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
        });
        StandIn.postDelayed(() -> {
            if (!dismissed) {
                // Only this final tick is sent; the GDT SDK reports the time left on each
                // countdown tick.
                listener.onADTick(0);
                dismiss();
            }
        }, StandIn.SPLASH_COUNTDOWN_MILLIS);
    }

    private void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener.onADDismissed();
    }
}
