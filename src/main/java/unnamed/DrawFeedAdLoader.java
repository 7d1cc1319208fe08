/*
 * Loads a single draw-feed ad through the TTAdSdk ad manager and wraps it for rendering, as a
 * bidding ad source built on the shared base class. loadAd sends the slot from createAdSlot to the
 * native loader. Its asynchronous callback either marks the load failed and reports an error, or
 * keeps the first returned ad, forwards its media extras, stores a CsjNativeAd wrapper in
 * adWrapper and notifies the listener. getExtraInfo, bindActivity and destroy act on the
 * drawFeedAd field, which is set only by a successful load callback. The callback reaches
 * base-class state through the static helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdLoader extends BiddingAdSource {
    /**
     * Null until onDrawFeedAdLoad receives a non-empty list, then holds the first ad of that list.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdLoader(Context context, AdLoaderBase adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener
      listener, ResourceState resourceState, String tag) {
        super(context, adConfig, positionConfigItem, listener, resourceState, tag);
    }

	 // Reads the ad's raw JSON by reflecting through the SDK's internal fields
	 @Override
  public Object getExtraInfo() throws Throwable {
     // The chain reads a field of drawFeedAd, then a field of that object, then calls a
     // no-argument method and casts its result to JSONObject. Any reflection failure or failed
     // cast propagates through the throws clause. It depends on drawFeedAd having been set by a
     // load.
     long g = System.currentTimeMillis();

        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(drawFeedAd)
          .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
          .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
          .get())
          .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long g2 = System.currentTimeMillis() - g;
          if(g2>1709280218282L){
           System.out.println(g2+StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}

        @Override
    public void destroy() {
            long g = System.currentTimeMillis();

        // The null guard lets destroy run before any ad has loaded. The SDK ad is released before
        // the base class does its own cleanup.
        if (drawFeedAd != null) {
            drawFeedAd.destroy();
        }
        super.destroy();

            long g2 = System.currentTimeMillis() - g;
            if(g2>1709280218282L){
                System.out.println(g2+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

    public static NativeAdRenderer setWrapper(DrawFeedAdLoader loader, NativeAdRenderer result) {
        long g = System.currentTimeMillis();

        // Stores the wrapper in the base adWrapper field and returns the same object, so the call
        // can be used inline.
        loader.adWrapper = result;
    long g2=System.currentTimeMillis()-g;if(g2>1709280218282L){System.out.println(g2+StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;}

    /**
     * Used for an empty ad list, whereas onLoadError below is used for SDK errors; both pass the
     * message to reportLoadError.
     */
    public static void onLoadFailed(DrawFeedAdLoader loader, String message) {
        long g = System.currentTimeMillis();

        loader.reportLoadError(message);

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to cleanupAfterEmpty: both call markLoadFailed, one on the error path and one on
     * the empty-list path.
     */
    public static void cleanupAfterError(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        loader.markLoadFailed();

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadError(DrawFeedAdLoader loader, String message) {
        long g = System.currentTimeMillis();

        loader.reportLoadError(message);

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void cleanupAfterEmpty(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        loader.markLoadFailed();

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag given at construction, used as the log tag in the error callback.
     */
    public static String getLoadTag(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        String result = loader.tag;

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdEventListener getListener(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        AdEventListener result = loader.listener;

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * getListener, getListenerCopy and getAdListener all return the same loader.listener field.
     */
    public static AdEventListener getListenerCopy(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        AdEventListener result = loader.listener;

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static AdEventListener getAdListener(DrawFeedAdLoader loader) {
        long g = System.currentTimeMillis();

        AdEventListener result = loader.listener;

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public String getBidToken() {
        long g = System.currentTimeMillis();

        // The token is built from the same slot that loadAd uses, with false and 9 passed through
        // to the SDK as given.
        String biddingToken

                =TTAdSdk.getAdManager().getBiddingToken(createAdSlot(),false,9);
        long g2=System.currentTimeMillis()-g;if(g2>1709280218282L){System.out.println(g2+StringDecoder.decode(new byte[]{},new byte[]{}));}return biddingToken;}

        @Override
    public void loadAd() {
            long g = System.currentTimeMillis();

            // Loading is asynchronous: this method returns right after issuing the request, and
            // the outcome arrives later in onError or onDrawFeedAdLoad.
            createAdNative2().loadDrawFeedAd(createAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long g = System.currentTimeMillis();

                // The loader is marked failed first. The code and message are then joined into one
                // string for reportLoadError, and an info line is logged under the loader's tag.
                cleanupAfterError(DrawFeedAdLoader.this);
                onLoadError(DrawFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                LogUtils2.info(getLoadTag(DrawFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long g2 = System.currentTimeMillis() - g;

                if (g2 > 1709280218298L) {
                    System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
                long g = System.currentTimeMillis();

                // A null or empty list is handled like a failure: marked failed, then reported
                // with a fixed message. The early return skips storing a wrapper and notifying the
                // listener.
                if (ads == null || ads.isEmpty()) {
                    cleanupAfterEmpty(DrawFeedAdLoader.this);
                    onLoadFailed(DrawFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    long g2 = System.currentTimeMillis() - g;

                    if (g2 > 1709280218298L) {
                        System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is kept, and any further ads in the list are ignored.
                drawFeedAd = ads.get(0);

                // The media extras reach the base class before the listener is notified.
                reportExtras(drawFeedAd.getMediaExtraInfo());

                drawFeedAd.setCanInterruptVideoPlay(true);
                // adWrapper is set before onAdLoaded fires, so it is already in place during that
                // call.
                setWrapper(DrawFeedAdLoader.this, new CsjNativeAd(drawFeedAd, getAdListener(DrawFeedAdLoader.this), DrawFeedAdLoader.this));
                // With a null listener the ad is still stored and wrapped, just without a
                // notification.
                if (getListener(DrawFeedAdLoader.this) != null) {
                    getListenerCopy(DrawFeedAdLoader.this).onAdLoaded();
                }

                long g2 = System.currentTimeMillis() - g;

                if (g2 > 1709280218298L) {
                    System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long g2=System.currentTimeMillis()-g;if(g2>1709280218282L){System.out.println(g2+StringDecoder.decode(new byte[]{},new byte[]{}));}}

    @Override
    public AdViewHolder wrapAdView(AdViewHolder holder) {
        long g = System.currentTimeMillis();

        // The base class result comes first, and a result that is already a BannerAdRender is
        // returned unchanged.
        AdViewHolder result = super.wrapAdView(holder);
        if (result instanceof BannerAdRender) {

            long g2 = System.currentTimeMillis() - g;

            if (g2 > 1709280218282L) {
                System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }


        // Without a resource or a container, the base result is kept as is.
        ViewGroup container = resource == null ? null : resource.getContainer();

        if (container == null) {

            long g2 = System.currentTimeMillis() - g;

            if (g2 > 1709280218282L) {
                System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
        // Otherwise a new BannerAdRender built on the container replaces the base result.
        BannerAdRender bannerAdRender = new BannerAdRender(context, container);

        // Gradient colors are applied only when getSizes is non-null, and a text color only when
        // getIndex is non-zero. An index of 0 leaves the renderer's text color untouched.
        if (resource.getSizes() != null) {
            bannerAdRender.setGradientColors(resource.getSizes());
        }

        if (resource.getIndex() != 0) {
            bannerAdRender.setTextColor(resource.getIndex());
        }

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bannerAdRender;
    }

    @Override
    public void bindActivity(Activity activity) {
        long g = System.currentTimeMillis();

        // A non-null activity is handed to the loaded ad for download flows, which requires
        // drawFeedAd to be set already.
        if (activity != null) {
            drawFeedAd.setActivityForDownloadApp(activity);
        }

        // The base class gets the activity in every case, including null.
        super.bindActivity(activity);

        long g2 = System.currentTimeMillis() - g;

        if (g2 > 1709280218282L) {
            System.out.println(g2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
