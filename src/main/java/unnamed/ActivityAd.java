/*
 * An ad source that keeps everything it inherits from TtFeedAdSource except activity binding.
 * Here, binding shows the ad at once on the supplied activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ActivityAd extends TtFeedAdSource {
    public ActivityAd(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem config, AdEventListener eventListener, ResourceState resourceState, String str) {
        super(context, loader, config, eventListener, resourceState, str);
    }

    @Override
    public void bindActivity(Activity activity) {
        long currentTimeMillis= System.currentTimeMillis();
        // Binding and showing are one step, so this class has no separate show call after
        // bindActivity.
        showAd(activity);
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1709280218276L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
