/*
 * Stands in for an ad source that has no working loader: the constructor hands every argument to
 * AdLoader unchanged, and loadAd requests nothing and only reports a load error.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 一个加载不了的广告源（平台未接入或没有这种广告类型的加载器）：分发时上报后被略过，加载即失败。
 */
public class PlaceholderAdLoader extends AdLoader {

    public PlaceholderAdLoader(Context context, AdLoaderBase source, PositionConfigBean.PositionConfigItem item,
                               AdEventListener listener, ResourceState state, String positionId) {
        super(context, source, item, listener, state, positionId);
    }

    @Override
    public void loadAd() {
        // The class's simple name is the error text, so the report names this loader as the one
        // that failed.
        reportLoadError(getClass().getSimpleName());
    }
}
