/*
 * Binds the interaction-ad layout yg_sdk_interction_style_6 to the view slots declared by
 * AbstractBannerView. Each getter looks its view up by id in the inherited rootView on every call,
 * so a slot yields null if its id is absent from the inflated view tree. The tag and logo slots
 * return null and initStyle configures nothing. setNativeDate lets the base class bind the shared
 * fields, then fills a small icon and two extra text lines that only this layout has.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends AbstractBannerView {

    public InteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot maps to sub_title; the larger title text is served separately by
        // getTitleTextView.
        TextView textView = (TextView) rootView.findViewById(R.id.sub_title);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void initStyle() {
        // Nothing is configured here, so no image loader is installed on the banner container,
        // unlike NativeAdView's initStyle.
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The banner slot handed to the base class is fl_empty_ad_container.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_empty_ad_container);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is the tv_view text.
        TextView textView = (TextView) rootView.findViewById(R.id.tv_view);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the bottom_container child, not rootView itself, so callers of getRootView
        // receive only that sub-tree.
        View findViewById = rootView.findViewById(R.id.bottom_container);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getTagView() {
        // Null signals that this layout has no ad tag image, so callers must accept a null tag
        // view.
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource that must contain every id the getters below look up.
        int i = R.layout.yg_sdk_interction_style_6;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The large title comes from the title id, distinct from sub_title used by getTitleView.
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The text slot is bound to the sceneAdSdk_count_down_close view.
        TextView textView = (TextView) rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action slot is the iv_close icon, so whatever the base class attaches to the action
        // view goes on it.
        View findViewById = rootView.findViewById(R.id.iv_close);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view exists in this layout, so null is returned.
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeAdRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class binds the common fields first; the extra views below are filled only when
        // the renderer is non-null.
        super.setNativeDate(nativeAdRenderer);
        if (nativeAdRenderer != null) {
            // Passes the renderer's getPackageName value to the shared ImageLoader, which displays
            // it in iv_app_icon_small using ImageLoaderHelper's options.
            ImageLoader.getInstance().displayImage(nativeAdRenderer.getPackageName(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), ImageLoaderHelper.getConfig());
            TextView textView = (TextView) rootView.findViewById(R.id.title_2);
            // title_2 and sub_title_2 receive the category and image URL strings; a missing id
            // here makes setText throw.
            textView.setText(nativeAdRenderer.getCategory());
            TextView textView2 = (TextView) rootView.findViewById(R.id.sub_title_2);
            textView2.setText(nativeAdRenderer.getImageUrl());
        }
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217846L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
