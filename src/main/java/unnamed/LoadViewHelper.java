package unnamed;

import com.talratra.guang.content.baidu.ContentBaiduInfoLoadView;

/**
 * The news list's load view: pull-to-refresh stays off until the first content is shown (nothing to refresh
 * before a channel is loaded).
 */
public final class LoadViewHelper {

    private LoadViewHelper() {
    }

    public static void initLoadView(ContentBaiduInfoLoadView loadView) {
        // Call before any content is shown; showContent turns refresh back on.
        loadView.setRefreshEnabled(false);
    }

    public static void showContent(ContentBaiduInfoLoadView loadView) {
        loadView.setRefreshEnabled(true);
    }
}
