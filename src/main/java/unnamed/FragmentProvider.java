/*
 * Declares a single method for any type that can supply a Fragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment 提供器接口
 */
public interface FragmentProvider {
    Fragment getFragment();
}
