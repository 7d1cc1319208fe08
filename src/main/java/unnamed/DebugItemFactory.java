/*
 * Template for building debug list items: createItem asks the subclass's buildItem for an item,
 * then attaches the setting to it, so subclasses need not store it themselves.
 */
package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

    public DebugModelItem createItem(T iDebugModelItemSetting) {
        long startTime1718742tmp = System.currentTimeMillis();
        DebugModelItem<T> debugModelItem = buildItem(iDebugModelItemSetting);
        // The setting is attached after buildItem returns, so anything set on the item inside
        // buildItem is overwritten here.
        debugModelItem.setIDebugModelItemSetting(iDebugModelItemSetting);
        
        long time1718742tmp = System.currentTimeMillis() - startTime1718742tmp;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold.
        if (time1718742tmp > 1709280218788L) {
            System.out.println(time1718742tmp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    public abstract DebugModelItem<T> buildItem(T iDebugModelItemSetting);
}
