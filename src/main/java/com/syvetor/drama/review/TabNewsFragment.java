/*
 * Hosts a row of tabs above a swipeable pager, with one news channel page per tab. The constructor
 * fills a fixed list of title and channel pairs. onViewCreated copies that list into SHOW_TABS and
 * gives each entry a fresh TabNewsItemFragment for its channel. It then binds the list to the
 * pager and the tab strip. The adapter reads titles and pages straight from those shared TabItem
 * objects, so every fragment field must be set before the adapter is attached.
 * newInstance(boolean) stores a flag that decides whether a spacer is sized to the status bar
 * height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {

    private TabLayout newTopTab;
    private ViewPager viewPager;

    /**
     * Catalogue filled once per instance by the constructor; SHOW_TABS is the copy the pager
     * actually displays and is rebuilt on each view creation.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList<>();
    private final List<TabItem> SHOW_TABS = new ArrayList<>();

    /**
     * Built on the parent's child fragment manager, so pages are nested under this fragment and
     * follow its lifecycle; FragmentStatePagerAdapter keeps only pages near the current one alive
     * and saves the state of the rest.
     */
    public static class TabAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabAdapter(@NonNull Fragment frmnetParent, List<TabItem> tabs) {
            super(frmnetParent.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the fragment stored on the item, which relies on onViewCreated having
            // assigned one to every entry before the adapter is set.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return tabs;
        }
    }

    /**
     * title labels the tab, channel is handed to the page fragment, and fragment starts unset
     * until onViewCreated fills it.
     */
    public static class TabItem {
        public String title;
        public String channel;
        public Fragment fragment;
        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }


    /**
     * Adds eleven entries in order; tab order on screen follows this insertion order.
     */
    public TabNewsFragment() {
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
        GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Defaults to no status bar spacing.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        viewPager = rootView.findViewById(R.id.tab_news_view_pager);
        newTopTab = rootView.findViewById(R.id.news_top_tab);
        View viewDivider = rootView.findViewById(R.id.v_divider);
        
        // Reserve room for the status bar when requested by the caller
        if(getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),false)){
            View statusBar = rootView.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            // Height comes from the system resources, so the spacer matches the device's actual
            // status bar.
            lp.height = StatusBarUtils2.getStatusBarHeight(getResources());
        }
        viewDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // The view can be recreated while this instance and its lists survive, for example when
        // returning from the back stack; without clearing, the eleven tabs would become
        // twenty-two.
        SHOW_TABS.clear();
        SHOW_TABS.addAll(GREEN_TABS);
        for (int i = 0; i < SHOW_TABS.size(); i++) {
            TabItem tabItem = SHOW_TABS.get(i);
            // A new page fragment is made on every view creation, each with the refresh flag on.
            tabItem.fragment = TabNewsItemFragment.newInstance(tabItem.channel, true);
        }
        
        TabAdapter itemAdapter = new TabAdapter(this, SHOW_TABS);
        viewPager.setAdapter(itemAdapter);
        // Creates one tab per adapter page, labelled by getPageTitle, and keeps tab selection and
        // pager position in sync.
        newTopTab.setupWithViewPager(viewPager);
    }

    /**
     * The flag goes into the arguments bundle because the framework recreates fragments through
     * the no-argument constructor and restores only their arguments.
     */
    public static TabNewsFragment newInstance(boolean hasPaddingTop) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}),hasPaddingTop);
        fragment.setArguments(bundle);
        return fragment;
    }
}
