/*
 * Binds a native ad to the style-8 layout through views looked up in rootView by ID. It shows a
 * marquee view when present and toggles that marquee opposite to the ad's visibility. initStyle
 * wires an AdImageLoader to the image container, and the icon, title-text and logo getters return
 * null for elements this style lacks. Each method times itself, printing only above a fixed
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

public class NativeAdStyle8View extends NativeAdView4 {

    /**
     * Captured once at construction and reused by onVisibilityChanged; it is null when the layout
     * lacks adMarqueeView.
     */
    private final View marqueeView;

    public NativeAdStyle8View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // Reads rootView directly after super(), relying on the superclass constructor to have set
        // it.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // Unlike style 10, this does no cast or color setup, so any View type under this ID works.
        if (marqueeView != null) {
            ViewUtils3.showView(marqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startRealTime = System.currentTimeMillis();
        // Each call searches the view tree again; nothing is cached, and a missing ID yields null.
        TextView titleView = rootView.findViewById(R.id.tv_ad_title);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long startRealTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon, so callers must accept null.
        return null;
    }

    @Override
    public void initStyle() {
        long startRealTime = System.currentTimeMillis();
        // getBannerContainer is called here, so the loader receives the fl_ad_img group, or null
        // if the layout has none.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startRealTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.fl_ad_img);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long startRealTime = System.currentTimeMillis();
        // tv_ad_btn serves both as the description view and as the view getRootView returns.
        TextView descView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startRealTime = System.currentTimeMillis();
        // Null when fl_shake_group is absent, matching the Nullable annotation.
        ViewGroup shakeContainer = rootView.findViewById(R.id.fl_shake_group);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }


    @Override
    public void onVisibilityChanged(boolean visible) {
        long startRealTime = System.currentTimeMillis();
        super.onVisibilityChanged(visible);
        // Example: visible=true hides the marquee and visible=false shows it again, after super
        // has handled the change.
        if (visible) {
            ViewUtils3.hideView(marqueeView);
        } else {
            ViewUtils3.showView(marqueeView);
        }
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @NonNull
    @Override
    public View getRootView() {
        long startRealTime = System.currentTimeMillis();
        // The returned view is tv_ad_btn rather than rootView itself.
        View buttonView = rootView.findViewById(R.id.tv_ad_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buttonView;
    }

    @Override
    public ImageView getTagView() {
        long startRealTime = System.currentTimeMillis();
        ImageView tagView = rootView.findViewById(R.id.iv_tag);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long startRealTime = System.currentTimeMillis();
        // All IDs looked up in this class are expected in this layout.
        int layoutId = R.layout.yg_sdk_native_ad_style_8;
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startRealTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getActionView() {
        long startRealTime = System.currentTimeMillis();
        // close_btn is exposed as the action view.
        View actionView = rootView.findViewById(R.id.close_btn);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    @Override
    public TextView getDescView2() {
        long startRealTime = System.currentTimeMillis();
        // Style 10 does not override this; here it maps to the discount_tag text view.
        TextView descView2 = rootView.findViewById(R.id.discount_tag);
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView2;
    }

    @Override
    public ImageView getLogoView() {
        long startRealTime = System.currentTimeMillis();
        // The logo, like the icon and the title text, is absent in this style, so callers get
        // null.
        long elapsedTime = System.currentTimeMillis() - startRealTime;
        if (elapsedTime > 1709280217855L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
