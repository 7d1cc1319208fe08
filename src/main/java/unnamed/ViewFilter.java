package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/**
 * Which views ViewScrollUtils does not search inside for the touched child: the scrolling ones (lists, scroll views,
 * web views, nested-scrolling views), which answer for their content themselves.
 */
public final class ViewFilter {

    private ViewFilter() {
    }

    public static boolean isExcluded(View view) {
        // ScrollingView and NestedScrollingChild cover scrollers such as RecyclerView and
        // NestedScrollView, which are neither AbsListView nor ScrollView.
        return view instanceof AbsListView
                || view instanceof ScrollView
                || view instanceof ScrollingView
                || view instanceof WebView
                || view instanceof NestedScrollingChild;
    }
}
