/*
 * Reuses all of NewsSingleImgAdView and overrides only getLayoutId, reporting the
 * yg_sdk_native_ad_style_12 layout instead.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 新闻单图样式12：与 NewsSingleImgAdView 相同的视图，布局为 yg_sdk_native_ad_style_12。
 */
public class NewsSingleImgAd extends NewsSingleImgAdView {

    public NewsSingleImgAd(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_12;
    }
}
