/*
 * Behaves like BannerExpressAd, except that expressHeight is set to 45 after the parent
 * constructor has run, overriding any value it assigned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class InterstitialAdLoader extends BannerExpressAd {

    public InterstitialAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
        expressHeight = 45;
    }
}
