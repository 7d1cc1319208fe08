/*
 * Binds one native-ad layout to the view slots its parent ad view asks for. Each getter looks up a
 * child of rootView by resource id, so the lookups only work once rootView holds a view built from
 * the layout that getLayoutId returns. A missing id yields null rather than an error. initStyle
 * wires the image loader to the banner container, so it depends on that same lookup. The
 * description and logo slots stay empty for this style.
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
 * Ad style whose images go into the single-image container and whose action slot is the close
 * button.
 */
public class NewsAdHolder2 extends NativeAdView4 {
    public NewsAdHolder2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
            // Ad images are drawn into the news_single_img group. If rootView is still null,
            // getBannerContainer throws a NullPointerException, so this must run after the root
            // view exists.
            setImageLoader(new AdImageLoader(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217854L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This style has no description view, so callers must handle null.
            return null;
        }
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280217854L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Null here means the layout offers no logo slot, so callers must not assume one.
            return null;
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The headline slot maps to news_title, while getTitleTextView below uses news_info; the
        // two getters use different ids.
        TextView view = rootView.findViewById(R.id.news_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The result is typed as ImageView, so the view with this id must be an ImageView or the
        // assignment fails with a ClassCastException.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    @NonNull
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = getTitleTextView();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;

    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The action slot is filled by the close_btn view rather than by a separate button.
        View view = rootView.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709280217854L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Only the layout id is returned here; the id lookups above all assume the view was built
        // from this layout.
        return R.layout.yg_sdk_native_ad_style_3;

    }
}
