/*
 * Builds a tab screen with a RecyclerView row of tab buttons above a ViewPager of child fragments.
 * onViewCreated makes the status bar transparent, binds the two views in initView, then calls
 * initData, which fills the shared `tabs` list and hands it to both the tab adapter and the pager
 * adapter. Each TabItem carries its own `selected` flag. refreshTabUI updates that flag, and the
 * adapter reads it when it binds a row. Swipes reach refreshTabUI through the page listener and
 * tab clicks reach it through setCurrentItem, so the row and the pager stay in step. initView must
 * run before initData, because initData uses rlTab and viewPager.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper;
import unnamed.EnvironmentChecker;
import unnamed.Constants;
import unnamed.StatusBarUtils2;
import unnamed.StringDecoder;
import unnamed.TabProvider;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {

    /**
     * Shared by the tab row and the pager, so an item's index is both its column and its page
     * number.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private RecyclerView rlTab;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Runs on every onViewCreated while `tabs` outlives the view, so it clears the list first to
     * keep a recreated view from getting duplicate tabs.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        tabs.clear();

        // Each routed tab is built by ARouter with a string argument made from the device id plus
        // a suffix, and two boolean flags. The cast assumes the route target is a
        // LayoutBaseFragment.
        LayoutBaseFragment lookTqFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                navigation();
        TabItem<LayoutBaseFragment> lookTqTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookTqFragment);
        lookTqTab.selectedIcon = R.drawable.review2_tab_look_tq_select;
        lookTqTab.unselectedIcon = R.drawable.review2_tab_look_tq_unselect;
        tabs.add(lookTqTab);

        // The same routing pattern as the first tab, but with the two boolean flags swapped (true,
        // false instead of false, true). The remaining routed tabs use this order too.
        LayoutBaseFragment lookYsFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                navigation();
        TabItem<LayoutBaseFragment> lookYsTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookYsFragment);
        lookYsTab.selectedIcon = R.drawable.review2_tab_look_ys_select;
        lookYsTab.unselectedIcon = R.drawable.review2_tab_look_ys_unselect;
        tabs.add(lookYsTab);

        // The Baidu news tab is only shown when its id is configured and the environment checks pass
        if (!TextUtils.isEmpty(Constants.newsAppId) && !EnvironmentChecker.isMatchingGroupOne(getContext()) && !EnvironmentChecker.isMatchingGroupTwo(getContext())) {
            // The conditional tab sits third, so when it is skipped the later tabs shift down one
            // index and the row has four columns instead of five.
            TabItem<LayoutBaseFragment> lookSjTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
            lookSjTab.selectedIcon = R.drawable.review2_tab_look_sj_select;
            lookSjTab.unselectedIcon = R.drawable.review2_tab_look_sj_unselect;
            tabs.add(lookSjTab);
        }

        LayoutBaseFragment lookMwFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                navigation();
        TabItem<LayoutBaseFragment> lookMwTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookMwFragment);
        lookMwTab.selectedIcon = R.drawable.review2_tab_look_mw_select;
        lookMwTab.unselectedIcon = R.drawable.review2_tab_look_mw_unselect;
        tabs.add(lookMwTab);

        LayoutBaseFragment lookWdFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).
                withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug()) + StringDecoder.decode(new byte[]{}, new byte[]{})).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true).
                withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).
                navigation();
        TabItem<LayoutBaseFragment> lookWdTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), lookWdFragment);
        lookWdTab.selectedIcon = R.drawable.review2_tab_look_wd_select;
        lookWdTab.unselectedIcon = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(lookWdTab);

        // The span count equals the tab count so every tab fits in a single row, for example 5
        // columns with the conditional tab and 4 without. The count is at least 4 here, so the
        // span is never zero.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both diff checks use TabItem.equals, which includes the mutable `selected` flag, so an
        // item whose selection changed counts as a different item.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });

        // The pager reads each page's fragment and title from the same TabItem objects through
        // TabProvider.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // A limit of size minus one keeps every page alive, for example 4 with five tabs, so
        // switching tabs never recreates a child fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Covers swipes. Clicks go through setCurrentItem, which also calls refreshTabUI,
                // and the selected-flag guards make a repeat call for the same position a no-op.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabAdapter.setOnItemClickListener((adapter1, view, position) -> setCurrentItem(position));
        // The pager already starts at page 0 and may not report a selection, so this call is what
        // first marks tab 0 as selected.
        setCurrentItem(0);
    }


    private void initView(View view) {

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    /**
     * Only rows whose flag actually changes are rebound. For example, moving from tab 0 to tab 2
     * clears 0 and sets 2, which gives two notifyItemChanged calls while the other rows stay
     * untouched.
     */
    private void refreshTabUI(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == position) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    /**
     * Moves the pager first, then updates the tab row, so the row reflects the requested page
     * whether or not the listener fires.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_3;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reapplied on each view creation because the view, and this fragment's look, can be
        // rebuilt.
        StatusBarUtils2.makeStatusBarTransparent(getActivity());
        initView(view);
        initData();
    }

    /**
     * Binds a tab row from its TabItem. The payload path and the full-bind path render the same
     * title, colour and icon, so either route shows the current `selected` state.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIcon : item.unselectedIcon);
        }
    }

    /**
     * Holds a page's title, icons, fragment and selection state. Because equals and hashCode
     * include `selected` and the icon fields, which are all mutable, an item's hash changes when
     * it is toggled, so it should not be kept as a hash key across selection changes.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {
        public final String tabTitle;
        @DrawableRes
        public int selectedIcon;
        @DrawableRes
        public int unselectedIcon;
        private final T fragment;
        public boolean selected;

        /**
         * The icons are not constructor arguments. They stay 0 until the caller assigns them, as
         * initData does right after each construction.
         */
        public TabItem(String tabTitle, T fragment) {

            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            // The fragment is compared with Objects.equals, so two items are equal only if, among
            // other fields, their fragments compare equal.
            return selectedIcon == tabItem.selectedIcon && unselectedIcon == tabItem.unselectedIcon && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {

            return Objects.hash(tabTitle, fragment, selectedIcon, unselectedIcon, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }
}
