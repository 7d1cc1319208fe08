/*
 * Binds style 15 of the native news ad layout to the getters that NativeAdRender's rendering
 * reads. Each view getter looks its id up in rootView on every call and returns null when the id
 * is missing, while the tag, logo and action views are always null. initStyle replaces the default
 * image handling with an AdImageLoader on the banner container, using a corner dimension.
 * getRootView returns the button text view instead of the inflated root.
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
 * Only passes through to the parent constructor, and the initStyle override below runs during that
 * call.
 */
public class NewsAdStyle15 extends NativeAdView4 {
    public NewsAdStyle15(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int ygSdkNativeAdStyle15 = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygSdkNativeAdStyle15;
    }

    /**
     * With no tag view, NativeAdRender.setNativeDate sets no tag image for this style.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The tv_btn view. NativeAdRender.setNativeDate writes the data's click URL value into it.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView tvTag = (TextView) rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvTag;
    }

    /**
     * NativeAdRender.setNativeDate puts the text from resolveDesc here.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView tvLabel = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvLabel;
    }

    /**
     * Null, and initStyle is overridden below, so the base handler built around a logo view is
     * never created.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called from the base constructor after rootView is inflated, so getBannerContainer finds its
     * view. There is no super call, so only this loader is installed. The corner size is read in
     * pixels from the dimension resource.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        this.setImageLoader(new AdImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView tvTitle = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tvTitle;
    }

    /**
     * This container also receives the tags and the renderAd call in NativeAdRender.setNativeDate,
     * so its id must exist in the style 15 layout.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Returns tv_btn, not the inflated root. NativeAdRender.getClickableViews therefore adds
     * tv_btn twice, once as the desc view and once as the root view.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView descView = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    /**
     * This style has no action view.
     */
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217849L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
