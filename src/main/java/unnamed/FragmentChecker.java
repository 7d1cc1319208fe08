package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Is a fragment gone: not attached, being removed, or its activity finishing/destroyed. Pages check it before they
 * touch their views from a callback.
 */
public final class FragmentChecker {

    private FragmentChecker() {
    }

    public static boolean isInvalid(Fragment fragment) {
        // A null fragment returns true before any call is made on it.
        if (fragment == null || !fragment.isAdded() || fragment.isDetached() || fragment.isRemoving()) {
            return true;
        }
        Activity activity = fragment.getActivity();
        // isDestroyed needs API 17 or later.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** The fragment, or its parent when it has one, is gone. */
    public static boolean isInvalid(Fragment fragment, Fragment parent) {
        // A null parent is ignored, not treated as gone.
        return isInvalid(fragment) || (parent != null && isInvalid(parent));
    }
}
