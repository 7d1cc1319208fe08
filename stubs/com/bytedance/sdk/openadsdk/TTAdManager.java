// Stand-in for the CSJ (Pangle) ad SDK: hands out TTAdNative loaders; no bidding server, so no bidding token.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return "";
    }
}
