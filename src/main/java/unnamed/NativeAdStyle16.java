/*
 * Keeps all of NewsAdStyle15's behaviour and changes only the layout resource id it reports.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/**
 * 信息流样式16：与 NewsAdStyle15 相同的视图，布局为 yg_sdk_native_ad_style_16。
 */
public class NativeAdStyle16 extends NewsAdStyle15 {

    /**
     * Passes both arguments to the parent unchanged.
     */
    public NativeAdStyle16(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }
}
