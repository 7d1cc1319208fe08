package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.syhsdk.router.a.AdvancedBannerRender;

public class AdViewCreator {

    private final AdViewConfig config;
    private final NativeAdRender renderer;

    public AdViewCreator(Context context, ViewGroup container, AdViewConfig config) {
        this.config = config;
        if (config.getVerticalOffset() == 1) {
            renderer = new PlainBanner(context, container);
        } else {
            renderer = new CompactBanner(context, container);
        }
    }

    public class CompactBanner extends NativeAdView4 {
        public CompactBanner(Context context, ViewGroup container) {
            super(context, container);
            config.setContainer(bannerContainer);
        }

        @Override
        public TextView getErrorTextView() {
            return config.getErrorText();
        }

        @Override
        public ImageView getEmptyIconView() {
            return config.getEmptyIcon();
        }

        @Override
        public void initStyle() {
            config.setContainer(bannerContainer);
            setListener(new AdvancedBannerRender(getBannerContainer()));

        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public TextView getEmptyTextView() {
            return config.getEmptyText();
        }

        @NonNull
        @Override
        public View getContentView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLoadingIconView() {
            return config.getLoadingIcon();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }

        @Override
        public TextView getLoadingTextView() {
            return config.getLoadingText();
        }

        @Override
        public View getRetryView() {
            return config.getRetryView();
        }

        @Override
        public ImageView getErrorIconView() {
            return config.getErrorIcon();
        }
    }


    public class PlainBanner extends AbstractBannerView {
        public PlainBanner(Context context, ViewGroup container) {
            super(context, container);
            config.setContainer(bannerContainer);
        }

        @Override
        public TextView getErrorTextView() {
            return config.getErrorText();
        }

        @Override
        public ImageView getEmptyIconView() {
            return config.getEmptyIcon();
        }

        @Override
        public void initStyle() {
            config.setContainer(bannerContainer);
            setListener(new AdvancedBannerRender(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public TextView getEmptyTextView() {
            return config.getEmptyText();
        }

        @NonNull
        @Override
        public View getContentView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLoadingIconView() {
            return config.getLoadingIcon();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }


        @Override
        public TextView getTitleView() {
            return null;
        }

        @Override
        public TextView getLoadingTextView() {
            return config.getLoadingText();
        }

        @Override
        public View getRetryView() {
            return config.getRetryView();
        }

        @Override
        public ImageView getErrorIconView() {
            return config.getErrorIcon();
        }
    }

    public NativeAdRender getRenderer() {
        return renderer;
    }
}
