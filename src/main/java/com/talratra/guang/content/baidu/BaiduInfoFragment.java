/*
 * Shows a Baidu CpuAdView content feed inside a fragment. onCreateView makes an empty FrameLayout,
 * and the load starts once both that container and the TextConfig from loadInfo exist, whichever
 * arrives second. nativeLoadInfo reads a ContentConfig and channel from the fragment arguments, or
 * fetches the config over the network by the TextConfig key. loadInfoView then builds a
 * CpuAdHolder once and adds its view to the container. The holder reports loading and error state
 * to this fragment, which forwards them to the listener given in setLoading.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.ContentLoadListener;
import unnamed.CpuAdContainer;
import unnamed.CpuAdHolder;
import unnamed.CpuRequestBuilder;
import unnamed.EventTracker3;
import unnamed.LoadingListener;
import unnamed.LoadingListener2;
import unnamed.Response2;
import unnamed.StringDecoder;
import unnamed.TextConfig;

public final class BaiduInfoFragment extends Fragment implements LoadingListener2, LoadingListener, CpuAdContainer {
    //广告配置信息
    private TextConfig mParams;
    /**
     * Channel id taken from the arguments. When it is empty, loadInfoView falls back to the
     * config's channel id, so a config channel of 1022 becomes the string "1022".
     */
    private String mChannel;
    //广告布局
    private CpuAdHolder mAdLayout;
    //广告容器
    private ViewGroup mContentView;
    //加载状态监听
    private LoadingListener mPluginViewState;
    //广告配置参数,资讯类型化参数
    private ContentConfig mConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        // A plain FrameLayout serves as the container and is returned empty, because the ad view
        // is added later, possibly after an asynchronous fetch.
        mContentView = new FrameLayout(inflater.getContext());
        // If loadInfo ran before the view existed, it only stored mParams, so the load starts
        // here.
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup contentView = mContentView;
        // The elapsed time is printed with a decoded suffix only when it exceeds the fixed
        // threshold, and the same check closes each method in this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    public void loadInfo(TextConfig params) {
        long startTime = System.currentTimeMillis();
        //广告配置参数
        mParams = params;
        //页面加载后,加载
        if (mContentView != null && mParams != null) {
            // Before onCreateView runs, mContentView is null and nativeLoadInfo would fail on
            // mContentView.getContext(), so the load is deferred until the view exists.
            nativeLoadInfo(mParams);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //通过参数请求数据进行视图的初始化
    private void nativeLoadInfo(@NonNull TextConfig params) {
        long startTime = System.currentTimeMillis();
        ContentConfig config = null;
        // Arguments are optional. With no arguments, config stays null and mChannel keeps whatever
        // value it already had.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The value under this key must be a ContentConfig or null; any other Serializable
            // stored there fails the cast with ClassCastException.
            config = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (config == null) {
            //尝试获取广告配置参数
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(params.getKey())
                    .setSuccessListener(new Response2.ResponseListener<ContentConfig>() {
                        @Override
                        public void onResponse(ContentConfig config) {
                            long startTime = System.currentTimeMillis();
                            // A fetched config takes the same path as one supplied in the
                            // arguments.
                            loadInfoView(params, config);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709280223291L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).setErrorListener(new Response2.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long startTime = System.currentTimeMillis();
                            // A failed fetch reports error code 0 to the state listener, then
                            // passes the Volley message to the TextConfig's load listener if one
                            // is set.
                            changeError(0);
                            ContentLoadListener listener = params.getLayout();
                            if (listener != null) {
                                listener.onLoadedError(error.getMessage());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1709280223291L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).fetch();
        } else {
            // When the arguments already hold a config, no request is made and the view is built
            // synchronously.
            loadInfoView(params, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInfoView(TextConfig params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        // The config is kept so that requestData can attach it to the tracked event.
        mConfig = config;
        //若广告布局不存在,尝试创建
        if (mAdLayout == null) {
            //尝试获取渠道信息
            if (TextUtils.isEmpty(mChannel)) {
                // Falls back to the config's channel id only when the arguments gave none; a null
                // config leaves mChannel null.
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            // The holder and its request builder are created once. Later calls reuse them, keeping
            // the first params, config and channel.
            mAdLayout = new CpuAdHolder(new CpuRequestBuilder(params, config, mChannel));
        }
        //获取容器视图
        View contentView = mAdLayout.createView(mContentView.getContext());
        //更新监听状态
        LoadingListener2 loading = mAdLayout;
        if (loading != null) {
            // Registers this fragment as the holder's loading listener, so the holder's state
            // changes pass through changeError and changeLoading to mPluginViewState.
            loading.setLoading(this);
        } else {
            changeLoading(4);
        }
        //添加广告视图
        mContentView.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // The holder exists only after a load has reached loadInfoView, so destroying the fragment
        // before then releases nothing here.
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        // The back key counts as handled only if the holder exists and consumes it; otherwise
        // false lets the host act on it.
        boolean handled = mAdLayout != null && mAdLayout.onBackKeyDown(keyCode, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        // The holder is paused after the fragment's own pause, and the analytics helper is told
        // last; onResume below keeps the same order.
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            // The event is sent after the ad request is issued, and it carries the config stored
            // by loadInfoView. Without a holder, nothing is requested and no event is sent.
            mAdLayout.requestAd();
            // 发送事件
            EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(mConfig).send();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int error) {
        long startTime = System.currentTimeMillis();
        // While no outer listener is set, errors are dropped, and they are not replayed when
        // setLoading is called later.
        if (mPluginViewState != null) {
            mPluginViewState.changeError(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int visibility) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            // Loading changes are forwarded only when an outer listener is set, just as errors
            // are.
            mPluginViewState.changeLoading(visibility);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(LoadingListener loading) {
        long startTime = System.currentTimeMillis();
        // The outer listener is stored first, and the fragment then re-registers with the holder
        // if it already exists. A holder created later is registered by loadInfoView instead.
        mPluginViewState = loading;
        LoadingListener2 loading2 = mAdLayout;
        if (loading2 != null) {
            loading2.setLoading(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        // This stays null until loadInfoView has created the holder.
        CpuAdView cpuAdView = mAdLayout == null ? null : mAdLayout.getCpuAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        // This override and the two below it call super first, then report the change to the
        // analytics helper for automatic fragment tracking.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280223291L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
