/*
 * Fills an inflated native ad layout from one NativeAdRenderer data object and hands the filled
 * views back to that object. Subclasses choose the layout and which views exist by overriding the
 * getters, and a getter that returns null makes setNativeDate skip that field. The constructor
 * inflates the layout and then calls initStyle, so the root view and context are ready before any
 * override runs. loadParams supplies fallback text shared by the title and description lookups,
 * and setShakeEnabled together with setAdType decide whether setNativeDate adds a shake layer.
 * setNativeDate ends by tagging the banner container and passing it, the container and the
 * clickable views to the data object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeAdRender implements AdViewHolder {

    public static final boolean DEBUG_MODE = true;
    public static final boolean STRICT_MODE = false;
    /**
     * Set only by setDeprecatedFlag and not read anywhere in this class.
     */
    public boolean interactive;
    /**
     * Set by setHighlighted and not read in this class.
     */
    public boolean highlighted;
    /**
     * Holds the flag passed to setShowClose, not whether the ad has been displayed.
     */
    public boolean shown;
    public ViewGroup rootView;

    /**
     * Fallback text from loadParams. getDefaultText prefers this over mapDesc whenever it is
     * non-empty.
     */
    private String mapTitle;
    private String mapDesc;
    private Context context;
    /**
     * setNativeDate compares this with 51 to decide whether to overlay a shake layer on the banner
     * when no shake container exists.
     */
    private int adType;
    /**
     * Only read in setNativeDate. It is false by default, so no shake layer is added unless
     * setShakeEnabled(true) runs before rendering.
     */
    private boolean shakeEnabled;
    /**
     * Receives the data object near the end of setNativeDate, and null means that step is skipped.
     * initStyle sets it during construction, and setImageLoader can replace it later.
     */
    public AspectRatioBase imageLoader;

    public NativeAdRender(Context context, ViewGroup parent) {
        // Keeps the application context rather than the passed one, and getContext returns it.
        // Inflation below still uses the passed context.
        this.context = context.getApplicationContext();
        // attachToRoot is false, so the parent only supplies layout params and whoever uses
        // getRootView must add the view to a parent.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        // Runs after rootView is assigned because overrides look up child views in it. Being
        // called from a constructor, it runs before any subclass field initializers.
        initStyle();
    }

    /**
     * Text for the view from getTitleView: the data's image URL value, or getDefaultText when that
     * value is null or empty. For example, with no image URL and loadParams having set only
     * mapDesc, the result is mapDesc.
     */
    private String resolveDesc(NativeAdRenderer<?> data) {
        long startTime = System.currentTimeMillis();
        String desc = data.getImageUrl();
        if (TextUtils.isEmpty(desc)) {
            desc = getDefaultText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * Same lookup as resolveDesc but starting from the data's category. The result goes to the
     * view from getTitleTextView.
     */
    private String resolveTitle(NativeAdRenderer<?> data) {
        long startTime = System.currentTimeMillis();
        String title = data.getCategory();
        if (TextUtils.isEmpty(title)) {
            title = getDefaultText();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * Returns mapTitle if non-empty, else mapDesc. That can itself be null when loadParams never
     * ran or the map lacked the key.
     */
    private String getDefaultText() {
        long startTime = System.currentTimeMillis();
        String text;
        if (!TextUtils.isEmpty(mapTitle)) {
            text = mapTitle;
        } else {
            text = mapDesc;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    // Once the banner is laid out, places a shake layer of the same size and position over it.
    private void addShakeLayer() {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup bannerContainer = getBannerContainer();
        // Measured size and position are only valid after layout, so the overlay is deferred to
        // the first global layout pass.
        bannerContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // Removed first so the overlay is added once, not again on every later layout
                // pass.
                bannerContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Assumes the banner's parent is a ViewGroup, otherwise the cast throws.
                ViewGroup mask = (ViewGroup) bannerContainer.getParent();
                // Inflated against mask with attachToRoot false so the layer gets mask's layout
                // params type. It is then added with the banner's measured width and height.
                View shakeLayer = LayoutInflater.from(bannerContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, mask, false);
                mask.addView(shakeLayer, new ViewGroup.LayoutParams(bannerContainer.getMeasuredWidth(), bannerContainer.getMeasuredHeight()));
                shakeLayer.setX(bannerContainer.getX());
                shakeLayer.setY(bannerContainer.getY());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217838L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null or empty map leaves any earlier mapTitle and mapDesc unchanged. A non-empty map that
     * lacks a key sets that field to null.
     */
    public void loadParams(Map<String, String> params) {
        long startTime = System.currentTimeMillis();
        if (params != null && params.size() > 0) {
            mapTitle = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mapDesc = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + mapTitle + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapDesc);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default, so getClickableViews skips it and setNativeDate loads no icon unless a
     * subclass overrides this.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Replaces the current loader, including the one initStyle set. Passing null turns off the
     * onResult call in setNativeDate.
     */
    public void setImageLoader(AspectRatioBase lis) {
        long startTime = System.currentTimeMillis();
        this.imageLoader = lis;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean enable) {
        long startTime = System.currentTimeMillis();
        this.shakeEnabled = enable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the constructor. When the layout has a logo view, wraps it in an
     * ImageResponseHandler that setNativeDate later feeds through onResult; without one,
     * imageLoader stays null.
     */
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        ImageView logo = getLogoView();
        if (logo != null) {
            setImageLoader(new ImageResponseHandler(logo));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps nulls out of the list, but duplicates are still added.
     */
    public void addIfNotNull(List<View> views, View view) {
        long startTime = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long startTime = System.currentTimeMillis();
        Context context1 = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context1;
    }

    /**
     * Stores into the public shown field.
     */
    @Override
    public void setShowClose(boolean isAdShowClose) {
        long startTime = System.currentTimeMillis();
        this.shown = isAdShowClose;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdType(int adType) {
        long startTime = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default. In setNativeDate a non-null container receives the shake layer directly,
     * while null falls back to addShakeLayer only when adType is 51.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setHighlighted(boolean isHighlightAd) {
        long startTime = System.currentTimeMillis();
        this.highlighted = isHighlightAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public View getRootView() {
        return rootView;
    }

    /**
     * 关闭按钮，没有时为 null
     */
    @Nullable
    public View getCloseView() {
        return null;
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public void showSkipView(boolean show) {
    }

    public void setMarqueeEnabled(boolean enabled) {
    }

    /**
     * Returns rootView as the caller's chosen type. The cast is unchecked, so a wrong type fails
     * with ClassCastException where the caller uses the result.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) container;
    }

    /**
     * Collects, in order, the desc view, banner container, icon view, title text view, title view
     * and root view, skipping nulls. The same view can appear twice when two getters return it.
     */
    public List<View> getClickableViews() {
        long startTime = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        addIfNotNull(views, getDescView());
        addIfNotNull(views, getBannerContainer());
        addIfNotNull(views, getIconView());
        addIfNotNull(views, getTitleTextView());
        addIfNotNull(views, getTitleView());
        addIfNotNull(views, getRootView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }

    /**
     * Stores into interactive, which nothing in this class reads.
     */
    @Override
    public void setDeprecatedFlag(boolean isOpen) {
        long startTime = System.currentTimeMillis();
        this.interactive = isOpen;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null by default. When a subclass returns a view, setNativeDate shows the ad title there, or
     * hides the view when that title is empty.
     */
    public TextView getDescView2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AspectRatioBase getImageLoader() {
        long startTime = System.currentTimeMillis();
        AspectRatioBase listener1 = imageLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener1;
    }

    /**
     * Null data returns early with no view changed. Otherwise it fills text and images, optionally
     * adds the shake layer, then tags the banner container and hands it to the data object.
     * getBannerContainer must not return null here, since its result is used without a check.
     */
    @Override
    public void setNativeDate(NativeAdRenderer<?> data) {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null == data) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217839L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        //设置标题
        final TextView titleView = getTitleTextView();
        if (titleView != null) {
            titleView.setText(resolveTitle(data));
        }
        //设置描述
        final TextView tv_desc = getDescView2();
        if (tv_desc != null) {
            String desc = data.getAdTitle();
            if (TextUtils.isEmpty(desc)) {
                tv_desc.setVisibility(View.GONE);
            } else {
                tv_desc.setVisibility(View.VISIBLE);
                tv_desc.setText(desc);
            }
        }
        //设置标签图标
        if (data.getIconRes() != 0) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                tagView.setImageResource(data.getIconRes());
            }
            ViewUtils3.show(tagView);
        } else if (!TextUtils.isEmpty(data.getAdType())) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                ImageLoader.getInstance().displayImage(data.getAdType(), tagView, ImageLoaderHelper.getConfig());
            }
            ViewUtils3.show(tagView);
        } else {
            ViewUtils3.hide(getTagView());
        }
        // Despite the getter's name, this view shows the data's click URL value.
        final TextView tv_tag = getDescView();
        if (tv_tag != null) {
            tv_tag.setText(data.getClickUrl());
        }
        //设置广告描述语
        final TextView descView = getTitleView();
        if (descView != null) {
            descView.setText(resolveDesc(data));
        }
        // Runs after all text is set, so the loader works from the same data once the labels are
        // filled.
        if (imageLoader != null) {
            imageLoader.onResult(data);
        }
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                // attachToRoot is true, so the shake layer goes inside the supplied container at
                // once. addShakeLayer instead waits for layout and overlays the banner.
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (adType == 51) {
                addShakeLayer();
            }
        }
        ImageView iconView = getIconView();
        if (iconView != null) {
            // Logo source order is the package name value, then the first entry of the image list.
            // Only a null result hides the icon, and INVISIBLE keeps its space. An empty package
            // name with no list entry stays non-null, so the view is shown.
            String logoUrl = data.getPackageName();
            if (TextUtils.isEmpty(logoUrl)) {
                List<String> tags = data.getImageList();
                if (tags != null && tags.size() > 0) {
                    logoUrl = tags.get(0);
                }
            }
            if (logoUrl != null) {
                iconView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(logoUrl, iconView, ImageLoaderHelper.getConfig());
            } else {
                iconView.setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup container = getBannerContainer();
        // Records the layout id and this renderer on the banner container before renderAd receives
        // it.
        container.setTag(R.id.tag_layout_id, getLayoutId());
        container.setTag(R.id.tag_native_render, this);

        // Gathered after all setters have run, so the list reflects the final views.
        final List<View> clickableViews = getClickableViews();
        ViewGroup bannerView = getContainer();
        // The data object gets this renderer before renderAd and renderViews run, so those calls
        // can reach it.
        data.setAdData(this);

        data.renderAd(container, bannerView);
        data.renderViews(container, clickableViews);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217839L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
