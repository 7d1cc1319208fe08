// Stand-in for the CSJ (Pangle) ad SDK: a draw-feed placeholder ad; it plays no video and downloads nothing.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    boolean canInterruptVideoPlay;

    TTDrawFeedAd(Context context) {
        super(context);
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
        canInterruptVideoPlay = canInterrupt;
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
