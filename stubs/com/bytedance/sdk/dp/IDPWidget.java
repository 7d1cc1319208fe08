// Stand-in for the drama/news content SDK (DPSdk): a page the SDK created, shown through its Fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();

    void refresh();

    void backRefresh();

    boolean canBackPress();

    void scrollToTop();

    void destroy();

    void seekTo(long positionMillis);

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void setCurrentPage(int page);
}
