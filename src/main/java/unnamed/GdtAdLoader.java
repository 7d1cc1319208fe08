/*
 * Factory that builds an ad loader for one platform. It checks the platform name from the base
 * against a fixed name, hands the call to AdLoaderFactory3 only on a match, and logs each outcome
 * under a tag built around the position id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class GdtAdLoader implements AdLoaderFactory2 {

    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase base, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState state, String positionId) {
        long startTime = System.currentTimeMillis();
        // A null base gives an empty platform name, which then fails the name check and returns
        // null.
        String platformName = base != null ? base.getPlatformName() : "";
        // Minus one stands in for a missing config and is used only in log messages.
        int adType = config != null ? config.getAdType() : -1;
        String adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        // The match ignores case. On a mismatch the error is logged and null is returned before
        // any loader is built.
        if (!platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            LogUtils2.error(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1709280218018L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // All six arguments pass through unchanged, so the delegate sees the same context, config,
        // listener, state and position.
        AdLoader loader = AdLoaderFactory3.createAdLoader(context, base, config, listener, state, positionId);
        if (loader != null) {
            LogUtils2.info(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            // A null loader from the delegate is logged as a warning together with the ad type and
            // still returned as null.
            LogUtils2.warn(adTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1709280218018L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
