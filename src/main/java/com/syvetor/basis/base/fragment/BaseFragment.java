package com.syvetor.basis.base.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's fragments: its arguments reach the @Autowired fields; a host hands the back key to its current
 * fragment first.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected right after super.onCreate, so the arguments fill the @Autowired fields before
        // a subclass's onCreate goes on.
        ARouter.getInstance().inject(this);
    }

    /**
     * @return true when the fragment used the back key, false to let the host go back
     */
    public boolean onBackPressed() {
        // By default the host handles the back key.
        return false;
    }
}
