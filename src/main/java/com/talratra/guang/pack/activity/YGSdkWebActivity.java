/*
 * Hosts CommonWebViewFragment in a container built in code, loading the url from the intent and
 * using an optional title extra.
 */
package com.talratra.guang.pack.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.syvetor.web.CommonWebViewFragment;
import com.talratra.guang.base.BaseActivity;

import unnamed.StringDecoder;

/** The SDK's web page: the url of the intent in the app's web view fragment. */
public class YGSdkWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id gives the fragment transaction a container to target.
        container.setId(android.view.View.generateViewId());
        setContentView(container);
        String title = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (title != null) {
            setTitle(title);
        }
        String url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second one.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss doesn't throw if the activity state was already saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), CommonWebViewFragment.newInstance(url))
                    .commitAllowingStateLoss();
        }
    }
}
