// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the type of a refresh footer; the app
// only extends it (unnamed.NoMoreDataFooter) and calls none of its members.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
