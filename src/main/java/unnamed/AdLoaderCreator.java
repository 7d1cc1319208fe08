/*
 * Picks an ad loader for one ad position. The platform name of the given AdLoaderBase is compared
 * against one fixed name, and only on a match is creation handed to AdLoaderBuilder. Each outcome
 * is logged under a tag built from the position id. Any other platform, including a null
 * AdLoaderBase, yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCreator implements AdLoaderFactory2 {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns null when the platform does not match, and also when AdLoaderBuilder itself returns
     * null, so callers must handle null in both cases.
     */
    @Override
    public AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, ResourceState state, String positionId) {
        long startTime = System.currentTimeMillis();
        // Null inputs fall back to an empty name and an adType of -1 so the log lines below can
        // still be built. adType is used only for logging, and equalsIgnoreCase makes the platform
        // match case-insensitive.
        String platformName = adLoaderBase != null ? adLoaderBase.getPlatformName() : "";
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        String logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (platformName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdLoader loader = AdLoaderBuilder.createLoader(context, adLoaderBase, positionConfigItem, listener, state, positionId);
            // A null loader is logged as a warning that includes the requested adType, since there
            // is no class name to print.
            if (loader != null) {
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else {
            LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217963L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
