/*
 * Maps a NativeAdView4 onto the news ad layout style 27. getLayoutId names the layout, and the
 * getters find the title, single-image container and tag views in rootView by ID. initStyle
 * installs an AdImageLoader bound to the image container, so it depends on getBannerContainer
 * finding that view. The description, title-text, action and logo getters return null, and
 * getRootView hands back rootView itself instead of a child. Each method times its own body and
 * prints only when the elapsed time exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdHolder extends NativeAdView4 {

    public NewsAdHolder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getTitleView() {
        long sssssmdc1 = System.currentTimeMillis();
        // The title uses this layout's news_title ID, not the ID of the interaction style.
        TextView titleView = rootView.findViewById(R.id.news_title);
        long mdc = System.currentTimeMillis() - sssssmdc1;
        if (mdc > 1709280217852L) {
            System.out.println(mdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return titleView;
    }

    @Override
    public void initStyle() {
        long sssssmdc2 = System.currentTimeMillis();
        // getBannerContainer runs here. If news_single_img is not found in rootView, the loader is
        // built with null.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long mdc2 = System.currentTimeMillis() - sssssmdc2;
        if (mdc2 > 1709280217852L) {
            System.out.println(mdc2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long sssssmdc3 = System.currentTimeMillis();
        // The single-image view doubles as the banner container and as the target of the image
        // loader set in initStyle.
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long mdc3 = System.currentTimeMillis() - sssssmdc3;
        if (mdc3 > 1709280217852L) {
            System.out.println(mdc3 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long sssssmdc4 = System.currentTimeMillis();
        long mdcc4 = System.currentTimeMillis() - sssssmdc4;
        if (mdcc4 > 1709280217852L) {
            System.out.println(mdcc4 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // This layout has no description view, so null is returned and callers must check for it.
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long sssssmdc5 = System.currentTimeMillis();
        // The local copies the field under the same name, so the method returns the whole root
        // rather than a child view.
        ViewGroup rootView = this.rootView;
        long mdc5 = System.currentTimeMillis() - sssssmdc5;
        if (mdc5 > 1709280217852L) {
            System.out.println(mdc5 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return rootView;
    }

    @Override
    public ImageView getTagView() {
        long mc = System.currentTimeMillis();
        // Looked up by the generic ad_tag ID of this layout.
        ImageView tagView = rootView.findViewById(R.id.ad_tag);
        long mdc = System.currentTimeMillis() - mc;
        if (mdc > 1709280217852L) {
            System.out.println(mdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return tagView;
    }

    @Override
    public int getLayoutId() {
        long sssmdc1 = System.currentTimeMillis();
        // The layout whose IDs the getters search; a different layout must still contain
        // news_title, news_single_img and ad_tag.
        int nativeAdStyle27 = R.layout.yg_sdk_native_ad_style_27;
        long smdc1 = System.currentTimeMillis() - sssmdc1;
        if (smdc1 > 1709280217852L) {
            System.out.println(smdc1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return nativeAdStyle27;
    }

    @Override
    public TextView getTitleTextView() {
        long sssmdc2 = System.currentTimeMillis();
        long smdc2 = System.currentTimeMillis() - sssmdc2;
        if (smdc2 > 1709280217852L) {
            System.out.println(smdc2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // No separate title text view in this style, so the result is always null.
        return null;
    }


    @Override
    public View getActionView() {
        long sssmdc = System.currentTimeMillis();
        long smdc = System.currentTimeMillis() - sssmdc;
        if (smdc > 1709280217852L) {
            System.out.println(smdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // No action view is exposed; callers receive null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long mdc = System.currentTimeMillis();
        long sssdc = System.currentTimeMillis() - mdc;
        if (sssdc > 1709280217852L) {
            System.out.println(sssdc + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // No logo view is exposed; callers receive null.
        return null;
    }
}
