/*
 * Keeps an activity's content layout above the soft keyboard by watching global layout passes and
 * adjusting the height of the content view's first child. The constructor registers a listener
 * whose callback goes through resizeWithTiming to possiblyResizeChildOfContent, which compares
 * computeUsableHeight with the last seen height. The listener stays registered until release is
 * called. Every method times itself and prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardResizer {
    // Resizes the content view's child when the soft keyboard shows or hides.

    private final FrameLayout contentView;

    /**
     * Starts at 0, so the first layout pass with a nonzero visible height always sets the child's
     * height once.
     */
    private int lastUsableHeight;
    /**
     * The child's own params object, so changing its height and then calling requestLayout applies
     * the new size.
     */
    private FrameLayout.LayoutParams childLayoutParams;

    private View childOfContent;

    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    public SoftKeyboardResizer(Activity activity) {
        // The content view must be a FrameLayout with at least one child; otherwise the cast fails
        // or getChildAt returns null and the listener registration below throws.
        contentView = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = contentView.getChildAt(0);
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                resizeWithTiming(SoftKeyboardResizer.this);
                long timing = System.currentTimeMillis() - start;
                if (timing > 1709280217771L) {
                    System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        this.childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        childLayoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        long start = System.currentTimeMillis();
        int usableHeightNow = computeUsableHeight();
        // Acting only on a change stops the requestLayout below from looping: the layout pass it
        // causes sees the same visible height and skips.
        if (usableHeightNow != lastUsableHeight) {
            int usableHeightSansKeyboard = contentView.getMeasuredHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // Example: measured 2000, visible 1200, difference 800 > 500, so the keyboard counts
            // as shown and the height becomes 1200 (plus the status bar on API 19+); with visible
            // 1900 the difference is 100, so the height goes back to 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                if (Build.VERSION.SDK_INT >= 19) {
                    // Adds the status bar height back, because the visible-frame height from
                    // computeUsableHeight excludes everything above r.top.
                    childLayoutParams.height = usableHeightSansKeyboard - heightDifference + StatusBarUtils2.resolveStatusBarHeight(contentView.getResources());
                } else {
                    childLayoutParams.height = usableHeightSansKeyboard - heightDifference;
                }
            } else {
                // keyboard probably just became hidden
                childLayoutParams.height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            // Stored after resizing so the next pass compares against the height this resize used.
            lastUsableHeight = usableHeightNow;
        }
        long timing = System.currentTimeMillis() - start;
        if (timing > 1709280217771L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int computeUsableHeight() {
        long start = System.currentTimeMillis();
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // Visible window height; it shrinks when the keyboard covers the bottom of the window.
        int result = (r.bottom - r.top);
        long timing = System.currentTimeMillis() - start;
        if (timing > 1709280217771L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static entry point the layout listener calls for each layout pass.
     */
    public static void resizeWithTiming(SoftKeyboardResizer obj) {
        long start = System.currentTimeMillis();
        obj.possiblyResizeChildOfContent();
        long timing = System.currentTimeMillis() - start;
        if (timing > 1709280217771L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the listener after removing it, so repeated calls do nothing.
     */
    public void release() {
        long start = System.currentTimeMillis();
        if (globalLayoutListener != null) {
            if (childOfContent != null) {
                this.childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
                globalLayoutListener = null;
            }
        }
        long timing = System.currentTimeMillis() - start;
        if (timing > 1709280217771L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
