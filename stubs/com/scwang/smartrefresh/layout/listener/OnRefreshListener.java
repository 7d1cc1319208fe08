// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: called when the layout starts refreshing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}
