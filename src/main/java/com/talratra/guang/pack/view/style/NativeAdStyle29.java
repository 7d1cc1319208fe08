/*
 * Supplies the layout resource for native ad style 29 and maps each ad part that the parent class
 * asks for to a view looked up by id in rootView. Every getter searches rootView anew on each
 * call; nothing is cached. initStyle attaches an image loader to the image container, so the
 * layout must already be in rootView when it runs. This style has no logo, and some parts may come
 * back null.
 */
package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import unnamed.AdImageLoader;
import unnamed.NativeAdView4;

/** Native ad style 29: icon, title, image, description and a call-to-action button, with a close button. */
public class NativeAdStyle29 extends NativeAdView4 {

    public NativeAdStyle29(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public void initStyle() {
        // getBannerContainer is resolved at this point, so rootView must already hold the inflated
        // layout; otherwise the loader cannot get the fl_ad_img container.
        setImageLoader(new AdImageLoader(getBannerContainer()));
    }

    @Override
    @NonNull
    public View getRootView() {
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        // Marked nullable because findViewById returns null when the layout has no fl_shake_group;
        // callers must allow for that.
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getTitleTextView() {
        return rootView.findViewById(R.id.tv_ad_icon_name);
    }

    @Override
    public ImageView getLogoView() {
        // This layout has no logo view, so callers always get null here and must handle it.
        return null;
    }

    @Override
    public View getActionView() {
        // Returned as a plain View, so whatever view carries tv_ad_btn acts as the call-to-action,
        // whatever its type.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public View getCloseView() {
        // The close control comes from the same layout; its click handling belongs to whoever
        // calls this.
        return rootView.findViewById(R.id.close_btn);
    }
}
