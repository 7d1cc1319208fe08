// Stand-in for the drama/news content SDK (DPSdk): init and start succeed; the factory serves only the drama catalogue
// that a run or test hands in through setDramaCatalogue, nothing built in.
package com.bytedance.sdk.dp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class DPSdk {
    private static final List<DPDrama> CATALOGUE = new ArrayList<>();
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactory();
    private static boolean initialised;

    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private DPSdk() {
    }

    public static void init(Context context, String appId, DPSdkConfig config) {
        initialised = true;
    }

    public static void start(StartListener listener) {
        final boolean ok = initialised;
        post(() -> listener.onStartComplete(ok, ok ? "" : "DPSdk.init was not called"));
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** Hands the stand-in the dramas it serves; a run or test calls this, nothing else fills it. */
    public static void setDramaCatalogue(List<DPDrama> dramas) {
        CATALOGUE.clear();
        if (dramas != null) {
            CATALOGUE.addAll(dramas);
        }
    }

    static List<DPDrama> catalogue() {
        return CATALOGUE;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
