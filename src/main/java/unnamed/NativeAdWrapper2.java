/*
 * Adapts a NativeUnifiedADData from the ad library to the NativeAdRenderer contract, mapping its
 * text, image and icon fields onto the renderer getters and wiring clicks, exposure, errors and
 * video into the app. onRenderViews is the core: it finds or creates a NativeAdContainer around
 * the host layout, binds the ad to it, and turns library callbacks into onAdClick2, onAdLoaded or
 * an error report through StatsReporter2. For video ads getAdView must run before onRenderViews,
 * because the MediaView it creates is what onRenderViews later binds. bindView calls onRenderViews
 * itself only when a base-class method looked up by reflection is absent. Every method times
 * itself and prints the elapsed milliseconds only past a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper2 extends NativeAdRenderer<NativeUnifiedADData> {

    /**
     * Passed as both width and height of the small action view placed inside a newly created ad
     * container; computed once when the class loads.
     */
    private static final int containerPadding = TimedConverter.convertTimedAlt(15.0F);

    /**
     * title, sourceUrl and appTag are read only through the static accessors at the end of the
     * class, which feed the error report in onADError.
     */
    @SuppressWarnings({"FieldCanBeLocal", "unused"})
    private final String title;
    private final String sourceUrl;
    private final String appTag;
    /**
     * Created lazily by getAdView for pattern type 2 ads and bound in onRenderViews; it stays null
     * for other ad types, which skips video binding.
     */
    private MediaView mediaView;
    
    public NativeAdWrapper2(NativeUnifiedADData adObject,
                            String title, 
                            String sourceUrl, 
                            String appTag, 
                            AdEventListener listener) {
        // Delegates with a null VideoOption, which onRenderViews replaces with a default-built
        // option when it binds video.
        this(adObject, null, title, sourceUrl, appTag, listener);
    }

    /**
     * Not final, because onRenderViews stores the default it builds here so later renders reuse
     * it.
     */
    private VideoOption videoOption;

    public NativeAdWrapper2(NativeUnifiedADData adObject,
                            VideoOption videoOption,
                            String title,
                            String sourceUrl,
                            String appTag, 
                            AdEventListener listener) {
        super(adObject, listener);
        this.title = title;
        this.sourceUrl = sourceUrl;
        this.appTag = appTag;
        this.videoOption = videoOption;
    }

    @Override
    public String getImageUrl() {
        // As in every method here, m marks the start and l the elapsed milliseconds; the value
        // returned never depends on this timing.
        long m = System.currentTimeMillis();
        // The ad's description text is what this getter returns.
        String desc = adObject.getDesc();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getButtonText() {
        long m = System.currentTimeMillis();
        // The button text comes from StringDecoder, not from the ad object.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void loadAd() {
        long m = System.currentTimeMillis();
        // Releases the wrapped ad through destroy; any Exception from it is swallowed, so the call
        // returns normally.
        if (adObject != null) {
            try {
                adObject.destroy();
            } catch (Exception ignored) {
            }
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long m = System.currentTimeMillis();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon resource is provided; 0 is returned unconditionally.
        return 0;
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long m = System.currentTimeMillis();
        // Returns without binding only when the container is missing and at least one clickable
        // view was passed.
        if (container == null && clickableViews != null && clickableViews.size() > 0) {
            long l = System.currentTimeMillis() - m;
            if (l > 1709280218014L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = container.getContext();
        // A NativeAdContainer among the container's ancestors is reused; only when none is found
        // is a new one added to the container, filling it in both directions.
        NativeAdContainer adLayer = findAdContainer2(container);
        List<View> boundViews;
        if (adLayer == null) {
            adLayer = new NativeAdContainer(context);
            container.addView(adLayer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Clicks on the first given view are forwarded to a small view inside the new ad container
            View actionView = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(actionView);
            adLayer.addView(actionView, containerPadding, containerPadding);
            View finalActionView = actionView;
            // Only the first clickable view gets a listener, so clickableViews must not be empty
            // on this path; each tap is passed to the action view bound to the ad and also
            // reported to the analytics helper.
            clickableViews.get(0).setOnClickListener(v -> {
                long m2 = System.currentTimeMillis();
                finalActionView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long l2 = System.currentTimeMillis() - m2;
                if (l2 > 1709280218014L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // When an ad container already exists, the caller's views are bound directly and no
            // action view is added.
            boundViews = clickableViews;
        }
        // The logged count is the number of views the caller passed, not the number bound.
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickableViews.size());
        // The ad is bound to adLayer with the chosen view list before its event listener is set.
        adObject.bindAdToView(context, adLayer, null, boundViews);

        // Library events map onto the base class: a click calls onAdClick2, exposure calls
        // onAdLoaded, and an error becomes a StatsReporter2 result with code 1; status changes are
        // only timed.
        adObject.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long m2 = System.currentTimeMillis();
                onAdClick2();
                long l2 = System.currentTimeMillis() - m2;
                if (l2 > 1709280218014L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long m2 = System.currentTimeMillis();
                // The message joins the numeric error code and the library's message text with a
                // decoded string between them.
                String msg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports through the application-wide StatsReporter2, passing the title, source
                // URL and app tag captured at construction.
                StatsReporter2.getInstance(SdkCore.getApplication())
                        .reportAdResult(1, getTitle(NativeAdWrapper2.this), getSourceUrl(NativeAdWrapper2.this), getAppTag(NativeAdWrapper2.this), msg);
                long l2 = System.currentTimeMillis() - m2;
                if (l2 > 1709280218014L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long m2 = System.currentTimeMillis();
                onAdLoaded();
                long l2 = System.currentTimeMillis() - m2;
                if (l2 > 1709280218014L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long m2 = System.currentTimeMillis();
                long l2 = System.currentTimeMillis() - m2;
                if (l2 > 1709280218014L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Video is bound only if getAdView already created mediaView; otherwise the ad renders
        // without a media view.
        if (mediaView != null) {
            if (videoOption == null) {
                // Built once with builder defaults and kept in the field for later calls.
                videoOption = new VideoOption.Builder().build();
            }
            // Every media callback below does nothing apart from its own timing.
            adObject.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long m2 = System.currentTimeMillis();
                    long l2 = System.currentTimeMillis() - m2;
                    if (l2 > 1709280218014L) {
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private NativeAdContainer findAdContainer2(ViewGroup container) {
        long m = System.currentTimeMillis();
        // maxTry counts from 5 down to 0, so at most six ancestors are checked, starting with the
        // direct parent, and the container itself is never tested; for example, a
        // NativeAdContainer seven levels up is not found and null is returned.
        int maxTry = 5;
        ViewParent parent = container.getParent();
        while (maxTry >= 0) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long l = System.currentTimeMillis() - m;
                if (l > 1709280218014L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            }
            // A null parent means the top of the hierarchy was reached before the limit ran out.
            if (parent == null) {
                break;
            }
            parent = parent.getParent();
            maxTry--;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    @NonNull
    public List<String> getImageList() {
        long m = System.currentTimeMillis();
        // The list is built once and cached in the inherited imageUrls field, so later calls
        // return the same list even if the ad's images change.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<String> list = adObject.getImgList();
            if (list != null && !list.isEmpty()) {
                imageUrls.addAll(list);
            } else {
                // With no multi-image list, the single image URL is used, so the result has
                // exactly one entry, even when getImgUrl returns null.
                imageUrls.add(adObject.getImgUrl());
            }
        }
        List<String> list = imageUrls;
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getPackageName() {
        long m = System.currentTimeMillis();
        // The ad's icon URL is what this getter returns.
        String iconUrl = adObject.getIconUrl();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getClickUrl() {
        long m = System.currentTimeMillis();
        // The click URL comes from StringDecoder, not from the ad object.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getLandingUrl() {
        long m = System.currentTimeMillis();
        // The ad title is what this getter returns.
        String title = adObject.getTitle();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getAdView() {
        long m = System.currentTimeMillis();
        // Pattern type 2 gets a MediaView built on the application context and reused on later
        // calls; any other type returns null.
        if (adObject.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(SdkCore.getApplication());
            }
            MediaView mediaView = this.mediaView;
            long l = System.currentTimeMillis() - m;
            if (l > 1709280218014L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View view) {
        long m = System.currentTimeMillis();
        boolean supportMethod = false;
        // getDeclaredMethod sees only methods declared on NativeAdRenderer itself with parameters
        // (ViewGroup, List), not inherited ones; a miss prints the stack trace and leaves
        // supportMethod false.
        try {
            //noinspection JavaReflectionMemberAccess
            NativeAdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ViewGroup.class, List.class);
            supportMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when that method is absent does this call onRenderViews itself, with the given view
        // as the only clickable view; when it is present nothing is rendered here.
        if (!supportMethod) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(view);
            onRenderViews(container, clickableViews);
        }
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCategory() {
        long m = System.currentTimeMillis();
        // Prefers the app name from the ad's getAppMiitInfo result when it is present and
        // non-empty; otherwise the ad title is returned.
        if (adObject.getAppMiitInfo() != null && !TextUtils.isEmpty(adObject.getAppMiitInfo().getAppName())) {
            String e = adObject.getAppMiitInfo().getAppName();
            long l = System.currentTimeMillis() - m;
            if (l > 1709280218014L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return e;
        }
        String title = adObject.getTitle();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long m = System.currentTimeMillis();
        // The result is the ad's isAppAd flag.
        boolean appAd = adObject.isAppAd();
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }

    /**
     * These static accessors let the anonymous listener in onRenderViews read the fields set at
     * construction; each returns its field unchanged.
     */
    public static String getSourceUrl(NativeAdWrapper2 wrapper) {
        long m = System.currentTimeMillis();
        String str = wrapper.sourceUrl;
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getTitle(NativeAdWrapper2 wrapper) {
        long m = System.currentTimeMillis();
        String str = wrapper.title;
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getAppTag(NativeAdWrapper2 wrapper) {
        long m = System.currentTimeMillis();
        String str = wrapper.appTag;
        long l = System.currentTimeMillis() - m;
        if (l > 1709280218014L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}
