/*
 * Contract for content objects that report a ContentType and receive an onDestroy call.
 */
package unnamed;

import com.talratra.guang.content.base.ContentType;

public interface AdContent {
    ContentType getType();

    void onDestroy();
}
