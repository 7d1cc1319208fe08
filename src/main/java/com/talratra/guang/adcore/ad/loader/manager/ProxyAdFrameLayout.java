package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame put between an ad activity's decor view and its content, so the content can be watched as one view. */
public class ProxyAdFrameLayout extends FrameLayout {

    /**
     * Only the code constructor exists, so this layout cannot be inflated from XML.
     */
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
