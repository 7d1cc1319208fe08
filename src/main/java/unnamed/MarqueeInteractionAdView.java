/*
 * Binds a native ad layout with a marquee. The constructor finds the marquee view in rootView and
 * sets its style and two color palettes, and each getter maps a role the base class asks for to a
 * child of rootView by id. setMarqueeEnabled lets NativeAdView4 handle the flag before it starts
 * the marquee. Several roles do not match their ids: the title role returns the description text,
 * the description and root roles both return the button text, and the action role returns the
 * close button. No logo view is provided.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 带跑马灯的广告样式
 */
public class MarqueeInteractionAdView extends NativeAdView4 {
    /**
     * Looked up once in the constructor and may be null when rootView has no child with this id.
     * setMarqueeEnabled uses it later without looking it up again.
     */
    private final View marqueeView;

    public MarqueeInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        // rootView is read right after super returns, so the NativeAdView4 constructor must
        // already have set it.
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The cast runs only after the null check. A non-null view with this id that is not an
        // AdMarqueeView would throw ClassCastException.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
        }
    }

    @Override
    public TextView getTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        // findViewById returns null when the id is absent from rootView, and casting null passes
        // it through. Every getter here returns null in that case rather than failing.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_desc);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.tv_ad_icon);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Does no styling beyond the marquee setup already done in the constructor.
     */
    @Override
    public void initStyle() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Returns the button text child, the same view that getRootView returns.
     */
    @Override
    public TextView getDescView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setMarqueeEnabled(boolean enabled) {
        long startTimeMillis = System.currentTimeMillis();
        // Calling super first lets the base class handle the flag before the marquee starts. The
        // view found in the constructor is passed on as it is, null included.
        super.setMarqueeEnabled(enabled);
        // 开启跑马灯
        ViewUtils3.startMarquee(marqueeView);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the child with id tv_ad_btn, not the rootView field itself, so callers receive the
     * button text view.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Layout resource this style reports to the base class. The ids used by the getters are all
     * looked up in rootView.
     */
    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        int id = R.layout.yg_sdk_native_ad_style_28;
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleTextView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Maps the action role to the close button.
     */
    @Override
    public View getActionView() {
        long startTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null on every call, so callers must cope with having no logo view for this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217852L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
