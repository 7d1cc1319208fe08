/*
 * Wraps one BottomAdPoolConfigItem in a holder whose field never changes. The constructor stores
 * the item without a null check, and getBottomItem returns that same reference, so any change made
 * through it is seen by everyone holding the item.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolHolder {
    private final BottomAdPoolConfig.BottomAdPoolConfigItem bottomItem;

    public BottomAdPoolConfig.BottomAdPoolConfigItem getBottomItem() {
        long _start = System.currentTimeMillis();
        BottomAdPoolConfig.BottomAdPoolConfigItem bottomAdPoolConfigItem = this.bottomItem;
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217752L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return bottomAdPoolConfigItem;
    }

    public BottomAdPoolHolder(BottomAdPoolConfig.BottomAdPoolConfigItem bottomItem) {
        this.bottomItem = bottomItem;
    }
}
