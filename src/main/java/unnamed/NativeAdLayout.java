/*
 * Binds a native ad template to the views of one layout. getLayoutId names the layout, and each
 * getter either looks up a child of the inherited rootView field by resource id or returns a fixed
 * value. The title, banner container, shake group, tag and title text getters use lookups, while
 * the icon, description, action and logo getters always return null, so callers must handle those
 * views being absent. initStyle attaches an AdImageLoader to the banner container, so rootView
 * must be set before it runs. Every method times its body and prints the elapsed milliseconds with
 * a decoded suffix only past a fixed threshold.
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

public class NativeAdLayout extends NativeAdView4 {
    public NativeAdLayout(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns the ad_subtitle view, not the main title; the title text comes from
     * getTitleTextView.
     */
    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Always null, so this layout provides no icon view.
     */
    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView view = null;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The loader receives whatever getBannerContainer finds, which is null if the layout lacks
     * advanced_view_container, because findViewById returns null for an unknown id.
     */
    @Override
    public void initStyle() {
        long a = System.currentTimeMillis();
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        // The cast throws ClassCastException if that id belongs to a view that is not a ViewGroup.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Always null, so this layout provides no separate description view.
     */
    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView view = null;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returned as found, so it is null when the layout has no fl_shake_group, which matches the
     * Nullable mark.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long a = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns the inherited rootView field unchanged; the NonNull promise holds only while that
     * field is set.
     */
    @NonNull
    @Override
    public View getRootView() {
        long a = System.currentTimeMillis();
        ViewGroup group = rootView;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Cast to ImageView, so the ad_tag id must name an image view or the cast throws.
     */
    @Override
    public ImageView getTagView() {
        long a = System.currentTimeMillis();
        ImageView tag = (ImageView) rootView.findViewById(R.id.ad_tag);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The same layout resource is returned on every call; it is not chosen per ad.
     */
    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_17;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * The main title text, kept apart from getTitleView, which returns the subtitle.
     */
    @Override
    public TextView getTitleTextView() {
        long a = System.currentTimeMillis();
        TextView tv = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

    /**
     * Always null, so this layout offers no action view.
     */
    @Override
    public View getActionView() {
        long a = System.currentTimeMillis();
        View view = null;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Always null, so no logo view is provided.
     */
    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        ImageView view = null;
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280217849L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
