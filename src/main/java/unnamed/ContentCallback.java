/*
 * Receives a string with a list of ContentItem2, or an error string.
 */
package unnamed;

import java.util.List;

public interface ContentCallback {
    void onLoadedContent(String str, List<ContentItem2> list);

    void onLoadedContentError(String str);
}
