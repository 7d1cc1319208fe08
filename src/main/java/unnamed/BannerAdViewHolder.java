/*
 * Binds a banner-style native ad to layout yg_sdk_native_ad_style_19. The image container, title
 * text and tag image are looked up by id in the inherited rootView. Icon, logo, action,
 * description and getTitleView return null because this layout offers none of them. initStyle
 * installs an AdImageLoader on the banner container with the style-15 corner radius, so rootView
 * must already be set when it runs. Every method times its body and prints the elapsed
 * milliseconds with a decoded suffix only when a fixed threshold is exceeded.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends NativeAdView4 {
    /**
     * Context and parent go straight to NativeAdView4; the id lookups below read the rootView
     * field that this class inherits.
     */
    public BannerAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        // getDimensionPixelSize turns yg_sdk_ad_style_15_corner into whole pixels, which the image
        // loader uses as the corner radius of the banner container.
        long s = System.currentTimeMillis();
        // banner 圆角
        setImageLoader(new AdImageLoader(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        // findViewById returns null when rootView has no fl_ad_img, and initStyle would then hand
        // that null to AdImageLoader.
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }


    @Override
    @NonNull
    public View getRootView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.rootView;
    }


    @Override
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout id decides which ids the lookups in this class can find.
        return R.layout.yg_sdk_native_ad_style_19;
    }

    @Override
    public TextView getTitleTextView() {
        long s = System.currentTimeMillis();
        // The title is exposed here through tv_ad_title, while getTitleView below returns null.
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A null here means this layout has no action view, so code using the AdViewHolder getters
        // has to check before using it.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long s = System.currentTimeMillis();
        // The same rules apply as for fl_ad_img: the result is null if iv_tag is absent from
        // rootView.
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long s = System.currentTimeMillis();
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217850L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
