// Stand-in for the CSJ (Pangle) ad SDK: a feed placeholder ad (a TTNativeAd).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) {
        super(context);
    }
}
