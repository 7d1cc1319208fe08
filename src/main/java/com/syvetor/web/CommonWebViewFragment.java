/*
 * Shows a web page from its "url" argument inside the layout's web container. The web view is made
 * in onCreate and given the JS bridge from the business module's web service, with this fragment
 * as its host. onViewCreated attaches the view and loads the URL. The back key and the resume,
 * pause and destroy steps are passed on to the web view.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.web.view.BaseWebView;

import unnamed.InjectJSContainer;
import unnamed.ViewUtils;
import unnamed.WebInterface;
import unnamed.WebViewUtils2;

/**
 * A page of the app's web content: the URL it is given, in a {@link BaseWebView} with the business module's JS bridge
 * (the page host the bridge is created with).
 */
public class CommonWebViewFragment extends LayoutBaseFragment implements InjectJSContainer {

    /**
     * newInstance writes the argument under this key, and onViewCreated reads it back.
     */
    public static final String ARG_URL = "url";

    public BaseWebView mQuanWebView;

    public static CommonWebViewFragment newInstance(String url) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutResID() {
        return R.layout.basis_fragment_common_web;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, not with the view, so one web view lasts as long as the fragment
        // and keeps its page when only the view is recreated.
        mQuanWebView = new BaseWebView(requireContext());
        WebInterface webInterface = ComponentManager.Companion.getInstance().getWebService().createWebInterface();
        // The bridge gets the web view and this host before it is registered, so it has both by
        // the time the page can call into it; DSBridge registers it under no namespace.
        webInterface.onCreate(mQuanWebView, this);
        mQuanWebView.addJavascriptObject(webInterface, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup container = view.findViewById(R.id.basis_web_container);
        // A reused web view may still be in an earlier view's container; adding a view that
        // already has a parent throws IllegalStateException, so it is detached first.
        ViewUtils.removeFromParent(mQuanWebView);
        container.addView(mQuanWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        // With no arguments or no URL, nothing is loaded and the container stays blank.
        if (url != null) {
            mQuanWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Steps back in the page history when there is one; it returns false otherwise, which
        // leaves the key to the activity.
        return WebViewUtils2.goBackIfPossible(mQuanWebView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mQuanWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mQuanWebView.onPause();
    }

    @Override
    public void onDestroy() {
        // The web view is torn down while the fragment is still in its destroy step, before the
        // base class finishes.
        WebViewUtils2.destroyWebView(mQuanWebView);
        super.onDestroy();
    }
}
