/*
 * Adapts a unified native ad from the com.qq.e SDK to the RewardVideoBidAd flow. loadAd asks the
 * SDK for one ad. Its listener keeps the first item returned, prices it from its eCPM, wraps it in
 * a NativeAdWrapper2 renderer and marks the ad loaded; when nothing comes back it reports failure
 * instead. The bid callbacks, showAd, onResume, destroy and getAdInfo all act on that stored item,
 * so they do nothing before a load succeeds, except getAdInfo, which throws. Static helpers let
 * the anonymous listener read and write the inherited state, and every method other than the
 * constructor times itself and prints only past a fixed threshold, without changing its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends RewardVideoBidAd {

    /**
     * The one SDK ad item kept from the last successful load. It stays null until onADLoaded gets
     * a non-empty list, and every method that uses it checks for null except extractAdJson.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * Hands every argument to the superclass unchanged; no SDK object exists until loadAd runs.
     */
    public GdtNativeAd(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState adType, String reportKey) {
        super(context, loader, config, listener, adType, reportKey);
    }


    /**
     * Delegates to extractAdJson and passes on its exceptions, including the NullPointerException
     * raised when nativeAd is still null.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject adInfo = extractAdJson();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the measured time exceeds the fixed threshold; it never affects
        // the returned JSON.
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Logs the platform name, posId and both arguments in chunks, then calls sendLossNotification
     * on the stored item with the int argument first, a fixed 1 second and the string argument
     * third. Nothing is sent when no ad has loaded.
     */
    @Override
    public void onBidReady(String reporter, int nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.nativeAd != null) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + posId + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + reporter + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + nativeAd);
            this.nativeAd.sendLossNotification(nativeAd, 1, reporter);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the stored item a win notification carrying the inherited finalPrice; skipped when no
     * ad has loaded.
     */
    @Override
    public void onBidFailed() {
        long currentTimeMillis = System.currentTimeMillis();
        IBidding bidding;
        if ((bidding = nativeAd) != null) {
            bidding.sendWinNotification(finalPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new NativeUnifiedAD on each call, using the four-argument constructor only when
     * bidToken is non-empty, and requests one ad with loadData(1). The outcome is reported only
     * through the listener below, not by this method's return.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();

        // Both callbacks reach the outer instance through the static helpers, passing
        // GdtNativeAd.this.
        NativeADUnifiedListener loadListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeAd) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as no fill; only index 0 is used and any further
                // items are ignored.
                if (nativeAd != null && !nativeAd.isEmpty()) {
                    GdtNativeAd.this.nativeAd = nativeAd.get(0);
                    // Both price inputs, the eCPM and the eCPM level, are read from the item just
                    // stored.
                    GdtNativeAd.this.setPrice(GdtNativeAd.this.nativeAd.getECPM(), GdtNativeAd.getNativeAd(GdtNativeAd.this).getECPMLevel());
                    GdtNativeAd.this.handleExtras(GdtNativeAd.this.nativeAd.getExtraInfo());
                    VideoOption option = null;
                    // Both helpers read soundMode. With 0 no VideoOption is built and null is
                    // passed on. With 1 the option mutes autoplay and the detail page. With any
                    // other value, such as 2, an option is built with both unmuted.
                    if (GdtNativeAd.getPlayMode(GdtNativeAd.this) != 0) {
                        boolean muted = GdtNativeAd.getAutoPlayMode(GdtNativeAd.this) == 1;
                        option = (new VideoOption.Builder()).setAutoPlayMuted(muted).setDetailPageMuted(muted).build();

                    }
                    // The renderer is stored before loaded is set and onAdLoaded fires, so a
                    // listener reacting to the load finds adWrapper ready for showAd.
                    GdtNativeAd.setPresenter(GdtNativeAd.this, new NativeAdWrapper2(GdtNativeAd.this.nativeAd, option, GdtNativeAd.getRequestId(GdtNativeAd.this), GdtNativeAd.this.getSourceConfig().getPlatformName(), GdtNativeAd.getPosId(GdtNativeAd.this), GdtNativeAd.getAdListener(GdtNativeAd.this)));
                    GdtNativeAd.setLoaded(GdtNativeAd.this, true);
                    // The listener is null-checked before onAdLoaded; the loaded flag above is set
                    // either way.
                    if (GdtNativeAd.getAdListenerSafe(GdtNativeAd.this) != null) {
                        GdtNativeAd.getAdListenerRaw(GdtNativeAd.this).onAdLoaded();
                    }
                } else {
                    // No fill goes only through notifyFailed; unlike onNoAD, it sends no report
                    // and no error message.
                    GdtNativeAd.reportNoFill(GdtNativeAd.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // Sends a report with an empty string, 0 and 3 before logging the SDK error code
                // and message.
                GdtNativeAd.this.sendReport("", 0, 3);
                LogUtils2.error(GdtNativeAd.getLogTag(GdtNativeAd.this), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getErrorMsg());

                // Two failure paths run in order: notifyFailed first, then reportLoadError with
                // the error code and message joined into one string.
                GdtNativeAd.reportAdFailure(GdtNativeAd.this);
                GdtNativeAd.notifyFailure(GdtNativeAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + error.getErrorMsg());

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218022L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        (TextUtils.isEmpty(bidToken) ? new NativeUnifiedAD(context, posId, loadListener) : new NativeUnifiedAD(context, posId, loadListener, bidToken)).loadData(1);

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, whether or not an ad has loaded, so it does not follow the loaded flag.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true regardless of state.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When a renderer exists, its listener is replaced by a CompositeAdListener over adListener
     * with a null second argument, whose onAdPrepared only delegates to the parent. bindActivity
     * runs whether or not a renderer was set, so calling this before a load still binds the
     * activity.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeAdRenderer renderer = this.adWrapper;
        if (renderer != null) {

            renderer.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdPrepared() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onAdPrepared();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709280218022L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


            });

        }
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Runs the superclass cleanup first, then calls destroy on the SDK item if one was loaded. The
     * field is not set back to null afterwards.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's raw JSON through three nested private fields of the SDK objects.
    public JSONObject extractAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = this.nativeAd;
        // The first two lookups use the runtime class of the object they read from; each step
        // dereferences the previous result, so a null at any level throws.
        Object adData = ReflectUtil.getField(nativeAd, nativeAd.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtil.getField(adData, adData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the model's runtime class. The cast
        // throws ClassCastException if the value found there is not a JSONObject.
        JSONObject json = (JSONObject) ReflectUtil.getField(adModel, adModel.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Calls super.onResume before resuming the SDK item; the item is skipped when nothing has
     * loaded.
     */
    @Override
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();

        if (nativeAd != null) {
            nativeAd.resume();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Most of the static helpers below are called by the loadAd listener with GdtNativeAd.this;
     * this one returns the stored item, which may be null.
     */
    public static NativeUnifiedADData getNativeAd(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData nativeAd = ad.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Returns soundMode, the same field getAutoPlayMode reads; loadAd builds a VideoOption only
     * when it is not 0.
     */
    public static int getPlayMode(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        int autoPlayMode = ad.soundMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlayMode;
    }

    /**
     * Returns soundMode; loadAd treats the value 1 as muted playback.
     */
    public static int getAutoPlayMode(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        int autoPlayMode = ad.soundMode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return autoPlayMode;
    }

    /**
     * Returns the inherited requestId, which is passed to NativeAdWrapper2.
     */
    public static String getRequestId(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = ad.requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static String getPosId(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String posId = ad.posId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * getAdListenerRaw, getAdListenerSafe and getAdListener all return the same adListener field,
     * with no extra checks.
     */
    public static AdEventListener getAdListenerRaw(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * reportNoFill and reportAdFailure both call notifyFailed and do nothing else.
     */
    public static void reportNoFill(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited logTag used by the onNoAD error log.
     */
    public static String getLogTag(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Replaces the stored SDK item and returns the argument unchanged.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd ad, NativeUnifiedADData nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void reportAdFailure(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.notifyFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getAdListenerSafe(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in.
     */
    public static boolean setLoaded(GdtNativeAd ad, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.loaded = loaded;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Stores the renderer that showAd later configures, and returns it.
     */
    public static NativeAdRenderer setPresenter(GdtNativeAd ad, NativeAdRenderer presenter) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.adWrapper = presenter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return presenter;
    }

    /**
     * Passes the message straight to reportLoadError.
     */
    public static void notifyFailure(GdtNativeAd ad, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.reportLoadError(s);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getAdListener(GdtNativeAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }
}
