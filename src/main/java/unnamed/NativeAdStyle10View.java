/*
 * Binds a native ad to the style-10 layout by returning views looked up in rootView by ID. The
 * constructor styles and shows an optional marquee view according to adStyle, and initStyle
 * attaches an AdImageLoader to the image container. Getters for icon, title text and logo return
 * null. Each accessor times itself, printing the elapsed milliseconds only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdStyle10View extends NativeAdView4 {

    /**
     * Looked up once in the constructor and kept for onVisibilityChanged; it is null when the
     * layout has no adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdStyle10View(Context context, ViewGroup adContainer, int adStyle) {
        super(context, adContainer);
        // rootView must already be set by the superclass constructor, since it is read right after
        // super().
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The view found under this ID must be an AdMarqueeView, or the casts below throw
        // ClassCastException.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(adStyle);
            // Style 2 sets a two-entry array repeating one ARGB color, and style 3 sets two
            // three-color arrays. Any other style keeps whatever setAdMarqueeViewStyle applied.
            if (adStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xFFFF9CB1, 0xFFFF9CB1});
            } else if (adStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41},
                        new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            ViewUtils3.showView(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startRealTime = System.currentTimeMillis();
        // The lookup runs on every call, so callers get null if the ID is missing from the
        // inflated layout.
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long startRealTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon, so callers must handle a null ImageView.
        return null;
    }

    @Override
    public void initStyle() {
        long startRealTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the image loader wraps the fl_ad_img group; if that ID is
        // missing, the loader receives null.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startRealTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long startRealTime = System.currentTimeMillis();
        // The description goes into the same tv_ad_btn view that getRootView returns.
        TextView descView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startRealTime = System.currentTimeMillis();
        // Returns null when the layout has no fl_shake_group, as the Nullable annotation allows.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        long startRealTime = System.currentTimeMillis();
        // Super runs first. Then the marquee is hidden whether visible is true or false, unlike
        // style 8, which toggles it.
        super.onVisibilityChanged(visible);
        ViewUtils3.hideView(marqueeView);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @NonNull
    @Override
    public View getRootView() {
        long startRealTime = System.currentTimeMillis();
        // Returns the tv_ad_btn view, not rootView itself, so callers of getRootView receive the
        // button view.
        View buttonView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getTagView() {
        long startRealTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startRealTime = System.currentTimeMillis();
        // Picks the style-10 layout resource; every ID looked up in this class is expected in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_10;
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startRealTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getActionView() {
        long startRealTime = System.currentTimeMillis();
        // The close_btn view serves as the action view.
        View actionView = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public ImageView getLogoView() {
        long startRealTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217847L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
