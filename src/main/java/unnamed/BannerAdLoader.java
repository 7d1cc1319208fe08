/*
 * Banner loader that adds nothing to BannerExpressAd: the constructor passes every argument
 * through, so loading, showing, bidding tokens and cleanup all come from the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲横幅广告：模板横幅，高度随模板自适应。
 */
public class BannerAdLoader extends BannerExpressAd {

    public BannerAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
    }
}
