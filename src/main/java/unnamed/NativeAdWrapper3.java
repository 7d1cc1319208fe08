/*
 * Adapts a KsNativeAd to the NativeAdRenderer contract, so generic rendering code can read text,
 * images, video and an icon from it and hook its clicks. Most getters pass one KsNativeAd field
 * straight through, and that field often differs from what the getter's name suggests, so callers
 * get exactly the mapping shown in each method. Interaction is wired in onRenderViews, which
 * registers views with the SDK and turns its click and show callbacks into onAdClick2 and
 * onAdLoaded on this wrapper. bindView reaches onRenderViews only when a reflection lookup fails,
 * and getImageList caches its result in the inherited imageUrls field.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper3 extends NativeAdRenderer<KsNativeAd> {

    public NativeAdWrapper3(KsNativeAd adObject, AdEventListener adListener) {
        super(adObject, adListener);
    }

    @Override
    public String getImageUrl() {
        long y = System.currentTimeMillis();
        // Returns the ad's description text, not an image URL, passing through whatever the SDK
        // gives.
        String adDescription = adObject.getAdDescription();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adDescription;
    }

    @Override
    public String getButtonText() {
        long y = System.currentTimeMillis();
        // The label is a fixed string from StringDecoder and does not depend on the wrapped ad.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public void loadAd() {
        // Performs no work; the wrapper only reads from the ad object it was constructed with.
        long y = System.currentTimeMillis();
        // do nothing
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long y = System.currentTimeMillis();
        // Every ad gets the same ygsdk_kuaishou_ad_tag drawable, whatever its content.
        int ygsdk_kuaishou_ad_tag = R.drawable.ygsdk_kuaishou_ad_tag;
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_kuaishou_ad_tag;
    }

    public KsNativeAd getNativeAd() {
        long y = System.currentTimeMillis();
        // Exposes the wrapped SDK ad so callers can use SDK calls this wrapper does not cover.
        KsNativeAd nativeAd = (KsNativeAd) adObject;
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup adParentView, @NonNull List<View> clickViews) {
        long y = System.currentTimeMillis();
        // Registration is skipped when there is no ad or the click list is null or empty, so in
        // those cases no click or show callbacks are ever wired for this ad.
        if (adObject != null && clickViews != null && clickViews.size() > 0) {
            // A null parent is replaced from the first click view: that view itself if it is a
            // ViewGroup, otherwise its parent; a detached non-group view leaves the parent null
            // when it reaches the SDK.
            if (adParentView == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adParentView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adParentView = (ViewGroup) view.getParent();
                }
            }
            ((KsNativeAd)adObject).registerViewForInteraction(adParentView,clickViews,
                    new KsNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                            long y = System.currentTimeMillis();
                            // SDK clicks are forwarded to the outer wrapper's onAdClick2, the only
                            // path by which clicks reach the wrapper's listener.
                            NativeAdWrapper3.this.onAdClick2();
                            long time = System.currentTimeMillis() - y;
                            if (time > 1709280218207L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow(KsNativeAd ksNativeAd) {
                            long y = System.currentTimeMillis();
                            // The SDK's show event is reported as onAdLoaded, so the wrapper's
                            // load callback fires when the SDK reports the ad as shown, not when
                            // data arrives.
                            NativeAdWrapper3.this.onAdLoaded();
                            long time = System.currentTimeMillis() - y;
                            if (time > 1709280218207L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
                            long y = System.currentTimeMillis();
                            long time = System.currentTimeMillis() - y;
                            if (time > 1709280218207L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // Returning false means this listener does not claim the download
                            // dialog.
                            return false;
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long y = System.currentTimeMillis();
                            long time = System.currentTimeMillis() - y;
                            if (time > 1709280218207L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long y = System.currentTimeMillis();
                            long time = System.currentTimeMillis() - y;
                            if (time > 1709280218207L) {
                                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getImageList() {
        long y = System.currentTimeMillis();
        // The list is built on the first call and cached; later calls return the same list object,
        // so a caller's changes are seen by every later caller, and a null SDK list leaves a
        // cached empty list that is never rebuilt. For example, two SDK images give a two-element
        // list of their URLs in SDK order.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<KsImage> list = ((KsNativeAd)adObject).getImageList();
            if (list != null) {
                for (KsImage item : list) {
                    imageUrls.add(item.getImageUrl());
                }
            }
        }
        List<String> result = imageUrls;
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPackageName() {
        long y = System.currentTimeMillis();
        // Returns the app icon URL, not a package name.
        String appIconUrl = adObject.getAppIconUrl();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appIconUrl;
    }

    @Override
    public String getClickUrl() {
        long y = System.currentTimeMillis();
        // The action description is returned; TextUtils.isEmpty treats null and an empty string
        // alike, so both are replaced by a fixed string from StringDecoder.
        String iconUrl = adObject.getActionDescription();
        if (TextUtils.isEmpty(iconUrl)) {
            iconUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getLandingUrl() {
        long y = System.currentTimeMillis();
        // Returns the ad source label reported by the SDK, not a URL.
        String source = adObject.getAdSource();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public View getAdView() {
        long y = System.currentTimeMillis();
        // 视频默认静音
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);
        View videoView = ((KsNativeAd)adObject).getVideoView(SdkCore.getApplication(), videoPlayConfig);

        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return videoView;
    }

    @Override
    public void bindView(@NonNull ViewGroup rootView, @NonNull View nativeView) {
        long y = System.currentTimeMillis();
        // getDeclaredMethod looks only at methods NativeAdRenderer itself declares with parameters
        // (ViewGroup, List), ignoring inherited ones, so the result depends on that class alone.
        boolean isSupport = false;
        try {
            NativeAdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isSupport = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Only when the lookup threw is nativeView wrapped in a one-element click list and
        // registered through onRenderViews with rootView as parent; when the method exists,
        // bindView registers nothing.
        if (!isSupport) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViewList = new ArrayList<>();
            clickViewList.add(nativeView);
            onRenderViews(rootView, clickViewList);
        }
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCategory() {
        long y = System.currentTimeMillis();
        // Returns the advertised app's name as the category.
        String appName = adObject.getAppName();
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isVideoAd() {
        long y = System.currentTimeMillis();
        // True only when the SDK interaction type equals 1; every other value, including 0, yields
        // false.
        int interactionType = adObject.getInteractionType();
        boolean result = interactionType == 1;
        long time = System.currentTimeMillis() - y;
        if (time > 1709280218207L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
