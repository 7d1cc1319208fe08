package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Destroys an ad view's ad once the view leaves the screen: when the view (shown in container) is detached from the
 * window, because it or its container was removed or the page went away, onDestroy runs once.
 */
public final class ViewDestroyWatcher {

    private ViewDestroyWatcher() {
    }

    public static void attach(ViewGroup container, View adView, Runnable onDestroy) {
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                // The listener is removed first, so onDestroy runs at most once and a view
                // attached again is no longer watched.
                view.removeOnAttachStateChangeListener(this);
                onDestroy.run();
            }
        });
    }
}
