/*
 * Binds one native ad style whose layout is yg_sdk_native_ad_style_1. Each getter runs a fresh
 * findViewById on rootView, inherited from NativeAdView4, so results are null until rootView holds
 * a layout with that id. initStyle installs an AdImageLoader on the banner container, so that
 * container must already be findable when it runs. The getters map to ids as follows: title to
 * ad_subtitle, title text to sceneadsdk_default_ad_title, description to default_btn, second
 * description to discount_tag, and action to close_btn. getLogoView has no view behind it and
 * returns null.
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

public class NativeAdBinder extends NativeAdView4 {

    public NativeAdBinder(@NonNull Context context, @NonNull ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();

        // Reads ad_subtitle; the ad_title-style id is served separately by getTitleTextView.
        TextView result = rootView.findViewById(R.id.ad_subtitle);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();

        ImageView result = rootView.findViewById(R.id.ad_icon);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public void initStyle() {
        long time = System.currentTimeMillis();

        // Looks up the container at this point, so a layout without advanced_view_container gives
        // the loader null.
        this.setImageLoader(new AdImageLoader(this.getBannerContainer()));

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();

        ViewGroup result = rootView.findViewById(R.id.advanced_view_container);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();

        // Returns the default_btn view; getRootView returns this same view.
        TextView result = rootView.findViewById(R.id.default_btn);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long time = System.currentTimeMillis();

        // Marked Nullable because the layout may lack fl_shake_group, in which case callers get
        // null.
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();

        // Returns the same view as getDescView (the default_btn lookup), not the rootView field.
        View result = getDescView();

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();

        ImageView result = rootView.findViewById(R.id.ad_tag);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();

        // The layout resource whose ids all of the getters here look up.
        int result = R.layout.yg_sdk_native_ad_style_1;

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long time = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public View getActionView() {
        long time = System.currentTimeMillis();

        // The action view is the close_btn view.
        View result = rootView.findViewById(R.id.close_btn);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public TextView getDescView2() {
        long time = System.currentTimeMillis();

        TextView result = rootView.findViewById(R.id.discount_tag);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    @Override
    public ImageView getLogoView() {
        long time = System.currentTimeMillis();

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217847L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        // This style has no logo view, so callers always get null here.
        return null;
    }
}
