/*
 * Native ad view for the layout yg_sdk_native_ad_style_11, built on NativeAdView4. The constructor
 * styles and animates the marquee view by color code, and showSkipView stops that animation after
 * the superclass runs. Each getter looks up a fixed child id in rootView. The icon, title-text and
 * logo getters return null, and getRootView returns the same tv_ad_btn view as getDescView.
 * initStyle installs an image loader bound to the banner container, so rootView must already hold
 * the inflated layout when it runs.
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

public class NativeAdView3 extends NativeAdView4 {

    /**
     * Kept so showSkipView can stop the animation started in the constructor; null when the layout
     * has no view with this id.
     */
    private final View adMarqueeView;

    public NativeAdView3(Context context, ViewGroup parentView, int color) {
        super(context, parentView);
        // Runs right after super(), so it relies on the superclass constructor having set
        // rootView.
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        // If the layout lacks the marquee, no style or animation is applied, and showSkipView
        // later passes null to clearAnimation.
        if (adMarqueeView != null) {
            ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(color);
            // Color code 2 sets the same ARGB value twice, giving one flat color. Code 3 sets two
            // three-stop arrays. Any other code is styled only by setAdMarqueeViewStyle.
            if (color == 2) {
                ((AdMarqueeView)adMarqueeView).setColors(new int[]{0xFFFFCC00 , 0xFFFFCC00});
            } else if (color == 3) {
                ((AdMarqueeView)adMarqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD},
                        new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            // The animation keeps running until showSkipView clears it.
            ViewUtils3.startAnimation(adMarqueeView);
        }
    }

    @Override
    public TextView getTitleView() {
        long startTimeyu = System.currentTimeMillis();
        // Looks up the view again on every call rather than caching it.
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long timeEl = System.currentTimeMillis() - startTimeyu;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTimeng = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimeng;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning null tells callers this style has no icon view.
        return null;
    }

    @Override
    public void initStyle() {
        long startTimekc = System.currentTimeMillis();
        // The loader targets fl_ad_img through getBannerContainer, so that view must exist in the
        // layout.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long timeEl = System.currentTimeMillis() - startTimekc;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimelp = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long timeEl = System.currentTimeMillis() - startTimelp;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTimexi = System.currentTimeMillis();
        // The description goes into the button view tv_ad_btn rather than a separate text view.
        TextView result = rootView.findViewById(R.id.tv_ad_btn);
        long timeEl = System.currentTimeMillis() - startTimexi;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long startTimeop = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long timeEl = System.currentTimeMillis() - startTimeop;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showSkipView(boolean isShowSkipView) {
        long startTimehb = System.currentTimeMillis();
        super.showSkipView(isShowSkipView);
        // Clears the animation after the superclass has handled the skip view, whether it is being
        // shown or hidden.
        ViewUtils3.clearAnimation(adMarqueeView);
        long timeEl = System.currentTimeMillis() - startTimehb;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTimezp = System.currentTimeMillis();
        // Returns the tv_ad_btn child, not the whole inflated layout.
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long timeEl = System.currentTimeMillis() - startTimezp;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTimeat = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long timeEl = System.currentTimeMillis() - startTimeat;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTimevd = System.currentTimeMillis();
        // Must name a layout holding every id looked up here, or those getters return null.
        int result = R.layout.yg_sdk_native_ad_style_11;
        long timeEl = System.currentTimeMillis() - startTimevd;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long startTimeqt = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimeqt;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getActionView() {
        long startTimezj = System.currentTimeMillis();
        // The action view is the close_btn child.
        View result = rootView.findViewById(R.id.close_btn);
        long timeEl = System.currentTimeMillis() - startTimezj;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTimefb = System.currentTimeMillis();
        long timeEl = System.currentTimeMillis() - startTimefb;
        if (timeEl>1709280217848L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
