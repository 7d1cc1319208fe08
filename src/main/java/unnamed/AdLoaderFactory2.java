/*
 * Factory contract that builds an AdLoader for one ad source and position config item, wiring in
 * the event listener, resource state and position id.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 各广告平台的加载器工厂：按广告源与位置配置创建加载器。
 */
public interface AdLoaderFactory2 {

    AdLoader createAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                            AdEventListener listener, ResourceState state, String positionId);
}
