/*
 * Adds no members of its own; the constructor passes all six arguments unchanged to
 * NativeAdLoader, so every behaviour is the parent's.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲原生横幅广告：与 NativeAdLoader 相同的原生（横幅类型）加载与渲染。
 */
public class NativeBannerAd extends NativeAdLoader {

    public NativeBannerAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
    }
}
