package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Puts a fragment into a container of the activity on top, on the back stack when asked.
 */
public final class FragmentLoader {

    private final Fragment fragment;
    private final boolean addToBackStack;
    private final int containerId;

    private FragmentLoader(Fragment fragment, boolean addToBackStack, int containerId) {
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
        this.containerId = containerId;
    }

    public static FragmentLoader create(Fragment fragment, boolean addToBackStack, int containerId) {
        return new FragmentLoader(fragment, addToBackStack, containerId);
    }

    /** False when the top activity can hold no fragment (not a FragmentActivity, or finishing). */
    public boolean load() {
        // Only the current top activity is used, whichever screen asked for the load.
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            return false;
        }
        // replace removes any fragment already in containerId.
        FragmentTransaction transaction = ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment);
        if (addToBackStack) {
            // With a null name, Back pops this transaction and brings the previous fragment back.
            transaction.addToBackStack(null);
        }
        // Commits even after the activity has saved its state, in which case the change may be
        // lost on restore. The commit runs asynchronously.
        transaction.commitAllowingStateLoss();
        // True means the commit was scheduled, not that the fragment is showing yet.
        return true;
    }
}
