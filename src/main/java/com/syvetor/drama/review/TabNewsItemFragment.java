/*
 * Shows the content for one channel inside a tab page. newInstance packs the channel name and a
 * refresh flag into the arguments. onViewCreated reads them and asks the shared content provider
 * for a fragment for that channel. The provider's callback passes the result to showDpFragment,
 * which configures it with the stored refresh flag and swaps it into the content container.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import unnamed.LoadParams;
import kotlin.jvm.functions.Function1;
import unnamed.StringDecoder;
import kotlin.Unit;

public class TabNewsItemFragment extends LayoutBaseFragment {

    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean hasDoneReplaceDpRefresh;
    private int retryCount;
    /**
     * Read from arguments in onViewCreated and used later by showDpFragment, so it must be set
     * before the load callback fires.
     */
    private boolean needRefresh;

    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle arguments = new Bundle();
        arguments.putString(CHANNEL, channle);
        arguments.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void showDpFragment(Fragment fragment) {
        // The child fragment manager is only usable while attached; the load callback can arrive
        // after this page has been removed.
        if (isAdded()) {

            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String mFragmentIndex = this + StringDecoder.decode(new byte[]{}, new byte[]{});
                // Configuration runs before the transaction so the fragment is set up before it is
                // attached.
                ComponentManager.Companion.getInstance().getContentProvider().configContentFragment(fragment, needRefresh, 1);
                // Runs synchronously and does not throw if state was already saved; replace drops
                // any earlier fragment, so a repeated callback shows only the latest result.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String mFragmentIndex1 = this + StringDecoder.decode(new byte[]{}, new byte[]{});
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // When not attached, the loaded fragment is simply discarded; nothing retries the
            // load.
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String mFragmentIndex = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * Left empty so state saved by the pager adapter is ignored and a revisited page starts fresh.
     */
    @Override
    public void setInitialSavedState(@Nullable SavedState state) {
    }

    @Override
    public void onViewCreated(@NonNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Without arguments no load starts and the page stays blank.
        if (getArguments() == null) {
            return;
        }
        String channelName = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);

        StringDecoder.decode(new byte[]{}, new byte[]{});
        new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null)
                .toString();


        // The result arrives through this callback, which hands it to showDpFragment; the empty
        // LoadParams are passed as given.
        ComponentManager.Companion.getInstance().getContentProvider().loadNewsFragment(getContext(),channelName , new LoadParams("", ""), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String mFragmentIndex = TabNewsItemFragment.this + channelName + StringDecoder.decode(new byte[]{}, new byte[]{});
                showDpFragment(fragment);
                return null;
            }
        });

    }
}
