/*
 * Binds a native ad layout to NativeAdView4 by finding its views by id in rootView: a title, an ad
 * tag, a single-image banner container and an action button. The description, title-text and logo
 * getters return null, so this layout fills none of those slots. initStyle installs an
 * AdImageLoader on the banner container with a rounded-corner radius taken from a dimension
 * resource. Every lookup depends on rootView already holding the layout named by getLayoutId,
 * because findViewById returns null for an id that is not present.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAd extends NativeAdView4 {

    public NewsSingleImageAd(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Returns null if the inflated layout has no news_title view.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        // Always null, so no logo is shown in this style.
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes that ad_tag is an ImageView in this layout.
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // This container is also the target of the image loader set up in initStyle.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return group;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The view the user taps for the ad action; any View type is accepted.
        View view = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The layout whose ids every getter in this class looks up.
        int layoutId = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return layoutId;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so it must run after rootView is set. getDimensionPixelSize
        // rounds the corner radius to whole pixels, and a radius that is not zero becomes at least
        // one pixel.
        setImageLoader(new AdImageLoader(this.getBannerContainer(), rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @NonNull
    @Override public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup root = this.rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217852L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return root;
    }
}
