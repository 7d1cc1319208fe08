/*
 * Reuses all of SingleImageAdView and overrides only getLayoutId, reporting the
 * yg_sdk_native_ad_style_20 layout instead.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 单图样式20：与 SingleImageAdView 相同的视图，布局为 yg_sdk_native_ad_style_20。
 */
public class NewsSingleImageAdView extends SingleImageAdView {

    public NewsSingleImageAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_20;
    }
}
