/*
 * Hosts the app's main screen. onCreate fetches the business module's main service from
 * ComponentManager, and every lifecycle step, saved state and activity result is then reported to
 * it. The drama main fragment is placed in the main container. A back press goes to that fragment
 * first, and the activity's default back handling runs only when the fragment does not consume it.
 */
package com.syvetor.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.drama.R;
import com.syvetor.drama.main.DramaMainFragment;

import unnamed.SplashClickEyeHelper;

/**
 * The main screen: the business module's main service follows its life, and it holds the drama module's main
 * fragment (the one the service's main route, hidden in the code, stands for).
 */
public class MainActivity extends AppCompatActivity {

    private IMainBusinessService mainService;
    private DramaMainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The service is stored here, before any other callback reads it; onResume, onPause and
        // the rest expect it to be set, which holds because Android always runs onCreate first.
        mainService = ComponentManager.Companion.getInstance().getMainService();
        mainService.onMainActivityCreated(this, getIntent());
        mainFragment = new DramaMainFragment();
        // replace, not add, so after a recreation the restored fragment in main_container is
        // swapped for the new instance that mainFragment points to, keeping onBackPressed tied to
        // the fragment actually shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, mainFragment).commit();
        new SplashClickEyeHelper(this).showClickEye();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mainService.onMainActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mainService.onMainActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainService.onMainActivityDestroyed(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mainService.onActivitySaveInstanceState(this, outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mainService.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment returns true when it handled the key; only false falls through to the
        // activity's default back handling.
        if (!mainFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
