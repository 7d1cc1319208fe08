/*
 * Specialises NativeAdLoader2 so that it identifies itself as an INTERACTION ad source.
 * Construction and activity binding pass straight to the parent, so all loading and display
 * behaviour comes from NativeAdLoader2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdLoader extends NativeAdLoader2 {

    public InteractionAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis(), endTime;
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280218212L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns the same constant on every call, regardless of config or state.
        return AdSourceType.INTERACTION;
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis(), endTime;
        // Adds nothing before or after the parent's binding.
        super.bindActivity(activity);
        endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280218212L) System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
