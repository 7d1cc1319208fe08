package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** A frame that holds an ad's media (video) view. */
public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    /** The media view: the frame's first child. */
    public View getMediaView() {
        // Null when the frame is empty. Only the first child counts, even if more are added.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
