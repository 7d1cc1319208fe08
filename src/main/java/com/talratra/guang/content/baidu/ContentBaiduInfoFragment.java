/*
 * Shows a pull-to-refresh, load-more list of content items with ad placeholder slots mixed in.
 * initView binds the load view and its ListView. initData then reads the ContentConfig from the
 * arguments, creates the adapter and the backing list, and calls initSetup. initSetup needs
 * mLoadView and mRecyclerView, so initView must have run first. initSetup starts the SDK with a
 * TextConfig naming this fragment as ContentLoadListener, and it wires refresh, load-more and item
 * clicks. The SDK answers through onLoaded with a loader and channels; the fragment stores them
 * and asks the loader for the first channel. Results come back through onLoadedContent or the two
 * error callbacks.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdSdk;
import unnamed.TextConfig;
import unnamed.ContentCallback;
import unnamed.ContentItem2;
import unnamed.ContentItem;
import unnamed.ContentLoadListener;
import unnamed.FragmentProvider2;
import unnamed.LoadViewHelper;
import unnamed.LoadingListener;
import unnamed.LoadingListener2;
import unnamed.StringDecoder;
import unnamed.TextHolder;
import unnamed.TimedContentInfo;
import unnamed.ToastUtil;

/**
 * @desc 百度资讯
 */
public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingListener2, ContentLoadListener, ContentCallback {

    /**
     * Number of content items added between two ad placeholder slots.
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * Position strings handed to each TextHolder, taken in turn by mAdIdIndex.
     */
    private static final String[] XM_AD_POSITION = {};

    private ContentBaiduInfoLoadView mLoadView;
    private ContentBaiduInfoAdapter mAdapter;
    /**
     * Loader received in onLoaded and reused by refresh and load-more; it is null until the first
     * onLoaded arrives.
     */
    private FragmentProvider2 mLoader;
    /**
     * contentPosId from the arguments; when it is empty, loadData starts nothing.
     */
    private String mContentId;
    private ListView mRecyclerView;
    /**
     * List backing the adapter. It holds TimedContentInfo for content and TextHolder for ad slots,
     * and it is cleared only while the load view is refreshing.
     */
    private List<ContentItem> mInfoData;
    /**
     * Channel list from the last onLoaded; only its first entry is ever requested.
     */
    private List<String> mChannels;
    /**
     * Optional state listener set through setLoading and told about successful loads and load
     * errors.
     */
    private LoadingListener mPluginViewState;
    /**
     * Content items added since the last placeholder. It carries across pages so spacing stays
     * even, and onRefresh resets it to 0.
     */
    private int mCount = 0;
    /**
     * Next index into XM_AD_POSITION; initData resets it when a config is found.
     */
    private int mAdIdIndex;

    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        loadData();
        // Both actions replay onLoaded with the stored loader and channels, which requests the
        // first channel again. Refresh and load-more differ only in onLoadedContent, which clears
        // the list while the view is refreshing.
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                // Reset so that after a refresh the first placeholder follows three fresh items
                // rather than leftover counts from earlier pages.
                mCount = 0;
                onLoaded(mLoader, mChannels);
                long currentTimeMillis2 = System.currentTimeMillis();
                if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLoadMore() {
                long currentTimeMillis = System.currentTimeMillis();
                // Requests the same channel again; the new items are appended because the list is
                // cleared only while refreshing.
                onLoaded(mLoader, mChannels);
                long currentTimeMillis2 = System.currentTimeMillis();
                if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener((parent, view, position, id) -> {
            long currentTimeMillis3 = System.currentTimeMillis();
            // Positions with no backing item in mInfoData are only reported to the tracker.
            if (position >= mInfoData.size()) {
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                long currentTimeMillis2 = System.currentTimeMillis();
                if ((currentTimeMillis2 - currentTimeMillis3) > 1709280217986L) {
                    System.out.println((currentTimeMillis2 - currentTimeMillis3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            ContentItem itemData = mInfoData.get(position);
            // Only content items react to the click; TextHolder ad slots go straight to tracking.
            if (itemData instanceof TimedContentInfo) {
                ((TimedContentInfo) itemData).onClick(view);
            }
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            long currentTimeMillis2 = System.currentTimeMillis();
            if ((currentTimeMillis2 - currentTimeMillis3) > 1709280217986L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis3) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadData() {
        long currentTimeMillis = System.currentTimeMillis();
        // With no content id the SDK is never started, so no loader is requested and the list
        // stays empty.
        if (TextUtils.isEmpty(mContentId)) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // setLayout(this) makes this fragment the listener that BaiduModule.loadInfo reads back
        // through getLayout and calls with onLoaded.
        TextConfig param = TextConfig.builder(mContentId)
                .setLayout(this)
                .build();
        // requireActivity throws if the fragment is not attached to an activity.
        AdSdk.getInstance().start(requireActivity(), param);
        long currentTimeMillis3 = System.currentTimeMillis();
        if ((currentTimeMillis3 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int content_sdk_fragment_content_baidu = R.layout.content_sdk_fragment_content_baidu;
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        Bundle arguments = getArguments();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only a ContentConfig under this key is used. Anything else leaves mContentId null,
            // so loadData does nothing.
            if (serializable instanceof ContentConfig) {
                ContentConfig contentConfig = (ContentConfig) serializable;
                mContentId = contentConfig.contentPosId;
                mAdIdIndex = 0;
            }
        }

        // The adapter and the list are created before initSetup, which binds the adapter and can
        // trigger callbacks that write into mInfoData.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        LoadViewHelper.initLoadView(mLoadView);
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Releases item views that are currently attached to the ListView; only children returned
        // by getChildCount/getChildAt are visited.
        if (mRecyclerView != null) {
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View childView = mRecyclerView.getChildAt(i);
                if (childView instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) childView).release();
                }
            }
        }
        super.onDestroy();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaded(@NonNull FragmentProvider2 loader, List<String> channels) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the latest channels and loader so that refresh and load-more can replay them.
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // For null or empty channels, the method stops after storing the values; nothing is
        // requested and no content callback follows.
        if (channels == null || channels.isEmpty()) {
            long currentTimeMillis2 = System.currentTimeMillis();
            if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the first channel is loaded; for example, channels ["1090", "x"] load "1090" alone.
        mLoader.loadContent(channels.get(0), this);
        long currentTimeMillis3 = System.currentTimeMillis();
        if ((currentTimeMillis3 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContent(String channelId, List<ContentItem2> data) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        if (mAdapter != null) {
            LoadViewHelper.showContent(mLoadView);
            // Clearing before appending makes a refresh replace the list instead of extending it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }
            if (data != null && !data.isEmpty()) {
                // Example: mCount is 2 from the previous page and data has 4 items. Item 1 raises
                // mCount to 3, so a placeholder follows and mCount becomes 0. Items 2 to 4 raise
                // it back to 3, so a second placeholder follows. The list gains item 1, ad, item
                // 2, item 3, item 4, ad.
                for (int i = 0; i < data.size(); i++) {
                    TimedContentInfo contentInfo = new TimedContentInfo(data.get(i));
                    mInfoData.add(contentInfo);
                    mCount++;
                    // every BAIDU_COUNT items, insert an ad item, cycling through the ad positions
                    if (mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % (XM_AD_POSITION.length);
                        }
                        TextHolder holder = new TextHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(holder);
                        mCount = 0;
                    }
                }
                // Replaced on every non-empty page. When the adapter reports a TextHolder, that
                // slot is removed and the adapter is refreshed; other item types are ignored. The
                // lock on the fragment keeps concurrent reports from interleaving removals.
                mAdapter.setItemListener(data1 -> {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    synchronized (ContentBaiduInfoFragment.this) {
                        if (data1 instanceof TextHolder) {
                            if (mInfoData.remove(data1)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if ((currentTimeMillis3 - currentTimeMillis2) > 1709280217986L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                // The adapter is updated only when the page brought data; an empty page leaves it
                // unchanged.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs on every content callback, even with null data or no adapter, so the loading
        // indicator always ends.
        mLoadView.finishLoading();
        long currentTimeMillis4 = System.currentTimeMillis();
        if ((currentTimeMillis4 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Unlike the content error path, this one shows no toast; it only informs the state
            // listener and updates the footer.
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooter();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadedContentError(String error) {
        long currentTimeMillis = System.currentTimeMillis();
        // The toast appears only while refreshing; a failed load-more only updates the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtil.showShortToast(requireContext(), error);
        }
        mLoadView.updateFooter();
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingListener loading) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stored for later use by onLoadedContent and onLoadedError; it may stay null, and both
        // check for that.
        mPluginViewState = loading;
        long currentTimeMillis2 = System.currentTimeMillis();
        if ((currentTimeMillis2 - currentTimeMillis) > 1709280217986L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
