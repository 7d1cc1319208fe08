package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: a host hands the back key to its current fragment first.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * @return true when the fragment used the back key, false to let the host go back
     */
    public boolean onBackPressed() {
        return false;
    }
}
