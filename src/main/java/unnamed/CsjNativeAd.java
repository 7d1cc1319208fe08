/*
 * Adapts a TTNativeAd from the bytedance openadsdk to NativeAdRenderer, which keeps the ad in the
 * inherited adObject field. Most overridden getters forward to a TTNativeAd getter whose name
 * differs from their own, so getImageUrl yields the description and getCategory the title.
 * onRenderViews registers the caller's views with the SDK and routes its click and show callbacks
 * to the base class's onAdClick2 and onAdLoaded. bindView reaches onRenderViews only when a
 * reflective lookup on NativeAdRenderer fails. getImageList fills the inherited imageUrls cache on
 * its first call, and each method times its own work, printing only when the elapsed time passes a
 * fixed limit.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAd extends NativeAdRenderer<TTNativeAd> {

    public AdLoader adLoader;

    /**
     * Passes the ad and listener to NativeAdRenderer; the loader is kept in the public adLoader
     * field.
     */
    public CsjNativeAd(TTNativeAd allAd, AdEventListener adEventListener, AdLoader baseV2Loader) {
        super(allAd, adEventListener);
        adLoader = baseV2Loader;
    }

    /**
     * Returns the ad's description text from getDescription, not an image address.
     */
    @Override
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String description = adObject.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Destroys the wrapped ad rather than loading one; any exception from destroy is swallowed, so
     * callers never see a failure here.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        try {
            adObject.destroy();
        } catch (Exception e) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a fixed drawable id from this module's R class, the same for every ad.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int ygsdk_csj_ad_tag = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ygsdk_csj_ad_tag;
    }

    /**
     * Does nothing unless the ad is set and the list holds at least one view; an empty list
     * registers no listener, so no click or show events arrive.
     */
    @Override
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        if (adObject != null && clickableViews != null && clickableViews.size() > 0) {
            // The root is the container if given, else the first clickable view when it is a
            // ViewGroup, else that view's parent; with no parent, root stays null and is still
            // passed to the SDK.
            ViewGroup root = container;
            if (root == null) {
                View ckView = clickableViews.get(0);
                if (ckView instanceof ViewGroup) {
                    root = (ViewGroup) ckView;
                } else {
                    ViewGroup parent = (ViewGroup) ckView.getParent();
                    if (parent != null) {
                        root = parent;
                    }
                }
            }
            // Two separate copies serve as the click and creative lists, so later changes to the
            // caller's list, or to one copy, do not reach the other.
            ArrayList<View> clickViews = new ArrayList<>(clickableViews);
            ArrayList<View> creativeViews = new ArrayList<>(clickableViews);
            ((TTNativeAd) adObject).setDownloadListener(new AppDownloadListener());
            ((TTNativeAd) adObject).registerViewForInteraction(root, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                // Normal and creative clicks both call onAdClick2, so the base class counts either
                // kind the same way.
                @Override
                public void onAdClicked(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAd.this.onAdClick2();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218290L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAd.this.onAdClick2();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218290L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The SDK's show event is reported through onAdLoaded, so the base class's loaded
                // callback fires only once the ad is shown.
                @Override
                public void onAdShow(TTNativeAd ad) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAd.this.onAdLoaded();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218290L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The list is built once; later calls return the same cached list even if the ad's images
     * change, and an SDK null gives an empty list. The cached list itself is returned, so callers
     * that modify it change the cache.
     */
    @Override
    public List<String> getImageList() {
        long startTime = System.currentTimeMillis();
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> list = ((TTNativeAd) adObject).getImageList();
            if (list != null) {
                for (TTImage image : list) {
                    imageUrls.add(image.getImageUrl());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        List<String> ids = imageUrls;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ids;
    }

    /**
     * Returns the icon image's address from getIcon, or null when the ad has no icon.
     */
    @Override
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        TTImage icon = adObject.getIcon();
        if (icon != null) {
            String iconUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218283L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iconUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the ad's button text; TextUtils.isEmpty treats null and "" alike, so both fall back
     * to a decoded default.
     */
    @Override
    public String getClickUrl() {
        long startTime = System.currentTimeMillis();
        String buttonText = adObject.getButtonText();
        String text = buttonText;
        if (TextUtils.isEmpty(text)) {
            text = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Reports the ad's source string from getSource.
     */
    @Override
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        String source = adObject.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * Reads a JSONObject from the media extra map under a decoded key, then one string field via
     * optString. A null map leaves the result empty, and a missing key (null dereference) or a
     * value of another type (cast failure) is caught, also giving "".
     */
    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String result = "";
        Map<String, Object> customData = ((TTNativeAd) adObject).getMediaExtraInfo();
        if (customData != null) {
            try {
                JSONObject jsonObject = (JSONObject) customData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ignore) {

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = adObject.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    @Override
    public void bindView(@NonNull ViewGroup container, @NonNull View adView) {
        long startTime = System.currentTimeMillis();
        boolean has = false;
        // getDeclaredMethod sees only methods declared directly on NativeAdRenderer with
        // parameters (ViewGroup, List), not inherited ones; when it is found, this method does
        // nothing further.
        try {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            NativeAdRenderer.class.getDeclaredMethod(name, ViewGroup.class, List.class);
            has = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // Without the list-based method on the base class, register the single view directly
        if (!has) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            // The ad view becomes the only clickable view, so onRenderViews uses it as root when
            // it is a ViewGroup and the container is null.
            list.add(adView);
            onRenderViews(container, list);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the ad's title from getTitle.
     */
    @Override
    public String getCategory() {
        long startTime = System.currentTimeMillis();
        String title = adObject.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * True only when getInteractionType returns exactly 4; any other value gives false.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean isVideo = adObject.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }

    /**
     * Returns a fixed decoded string, whatever the wrapped ad's own button text is.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218283L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

}
