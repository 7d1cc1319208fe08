/*
 * Binds an interstitial-style native ad layout. Each view role the banner base class asks for is
 * mapped to a child of rootView by id, and data binding gets an extra logo image step.
 * setNativeDate lets AbstractBannerView apply the renderer first, then passes the same renderer to
 * an ImageResponseHandler bound to the logo view when that view exists. Several roles reuse or
 * rename children: the description and root roles both return the button, the title role returns
 * the description text, and the logo role returns a banner image. getImageStyle reports a fixed
 * value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏样式
 */
public class NativeInteractionAdView2 extends AbstractBannerView {
    /**
     * Adds no setup of its own. Every lookup below reads rootView, so the AbstractBannerView
     * constructor must have set it before any getter runs.
     */
    public NativeInteractionAdView2(final Context context, final ViewGroup container) {
        super(context, container);
    }

    /**
     * The title role is served by the des child, while getTitleTextView returns the separate title
     * child. Keep the two distinct when editing the layout.
     */
    @Override
    public TextView getTitleView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.des);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.little_icon);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Cast to ViewGroup, so a view with this id that is not a container would throw
     * ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Fixed at 1 for every ad this view shows.
     */
    @Override
    public int getImageStyle() {
        long startTimeMillis = System.currentTimeMillis();
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Returns the btn child, the same view as getDescView, not the rootView field.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTimeMillis = System.currentTimeMillis();
        int id = R.layout.yg_sdk_interction_style_4;
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public TextView getTitleTextView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.title);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }


    /**
     * Supplies the countdown text child to the base class.
     */
    @Override
    public TextView getTextView() {
        long startTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The close button serves as the action view.
     */
    @Override
    public View getActionView() {
        long startTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the banner_2 image. setNativeDate reads the view through this getter, so changing
     * the id here also moves where the image handler is bound.
     */
    @Override
    public ImageView getLogoView() {
        long startTimeMillis = System.currentTimeMillis();
        ImageView imageView = (ImageView) rootView.findViewById(R.id.banner_2);
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
       return imageView;
    }

    @Override
    public void setNativeDate(final NativeAdRenderer<?> renderer) {
        long startTimeMillis = System.currentTimeMillis();
        // The base class binds the renderer before the extra logo step, so any state it sets is
        // already in place.
        super.setNativeDate(renderer);
        ImageView imageView = getLogoView();
        // Skipped when the layout has no banner_2 child, so a missing view is tolerated without
        // error.
        if (imageView != null) {
            // A new handler is created on each call and given the renderer directly. No reference
            // to it is kept here.
            new ImageResponseHandler(imageView).onResult(renderer);
        }
        long endTimeMillis = System.currentTimeMillis();
        long durationMillis = endTimeMillis - startTimeMillis;
        if (durationMillis > 1709280217844L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
