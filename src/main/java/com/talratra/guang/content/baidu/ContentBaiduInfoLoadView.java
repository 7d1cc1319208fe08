/*
 * Wraps a ListView in a SwipeRefreshLayout and adds a footer row that shows either a loading
 * indicator or a tap-to-retry text, turning pull-down and scroll-to-bottom gestures into calls on
 * a LoadListener. Pull-to-refresh calls onRefresh; onScroll records how far the list is shown, and
 * when scrolling stops at the last row onScrollStateChanged sets the loading flag, shows the
 * loading row and calls onLoadMore. The caller ends that cycle with finishLoading, which hides the
 * footer, or with updateFooter, which shows the retry row if a load-more was still flagged.
 * Tapping retry replays the idle scroll event, so the same bottom check decides whether to load
 * again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimedConverter;

/**
 * Acts as its own ListView scroll listener, so the two scroll callbacks share the position fields
 * with the load-more logic.
 */
public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private LoadListener loadListener;
    private ViewGroup footerContainer;
    /**
     * Both live inside footerContainer; onScrollStateChanged and updateFooter each make one of
     * them visible and hide the other.
     */
    private View retryView, loadingView;
    /**
     * Filled by onScroll: lastVisibleIndex is one past the last visible position, so it equals
     * totalItemCount exactly when the last row is on screen.
     */
    private int lastVisibleIndex, totalItemCount;
    /**
     * True from the moment onLoadMore is requested until finishLoading or updateFooter clears it;
     * while true, further bottom-reached events do not call onLoadMore again.
     */
    private boolean loading = false;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        setupViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupViews(context);
    }

    /**
     * Builds the whole view tree in code and wires its listeners; each constructor calls it once,
     * so every view field is set before any public method can run, while loadListener stays null
     * until setLoadListener.
     */
    private void setupViews(Context context) {
        long currentTimeMillis = System.currentTimeMillis();

        LinearLayout loading = new LinearLayout(context);
        ProgressBar bar = new ProgressBar(context);
        TextView loadingText = new TextView(context);
        TextView retryText = new TextView(context);
        LinearLayout retryGroup = new LinearLayout(context);

        refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerContainer = new FrameLayout(context);
        loadingView = loading;
        retryView = retryGroup;

        //样式
        int color = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // One parsed color is shared by the loading text and the retry text.
        loadingText.setTextColor(color);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        retryText.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryText.setTextColor(color);
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);

        loading.setOrientation(HORIZONTAL);
        loading.setGravity(Gravity.CENTER);
        // Both footer rows start GONE; only the load-more and update paths show them.
        loading.setVisibility(GONE);

        retryGroup.setOrientation(HORIZONTAL);
        retryGroup.setGravity(Gravity.CENTER);
        retryGroup.setVisibility(GONE);

        //配置
        LayoutParams loadingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams loadingTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams retryTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams lvParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams footerParams2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        int margin = TimedConverter.convertTimedAlt(6.0F);
        retryTextParams.setMargins(margin, margin, margin, margin);

        //设置布局
        loading.addView(bar, loadingParams);
        loading.addView(loadingText, loadingTextParams);
        retryGroup.addView(retryText, retryTextParams);

        // Both rows sit in the same FrameLayout and would overlap, which is why the code never
        // shows both at once.
        footerContainer.addView(retryGroup, footerParams);
        footerContainer.addView(loading, footerParams2);

        // Added during setup, before callers can reach the list through getListView to set an
        // adapter, so the footer always follows the adapter's rows.
        listView.addFooterView(footerContainer);
        refreshLayout.addView(listView, lvParams);
        // The refresh layout fills this LinearLayout and the list fills the refresh layout.
        addView(refreshLayout, refreshParams);



        //注册监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // Reads the listener at refresh time, so one set after setup is used; with none
                // set, the SwipeRefreshLayout spinner keeps showing until setRefreshing(false),
                // finishLoading or updateFooter turns it off.
                LoadListener listener = getLoadListener(ContentBaiduInfoLoadView.this);
                if (listener != null) {
                    listener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280217989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // Gives onScroll and onScrollStateChanged below their events; the load-more check depends
        // on the positions onScroll stores.
        listView.setOnScrollListener(this);

        //点击重试时按滚动到底部处理
        retryGroup.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                // Replays an idle scroll event, so a retry only loads if the last row is still on
                // screen and no load is pending; the retry row only appears after updateFooter has
                // cleared the loading flag, so a tap on it can start a new load.
                ContentBaiduInfoLoadView.this.onScrollStateChanged(ContentBaiduInfoLoadView.listViewOf(ContentBaiduInfoLoadView.this), SCROLL_STATE_IDLE);
                // Reports the click to the Sensors Data analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280217989L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        //耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors used by the anonymous listeners in setupViews; each returns whatever the
     * field holds, including null.
     */
    public static ListView listViewOf(ContentBaiduInfoLoadView contentBaiduInfoLoadView) {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = contentBaiduInfoLoadView.listView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    public static LoadListener getLoadListener(ContentBaiduInfoLoadView contentBaiduInfoLoadView) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadListener listener = contentBaiduInfoLoadView.loadListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * 设置刷新状态
     * @param refreshing 是否刷新
     */
    public void setRefreshing(boolean refreshing){
        long currentTimeMillis = System.currentTimeMillis();
        // Also called by finishLoading and updateFooter to stop the pull-down spinner.
        refreshLayout.setRefreshing(refreshing);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取刷新状态
     * @return 是否刷新
     */
    public boolean isRefreshing(){
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * 完成加载
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike updateFooter, this always hides the footer and never shows the retry row, whether
        // or not a load-more was pending.
        setRefreshing(false);//关闭下拉
        loading = false;
        footerContainer.setVisibility(GONE);//关闭上拉
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置刷新是否可用
     *
     * @param enable 刷新是否可用
     */
    public void setRefreshEnabled(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        // Disabling only stops the pull-down gesture; load-more at the bottom of the list still
        // works through onScrollStateChanged.
        refreshLayout.setEnabled(enable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取列表视图
     *
     * @return 列表视图
     */
    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Callers set the adapter through this list; its rows appear above the footer built in
        // setupViews.
        ListView listView = this.listView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }
    /**
     * 设置加载监听
     *
     * @param listener 监听
     */
    public void setLoadListener(LoadListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read on each refresh and each bottom check, so it can be set or replaced at any time; a
        // null listener turns load-more off.
        this.loadListener = listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 数据变化更新
     */
    public void  updateFooter() {
        long currentTimeMillis = System.currentTimeMillis();
        //状态变化
        if (loading) {
            footerContainer.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        } else {
            footerContainer.setVisibility(GONE);
            // No load-more pending: hide the footer and stop any pull-down spinner.
            this.setRefreshing(false);
        }
        // Cleared in both branches so the next idle event at the bottom, or a retry tap, can
        // request a load again.
        loading = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217990L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //记录可见位置和总数
    @Override
    public void onScroll(AbsListView v, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: firstVisibleItem 7 and visibleItemCount 3 with totalItemCount 10 give
        // lastVisibleIndex 10, equal to the total, which is what onScrollStateChanged treats as
        // reaching the bottom; the ListView counts the footer row in the total, so a match means
        // the footer itself is on screen.
        lastVisibleIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 状态，这里到滚动到底部的时候去加载数据，并状态显示
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only fires once scrolling has stopped with the last row in view; a fling that passes the
        // bottom triggers nothing until the list settles into the idle state.
        if (totalItemCount == lastVisibleIndex && scrollState == SCROLL_STATE_IDLE) {
            // Needs a listener and no load already pending, so repeated idle events at the bottom
            // produce a single onLoadMore per cycle.
            boolean b = loadListener != null
                    && !loading;
            if (b) {
                //未加载
                loading = true;
                footerContainer.setVisibility(VISIBLE);//显示上拉加载
                loadingView.setVisibility(VISIBLE);
                retryView.setVisibility(GONE);
                // The flag stays true after this call returns; the caller has to end the cycle
                // with finishLoading or updateFooter, or further bottom events are ignored.
                loadListener.onLoadMore();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217989L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onRefresh comes from the pull-down gesture; onLoadMore comes from reaching the bottom or
     * from tapping retry.
     */
    public interface LoadListener {
        /**
         * 刷新
         */
        void onRefresh();

        /**
         * 加载更多
         */
        void onLoadMore();
    }
}
