package unnamed;

import android.view.View;

/**
 * A view the guide points at, with the corner radii of its highlight (left-top, right-top, right-bottom, left-bottom).
 * Also posted on the EventBus when the home list's first drama is laid out.
 */
public class DramaHolder {
    public final View targetView;
    /**
     * Four radii in the order left-top, right-top, right-bottom, left-bottom. The caller's array
     * is held as passed, not copied.
     */
    public final int[] cornerRadii;

    public DramaHolder(View targetView, int[] cornerRadii) {
        this.targetView = targetView;
        this.cornerRadii = cornerRadii;
    }
}
