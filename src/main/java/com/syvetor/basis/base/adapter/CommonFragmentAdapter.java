package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.TabProvider;

/**
 * A pager adapter over tabs: each tab gives its fragment and its title.
 *
 * @param <T> the tabs' type, as the page names it
 */
public class CommonFragmentAdapter<T> extends FragmentPagerAdapter {

    private final List<? extends TabProvider> tabs;

    public CommonFragmentAdapter(@NonNull FragmentManager fm, List<? extends TabProvider> tabs) {
        // Only the visible page reaches onResume; the others stop at started, so onResume means
        // the page is on screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabs = tabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager holds no fragment for this position.
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // Zero tabs gives an empty pager.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title();
    }
}
