/*
 * Callback that receives one debug model item of its chosen subtype.
 */
package unnamed;

import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public interface DebugItemListener<T extends DebugModelItem> {
    void onItem(T t);
}
