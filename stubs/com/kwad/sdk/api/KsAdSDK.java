// Stand-in for the Kuaishou ad and content SDK: init keeps its config (true when it has an app id); the load manager,
// the player of the content page on screen, and the tube (drama) catalogue, which only a run or test fills through
// setTubeCatalogue.
package com.kwad.sdk.api;

import android.content.Context;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

public final class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static final List<KSTubeChannelData> TUBES = new ArrayList<>();
    static KsContentPage currentPage;
    static SdkConfig config;

    private KsAdSDK() {
    }

    /**
     * Ignores the context and checks only the app id, unlike the SDK's start-up.
     */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return sdkConfig != null && sdkConfig.appId != null && !sdkConfig.appId.isEmpty();
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void pauseCurrentPlayer() {
        if (currentPage != null) {
            currentPage.pausePlayer();
        }
    }

    public static void resumeCurrentPlayer() {
        if (currentPage != null) {
            currentPage.resumePlayer();
        }
    }

    /** Hands the stand-in the tubes (dramas) it serves; a run or test calls this, nothing else fills it. */
    public static void setTubeCatalogue(List<KSTubeChannelData> tubes) {
        TUBES.clear();
        if (tubes != null) {
            TUBES.addAll(tubes);
        }
    }

    static List<KSTubeChannelData> tubes() {
        return TUBES;
    }
}
