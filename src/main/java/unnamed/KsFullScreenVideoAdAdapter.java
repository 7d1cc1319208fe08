/*
 * A subclass that only changes the reported source type. Its constructor hands every argument
 * unchanged to KsFullScreenVideoAdWrapper.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 快手全屏视频：与 KsFullScreenVideoAdWrapper 相同的加载与展示，按全屏视频广告源统计。
 */
public class KsFullScreenVideoAdAdapter extends KsFullScreenVideoAdWrapper {

    public KsFullScreenVideoAdAdapter(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem positionConfig,
                                      AdEventListener eventListener, ResourceState resourceState, String tag) {
        super(context, loaderBase, positionConfig, eventListener, resourceState, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This is the only override; loading and showing are inherited as they are.
        return AdSourceType.FULL_VIDEO;
    }
}
