/*
 * A native ad view style that supplies its own layout resource id and exposes only two views from
 * it: the icon and the inherited root view. Every other view accessor returns null, and initStyle
 * does no styling. Code that drives NativeAdView4 subclasses must therefore null-check each
 * accessor before binding title, description, tag, logo, action or banner content for this style.
 * Each method times its own body and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView6 extends NativeAdView4 {
    
    public NativeAdView6(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }
    
    /**
     * Returns null, so any code filling in a title must skip it for this style.
     */
    @Override public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds plus a decoded suffix are printed only past this threshold;
        // every method in this class repeats the same check.
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    @Override public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Looked up in the inherited rootView on each call; findViewById yields null if the id is
        // absent, and the cast throws if the id refers to a view that is not an ImageView.
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    /**
     * Empty and does not call super.initStyle, so any styling the base class would apply is
     * skipped for this style, unlike NativeInteractionAdView.
     */
    @Override public void initStyle() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * No banner container is provided, so content meant for a container has nowhere to go in this
     * style.
     */
    @Override public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    /**
     * Like the title, tag, title text, action and logo accessors, this returns null because this
     * style binds none of those views.
     */
    @Override public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    @Override public @NonNull View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    /**
     * The layout whose view ids getIconView searches; swapping this resource means R.id.iv_ad_icon
     * must still exist in it.
     */
    @Override public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_24;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    @Override public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    @Override public View getActionView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
    
    @Override public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217851L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
