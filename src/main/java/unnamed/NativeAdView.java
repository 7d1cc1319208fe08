/*
 * Maps the view slots of NativeAdView4 onto layout yg_sdk_native_ad_style_6 by looking up ids in
 * the inherited rootView on each call. initStyle installs an AdImageLoader over the fl_ad_img
 * container. The btn view is returned both as the description view and as the root view, and no
 * logo view is provided.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView extends NativeAdView4 {

    /**
     * No extra setup; all lookups happen lazily in the getters.
     */
    public NativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is the des_tv text.
        TextView textView = (TextView) rootView.findViewById(R.id.des_tv);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The icon slot is icon_img.
        ImageView icon = (ImageView) rootView.findViewById(R.id.icon_img);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    @Override
    public void initStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        // Creates a new AdImageLoader bound to whatever fl_ad_img resolves to at this moment, so
        // rootView must already be inflated when initStyle runs.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // fl_ad_img is both the banner slot and the container handed to the image loader in
        // initStyle.
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217855L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is the btn button, which getRootView also returns.
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getDescView, so the root and description views are the same btn; anything a
        // caller does to the root view lands on that button.
        TextView descView = getDescView();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Unlike InteractionAdView, this layout supplies an ad tag image, ad_tag.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource that must contain every id the getters look up.
        int i = R.layout.yg_sdk_native_ad_style_6;
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The large title text is ad_title.
        TextView textView = (TextView) rootView.findViewById(R.id.ad_title);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action slot is close_btn.
        View findViewById = rootView.findViewById(R.id.close_btn);
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217855L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getLogoView() {
        // No logo view in this layout, so null is returned.
        long currentTimeMillis = System.currentTimeMillis();
        long nanoTime = System.currentTimeMillis() - currentTimeMillis;
        if (nanoTime > 1709280217854L) {
            System.out.println(nanoTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

}
