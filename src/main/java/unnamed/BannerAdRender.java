/*
 * Supplies its NativeAdView4 superclass with a layout id and with views looked up by id inside
 * rootView. initStyle builds an AdImageLoader on the container from getBannerContainer, using the
 * style from getImageStyle, and registers it through setImageLoader. getDescView restyles the
 * ad_btn view from two mutable fields, gradientColors and textColor. So setGradientColors and
 * setTextColor only reach a button when getDescView is next called. No action or logo view is
 * supplied; both getters return null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerAdRender extends NativeAdView4 {

    /**
     * Default background colors for ad_btn. The setter only ever stores non-null arrays of two or
     * more entries, so a gradient can always be built from this field.
     */
    private int[] gradientColors = {-703155, -3656204};
    /**
     * Default text color for ad_btn. Color.parseColor throws IllegalArgumentException for a string
     * it cannot parse, which would make construction of this renderer fail.
     */
    private int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
            new byte[]{}));

    public BannerAdRender(Context ctx, ViewGroup parent) {
        super(ctx, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The view handed out as the title is ad_des, not ad_title; ad_title is returned
        // separately by getTitleTextView.
        TextView view = rootView.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void setTextColor(int color) {
        long startTime = System.currentTimeMillis();
        textColor = color;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // The loader is bound to ad_view_container found in rootView; findViewById yields null if
        // the inflated layout lacks that id.
        AdImageLoader loader = new AdImageLoader(getBannerContainer());
        // The style is set before the loader is registered, so it is already in place for anything
        // loaded through it.
        loader.setImageStyle(getImageStyle());
        setImageLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup view = rootView.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // A new GradientDrawable is built on each call, and the current gradientColors and
        // textColor are read at that moment.
        TextView btn = rootView.findViewById(R.id.ad_btn);
        if (gradientColors != null && gradientColors.length > 1) {
            // BL_TR runs the gradient from bottom-left to top-right. When setGradientColors
            // duplicated a single color, both stops match and the background comes out solid.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BL_TR, gradientColors);
            gradientDrawable.setCornerRadius(TimedConverter.convertTimedAlt(22.0F));
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            btn.setBackground(gradientDrawable);
        }
        // Zero counts as unset, so fully transparent black can never be applied as a text color;
        // the button keeps the color it already had.
        if (textColor != 0) {
            btn.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btn;
    }

    /**
     * set button bg color
     *
     * @param gradientColors 渐变色，如果是一个颜色，就是纯色背景，如果是两个颜色及以上，就是渐变色背景
     */
    public void setGradientColors(int[] gradientColors) {
        long startTime = System.currentTimeMillis();
        // Null or empty input is ignored and the current colors stay. An array of two or more is
        // stored by reference, so later edits by the caller show up on the next getDescView. One
        // color is doubled, e.g. {c} becomes {c, c}, so the gradient check in getDescView still
        // passes.
        if (null != gradientColors && gradientColors.length > 1) {
            this.gradientColors = gradientColors;
        } else if (null != gradientColors && gradientColors.length == 1) {
            this.gradientColors = new int[]{gradientColors[0], gradientColors[0]};
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns click_view from inside the layout rather than the inflated root; the @NonNull
        // contract holds only if the layout contains that id.
        View view = rootView.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up by the getters in this class is expected to exist in this one layout.
        int layoutId = R.layout.yg_sdk_video_draw_style_layout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @ImageStyle
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The fixed ImageStyle value 2 is what initStyle passes to the AdImageLoader.
        return 2;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Backed by ad_title, while getTitleView returns ad_des.
        TextView view = rootView.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate action view exists here, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217858L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
