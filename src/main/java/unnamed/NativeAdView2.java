/*
 * Gives NativeAdView4 one fixed layout and the views inside it. Each getter looks up a child of
 * the inherited rootView by resource ID, so every ID used here must exist in the layout that
 * getLayoutId returns. initStyle joins the two: it hands the banner container to a new
 * AdImageLoader. No state is kept beyond what the base class holds.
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

/**
 * Each method measures its own run time and prints it when it exceeds a fixed threshold.
 */
public class NativeAdView2 extends NativeAdView4 {

    /**
     * The context and parent group go straight to NativeAdView4, which owns rootView.
     */
    public NativeAdView2(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every view ID looked up below belongs to this layout, so swapping the layout means
        // checking each getter.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public @Nullable ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when the ID is missing, which the Nullable annotation allows
        // for.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // initStyle also relies on this lookup, so a null here would reach AdImageLoader.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The loader keeps the banner container found at this moment, so rootView must already
        // hold the inflated layout before initStyle runs.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        // Like the other getters, this gives null if the current layout has no view with this ID.
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description view is the button-text view, not a separate text field.
        TextView view = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        // This layout has no logo view, so callers always get null here and must check for it.
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The action view is the close button, so any click handling the base class attaches to
        // the action view lands on it.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public @NonNull View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the same view that getDescView returns, not rootView itself; the NonNull
        // contract holds only while the layout contains that ID.
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217855L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
