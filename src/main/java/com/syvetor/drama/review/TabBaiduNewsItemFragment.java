/*
 * Hosts one news channel page. Arguments from newInstance carry the channel, a refresh flag and a
 * content position, and onViewCreated reads them before calling refreshData. refreshData either
 * reruns the stored refresh action on a content fragment that is already attached, or asks the
 * news provider to load content. The provider's result returns through onDpFragmentReady, which
 * places the returned fragment in id_dp_content and keeps its runnable for the next refresh.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.StringDecoder;
import kotlin.Unit;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    private static final String CHANNEL = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[] {}, new byte[] {});

    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[] {}, new byte[] {});

    private String channel;
    private boolean needRefresh;

    private String contentPosName;
    private String contentPosId;

    private Fragment dpFragment;
    private Runnable refreshFragmentRunnable;
    /**
     * All four values go into the arguments under the decoded keys that onViewCreated reads back.
     */
    public static TabBaiduNewsItemFragment newInstance(String channle, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment tabBaiduNewsItemFragment = new TabBaiduNewsItemFragment();
        tabBaiduNewsItemFragment.setArguments(bundle);
        return tabBaiduNewsItemFragment;
    }

    /**
     * Left empty, so any saved state handed to this fragment before it is added is discarded.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {

    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, channel stays null and no content is requested.
        if (getArguments() == null) {
            return;
        }
        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);

        refreshData();


    }

    public void refreshData() {
        // The reuse path needs all three: a content fragment, attached, with a stored refresh
        // action. Otherwise a fresh load is requested.
        if (dpFragment != null) {
            if (dpFragment.isAdded()) {
                if (refreshFragmentRunnable != null) {
                    refreshFragmentRunnable.run();
                    return;
                }
            }
        }

        // A null or empty channel requests nothing.
        if (!TextUtils.isEmpty(channel)) {
            ComponentManager.Companion.getInstance().getNewsProvider().loadNewsContent(getContext(),contentPosId, channel, needRefresh,2, this::onDpFragmentReady);
        }
    }

    /**
     * Returns Unit so the method reference matches the provider's callback.
     */
    public Unit onDpFragmentReady(Fragment fragment, Runnable runnable) {
        attachDpFragment(fragment, runnable);
        return null;
    }

    private Unit attachDpFragment(Fragment fragment,Runnable runnable) {

            showDpFragment(fragment);
            // Stored after showDpFragment, so both dpFragment and its runnable are set before
            // refreshData can take the reuse path.
            refreshFragmentRunnable = runnable;

        return null;
    }
    private void showDpFragment(Fragment fragment) {
        // Recorded even when this fragment is not added, so a later refreshData may see a fragment
        // that was never shown.
        dpFragment = fragment;
        if (isAdded()) {
            try {
                String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
                String logMessage = this + StringDecoder.decode(new byte[] {}, new byte[] {});
                // Replaces the container synchronously and allows state loss, so it still runs
                // after state is saved. Any exception is caught and ignored, leaving dpFragment
                // set.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content,fragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else {

            if (getView() != null) {
            }
        }
    }
}
