/*
 * News-style ad card built on the layout from getLayoutId. Each getter finds its part in the
 * inherited rootView by id: the image container, the info area, the title and the close button.
 * The title, description, tag and logo slots return null because this card does not use them.
 * initStyle replaces the parent's setup with a plain AdImageLoader over the single-image container
 * and sets no style.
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
 * 新闻样式的卡片
 */
public class NewsSingleImageView extends NativeAdView4 {

    public NewsSingleImageView(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initStyle() {
        long startTimes = System.currentTimeMillis();
        // No image style is set, so the loader keeps its own default.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTimes = System.currentTimeMillis();
        // findViewById returns null when the id is absent, so this lookup relies on rootView
        // holding the layout from getLayoutId.
        ViewGroup item = rootView.findViewById(R.id.news_single_img);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    @Override
    public TextView getDescView() {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTimes = System.currentTimeMillis();
        View infoView = rootView.findViewById(R.id.news_info);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoView;
    }

    @Override
    public ImageView getTagView() {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTimes = System.currentTimeMillis();
        // The layout whose ids the getters of this class look up.
        int res = R.layout.yg_sdk_native_ad_style_14;
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTitleTextView() {
        long startTimes = System.currentTimeMillis();
        TextView title = rootView.findViewById(R.id.news_title);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getActionView() {
        long startTimes = System.currentTimeMillis();
        // The close button serves as the action view, so whatever is bound to the action view
        // attaches to close_btn.
        View view = rootView.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217848L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
