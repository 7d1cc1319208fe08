/*
 * Wraps a Baidu NativeResponse, held by the base class in adObject, behind the NativeAdRenderer
 * accessors. Most getters return one field of the response under a base-class name that differs
 * from it (description, logo URL, icon URL, brand name, title). getImageList builds an image list
 * once and caches it in imageUrls. Rendering runs from bindView into onRenderViews, which
 * registers the views with the response and forwards exposure and click callbacks to the base
 * class's onAdLoaded and onAdClick2. Each method times its own body and prints the elapsed time
 * only past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdRenderer<NativeResponse> {

    public BaiduNativeAd2(NativeResponse nativeResponse, AdEventListener adEventListener) {
        // The NativeResponse becomes adObject in the base class, and every getter below reads it
        // from there, so a null response makes those getters throw.
        super(nativeResponse, adEventListener);
    }
    /** 获取原生响应 */
    public static Object getNativeResponse(BaiduNativeAd2 baiduNativeAd2) {
        // Static accessor for adObject, typed as Object. The exposure callback inside
        // onRenderViews calls it and casts the result back to NativeResponse.
        long startTime = System.currentTimeMillis();
        Object obj = baiduNativeAd2.adObject;
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed time is printed only when it exceeds this fixed constant; the same check ends
        // every method in this class.
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null, because this adapter builds no view of its own and callers must
        // supply views to bindView.
        return null;
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's description text under the image-URL accessor.
        String desc = this.adObject.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Only the timing check runs, since the ad content already arrived through the
        // constructor.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // The ad-type accessor yields Baidu's logo URL from the response.
        String baiduLogoUrl = this.adObject.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baiduLogoUrl;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable from this module's resources, the same for every ad.
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @Override
    public List<String> getImageList() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call only and is cached even when empty, so later calls
        // return the same list without reading the response again.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            // A single image URL wins. Multi-picture URLs are used only when it is null or empty,
            // and if both are missing the list stays empty.
            if (!TextUtils.isEmpty(this.adObject.getImageUrl())) {
                this.imageUrls.add(this.adObject.getImageUrl());
            } else if (this.adObject.getMultiPicUrls() != null &&
                    this.adObject.getMultiPicUrls().size() > 0) {
                this.imageUrls.addAll(this.adObject.getMultiPicUrls());
            }
        }
        List<String> list = this.imageUrls;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // The package-name accessor returns the response's icon URL.
        String iconUrl = this.adObject.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        // getAdActionType() == 2 (see isVideoAd) picks the download label, and any other value
        // picks the detail label. Both come from the application's resources through SdkCore.
        int identifier = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String str = SdkCore.getApplication().getResources().getString(identifier);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        // The landing-URL accessor returns the brand name.
        String brandName = this.adObject.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // The same fixed string is returned for every ad, whatever the response holds.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        // The category accessor returns the ad title.
        String title = this.adObject.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only for action type 2. getClickUrl uses this result to choose its label.
        boolean isDownload = this.adObject.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isDownload;
    }

    @Override
    public void bindView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean methodFound = false;
        // Name of the method looked up on NativeAdRenderer with a (ViewGroup, List) signature.
        String methodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only render here when the base class does not declare the list-based method itself
        try {
            // getDeclaredMethod sees only methods declared directly on NativeAdRenderer, not
            // inherited ones. A miss throws NoSuchMethodException, which prints a stack trace and
            // leaves methodFound false.
            NativeAdRenderer.class
                    .getDeclaredMethod(methodName, ViewGroup.class, List.class);
            methodFound = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!methodFound) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            // The single view is wrapped in a one-element list so the list-based path handles both
            // entry points.
            onRenderViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        // clickView follows viewGroup and becomes the view passed to recordImpression on exposure.
        View clickView = viewGroup;
        long startTime = System.currentTimeMillis();
        // Nothing is registered without a response or at least one view. An empty list therefore
        // wires no callbacks.
        if (this.adObject != null && list != null && list.size() > 0) {
            // With no container given, one is derived from the first view. Example: a TextView
            // inside a FrameLayout makes the FrameLayout both container and exposed view, while a
            // ViewGroup in first place is used as is. A detached non-group view leaves both null.
            if (viewGroup == null) {
                View view = list.get(0);
                if (view instanceof ViewGroup) {
                    viewGroup = (ViewGroup) view;
                    clickView = viewGroup;
                } else if (view.getParent() != null) {
                    viewGroup = (ViewGroup) view.getParent();
                    clickView = viewGroup;
                } else {
                    viewGroup = null;
                    clickView = null;
                }
            }
            // Final copy, so the anonymous listener can capture the view resolved above.
            final View exposedView = clickView;
            // The same list is passed for both view-list arguments, so every rendered view gets
            // the same interaction handling.
            this.adObject.registerViewForInteraction(viewGroup, list, list, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd2.this)).recordImpression(exposedView);
                    // Exposure, not loading, is what triggers onAdLoaded on the base class.
                    BaiduNativeAd2.this.onAdLoaded();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        PrintStream out = System.out;
                        out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    // Exposure failures are not forwarded; the error code is ignored.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        PrintStream out = System.out;
                        out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks reach the base class through onAdClick2.
                    BaiduNativeAd2.this.onAdClick2();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        PrintStream out = System.out;
                        out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    // Union clicks and status changes (below) only run the timing check.
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        PrintStream out = System.out;
                        out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217969L) {
                        PrintStream out = System.out;
                        out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217975L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
