/*
 * Adapts a Baidu NativeResponse, held in the inherited adObject, to the NativeAdRenderer methods
 * by reading its description, logo, images, icon, brand, title and action type. onRenderViews
 * registers a container and clickable views with the response. Its listener forwards exposure to
 * onAdLoaded and clicks to onAdClick2 on the base class. bindView routes one view into
 * onRenderViews only when a reflective lookup on NativeAdRenderer fails. getAdView lazily builds
 * and renders a single XNativeView, so a non-null context must already be set through the
 * constructor or setContext. Most getters query the response on every call; getImageList and
 * getAdView cache their results.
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

public class NativeAdWrapper extends NativeAdRenderer<NativeResponse> {

    /**
     * Used only by getAdView to build the XNativeView; while it is null, getAdView returns null.
     */
    private Context context;

    /**
     * Created on the first getAdView call that has a context, then returned as-is on later calls.
     */
    private XNativeView nativeView;

    public NativeAdWrapper(Context context, NativeResponse nativeResponse, AdEventListener sspAdListener) {
        super(nativeResponse, sspAdListener);
        this.setContext(context);
    }

    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's description text, possibly null, straight from getDesc.
        String desc = ((NativeResponse) this.adObject).getDesc();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        // Supplies the Baidu logo URL reported by the response.
        String logoUrl = ((NativeResponse) this.adObject).getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }

    @Override
    public List<String> getImageList() {
        long startTime = System.currentTimeMillis();
        // Built once: the first call fills the list, and later calls return that same list even if
        // it came out empty.
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            // A non-empty main image URL wins, so a response that has both a main image and
            // multiple pictures yields a one-element list. The multi-picture list is used only
            // when the main URL is empty.
            if (!TextUtils.isEmpty(((NativeResponse) this.adObject).getImageUrl())) {
                imageUrls.add(((NativeResponse) this.adObject).getImageUrl());
            } else if (((NativeResponse) this.adObject).getMultiPicUrls() != null && ((NativeResponse) this.adObject).getMultiPicUrls().size() > 0) {
                imageUrls.addAll(((NativeResponse) this.adObject).getMultiPicUrls());
            }
        }
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        // Supplies the response's icon URL.
        String iconUrl = ((NativeResponse) this.adObject).getIconUrl();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        // Action type 2 (see isVideoAd) selects the download label and any other type selects the
        // detail label. The text is read through the application held by AppContextHolder, not
        // this wrapper's context.
        int textRes = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppContextHolder.getApplication().getResources().getString(textRes);
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        // Supplies the brand name reported by the response.
        String brandName = ((NativeResponse) this.adObject).getBrandName();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Always the bundled Baidu logo drawable, whatever the response contains.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    @Override
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        // With no response or an empty clickable list, nothing is registered and no callbacks will
        // ever fire.
        if (this.adObject != null && clickableViews != null && clickableViews.size() > 0) {
            // Despite the annotation, a null container is recovered from the first clickable view:
            // that view itself if it is a ViewGroup, otherwise its parent. If it has no parent,
            // the container stays null.
            if (container == null) {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                }
            }
            // Copied into a final local so the anonymous listener records the impression on the
            // same container that was registered.
            final View impressionView = container;
            ((NativeResponse) this.adObject).registerViewForInteraction(container, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long exposedStart = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ((NativeResponse) adObject).recordImpression(impressionView);
                    // The impression is recorded with the response before exposure is reported to
                    // the base class as onAdLoaded.
                    onAdLoaded();
                    long exposedElapsed = System.currentTimeMillis();
                    exposedElapsed -= exposedStart;
                    if (exposedElapsed > 1709280217975L) {
                        System.out.println(exposedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long clickStart = System.currentTimeMillis();
                    LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The qualified this is needed because the anonymous listener declares its own
                    // onAdClick, which would otherwise be called recursively.
                    NativeAdWrapper.this.onAdClick2();
                    long clickElapsed = System.currentTimeMillis();
                    clickElapsed -= clickStart;
                    if (clickElapsed > 1709280217975L) {
                        System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Union clicks, exposure failures and status changes are received but not
                // forwarded to the base class or listener.
                @Override
                public void onAdUnionClick() {
                    long unionClickStart = System.currentTimeMillis();
                    long unionClickElapsed = System.currentTimeMillis();
                    unionClickElapsed -= unionClickStart;
                    if (unionClickElapsed > 1709280217975L) {
                        System.out.println(unionClickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long failedStart = System.currentTimeMillis();
                    long failedElapsed = System.currentTimeMillis();
                    failedElapsed -= failedStart;
                    if (failedElapsed > 1709280217975L) {
                        System.out.println(failedElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long statusStart = System.currentTimeMillis();
                    long statusElapsed = System.currentTimeMillis();
                    statusElapsed -= statusStart;
                    if (statusElapsed > 1709280217975L) {
                        System.out.println(statusElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        // Supplies the ad title from the response.
        String title = ((NativeResponse) this.adObject).getTitle();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // Action type 2 is the only value treated as true here; getClickUrl relies on this to pick
        // its label.
        boolean result = ((NativeResponse) this.adObject).getAdActionType() == 2;
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns the same fixed text for every response, whatever its action type.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public void loadAd() {
        // There is no separate loading step for this source; the wrapper works on the response it
        // was constructed with.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        boolean found = false;
        // Registers the single view here only when the base class lacks the list-based method
        try {
            // getDeclaredMethod finds only methods declared on NativeAdRenderer itself, at any
            // access level, and ignores inherited ones. Finding the method sets found, which skips
            // the registration below.
            NativeAdRenderer.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            found = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!found) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The one view becomes both the clickable and the creative view passed on to
            // registerViewForInteraction.
            List views = new ArrayList();
            views.add(view);
            onRenderViews(container, views);
        }
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // No view can be built without a context, so callers must handle a null result.
        if (this.context == null) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis();
            elapsed -= startTime;
            if (elapsed > 1709280217971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            if (this.nativeView == null) {
                this.nativeView = new XNativeView(this.context);
                // Progress bar settings: shown, gray on a black background, 1dp high.
                nativeView.setShowProgress(true);
                nativeView.setProgressBarColor(Color.GRAY);
                nativeView.setProgressBackgroundColor(Color.BLACK);
                nativeView.setProgressHeightInDp(1);
                // The response must be bound to the view before render draws it.
                nativeView.setNativeItem(this.adObject);
                nativeView.render();
            }
            long elapsed = System.currentTimeMillis();
            elapsed -= startTime;

            if (elapsed > 1709280217971L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.nativeView;
        }
    }

    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        // Setting a different context after getAdView has built the view does not rebuild it,
        // because nativeView is reused.
        this.context = context;
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Object getNativeResponse(NativeAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        // Exposes the wrapped SDK object without a cast for callers outside the class hierarchy. A
        // null wrapper throws NullPointerException here.
        Object response = wrapper.adObject;
        long elapsed = System.currentTimeMillis();
        elapsed -= startTime;
        if (elapsed > 1709280217971L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }
}
