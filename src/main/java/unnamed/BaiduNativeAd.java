/*
 * Adapts a NativeResponse to the NativeAdRenderer contract, with each overridden getter mapped to
 * a field of that response. bindView leads to onRenderViews, which registers the container and
 * clickable views with the response. The listener it installs records the impression and forwards
 * exposure and click to the base class. getAdView builds a video view once from the context stored
 * by the constructor and reuses it afterwards. Each method times its own body and prints only when
 * the elapsed milliseconds pass a fixed threshold, so the timing never changes a result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd extends NativeAdRenderer<NativeResponse> {

    private Context context;
    /**
     * Set on the first getAdView call that has a video and a context, and returned on later calls.
     */
    public XNativeView nativeView;

    public BaiduNativeAd(Context context, NativeResponse adObject, AdEventListener adEventListener) {
        super(adObject, adEventListener);
        setContext(context);
    }

    /**
     * Static accessor for adObject, used by the interaction listener to reach the response through
     * the outer instance.
     */
    public static Object getResponse(BaiduNativeAd ad) {
        long startTime = System.currentTimeMillis();
        Object response = ad.adObject;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Stores the context that getAdView later needs to build the video view; while it is null,
     * getAdView returns null.
     */
    public void setContext(Context activity) {
        long startTime = System.currentTimeMillis();
        this.context = activity;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public void onRenderViews(@NonNull final ViewGroup container, @NonNull final List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when the response is missing or there is no clickable view.
        if (adObject != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup adViewGroup = container;
            // With no container, the first clickable view is used if it is a ViewGroup, otherwise
            // its parent. A detached plain view leaves the container null, and null is then passed
            // on to registration.
            if (container == null) {
                // 使用第一个视图或其父视图作为容器
                View adView = clickableViews.get(0);
                if (adView instanceof ViewGroup) {
                    adViewGroup = (ViewGroup) adView;
                } else if (adView.getParent() != null) {
                    adViewGroup = (ViewGroup) (adView.getParent());
                } else {
                    adViewGroup = null;
                }
            }
            ViewGroup finalAdViewGroup = adViewGroup;

            // The same container given to registration is the view later passed to
            // recordImpression.
            View adView = adViewGroup;

            ((NativeResponse) adObject).registerViewForInteraction(finalAdViewGroup, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getResponse(BaiduNativeAd.this)).recordImpression(adView);
                    BaiduNativeAd.this.onAdLoaded();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Only this click callback is forwarded to the base class; the union-click and
                    // status callbacks only log.
                    BaiduNativeAd.this.onAdClick2(); //增加点击事件上报
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int status) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adObject.getBaiduLogoUrl());
        // Returns the logo URL, despite the method name.
        String logoUrl = adObject.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public List<String> getImageList() {
        long startTime = System.currentTimeMillis();
        // The list is built once and cached in imageUrls. A single image URL wins over the
        // multi-picture list. For example, an empty image URL with three multi-picture URLs gives
        // a list of three. If neither is present, an empty list is cached, so later calls do not
        // query the response again.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(adObject.getImageUrl())) {
                this.imageUrls.add(adObject.getImageUrl());
            } else if (((NativeResponse) adObject).getMultiPicUrls() != null && ((NativeResponse) adObject).getMultiPicUrls().size() > 0) {
                this.imageUrls.addAll(((NativeResponse) adObject).getMultiPicUrls());
            }
        }
        List<String> tags = this.imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // Returns the icon URL, not a package name.
        String iconUrl = adObject.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the description text, not an image URL.
        String desc = adObject.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        // Returns button text, not a URL: the detail string by default, or the download string
        // when isVideoAd is true, that is, when the action type is 2.
        int btnId = R.string.baidu_ad_btn_ad_detail;
        if (isVideoAd()) {
            btnId = R.string.baidu_ad_btn_ad_download;
        }
        String btnText = SdkCore.getApplication().getResources().getString(btnId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnText;
    }

    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the brand name.
        String brandName = adObject.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // A response counts as a video only with a non-empty video URL and a positive duration;
        // otherwise there is no view to return.
        if (TextUtils.isEmpty(adObject.getVideoUrl()) || adObject.getDuration() <= 0) {
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            if (this.context == null) {
                LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217970L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The view is created and rendered only once, with a one-dp gray progress bar on
            // black, and later calls return the same instance.
            if (nativeView == null) {
                nativeView = new XNativeView(context);
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                nativeView.setNativeItem(adObject);
                nativeView.render();
            }
            XNativeView view = nativeView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217970L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return view;
        }

    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        // getDeclaredMethod sees only methods declared on NativeAdRenderer itself, not inherited
        // ones. Only when that class lacks a method of this name taking (ViewGroup, List) does
        // this method render the ad itself, using adView as the sole clickable view.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            Class<?> impClass = NativeAdRenderer.class;
            impClass.getDeclaredMethod(methodName, ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!hasMethod) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<View>();
            list.add(adView);
            onRenderViews(container, list);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        // Returns the title.
        String title = adObject.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the response's action type equals 2; getClickUrl uses this to choose its
        // button text.
        boolean isDownload = adObject.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The text comes from a fixed decode and does not depend on the response.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public void loadAd() {
        // Nothing is loaded here; the response is already supplied through the constructor.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217970L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
