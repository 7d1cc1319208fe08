/*
 * Maps the lock-screen layout's ids onto the native ad view's slots. It looks up each view by id
 * on every call rather than caching it. The title-text and logo slots return null, so this style
 * shows neither.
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
 * The lock-screen native ad style (layout 55): title, description, image, ad tag and an action button.
 */
public class LockerNativeAd extends NativeAdView4 {
    public LockerNativeAd(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.locker_ad_title);
    }

    @Override
    public void initStyle() {
        // Images are loaded into the banner container, so rootView must already hold the inflated
        // layout when initStyle runs.
        setImageLoader(new AdImageLoader(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.locker_ad_image);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.locker_ad_desc);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.locker_ad_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_locker;
    }

    @Override
    public TextView getTitleTextView() {
        // Null means this layout has no separate title text; the title comes from getTitleView.
        return null;
    }

    @Override
    public View getActionView() {
        return rootView.findViewById(R.id.locker_ad_action);
    }

    @Override
    public ImageView getLogoView() {
        // No logo slot exists in this layout.
        return null;
    }
}
