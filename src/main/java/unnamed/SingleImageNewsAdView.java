/*
 * Supplies the child views of one ad layout to AbstractBannerView. getLayoutId names the layout,
 * and most getters look up a child of rootView by id, so each result depends on rootView already
 * holding that layout. getRootView, getTextView and getLogoView return null, and getActionView
 * returns the same view as getDescView. initStyle builds an AdImageLoader for the banner
 * container, sized from a dimension resource, and installs it with setImageLoader.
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
 * 单图广告样式
 */
public class SingleImageNewsAdView extends AbstractBannerView {

    /**
     * Construction is left entirely to AbstractBannerView, which provides the rootView that every
     * lookup below searches.
     */
    public SingleImageNewsAdView(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById searches rootView on every call and returns null if the layout lacks the
        // id.
        TextView result = rootView.findViewById(R.id.news_info);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension resource into a whole pixel count for the
        // current display density.
        int size = rootView.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);

        // This line calls getBannerContainer, so rootView must already hold the layout when
        // initStyle runs; otherwise the loader receives a null container.
        AdImageLoader loader = new AdImageLoader(getBannerContainer(), size, size, 0, 0);
        loader.setImageStyle(1);
        setImageLoader(loader);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.news_single_img);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description view is the TextView with id default_btn, which getActionView also
        // returns. The two are one view, so changing one changes the other.
        TextView result = rootView.findViewById(R.id.default_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The @NonNull promise holds only while getDescView finds default_btn in rootView.
        TextView result = getDescView();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.ad_tag);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every lookup in this class assumes the layout contains the ids news_info, iv_ad_icon,
        // news_single_img, default_btn, ad_tag, news_title and close_btn.
        int result = R.layout.yg_sdk_interction_style_14;
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.news_title);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unlike the other getters, this one does not return the rootView field; callers of
        // getRootView here must handle null.
        return null;
    }

    @Override
    public View getCloseView() {
        long start = System.currentTimeMillis();
        // The close control is returned as a plain View, so any view type with id close_btn works.
        View result = rootView.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate text view is supplied, so callers must handle null.
        return null;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start;
        if (time > 1709280217843L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No logo view is supplied, so callers must handle null.
        return null;
    }
}
