package unnamed;

import android.view.View;

/**
 * Shows, hides and detaches the ad views.
 */
public final class ViewUtils3 {

    private ViewUtils3() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the view gives up its layout space.
            view.setVisibility(View.GONE);
        }
    }

    public static void showView(View view) {
        show(view);
    }

    public static void hideView(View view) {
        hide(view);
    }

    /** A countdown that has run out is no longer shown. */
    public static void onCountdownEnd(View view) {
        hide(view);
    }

    /** Takes the view out of its parent, so that it can be added again elsewhere. */
    public static void removeFromParent(View view) {
        ViewUtils.removeFromParent(view);
    }

    public static void detach(View view) {
        removeFromParent(view);
    }

    public static void releaseView(View view) {
        removeFromParent(view);
    }

    public static void resetView(View view) {
        removeFromParent(view);
    }

    /** The marquee shows; it runs its own animation while shown. */
    public static void startMarquee(View view) {
        // This only makes the view visible; no animation is started here.
        show(view);
    }

    public static void startAnimation(View view) {
        show(view);
    }

    public static void clearAnimation(View view) {
        if (view != null) {
            // Null views are ignored by every method here.
            view.clearAnimation();
        }
    }
}
