/*
 * Supplies the layout and child views for an ad item in a home video list by overriding view
 * lookups inherited from NativeAdView4. Three lookups search the shared rootView field:
 * image_container for the banner container, title for the title text, and close_btn for the action
 * view. The remaining view getters return null. initStyle builds the image loader from
 * getBannerContainer, so rootView must be set before initStyle or any lookup runs. Every method
 * also times its own body against FAILS.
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
 * 首页视频列表广告视图
 */
public class VideoHomeListAdView extends NativeAdView4 {

    /**
     * Millisecond threshold that each method compares its elapsed time against; the print runs
     * only when elapsed exceeds it.
     */
    private static final long FAILS = 1709280217855L;

    public VideoHomeListAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource that holds the image_container, title and close_btn ids searched for by
        // the lookups below.
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed time covers only the lines between the two clock reads, so it measures the work
        // of this method alone.
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout exposes no view here; the title text comes from getTitleTextView instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // findViewById returns null when rootView holds no image_container, and initStyle passes
        // that result straight to AdImageLoader.
        ViewGroup group = rootView.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // Searches the same rootView as the other lookups.
        TextView view = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The close button is the view this item reports as its action view.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The loader is built with whatever getBannerContainer returns at this moment, including
        // null.
        this.setImageLoader(new AdImageLoader(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // This is the same rootView that every findViewById lookup in this class searches.
        ViewGroup view = this.rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > FAILS) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
