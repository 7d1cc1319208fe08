/*
 * Maps the style-18 native ad layout onto the view slots that NativeAdView4 requests. Title and
 * description resolve to the same TextView. The action, logo and icon slots return null. The
 * banner container is also handed to an AdImageLoader in initStyle.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * @description: 原生广告18样式
 */
public class NativeAdStyle18View extends NativeAdView4 {

    public NativeAdStyle18View(Context context, ViewGroup rootview) {
        super(context, rootview);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_18;
    }

    @Override
    public View getActionView() {
        // This style has no action view; null tells the base class the slot is absent.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        // The icon-name TextView stands in for the title-text slot.
        return this.rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public TextView getTitleView() {
        return this.rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        // Returns the title view, so text written to the description lands in the same TextView as
        // the title.
        return getTitleView();
    }

    @Override
    public ImageView getLogoView() {
        // No logo or icon views exist in this layout.
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return this.rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getTagView() {
        return this.rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public void initStyle() {
        // Looks up the container through rootView, so the layout must already be attached to
        // rootView when this runs.
        setImageLoader(new AdImageLoader(getBannerContainer()));
    }

    @NonNull
    @Override
    public View getRootView() {
        return this.rootView;
    }
}
