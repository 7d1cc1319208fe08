/*
 * Builds a tab row and a ViewPager of child fragments once the view exists: onViewCreated finds
 * both views, then initData fills the shared tabs list with three or four TabItem entries, each
 * pairing a title, two icon resources and a fragment obtained through ARouter or
 * TabBaiduNewsFragment4. That single list feeds both TabAdapter, which draws the RecyclerView tab
 * cells, and CommonFragmentAdapter, which supplies the pages, so a tab's index is also its page
 * index. Selection lives in each TabItem's selected flag; swipes and tab clicks both end in
 * refreshTabUI, which flips flags and redraws only the cells that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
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

import unnamed.DeviceInfoHelper;
import unnamed.TabProvider;
import unnamed.EnvironmentChecker;
import unnamed.DebugConfig;
import unnamed.Constants;
import unnamed.StringDecoder;
import unnamed.StatusBarUtils2;

/**
 * Registered with ARouter under this path, so other code can create the fragment from the route
 * string.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {

    private ViewPager viewPager;
    private RecyclerView rlTab;
    /**
     * Holds the same TabItem objects that both adapters read; refreshTabUI mutates them in place.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Requires initView to have run first, since rlTab and viewPager are dereferenced immediately.
     * The list is cleared first so a second onViewCreated on the same instance does not stack a
     * duplicate set of tabs.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        tabs.clear();
        LayoutBaseFragment fragment0 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> tabItem0 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment0);
        tabItem0.selectedIconRes = R.drawable.review4_topic_sel;
        tabItem0.normalIconRes = R.drawable.review4_topic_nor;
        tabs.add(tabItem0);

        // The news tab is added only when isMatchingGroupThree is false and isKsdjZiXunHideChannel
        // is false. Otherwise the row has three tabs instead of four.
        if(!EnvironmentChecker.isMatchingGroupThree(getContext()) && !isKsdjZiXunHideChannel()){
            TabItem<LayoutBaseFragment> tabItem1 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            tabItem1.selectedIconRes = R.drawable.review4_new_sel;
            tabItem1.normalIconRes = R.drawable.review4_new_nor;
            tabs.add(tabItem1);
        }


        LayoutBaseFragment fragment2 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> textItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment2);
        textItem.selectedIconRes = R.drawable.review4_text_sel;
        textItem.normalIconRes = R.drawable.review4_text_nor;
        tabs.add(textItem);

        LayoutBaseFragment textFragment3 = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> videoItem3 = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), textFragment3);
        videoItem3.selectedIconRes = R.drawable.review4_mine_sel;
        videoItem3.normalIconRes = R.drawable.review4_mine_nor;
        tabs.add(videoItem3);

        // Span count equals the tab count, so every tab gets one equal-width cell in a single row:
        // three or four columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use TabItem.equals, which includes the selected flag and the icon
        // resources, not just the title.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldData, @NonNull TabItem<LayoutBaseFragment> newData) {
                return oldData.equals(newData);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldData, @NonNull TabItem<LayoutBaseFragment> newData) {
                return oldData.equals(newData);
            }
        });

        CommonFragmentAdapter adapter = new CommonFragmentAdapter<LayoutBaseFragment>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Keeps every page alive: with four tabs the limit is 3, with three tabs it is 2, so
        // switching tabs never recreates a child fragment.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step when the user swipes the pager instead of tapping a
                // tab.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position is used directly as a page index, which holds because both
                // adapters are built from the same tabs order.
                setCurrentItem(position);
            }
        });
        // ViewPager's current item starts at 0, so setCurrentItem(0) does not fire onPageSelected;
        // the refreshTabUI call inside setCurrentItem is what marks the first tab as selected.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    /**
     * Returns true only when Constants.currentChannel equals one specific decoded string and at
     * least one of the four EnvironmentChecker group checks matches; any other channel gives
     * false.
     */
    private boolean isKsdjZiXunHideChannel(){
        boolean isChange = false;
        if(Constants.currentChannel.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (EnvironmentChecker.isMatchingGroupTwo(getContext()) || EnvironmentChecker.isMatchingGroupThree(getContext()) || EnvironmentChecker.isMatchingGroupFour(getContext()) || EnvironmentChecker.isMatchingGroupOne(getContext()))){
            isChange = true;
        }
        return isChange;
    }

    /**
     * Touches only cells whose flag differs from the wanted state. Example: moving from tab 0 to
     * tab 2 clears tab 0 and sets tab 2, giving two notifications; repeating a call with the same
     * position changes nothing.
     */
    private void refreshTabUI(int positionSelected) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == positionSelected) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload asks RecyclerView for a full rebind, so convert, not
                    // convertPayloads, redraws the cell.
                    tabAdapter.notifyItemChanged(i,null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i,null);
                }
            }
        }
    }



    /**
     * When the page actually changes, ViewPager calls onPageSelected, which already refreshes the
     * tabs; the second refreshTabUI then finds nothing to change.
     */
    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position);
        refreshTabUI(position);
    }




    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.setLightStatusBarIcons(getActivity());
        initView(view);
        initData();
    }

    /**
     * Binds each TabItem to a tab cell: the title text, a text colour and an icon, each chosen by
     * the selected flag.
     */
    public final static class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        /**
         * Applies the same bindings as convert, so a partial rebind and a full bind look
         * identical.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            int tab_text = R.id.tv_tab_text;
            helper.setText(tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the chosen string is not a
            // parseable colour, so both strings must be valid colour values.
            helper.setTextColor(tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.normalIconRes);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            int tab_text = R.id.tv_tab_text;
            helper.setText(tab_text, item.title);
            helper.setTextColor(tab_text, Color.parseColor(item.selected?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon,item.selected?item.selectedIconRes:item.normalIconRes);
        }
    }

    /**
     * @param <T> the tab's {@link BaseFragment}
     */
    public final static class TabItem<T extends BaseFragment> implements TabProvider {
        /**
         * Used as the cell text and returned by title().
         */
        public final String title;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int normalIconRes;
        /**
         * Set only by refreshTabUI; the adapter reads it to pick the icon and text colour.
         */
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        /**
         * Compares all five fields, selected included, so the same tab counts as unequal once it
         * is selected or deselected.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null|| TabItem.class != o.getClass()) {
                return false;
            }

            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && normalIconRes == tabItem.normalIconRes && selected == tabItem.selected && Objects.equals(title, tabItem.title) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields as equals, so a TabItem's hash changes whenever selected
            // flips; do not hold one in a hash-based collection across a selection change.
            return Objects.hash(title, fragment, selectedIconRes, normalIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return title;
        }
    }
}
