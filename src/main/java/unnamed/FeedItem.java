/*
 * Contract for a feed entry's metadata, its View and teardown.
 */
package unnamed;

import android.view.View;

public interface FeedItem {
    long getPublishTime();
    String getAuthor();
    String getTitle();
    int getCommentCount();
    View getView();
    void onDestroy();
}
