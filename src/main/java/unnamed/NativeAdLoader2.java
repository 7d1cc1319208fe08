/*
 * Loads one native ad from the SDK and passes it to the shared loading machinery inherited from
 * KsBiddingAd. loadAd waits for the SDK to be ready, then requestNativeAd builds a scene and
 * registers a listener. On failure or an empty result, the listener finishes loading before it
 * reports the error. On success it stores the first ad, applies its media extra info, wraps it in
 * NativeAdWrapper3 as adWrapper and notifies the event listener. The static helpers read and write
 * the private nativeAd and the inherited fields. getAdInfo relies on a completed successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class NativeAdLoader2 extends KsBiddingAd {

    /**
     * Holds the first ad from the latest successful load. It stays null until onNativeAdLoad
     * receives a usable list, so calling getAdInfo earlier throws NullPointerException.
     */
    private KsNativeAd nativeAd;
    public NativeAdLoader2(Context ctx, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener eventListener, ResourceState resourceState, String str) {
        super(ctx, adLoaderBase, positionConfigItem, eventListener, resourceState, str);
    }


    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is handed to runWhenSdkReady, so loadAd returns no result itself. The
        // outcome arrives only through the listener callbacks set up in requestNativeAd.
        runWhenSdkReady(() -> requestNativeAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Unconditionally reports this loader as supported.
        return true;
    }

    @Override
    public void bindActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void requestNativeAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class's builder, so position and request settings are
        // decided in KsBiddingAd, not here.
        KsScene adScene = buildSceneBuilder().build();
        KsLoadManager.NativeAdListener nativeAdListener = new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(NativeAdLoader2.getPosId(NativeAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // finishLoading runs before the error is reported, so loading state is already
                // reset when listeners hear about the failure.
                resetOnError(NativeAdLoader2.this);

                // The SDK error code and message are joined into a single string for
                // reportLoadError.
                onLoadError(NativeAdLoader2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad( @Nullable List<KsNativeAd> adList) {
                long startTime = System.currentTimeMillis();
                // A null list, an empty list or a null first element all count as no fill and take
                // the same reset-then-report path. Only element 0 is ever used, and any further
                // ads are ignored.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    resetOnEmpty(NativeAdLoader2.this);
                    onNoAdLoaded(NativeAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // The ad must be stored first, because the following lines read it back
                    // through getNativeAd.
                    setNativeAd(NativeAdLoader2.this, adList.get(0));
                    NativeAdLoader2.this.applyExtraData(getNativeAd(NativeAdLoader2.this).getMediaExtraInfo());
                    // The wrapper is built and stored even when no event listener is set, so
                    // adWrapper is updated on every successful load.
                    setAdResponse(NativeAdLoader2.this, new NativeAdWrapper3(getNativeAd(NativeAdLoader2.this), getAdEventListener(NativeAdLoader2.this)));
                    // getAdListener and getAdCallback both return the same adEventListener field,
                    // so this check guards the onAdLoaded call against a missing listener.
                    if (getAdListener(NativeAdLoader2.this) != null) {
                        getAdCallback(NativeAdLoader2.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218213L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        KsAdSDK.getLoadManager().loadNativeAd(adScene, nativeAdListener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the AdInfo held by the SDK's native ad object through reflection.
    @Override
    public Object getAdInfo() throws Throwable {
        // getDeclaredField only searches fields declared on the ad's runtime class, not its
        // superclasses. A missing field (NoSuchFieldException) or a non-AdInfo value
        // (ClassCastException) propagates to the caller through the Throwable clause.
        long startTime = System.currentTimeMillis();
        Class<?> aClass = nativeAd.getClass();
        Field field = aClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets a non-public field be read from outside its class.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;

    }

    /**
     * Static accessor for the private nativeAd, used from the anonymous listener. It returns null
     * before a successful load.
     */
    public static KsNativeAd getNativeAd(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        KsNativeAd ksNativeAd2 = NativeAdLoader2.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd2;
    }

    /**
     * Does the same as onNoAdLoaded: both forward the message to reportLoadError and differ only
     * in which callback uses them.
     */
    public static void onLoadError(NativeAdLoader2 NativeAdLoader2, String str) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same adEventListener field as getAdCallback and getAdEventListener.
     */
    public static AdEventListener getAdListener(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = NativeAdLoader2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns its argument, so a caller can store and use the ad in one expression.
     */
    public static KsNativeAd setNativeAd(NativeAdLoader2 NativeAdLoader2, KsNativeAd ksNativeAd) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.nativeAd = ksNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksNativeAd;
    }

    /**
     * Writes the inherited adWrapper field and returns the renderer it was given.
     */
    public static NativeAdRenderer setAdResponse(NativeAdLoader2 NativeAdLoader2, NativeAdRenderer renderer) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.adWrapper = renderer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderer;
    }

    public static void onNoAdLoaded(NativeAdLoader2 NativeAdLoader2, String str) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to getAdListener. It is used for the onAdLoaded call after that method's null
     * check.
     */
    public static AdEventListener getAdCallback(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = NativeAdLoader2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Identical to getAdListener. It supplies the listener passed into NativeAdWrapper3.
     */
    public static AdEventListener getAdEventListener(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        AdEventListener adEventListener = NativeAdLoader2.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Does the same as resetOnEmpty: both call finishLoading, one on the error path and one on the
     * no-fill path.
     */
    public static void resetOnError(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetOnEmpty(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        NativeAdLoader2.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the inherited positionId, which the error callback uses when logging.
     */
    public static String getPosId(NativeAdLoader2 NativeAdLoader2) {
        long startTime = System.currentTimeMillis();
        String string = NativeAdLoader2.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

}
