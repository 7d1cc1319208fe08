/*
 * A tab supplies its page fragment and the title shown for it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 标签页：标题与页面
 */
public interface TabProvider {
    Fragment getFragment();

    String title();
}
