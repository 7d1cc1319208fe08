/*
 * Configures a NativeAdView4 subclass whose layout, R.layout.yg_sdk_native_ad_style_26, shows a
 * single image area and nothing else. Only getBannerContainer and getRootView return real views;
 * the title, description, tag, title text, action and logo getters all return null, so the parent
 * must tolerate those slots being empty. initStyle ties the pieces together by installing an
 * AdImageLoader on the banner container with a corner radius from resources. Each method runs the
 * same elapsed-time check, which prints only past a very large fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends NativeAdView4 {
    public NewsAdViewHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long now = System.currentTimeMillis();
        // No title view exists in this style; callers receive null.
        TextView view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initStyle() {
        long now = System.currentTimeMillis();
        // The loader is built from getBannerContainer(), so rootView must already hold the
        // inflated layout when initStyle runs, or the lookup fails on a null rootView.
        setImageLoader(new AdImageLoader(getBannerContainer(),
                rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long now = System.currentTimeMillis();
        // The image container is the layout's R.id.news_single_img view, which the image loader
        // above draws into.
        ViewGroup view = rootView.findViewById(R.id.news_single_img);
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long now = System.currentTimeMillis();
        // The description slot is left empty for this style.
        TextView view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull View getRootView() {
        long now = System.currentTimeMillis();
        // Unlike views found by ID, this returns the rootView field itself, so the whole inflated
        // layout is the root.
        View view = rootView;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long now = System.currentTimeMillis();
        // No tag view exists here, so the parent gets null.
        ImageView view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long now = System.currentTimeMillis();
        // Every ID used in this class must exist in this layout.
        int layout =  R.layout.yg_sdk_native_ad_style_26;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public TextView getTitleTextView() {
        long now = System.currentTimeMillis();
        // The title text slot is left null, like the title slot.
        TextView view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        long now = System.currentTimeMillis();
        // Returning null means this style offers no separate action view.
        View view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long now = System.currentTimeMillis();
        // No logo is shown in this style.
        ImageView view = null;
        long consumed = System.currentTimeMillis() - now;
        if (consumed > 1709280217852L) {
            System.out.println(consumed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
