/*
 * Renders a news-style native ad inside a feed by mapping NativeAdView4's view roles onto layout
 * yg_sdk_native_ad_style_23. The title, the single image container and the close button are looked
 * up in rootView on every call. The description, tag, title text and logo getters return null in
 * this style. initStyle builds an AdImageLoader on the image container and installs it with
 * setImageLoader.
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
 * <pre>
 *     desc   : 信息流中的资讯广告
 * </pre>
 */
public class NewsAdView extends NativeAdView4 {

    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The title comes from news_title. findViewById runs on every call, and a missing id yields
     * null.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * getBannerContainer reads rootView, so rootView must already hold the inflated layout here.
     * The loader is tied to the news_single_img container, with its second argument set to true.
     */
    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        AdImageLoader loader = new AdImageLoader(getBannerContainer(), true);
        setImageLoader(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The same container that initStyle hands to the image loader.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewgroup = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewgroup;
    }

    /**
     * This style offers no description view.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the whole layout root, unlike the countdown view, which returns its button.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewgroup = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewgroup;
    }

    /**
     * No ad tag image in this layout.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Layout that must contain news_title, news_single_img and close_btn.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The close button serves as the action view.
     */
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * No logo view in this style.
     */
    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217851L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
