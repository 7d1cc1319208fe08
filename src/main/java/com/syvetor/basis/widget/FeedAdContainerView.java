package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the feed ads of a page; each ad's own container is placed at the position the page gives for it.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(@NonNull Context context) {
        super(context);
    }

    public FeedAdContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds the ad's container, if not yet here, at the given width (full width when not positive). */
    public void fitAdWidth(int width, ViewGroup adContainer) {
        // Any width of zero or less, for example 0 or -1, gives MATCH_PARENT.
        int w = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        ViewParent parent = adContainer.getParent();
        // A container that is already a child keeps its first layout params, so a later call with
        // another width does not resize it.
        if (parent != this) {
            // A view can have only one parent, so it is detached first. Otherwise addView would
            // throw.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adContainer);
            }
            addView(adContainer, new LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /** Moves the ad's container to (x, y) in window coordinates, shown or hidden. */
    public void layoutAd(ViewGroup adContainer, int x, int y, boolean visible, boolean active) {
        // Only containers added through fitAdWidth get moved.
        if (adContainer.getParent() != this) {
            return;
        }
        // This turns window coordinates into offsets from this view. Example: this view at (0,
        // 200) and the ad at (16, 500) gives a translation of (16, 300).
        int[] location = new int[2];
        getLocationInWindow(location);
        adContainer.setTranslationX(x - location[0]);
        adContainer.setTranslationY(y - location[1]);
        setAdVisible(adContainer, visible && active);
    }

    public void setAdVisible(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            // INVISIBLE, unlike GONE, keeps the ad's space and its layout.
            adContainer.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
