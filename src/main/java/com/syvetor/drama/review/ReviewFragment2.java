/*
 * Builds a two-tab screen. Each tab's child fragment comes from the router and is paged in a
 * ViewPager, and a RecyclerView strip laid out as one grid row labels the tabs. onViewCreated must
 * run initView before initData, because initData configures both widgets. Tab state lives in the
 * shared TabItem objects: refreshTabUI flips their selected flags and tells TabAdapter which rows
 * to redraw. Swipes reach refreshTabUI through the page listener, while strip clicks go through
 * setCurrentItem, which also resumes or pauses the video tab.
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
import unnamed.DebugConfig;
import unnamed.StringDecoder;
import unnamed.StatusBarUtils2;
import unnamed.TabProvider;

/**
 * Registered under a router path, so it can be built through the router by that path; tabs stays
 * empty until initData fills it.
 */
@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private List<TabItem<LayoutBaseFragment>> tabs;

    public ReviewFragment2() {
        this.tabs = new ArrayList<>();
    }

    /**
     * Clearing tabs first means a repeat call yields two tabs rather than four.
     */
    private void initData() {
        this.tabAdapter = new TabAdapter();
        rlTab.setAdapter(this.tabAdapter);
        TabItem tb;
        this.tabs.clear();

        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        tb = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        tb.selectedIconRes = R.drawable.review2_tab_look_sj_select;
        tb.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
        this.tabs.add(tb);

        // The second fragment gets a string extra built from DeviceInfoHelper's result plus a
        // decoded suffix, and a boolean extra fixed at false.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance()
                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebug())
                                + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        tb = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1);
        tb.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        tb.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        this.tabs.add(tb);

        // One span per tab puts every tab in a single row of equal widths. An empty list would
        // give a span count of 0, which GridLayoutManager rejects.
        this.rlTab.setLayoutManager(new GridLayoutManager(getContext(), this.tabs.size()));
        // Both checks use TabItem.equals, which includes the selected flag, so a row whose
        // selection differs counts as changed.
        this.tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(this.tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem,
                                           @NonNull TabItem<LayoutBaseFragment> n) {
                return oldItem.equals(n);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem,
                                              @NonNull TabItem<LayoutBaseFragment> n) {
                return oldItem.equals(n);
            }
        });
        // Pages and strip rows come from the same tabs list, so index i names the same TabItem in
        // both.
        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), this.tabs);
        this.viewPager.setAdapter(commonFragmentAdapter);
        // With two tabs the limit is 1, which keeps the other page attached while one is shown.
        this.viewPager.setOffscreenPageLimit(this.tabs.size() - 1);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes only restyle the strip; the video resume and pause happen only in
                // setCurrentItem.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        this.tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReviewFragment2.this.setCurrentItem(position);
            }
        });

        // The pager already shows page 0, but every tab starts unselected, and this call is what
        // marks tab 0.
        this.setCurrentItem(0);
    }

    private void initView(View v) {
        this.viewPager = (ViewPager) v.findViewById(R.id.viewPager);
        this.rlTab = (RecyclerView) v.findViewById(R.id.rl_tab);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils2.makeStatusBarTransparent(getActivity());
        this.initView(view);
        this.initData();
    }

    /**
     * Example, moving from 0 to 1: if tab 0 holds the video fragment, it is paused. The pager then
     * moves, and refreshTabUI clears tab 0 and sets tab 1, notifying two rows. If onPageSelected
     * then calls refreshTabUI again, the flags already match and nothing is notified.
     */
    private void setCurrentItem(int position) {
        // Only the first video tab is resumed or paused
        for (int i1 = 0; i1 < this.tabs.size(); ++i1) {
            LayoutBaseFragment tabFragment = (LayoutBaseFragment) TabItem.fragmentOf(tabs.get(i1));
            // instanceof is false for null, so a tab whose route yielded no fragment is skipped.
            if (tabFragment instanceof CSJVideoFragment) {
                if (position == i1) {
                    ((CSJVideoFragment) tabFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) tabFragment).onVideoPause();
                }
                break;
            }
        }
        this.viewPager.setCurrentItem(position);
        this.refreshTabUI(position);
    }

    /**
     * Only flags that actually flip cause a redraw, so repeating a position costs nothing. A
     * currentItem outside 0..size-1 clears every tab.
     */
    private void refreshTabUI(int currentItem) {
        for (int i = 0; i < this.tabs.size(); ++i) {
            if (i == currentItem) {
                if (!this.tabs.get(i).selected) {
                    this.tabs.get(i).selected = true;
                    // A null payload reaches the adapter as an empty payload list, so the row is
                    // rebound in full.
                    this.tabAdapter.notifyItemChanged(i, null);
                }
            } else if (this.tabs.get(i).selected) {
                this.tabs.get(i).selected = false;
                this.tabAdapter.notifyItemChanged(i, null);
            }
        }
    }

    /**
     * Title and fragment are fixed at construction, while the icons and selected are assigned
     * afterwards and mutated in place.
     */
    public static final class TabItem<T extends BaseFragment> implements TabProvider {
        private final T fragment;
        public final String title;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        public boolean selected;

        public TabItem(String title, T fragment) {
            this.title = title;
            this.fragment = fragment;
        }

        public static BaseFragment fragmentOf(TabItem tabItem) {
            return tabItem.fragment;
        }

        /**
         * All five fields must match, so an item with the same title and fragment but a different
         * selected flag is not equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && TabItem.class == o.getClass()) {
                TabItem<?> tabItem = (TabItem) o;
                return selectedIconRes == tabItem.selectedIconRes && this.unselectedIconRes == tabItem.unselectedIconRes
                        && this.selected == tabItem.selected && Objects.equals(this.title, tabItem.title)
                        && Objects.equals(this.fragment, tabItem.fragment);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Hashes the same fields as equals to keep the two consistent. Because selected is
            // mutable, the hash changes on every toggle, so a TabItem is unfit as a key in
            // hash-based collections while its selection changes.
            return Objects.hash(title, fragment,
                    selectedIconRes, unselectedIconRes, selected);
        }

        @Override
        public Fragment getFragment() {
            return this.fragment;
        }

        @Override
        public String title() {
            return this.title;
        }
    }

    /**
     * Both bind paths draw the same text, color and icon from a TabItem, so a change to one must
     * be copied to the other.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList());
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, TabItem item) {
            holder.setText(R.id.tv_tab_text, item.title);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it recognises.
            holder.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder holder, TabItem<LayoutBaseFragment> item,
                                    @NonNull List<Object> payloads) {
            // After the superclass call, the row is redrawn in full whatever the payloads contain.
            super.convertPayloads(holder, item, payloads);
            holder.setText(R.id.tv_tab_text, item.title);
            holder.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{})));
            holder.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
