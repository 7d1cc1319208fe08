/*
 * Puts an ad's visual into a ViewGroup and sizes that group to fit it. onResult either adds the
 * renderer's own view and attaches a global layout listener chosen by videoMode, or adds a new
 * ImageView and asks Universal Image Loader for the first image URL. A failed load goes through
 * retryLoad into loadWithListener, which allows a single reload, while a completed load is posted
 * to the container and applied in applyBitmap. applyBitmap sets the container height from the
 * bitmap's ratio and, if the container has no width yet, reruns itself once after the next layout.
 * The instance keeps shared state across these steps: the current URL, the load count and the
 * one-shot layout guards.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.syvetor.basis.widget.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds one container plus the settings that shape its content. Rounding is fixed by the
 * constructor, while image style and video mode are set through setters before onResult runs.
 */
public class AdImageLoader extends AspectRatioBase {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * applyBitmap and the adjustViewLayout listener compare imageStyle against this value to
     * choose between forcing a 16:9 box and following the media's own ratio.
     */
    public static final int STYLE_DEFAULT = 1;
    /**
     * Target for addView and the source of width for every height calculation. Its layout params
     * are rewritten by adjustViewLayout and applyBitmap.
     */
    public ViewGroup container;
    /**
     * Set in onResult before loading, and read again by each retry, so a retry always requests the
     * same URL.
     */
    private String imageUrl;
    /**
     * Defaults to STYLE_DEFAULT. Any other value makes applyBitmap keep the bitmap's real ratio
     * and makes adjustViewLayout use 9:16 for landscape views.
     */
    @ImageStyle
    private int imageStyle = STYLE_DEFAULT;
    /**
     * 0 routes an ad view to adjustViewLayout and 1 to adjustMediaViewLayout. Any other value adds
     * the view with no resizing.
     */
    @VideoMode
    private int videoMode = 0;
    private boolean autoCircle;
    private boolean customCorners;
    /**
     * -1 means no uniform radius. Only values above zero select a rounded corner in
     * createImageView.
     */
    private int cornerRadius;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomLeft;
    private int cornerBottomRight;
    /**
     * Counts calls to loadWithListener over the life of the instance. It is never reset, so later
     * onResult calls share the same retry budget.
     */
    private int loadCount;
    /**
     * Set once the first zero-width pass in applyBitmap has attached its layout listener, so at
     * most one such listener is ever added.
     */
    private boolean layoutListenerAttached = false;
    /**
     * The layout listener reruns applyBitmap only when getAndIncrement returns 0, which caps that
     * rerun at one.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Plain rectangular ImageView: autoCircle false and radius -1.
     */
    public AdImageLoader(ViewGroup container) {
        this(container, false);
    }

    public AdImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * Uniform corners only take effect when cornerRadius is above zero. Passing 0 or a negative
     * value gives a plain ImageView.
     */
    public AdImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public AdImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * The parameter order is top-left, bottom-left, bottom-right, top-right, which differs from
     * the order passed to setCusCorner. Setting cornerRadius to -1 makes createImageView reach the
     * customCorners branch.
     */
    public AdImageLoader(ViewGroup container, int cornerTopLeft, int cornerBottomLeft, int cornerBottomRight, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    /**
     * Does nothing when imageUrl is null or empty. In that case the listener is never called, so
     * no retry and no bitmap follow.
     */
    private void loadImage(ImageLoadingListener imageLoadListener) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(this.imageUrl)) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().loadImage(
                    this.imageUrl,
                    ImageLoaderHelper.getConfig(),
                    imageLoadListener
            );
        }
        // The elapsed time is compared with a fixed threshold and printed only when it exceeds it.
        // The same pattern ends most methods here and does not affect the result.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResult(NativeAdRenderer<?> nativeAdRenderer) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no container or no renderer, nothing is added and no state changes.
        if (this.container == null || nativeAdRenderer == null) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1709280217836L)
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        View adView = nativeAdRenderer.getAdView();
        // A null ad view means the ad is shown as a plain image, built from its image list.
        if (adView == null) {
            ImageView createImageView;
            List<String> tags = nativeAdRenderer.getImageList();
            // With an empty or missing image list, the method returns without adding anything to
            // the container.
            if (tags == null || tags.size() == 0) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280217836L)
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            createImageView = createImageView();
            // Only the first image is used. It must be stored before loadImage runs, because
            // loadImage reads the field rather than taking a parameter.
            this.imageUrl = tags.get(0);
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.imageUrl);
            loadImage(new SimpleImageLoadingListener() {
                private void onBitmapLoaded(Bitmap bitmap, ImageView imageView) {
                    long currentTimeMillis = System.currentTimeMillis();
                    applyBitmap(bitmap, imageView);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709280217835L)
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The same listener object is passed on, so a retry's failure comes back here.
                    // loadWithListener's counter is what ends that loop.
                    AdImageLoader.retryLoad(AdImageLoader.this, this);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709280217835L)
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // post hands the work to the container's message queue, so sizes are read and
                    // changed on the UI thread. It also closes over the ImageView created above
                    // rather than the view argument of the callback.
                    container.post(
                            () -> onBitmapLoaded(bitmap, createImageView));
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709280217835L)
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // The -1 arguments are MATCH_PARENT for width and height. The view is added empty, and
            // its bitmap and the container's height arrive later through applyBitmap.
            container.addView(createImageView, -1, -1);
        } else {
            ViewUtils3.resetView(adView);
            container.addView(adView, -1, -1);
            // The ad view is added before its listener is attached. Sizing then waits for a layout
            // pass instead of reading sizes that are still zero.
            if (videoMode == 0) {
                adjustViewLayout(adView);
            } else if (videoMode == 1) {
                adjustMediaViewLayout(adView);
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280217836L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge used by the anonymous listener in onResult to reach loadWithListener on the
     * enclosing instance.
     */
    public static void retryLoad(AdImageLoader adImageLoader, SimpleImageLoadingListener imageLoadListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        adImageLoader.loadWithListener(imageLoadListener2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Retries the image load once; later failures are only logged
    private void loadWithListener(SimpleImageLoadingListener imageLoadListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadCount++;
        final String str = TAG;
        LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadCount);
        // The first failure raises the count to 1 and reloads. The second raises it to 2 and
        // returns here, so each instance makes at most two load attempts in total.
        if (this.loadCount > 1) {
            LogUtils2.error(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709280217836L)
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(imageLoadListener2);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280217836L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Resizes the inner media view rather than the container, so the media sits inside the
     * container at a computed width and height.
     */
    public void adjustMediaViewLayout(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                View view2 = view;
                // For a MediaViewLayout the measurements and the new sizes apply to its media
                // view. Any other view is used as it is.
                if (view2 instanceof MediaViewLayout) {
                    view2 = ((MediaViewLayout) view2).getMediaView();
                }
                int width = view2.getWidth();
                int height = view2.getHeight();
                // Zero sizes mean layout is not done yet. The listener stays attached and tries
                // again on the next pass.
                if (width == 0 || height == 0) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1709280217835L)
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Example for portrait media 1080x1920 in a 1080-wide container: d3 is 0.5625 and
                // d4 is forced to 16:9. That gives height i = 607 and width i2 = (int)(607*0.5625)
                // = 341.
                double d3 = (double) width / height;
                // Portrait media is fitted into a 16:9 box
                boolean z = height >= width;
                double d4 = d3;
                if (z) {
                    d4 = 1.7777777910232544d;
                }
                int width2 = container.getWidth();
                int height2 = container.getHeight();
                int i = (int) (((float) width2) / d4);
                int i2 = (int) (((float) i) * d3);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + height2);
                // The listener is removed only after it applies a change. When the computed size
                // already matches the container, it keeps firing on later layouts.
                if (i != height2 || i2 != width2) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    view2.getLayoutParams().height = i;
                    // A zero width, from a very small ratio, leaves the existing width param
                    // untouched rather than collapsing the view.
                    if (i2 != 0) {
                        view2.getLayoutParams().width = i2;
                    }
                    if (z) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1709280217835L)
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sizes the container, not the host view, from the host's measured ratio. The listener removes
     * itself at its first call, so it runs once.
     */
    public void adjustViewLayout(final View hostView) {
        long currentTimeMillis = System.currentTimeMillis();
        hostView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long currentTimeMillis = System.currentTimeMillis();
                hostView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = hostView.getWidth();
                int height = hostView.getHeight();
                double d3 = (double) width / height;
                boolean z = getImageStyle(AdImageLoader.this) == STYLE_DEFAULT;
                // Landscape keeps its real ratio under STYLE_DEFAULT and otherwise becomes 9:16.
                // Portrait or square becomes 16:9 under STYLE_DEFAULT and otherwise keeps its
                // ratio. For example, a 720x1280 host under STYLE_DEFAULT in a 1080-wide container
                // gives 607.
                if (height < width) {
                    if (!z) d3 = 0.5625d;
                } else if (z) {
                    d3 = 1.7777777910232544d;
                }
                int width2 = container.getWidth();
                int height2 = container.getHeight();
                int i = (int) (((float) width2) / d3);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + height2);
                // The container height is written only when it differs, which avoids a needless
                // layout request.
                if (i != height2) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + height2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    container.getLayoutParams().height = i;
                    container.requestLayout();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280217835L)
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read only in onResult, so it must be set before onResult to take effect.
     */
    public void setVideoMode(@VideoMode int videoMode) {
        long currentTimeMillis = System.currentTimeMillis();
        this.videoMode = videoMode;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read by applyBitmap and by the adjustViewLayout listener when they run, not when the setter
     * is called.
     */
    public void setImageStyle(@ImageStyle int imageStyle) {
        long currentTimeMillis = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Priority order is autoCircle, then a positive cornerRadius, then customCorners, then a plain
     * ImageView. Each result starts as CENTER_CROP, which applyBitmap may switch to FIT_XY.
     */
    public ImageView createImageView() {
        ImageView roundImageView;
        long currentTimeMillis = System.currentTimeMillis();
        if (autoCircle) {
            RoundImageView roundImageView2 = new RoundImageView(container.getContext());
            roundImageView2.setAutoCircle(true);
            roundImageView = roundImageView2;
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView3 = new RoundImageView(container.getContext());
            roundImageView3.setCusCorner(cornerRadius);
            roundImageView = roundImageView3;
        } else if (customCorners) {
            RoundImageView roundImageView4 = new RoundImageView(container.getContext());
            roundImageView4.setCusCorner(
                    cornerTopLeft, cornerTopRight,
                    cornerBottomLeft, cornerBottomRight
            );
            roundImageView = roundImageView4;
        } else {
            roundImageView = new ImageView(container.getContext());
        }
        roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return roundImageView;
    }

    /**
     * Static accessor that the layout-change listener in applyBitmap uses to reach the
     * per-instance counter.
     */
    public static AtomicInteger getLayoutCounter(AdImageLoader adImageLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicInteger atomicInteger = adImageLoader.layoutCounter;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return atomicInteger;
    }

    /**
     * Sets the bitmap in every case. The container height is set only when the container already
     * has a width.
     */
    public void applyBitmap(Bitmap bitmap, ImageView imageView) {
        long currentTimeMillis = System.currentTimeMillis();
        final String str = TAG;
        LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int width2 = container.getWidth();
        if (width2 != 0) {
            // The 16:9 fallback height: a container 1080 wide gives (int)(1080/1.7777778) = 607.
            int defaultHeight = (int) (width2 / 1.7777778F);
            double d4 = (double) width / height;
            int i;
            // Under STYLE_DEFAULT, an image no wider than 4:5 gets the 16:9 box and is cropped by
            // CENTER_CROP. Example: a 600x1200 bitmap has ratio 0.5, so the height is 607.
            if (imageStyle == STYLE_DEFAULT && d4 <= 0.8d) {
                LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight);
                i = defaultHeight;
            } else {
                // Any other image sets the height to the image's ratio and switches to FIT_XY to
                // fill it. Example: a 1200x600 bitmap in a 1080-wide container gives height 540.
                i = (int) (width2 / d4);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            }
            LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height + StringDecoder.decode(new byte[]{}, new byte[]{}) + width2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            container.getLayoutParams().height = i;
            // requestLayout is called only when the new height differs from the 16:9 height. The
            // layout param itself is written in every case.
            if (defaultHeight != i) {
                LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                container.requestLayout();
            }
        } else if (!layoutListenerAttached) {
            // Container not measured yet: retry once after the first layout pass
            LogUtils2.info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutListenerAttached = true;
            // The listener removes itself at its first layout change and reruns applyBitmap. If
            // the container is still zero-wide then, the attached flag stops a second listener and
            // only the bitmap is set.
            imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i3, int i4, int i5, int i6,
                                           int i7, int i8, int i9, int i10) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + i3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i4 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i5 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i6);
                    imageView.removeOnLayoutChangeListener(this);
                    if (getLayoutCounter(AdImageLoader.this).getAndIncrement() == 0) {
                        applyBitmap(bitmap, imageView);
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1709280217835L)
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        // Runs after either branch, so the image appears even while the container is still
        // unmeasured.
        imageView.setImageBitmap(bitmap);
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280217836L)
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor that the global layout listener in adjustViewLayout uses to read imageStyle.
     */
    public static int getImageStyle(AdImageLoader adImageLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = adImageLoader.imageStyle;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280217836L)
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }
}
