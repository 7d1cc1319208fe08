/*
 * An adapter that never supplies an ad: doLoad does nothing, isAvailable is always false, and the
 * adapter pauses itself as soon as it is built.
 */
package unnamed;

import android.content.Context;

// 默认广告适配器（无效广告适配器）
public class DefaultAdAdapter extends AdLoaderBase {

    public DefaultAdAdapter() {
        pause();
    }

    @Override
    public void doLoad(Context context, AdConfig5 adConfigItem) {

    }

    @Override
    public boolean isAvailable(int adPos) {
        return false;
    }

    @Override
    public boolean isValid(int adPos) {
        // Reports every position as valid, even though isAvailable reports none as available.
        return true;
    }

    @Override
    public String getPlatformName() {
        return StringDecoder.decode(new byte[0], new byte[0]);
    }
}
