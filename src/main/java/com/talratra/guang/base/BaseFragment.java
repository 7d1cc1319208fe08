/*
 * Gives subclasses a fixed start-up order. onCreateView inflates the layout named by getLayoutId()
 * and keeps the root, then onViewCreated calls initView() before initData(), so data work can rely
 * on views already looked up.
 */
package com.talratra.guang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/** The base of the SDK's fragments: inflates getLayoutId(), then runs initView() and initData(). */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment system, which adds the returned view to
        // the container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Searches only the kept root, so it returns null before onCreateView has run or when the id
     * is absent; the caller chooses T, and a wrong type fails with ClassCastException at the call
     * site.
     */
    public <T extends View> T findViewById(@IdRes int id) {
        return rootView != null ? rootView.findViewById(id) : null;
    }
}
