/*
 * Receives a colour through IntCallback and gives it to every TextView under the container,
 * walking nested groups recursively. The container is held weakly so this callback does not keep
 * the view tree alive; once the container has been collected, a colour that arrives is ignored.
 */
package com.syvetor.syhsdk.router.a;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import unnamed.IntCallback;

/**
 * The text colour of a banner ad's view (its setTextColor) applied to the texts in the banner's container.
 */
public class AdvancedBannerRender implements IntCallback {

    private final WeakReference<ViewGroup> containerRef;

    public AdvancedBannerRender(ViewGroup container) {
        containerRef = new WeakReference<>(container);
    }

    @Override
    public void onResult(int color) {
        ViewGroup container = containerRef.get();
        if (container != null) {
            applyTextColor(container, color);
        }
    }

    private static void applyTextColor(ViewGroup group, int color) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // TextView subclasses such as buttons are recoloured too. A child that is neither a
            // TextView nor a group is skipped.
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            } else if (child instanceof ViewGroup) {
                applyTextColor((ViewGroup) child, color);
            }
        }
    }
}
