/*
 * Adds logging to PlatformAdLoader for one ad position, writing an error line on load failure and
 * an info line after the parent starts loading.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class PositionAdSource extends PlatformAdLoader {

    public PositionAdSource(Context applicationContext, AdLoaderBase clientAdLoader, PositionConfigBean.PositionConfigItem configItem, AdEventListener adListener, ResourceState resource, String sourceTag) {
        super(applicationContext, clientAdLoader, configItem, adListener, resource, sourceTag);
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        long y = System.currentTimeMillis();
        String sourceStr = this.sourceTag;
        // An empty tag, or one equal to a fixed decoded value, is replaced by platformName so the
        // log names the platform instead.
        if (TextUtils.isEmpty(sourceStr) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceStr)) {
            sourceStr = platformName;
        }
        // Locale.CHINA fixes formatting; the arguments are the class name, positionId, placementId
        // and the chosen source, in that order.
        String errorMsg2 = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), PositionAdSource.class.getSimpleName(), positionId, placementId, sourceStr);
        LogUtils2.error(logTag, errorMsg2);
        long time = System.currentTimeMillis() - y;
        if (time > 1709280217689L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long y = System.currentTimeMillis();
        // The parent's start logic runs first; this override only logs sourceTag afterward.
        super.startLoad();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag);
        String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - y;
        if (time > 1709280217689L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
