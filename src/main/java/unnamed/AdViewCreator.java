/*
 * Builds a native-ad renderer whose views all come from one shared AdViewConfig. The constructor
 * picks PlainBanner or CompactBanner from the config's vertical offset, and getRenderer returns
 * that choice. Both inner classes are non-static, so they read the outer config field. Each one
 * writes its rootView into the config as the container and answers every view getter by reading a
 * config accessor back. Getter names and accessor names do not line up (the logo comes from
 * getLoadingIcon, the action view from getRetryView), so this class is the only place that mapping
 * is defined.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class AdViewCreator {

    private final AdViewConfig config;
    private final NativeAdRender renderer;

    public AdViewCreator(Context context, ViewGroup container, AdViewConfig config) {
        // The config must be assigned before a renderer is built, because both inner-class
        // constructors call config.setContainer. In the other order that call would hit a null
        // field.
        this.config = config;
        // Only the exact value 1 selects PlainBanner. Any other value, such as 0, 2 or a negative
        // number, gives CompactBanner.
        if (config.getVerticalOffset() == 1) {
            renderer = new PlainBanner(context, container);
        } else {
            renderer = new CompactBanner(context, container);
        }
    }

    public class CompactBanner extends NativeAdView4 {
        public CompactBanner(Context context, ViewGroup container) {
            super(context, container);
            // Stores the inherited rootView as the container, so getBannerContainer returns that
            // view from then on.
            config.setContainer(rootView);
        }

        @Override
        public TextView getTitleView() {
            return config.getErrorText();
        }

        @Override
        public ImageView getIconView() {
            return config.getEmptyIcon();
        }

        @Override
        public void initStyle() {
            // The container is set again right before the AdImageLoader is built, so the loader
            // gets the rootView as it is at that moment.
            config.setContainer(rootView);
            setImageLoader(new AdImageLoader(getBannerContainer()));

        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public TextView getDescView() {
            return config.getEmptyText();
        }

        @NonNull
        @Override
        public View getRootView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getLoadingIcon();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }

        @Override
        public TextView getTitleTextView() {
            return config.getLoadingText();
        }

        @Override
        public View getActionView() {
            return config.getRetryView();
        }

        @Override
        public ImageView getTagView() {
            return config.getErrorIcon();
        }
    }


    public class PlainBanner extends AbstractBannerView {
        public PlainBanner(Context context, ViewGroup container) {
            super(context, container);
            // Same container step as in CompactBanner, so getBannerContainer also returns this
            // banner's rootView.
            config.setContainer(rootView);
        }

        @Override
        public TextView getTextView() {
            return config.getErrorText();
        }

        @Override
        public ImageView getIconView() {
            return config.getEmptyIcon();
        }

        @Override
        public void initStyle() {
            config.setContainer(rootView);
            setImageLoader(new AdImageLoader(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getContainer();
        }

        @Override
        public TextView getDescView() {
            return config.getEmptyText();
        }

        @NonNull
        @Override
        public View getRootView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getLoadingIcon();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutId();
        }


        @Override
        public TextView getTitleView() {
            // PlainBanner has no title view and returns null. The error text that CompactBanner
            // uses as its title goes through getTextView here instead.
            return null;
        }

        @Override
        public TextView getTitleTextView() {
            return config.getLoadingText();
        }

        @Override
        public View getActionView() {
            return config.getRetryView();
        }

        @Override
        public ImageView getTagView() {
            return config.getErrorIcon();
        }
    }

    /**
     * Returns the instance chosen in the constructor; every call gives the same renderer.
     */
    public NativeAdRender getRenderer() {
        return renderer;
    }
}
