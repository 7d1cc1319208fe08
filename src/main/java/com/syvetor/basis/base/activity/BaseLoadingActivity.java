package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the activities that host a page loading its content, such as the inner-buy page. Its route's extras
 * reach the page's @Autowired fields.
 */
public abstract class BaseLoadingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected right after super.onCreate, so a subclass's onCreate finds its @Autowired
        // fields already filled.
        ARouter.getInstance().inject(this);
    }
}
