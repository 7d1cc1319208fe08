/*
 * Adds no behaviour of its own: the constructor passes every argument unchanged to
 * CsjSplashLoader, so loading, showing and ad events all run through that splash loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 穿山甲开屏点睛广告：与 CsjSplashLoader 相同的开屏，配置的 useIcon 打开点睛小窗。
 */
public class SplashClickAdLoader extends CsjSplashLoader {

    public SplashClickAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
    }
}
