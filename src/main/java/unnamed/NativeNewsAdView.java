/*
 * Fits a native ad to the news-style layout by overriding the view getters that NativeAdView4
 * uses. The title, title text and action views are looked up by id in the inherited rootView,
 * while the banner container, description, tag and logo getters return null. setNativeDate lets
 * the base class bind the ad first and then fills an optional row of image slots from the ad's
 * image list. Every method also times its body and prints the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * findViewById returns null when rootView holds no view with that id, so these getters depend on
 * rootView containing the getLayoutId layout.
 */
public class NativeNewsAdView extends NativeAdView4{
    public NativeNewsAdView(Context context, ViewGroup view) {
        super(context, view);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Looked up on every call rather than cached, so it reflects what rootView holds at call
        // time.
        TextView view = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null means this layout supplies no banner container; code calling this getter must
        // handle a null result, as it must for the description, tag and logo getters.
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        ViewGroup root = rootView;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Names the layout whose ids (news_title, news_info, close_btn, multiple_img_container)
        // the other methods look up.
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;

    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title text comes from news_info, a view separate from the news_title view that
        // getTitleView returns.
        TextView view = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // close_btn serves as the action view, so whatever the base class attaches to the action
        // view ends up on the close button.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Fills the container's child slots in order with image URLs. Every child up to the fill count
     * is cast to ImageView, so any other view type there throws ClassCastException. A null or
     * empty list hides the whole container instead.
     */
    private void loadImages(LinearLayout container, List<String> images) {
        long startTime = System.currentTimeMillis();
        if (images == null || images.isEmpty()) {
            ViewUtils3.hide(container);
            long endTime = System.currentTimeMillis();
            long spendTime = endTime - startTime;
            long minSpendTime = 1709280217854L;
            if (spendTime > minSpendTime) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: 5 URLs and 3 slots give count 3, so the last two URLs are ignored. With 2 URLs
        // and 3 slots, slots 0 and 1 are filled and slot 2 keeps whatever visibility and image it
        // already had.
        int count = Math.min(images.size(), container.getChildCount());
        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) container.getChildAt(i);
            if (i < container.getChildCount()) {
                ViewUtils3.show(imageView);
                // ImageLoader loads asynchronously, so an image may appear after this method
                // returns; all slots share the display options from ImageLoaderHelper.getConfig().
                ImageLoader.getInstance().displayImage(images.get(i), imageView, ImageLoaderHelper.getConfig());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown after its slots are set, which also undoes a hide left by an
        // earlier null or empty list.
        ViewUtils3.show(container);
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> renderAd) {
        long startTime = System.currentTimeMillis();
        // The base class handles the ad first, so whatever it does to the views happens before the
        // image slots are filled.
        super.setNativeDate(renderAd);
        LinearLayout imageContainer = rootView.findViewById(R.id.multiple_img_container);
        // Layouts without multiple_img_container skip image loading instead of failing.
        if (null != imageContainer) {
            List<String> urlList = renderAd.getImageList();
            loadImages(imageContainer, urlList);
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217854L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
