/*
 * Shows a tabbed news screen. Once the view exists, it asks the news provider for tab entries.
 * When they arrive through onTabListLoaded, it builds one page fragment per usable entry and binds
 * them to a ViewPager and a TabLayout. setupTabs uses viewPager and newTopTab, which are only
 * looked up in onViewCreated, so the tab list must arrive after that call. An argument flag set by
 * newInstance decides whether the status-bar spacer is resized.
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
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentRequest;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsFragment extends LayoutBaseFragment {

    private ViewPager viewPager;
    private TabLayout newTopTab;
    /**
     * Holds the tabs that passed the separator check, in entry order. The adapter is handed this
     * same list object, so it must be filled before setAdapter runs.
     */
    private final List<TabInfo> SHOW_TABS = new ArrayList<>();

    /**
     * Returns Unit only so it fits the callback shape used by onTabListLoaded. A null list leaves
     * the pager with no adapter and the tab strip empty.
     */
    private Unit setupTabs(List tabList) {
        if (tabList != null) {
            for (String tab : (List<String>) tabList) {
                // Entries without the decoded separator are skipped and get no tab.
                if (tab.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                    // each entry holds the tab title and its channel
                    String[] tabNameAndChannel = tab.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // split takes a regular expression and drops trailing empty parts, so an entry
                    // with nothing after the separator yields one part and index 1 throws. An
                    // entry shaped "A<separator>B" gives title A and channel B.
                    TabInfo tabInfo = new TabInfo(tabNameAndChannel[0], tabNameAndChannel[1]);
                    // The page receives the whole entry string as its channel argument, not the
                    // split part, with refresh turned on.
                    tabInfo.fragment = TabBaiduNewsItemFragment.newInstance(tab, true, StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    SHOW_TABS.add(tabInfo);
                }
            }
            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(tabPagerAdapter);
            int tabSize = ((List<String>) tabList).size();
            // This counts the raw list, skipped entries included. With 4 entries the limit is 3,
            // so all other pages stay alive alongside the current one.
            viewPager.setOffscreenPageLimit(tabSize-1);
            // Runs after setAdapter so the TabLayout builds its tabs from the adapter's page
            // titles.
            newTopTab.setupWithViewPager(viewPager);
        }
        return null;
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public static TabBaiduNewsFragment newInstance() {
        // Defaults to leaving the status-bar spacer alone.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment newInstance(boolean topMarginStatusBar) {
        TabBaiduNewsFragment tabBaiduNewsFragment = new TabBaiduNewsFragment();
        Bundle fragmentArgsBundle = new Bundle();
        // The flag goes into the arguments so it is kept if the fragment is recreated.
        // onViewCreated reads it back with the same decoded key.
        fragmentArgsBundle.putBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), topMarginStatusBar);
        tabBaiduNewsFragment.setArguments(fragmentArgsBundle);
        return tabBaiduNewsFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);
        View v_divider = view.findViewById(R.id.v_divider);

        if (getArguments() != null) {
            // A missing key reads as false.
            boolean isTopMarginStatusBar = getArguments().getBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
            if (isTopMarginStatusBar) {
                ViewGroup.LayoutParams statusBarLayoutParams = view.findViewById(R.id.status_bar).getLayoutParams();
                // Sets the spacer view to the status-bar height so the tabs start below the status
                // bar.
                statusBarLayoutParams.height = StatusBarUtils2.getStatusBarHeight(getResources());
            }
        }

        v_divider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        ComponentRequest componentRequest = new ComponentRequest();
        componentRequest.scene = StringDecoder.decode(new byte[] {}, new byte[] {});
        componentRequest.userId = ComponentManager.Companion.getInstance().getAccountService().getUserId();
        // This loads asynchronously. The result reaches onTabListLoaded, which needs the views
        // found above.
        ComponentManager.Companion.getInstance().getNewsProvider().loadNewsTabs(getContext(), componentRequest, this::onTabListLoaded);


    }
    public Unit onTabListLoaded(List l) {
        setupTabs(l);
        return null;
    }

    /**
     * Describes one tab: the title shown in the strip, its channel, and the page fragment built
     * for it.
     */
    public static class TabInfo {

        public String title;
        public String channel;
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Serves the pre-built fragments stored in TabInfo through the child fragment manager, so the
     * pages are nested inside the hosting fragment.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;


        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same stored instance on every call rather than creating a new one.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }
    }
}
