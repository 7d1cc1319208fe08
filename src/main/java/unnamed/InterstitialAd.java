/*
 * Adapts a UnifiedInterstitialAD from the com.qq.e ads SDK to the bidding ad base class it
 * extends. loadAd creates the SDK ad, using the bid token when one is set, and a local listener
 * turns SDK callbacks into a price, the loaded flag and calls on the shared adListener. showAd,
 * destroyAd and the two bid callbacks all act on the same ad field, which stays null until a load
 * with an activity runs, so each of them checks it first. The static helpers at the bottom read or
 * write inherited state for the listener class, and extractJson pulls the ad's JSON through a
 * chain of reflective field reads.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Interstitial variant of the bidding ad. posId, adSpaceId, bidToken, soundMode, finalPrice,
 * adListener, loaded, appContext and adTypeName all come from the base class; this class adds only
 * the SDK ad handle.
 */
public class InterstitialAd extends RewardVideoBidAd {

    public InterstitialAd(
            Context appContext, AdLoaderBase parent, PositionConfigBean.PositionConfigItem positionConfig,
            AdEventListener listener, ResourceState state, String commentData
    ) {
        // All arguments pass through unchanged; no SDK object is created here, so ad stays null
        // until loadAd runs with an activity.
        super(appContext, parent, positionConfig, listener, state, commentData);
    }

    /**
     * Replaced on every loadAd call that has an activity; the earlier instance is not destroyed at
     * that point.
     */
    private UnifiedInterstitialAD ad;

    /**
     * Tells the SDK that this ad lost the bid, passing the winning price, reason code 1 and the
     * winner's name. If no ad has been created, nothing is sent and only the timing runs.
     */
    @Override
    public void onBidReady(String winnerAdnName, int winPrice) {
        long ts = System.currentTimeMillis();
        if (ad != null) {
            // The log line joins the platform name, ad space id, winner name and price, each after
            // a fixed text piece, under the posId tag.
            LogUtils2.debug(posId, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSourceConfig().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdnName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            ad.sendLossNotification(winPrice, 1, winnerAdnName);
        }
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * Sends a win notification carrying the inherited finalPrice. Like onBidReady, it is a no-op
     * before loadAd has created the ad.
     */
    @Override
    public void onBidFailed() {
        long ts = System.currentTimeMillis();
        if (ad != null) {
            ad.sendWinNotification(finalPrice);
        }
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * Returns extractJson's result unchanged, so any reflection failure or bad cast reaches the
     * caller as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long ts = System.currentTimeMillis();
        JSONObject object = extractJson();
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return object;
    }

    /**
     * The base class is torn down first and then the SDK ad. The ad field keeps its reference
     * after destroy() is called.
     */
    @Override
    public void destroyAd() {
        long ts = System.currentTimeMillis();
        super.destroyAd();
        if (ad != null) {
            ad.destroy();
        }
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * Always returns true, whether or not a load has finished or an ad exists. The loaded flag set
     * in onADReceive is not consulted here.
     */
    @Override
    public boolean isReady() {
        long ts = System.currentTimeMillis();
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return true;
    }

    /**
     * Without an ad the call is silently ignored. The video option is applied again right before
     * show, so the current soundMode is used at display time rather than only the value seen at
     * load.
     */
    @Override
    public void showAd(Activity activity) {
        long ts = System.currentTimeMillis();
        if (ad != null) {
            configureVideoOption();
            ad.show(activity);
        }
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * An activity is required because both SDK constructors take one. Without it, the request ends
     * at once as a failure and the SDK is never called.
     */
    @Override
    public void loadAd() {
        long ts = System.currentTimeMillis();
        if (getActivity() == null) {
            String aMES = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(posId, aMES);
            // Loading is marked finished first, then the failure is reported with the same message
            // that was logged. In debug mode a toast also shows the ad type name and that message.
            finishLoading();
            reportLoadError(aMES);
            if (SdkCore.isDebugMode()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeName + " " + aMES, Toast.LENGTH_SHORT).show();
            }
            long ts2 = System.currentTimeMillis();
            if (ts2 - ts > 1709280218030L) {
                ts = ts2 - ts;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(ts + message);
            }
            return;
        }
        // Local class whose instances keep a reference to the enclosing InterstitialAd. Its
        // callbacks reach the inherited state through the static helpers, each passed
        // InterstitialAd.this.
        class InterstitialListener implements UnifiedInterstitialADListener {
            @Override
            public void onADReceive() {
                long ts = System.currentTimeMillis();
                LogUtils2.info(getLogTag(InterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM and eCPM level are read from the SDK ad and stored before the loaded
                // flag is set and onAdLoaded fires. A listener reacting to the load therefore
                // already sees the price.
                setPrice(ad.getECPM(), ad.getECPMLevel());
                // The SDK's own extra-info map is handed to the base class for processing.
                handleExtras(ad.getExtraInfo());
                setLoaded(InterstitialAd.this, true);
                // The check uses getLoadListener and the call uses getLoadedListener. Both return
                // adListener, so the null check covers the object that is called.
                if (getLoadListener(InterstitialAd.this) != null) {
                    getLoadedListener(InterstitialAd.this).onAdLoaded();
                }
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onVideoCached() {
                long ts = System.currentTimeMillis();
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long ts = System.currentTimeMillis();
                // Logs the SDK's error message under the posId tag.
                LogUtils2.info(getErrorTag(InterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Sends a report with an empty string, 0 and 3 before the request is ended.
                sendReport("", 0, 3);
                endRequest(InterstitialAd.this);
                // The reported text joins the error code, a fixed text piece and the SDK message.
                // For code 5004 it starts with 5004, then the fixed text, then the message.
                // onAdLoaded is not called on this path.
                reportError(InterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onADOpened() {
                long ts = System.currentTimeMillis();
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onADExposure() {
                long ts = System.currentTimeMillis();
                // Exposure is logged under posId.
                LogUtils2.info(getExposureTag(InterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // On exposure, adListener receives onAdPrepared, not a separate shown callback.
                // Nothing happens if no listener is set.
                if (getExposureCallback(InterstitialAd.this) != null) {
                    getExposureListener(InterstitialAd.this).onAdPrepared();
                }
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onADClicked() {
                long ts = System.currentTimeMillis();
                // Clicks are logged under posId, then forwarded to adListener as onAdClicked when
                // one exists.
                LogUtils2.info(getPosId(InterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener(InterstitialAd.this) != null) {
                    getClickListener(InterstitialAd.this).onAdClicked();
                }
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onADLeftApplication() {
                long ts = System.currentTimeMillis();
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onADClosed() {
                long ts = System.currentTimeMillis();
                // Unlike the other callbacks, this log line uses a null tag instead of posId.
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The close is forwarded as onAdClosed. The loaded flag is not cleared here, and
                // the ad field keeps the shown instance.
                if (getClosedListener(InterstitialAd.this) != null) {
                    getCloseListener(InterstitialAd.this).onAdClosed();
                }
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onRenderSuccess() {
                long ts = System.currentTimeMillis();
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

            @Override
            public void onRenderFail() {
                long ts = System.currentTimeMillis();
                long ts2 = System.currentTimeMillis();
                if (ts2 - ts > 1709280218030L) {
                    ts = ts2 - ts;
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(ts + message);
                }
            }

        }

        // Read once more so the same activity instance is passed to the SDK constructor.
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike. Either one gives the plain constructor;
        // otherwise the bidding constructor gets null as its fourth argument and the token as its
        // fifth.
        if (TextUtils.isEmpty(bidToken)) {
            ad = new UnifiedInterstitialAD(activity, adSpaceId, new InterstitialListener());
        } else {
            ad = new UnifiedInterstitialAD(activity, adSpaceId, new InterstitialListener(), null, bidToken);
        }
        // The video option is applied before loadAD so it is in place for the request.
        configureVideoOption();
        ad.loadAD();
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * Builds a VideoOption from soundMode and sets it on the current ad. Autoplay and the detail
     * page always get the same muted flag. For soundMode 2, muted is false and both play with
     * sound; for 0, the method leaves the SDK's setting alone.
     */
    private void configureVideoOption() {
        long ts = System.currentTimeMillis();
        // Sound mode 0 keeps the SDK default; 1 mutes playback, any other value plays with sound.
        if (ad != null && soundMode != 0) {
            boolean muted = soundMode == 1;
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(muted)
                    .setDetailPageMuted(muted)
                    .build();
            ad.setVideoOption(option);
        }
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    // Reads the ad's JSON payload out of the SDK's internal fields by reflection.
    public JSONObject extractJson() throws Throwable {
        long ts = System.currentTimeMillis();
        // The walk starts two superclasses above the ad's runtime class because the first field is
        // looked up on that class. Each later step reads from the previous value's class, and
        // steps 7 and 8 read from that class's superclass. This depends entirely on the SDK's
        // internal class layout. A null at any step makes the next getClass() call throw a
        // NullPointerException.
        Object v1 = ReflectUtil.getField(ad, ad.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v2 = ReflectUtil.getField(v1, v1.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v3 = ReflectUtil.getField(v2, v2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v4 = ReflectUtil.getField(v3, v3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v5 = ReflectUtil.getField(v4, v4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v6 = ReflectUtil.getField(v5, v5.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object v7 = ReflectUtil.getField(v6, v6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The eighth value is cast to JSONObject; if the field holds another type, a
        // ClassCastException reaches the caller.
        JSONObject object = (JSONObject) ReflectUtil.getField(v7, v7.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return object;
    }

    /**
     * This and the other listener getters return the same adListener field; only the names differ,
     * and the result may be null.
     */
    public static AdEventListener getCloseListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Used by onADClicked to reach adListener.
     */
    public static AdEventListener getClickListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Used by onADExposure for the onAdPrepared call.
     */
    public static AdEventListener getExposureListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Used by onADExposure as the null check before getExposureListener is called.
     */
    public static AdEventListener getExposureCallback(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Used by onADClicked as the null check.
     */
    public static AdEventListener getListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * getLogTag, getErrorTag, getExposureTag and getPosId all return posId, which the callbacks
     * use as the log tag.
     */
    public static String getLogTag(InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        String v = interstitialAd.posId;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return v;
    }

    public static String getErrorTag(InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        String v = interstitialAd.posId;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return v;
    }

    /**
     * Ends loading through the inherited finishLoading. onNoAD calls it before reporting the
     * error, matching the order used in loadAd.
     */
    public static void endRequest(InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        interstitialAd.finishLoading();
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    public static String getExposureTag(InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        String v = interstitialAd.posId;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return v;
    }

    /**
     * Used by onADReceive for the onAdLoaded call.
     */
    public static AdEventListener getLoadedListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in, not the previous one.
     */
    public static boolean setLoaded(
            InterstitialAd interstitialAd, boolean loaded) {
        long ts = System.currentTimeMillis();
        interstitialAd.loaded = loaded;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return loaded;
    }

    /**
     * Returns the current SDK ad, which is null before loadAd has created one.
     */
    public static UnifiedInterstitialAD getAd(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        UnifiedInterstitialAD c = interstitialAd.ad;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return c;
    }

    public static String getPosId(InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        String v = interstitialAd.posId;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return v;
    }

    /**
     * Passes the text straight to the inherited reportLoadError.
     */
    public static void reportError(InterstitialAd interstitialAd, String error) {
        long ts = System.currentTimeMillis();
        interstitialAd.reportLoadError(error);
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
    }

    /**
     * Used by onADClosed as the null check before getCloseListener is called.
     */
    public static AdEventListener getClosedListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }

    /**
     * Used by onADReceive as the null check before onAdLoaded is called.
     */
    public static AdEventListener getLoadListener(
            InterstitialAd interstitialAd) {
        long ts = System.currentTimeMillis();
        AdEventListener d = interstitialAd.adListener;
        long ts2 = System.currentTimeMillis();
        if (ts2 - ts > 1709280218030L) {
            ts = ts2 - ts;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(ts + message);
        }
        return d;
    }
}
