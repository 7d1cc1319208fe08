/*
 * Abstract Fragment base that defers data loading to a LazyFragment helper and turns the helper's
 * events into three hooks that subclasses implement: onVisible, onInvisible and lazyFetchData. Two
 * flags, one set in onViewCreated and one in onActivityCreated, form a gate, so markPrepared is
 * called on the helper from whichever of those callbacks runs second. onResume and
 * setUserVisibleHint pass visibility changes to the helper, which decides when to fire the hooks.
 * Most lifecycle overrides also report the event to the Sensors Data FragmentTrackHelper.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragment;
import unnamed.StringDecoder;

/**
 * 支持懒加载的 Fragment
 */
public abstract class LazyLoadFragment extends Fragment {

    /**
     * Neither flag is ever reset, so if the view is created again later, onViewCreated sees
     * mActivityCreate already true and calls markPrepared again.
     */
    private boolean mViewCreate = false;
    private boolean mActivityCreate = false;

    /**
     * The helper is built with this fragment as its owner. Its overrides only forward to this
     * class's abstract methods, so subclasses implement the hooks and never call the helper
     * directly.
     */
    private LazyFragment lazyLoadProxyFragment = new LazyFragment(this) {
        @Override
        public void onVisible() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1709280223260L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1709280223260L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            long currentTimeMillis = System.currentTimeMillis();
            // The helper's lazy-load event maps to lazyFetchData rather than to a method of the
            // same name; subclasses do their deferred first fetch there.
            LazyLoadFragment.this.lazyFetchData();
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1709280223260L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        if (mViewCreate) {
            // The view already exists here, so both conditions of the gate are now met.
            lazyLoadProxyFragment.markPrepared();
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // Runs after super.onResume, so the fragment is already resumed when the helper re-checks
        // visibility on each resume.
        lazyLoadProxyFragment.syncVisibility();
        FragmentTrackHelper.trackFragmentResume(this);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        mViewCreate = true;
        if (mActivityCreate) {
            // This branch runs only when onActivityCreated came first; in the usual order it did
            // not, and the call happens in onActivityCreated instead.
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Runs after super.setUserVisibleHint, so getUserVisibleHint already returns the new value
        // when the helper reacts to the change.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 懒加载数据时被调用
     */
    @Keep
    public abstract void lazyFetchData();

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fragment 不可见时被调用
     */
    @Keep
    public abstract void onInvisible();

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1709280223260L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fragment 可见时被调用
     */
    @Keep
    public abstract void onVisible();

}
