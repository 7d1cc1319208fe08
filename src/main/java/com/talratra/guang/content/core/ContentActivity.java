/*
 * Shows a content page. It reads a title, content id and session id from the launching Intent,
 * fetches a ContentConfig for that id, and swaps a fragment chosen by the config's type and
 * platform into the content container. While the request runs, the activity switches between its
 * loading and error views. Afterwards, the chosen fragment can switch them through the
 * LoadingListener callbacks. The fields must be parsed before reset runs, because reset reads them
 * to set the title and decide whether to load.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderFactory;
import unnamed.LoadingListener;
import unnamed.LoadingListener2;
import unnamed.LogUtil;
import unnamed.ModuleRegistry;
import unnamed.Response2;
import unnamed.StringDecoder;
import unnamed.TextConfig;
import unnamed.ViewUtils3;

/**
 * 资讯页面
 */
public class ContentActivity extends BaseActivity implements LoadingListener {

    private CommonActionBar mActionBar;
    private View mLayoutLoading;
    private CommonErrorView mLayoutError;

    private String mTitle;
    private String mContentId;
    private String mSessionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init
        initData();
        // init view
        setContentView(R.layout.content_sdk_activity_content);
        // setContentView must come before initView, because findViewById only finds views once the
        // layout is inflated. initSetup must follow initView, because it uses the action bar and
        // the error view.
        initView();
        // init setting
        initSetup();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Parsing before reset makes a reused activity show the new content. If the new intent is
        // null, parseData keeps the old fields and reset reloads the previous content.
        parseData(intent);
        reset();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 初始化 data
     */
    private void initData() {
        parseData(getIntent());
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
    }

    /**
     * 初始化设置
     */
    private void initSetup() {
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The retry button re-sends the request with the current content id and session id.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Can start the network request right away during onCreate when a content id was passed.
        reset();
    }

    /**
     * 解析数据
     */
    private void parseData(Intent intent) {
        // With a null intent all three fields keep their previous values. In onCreate those values
        // are still null, so reset does nothing.
        if (intent == null) {
            return;
        }
        // getStringExtra returns null for a missing key, and reset treats null like an empty
        // string.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置UI状态
     */
    private void reset() {
        if (!TextUtils.isEmpty(mTitle)) {
            // 设置标题
            mActionBar.setTitle(mTitle);
        }
        // Without a content id no request is made, and the loading and error views keep their
        // current state.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
    }

    /**
     * 网络请求
     */
    private void loadDataFromNetwork() {
        // 设置UI
        ViewUtils3.hide(mLayoutError);
        ViewUtils3.show(mLayoutLoading);
        // 发请求
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setSuccessListener(new Response2.ResponseListener<ContentConfig>() {
                    @Override
                    public void onResponse(ContentConfig data) {
                        // A null config is handled like a failure: the loading view is hidden and
                        // the error view shown, so the user can retry.
                        if (data == null) {
                            ViewUtils3.hide(mLayoutLoading);
                            ViewUtils3.show(mLayoutError);
                            return;
                        }
                        // Copies the session id onto the config so the fragment built from it
                        // receives the same session.
                        data.setSessionId(mSessionId);
                        // 展示内容
                        showContent(data);
                    }
                })
                .setErrorListener(new Response2.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ViewUtils3.hide(mLayoutLoading);
                        ViewUtils3.show(mLayoutError);
                        LogUtil.logException(error);
                    }
                })
                .fetch();
    }

    /**
     * 展示内容
     */
    private void showContent(ContentConfig config) {
        // Repeats the null handling from onResponse, so a direct call with null also ends in the
        // error state.
        if (config == null) {
            ViewUtils3.hide(mLayoutLoading);
            ViewUtils3.show(mLayoutError);
            return;
        }
        // Dispatch example: type INFO with platform BAIDU builds ContentBaiduInfoFragment, and
        // HOT_SEARCH with BAIDU builds a fragment from ContentLoaderFactory. Any other pairing, or
        // any other type, is only logged.
        String type = config.type;
        String platform = config.platform;
        String accountId = config.contentPosId;
        // 创建业务页面
        if (ContentConfigType.INFO.getType().equals(type)) {
            // 百度
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(bundle);
                // The fragment reports its loading and error changes back through changeLoading
                // and changeError.
                fragment.setLoading(this);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction tansaction = manager.beginTransaction();
                tansaction.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace run even if the response arrives after
                // the activity saved its state. In that case the change may not survive a restore.
                tansaction.commitAllowingStateLoss();
            }
            // 其他平台
            else {
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // The config's contentPosId becomes the account id for the text configuration.
                TextConfig textConfig = TextConfig.builder(accountId)
                        .build();
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this
                        , textConfig
                        , config).createFragment(String.valueOf(1090));
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction tansaction = manager.beginTransaction();
                tansaction.replace(R.id.content_sdk_content_layout_content, fragment);
                tansaction.commitAllowingStateLoss();
                // A fragment that accepts a loading listener takes over the loading state.
                // Otherwise the activity hides the loading view itself, because nothing else
                // would.
                if (fragment instanceof LoadingListener2) {
                    ((LoadingListener2) fragment).setLoading(this);
                } else {
                    ViewUtils3.hide(mLayoutLoading);
                }
            } else {
                // 仅支持百度搜索
                LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            LogUtil.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
    }

    @Override
    public void changeError(int state) {
        // The loading view is always hidden here. A state of 0 shows the error view, and any other
        // value hides it; for example, changeError(0) leaves only the error visible.
        ViewUtils3.hide(mLayoutLoading);
        if (state == 0) {
            ViewUtils3.show(mLayoutError);
        } else {
            ViewUtils3.hide(mLayoutError);
        }
    }

    @Override
    public void changeLoading(int state) {
        // The error view is always hidden first, so loading and error are never both visible after
        // this call. A state of 0 shows the loading view, and any other value hides it.
        ViewUtils3.hide(mLayoutError);
        if (state == 0) {
            ViewUtils3.show(mLayoutLoading);
        } else {
            ViewUtils3.hide(mLayoutLoading);
        }
    }
}
