// Stand-in for the GDT (Tencent) ad SDK: the holder of an ad video; placeholder ads play none.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
