/*
 * Wraps the SDK's UnifiedInterstitialAD so the surrounding ad framework can load, show, bid on and
 * destroy a full-screen interstitial through the RewardVideoBidAd contract. loadAd builds one
 * anonymous listener that turns SDK callbacks into calls on the shared adListener and on the base
 * class's load, price and report methods, then creates the SDK object and starts the request. The
 * interstitialAd field is the state the other methods share: showAd, the bid callbacks, destroy
 * and fetchExtraInfo act on it only after loadAd has set it. The static accessors let the
 * anonymous listeners read or set fields of an outer instance, and each listener getter returns
 * the same adListener. Most methods also time themselves and print the elapsed time only past a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Extends RewardVideoBidAd but drives an interstitial SDK object, so it inherits the bidding,
 * price and reporting hooks that this class overrides or calls (setPrice, handleExtras,
 * sendReport, reportLoadError, finishLoading).
 */
public class GdtInterstitialAd extends RewardVideoBidAd{

    /**
     * Stays null until loadAd gets past its activity check, and is replaced by a new SDK object on
     * every later loadAd call; showAd, onBidFailed, onBidReady and destroy guard against null,
     * while fetchExtraInfo does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * All arguments go straight to the superclass, which holds the context, loader, position
     * config, listener, resource state and the trailing string; no SDK object is made here, that
     * waits for loadAd.
     */
    public GdtInterstitialAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String str) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, str);
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load fails at once: loading is
        // marked finished, the error is reported, and the method returns before interstitialAd is
        // created, leaving showAd and the bid callbacks as no-ops.
        if (getActivity() == null) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(this.tag, str);
            // finishLoading runs before reportLoadError here, the same order onNoAD uses through
            // callDismiss and reportFailure, so both failure paths end loading first and report
            // second.
            finishLoading();
            reportLoadError(str);
            // The toast appears only when the debug config enables it; the duration argument 0 is
            // Toast.LENGTH_SHORT, and the text joins a decoded prefix, the sourceName and the same
            // message that was logged and reported.
            if (DebugConfig.getInstance().isToastEnabled()) {
                Toast.makeText(this.appContext, (StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sourceName) + " " + str, 0).show();
            }
            // Measures only the early-return branch; the successful path has its own timing block
            // at the end of the method.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218023L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One listener object serves the whole life of the SDK ad; it reaches the outer instance
        // through GdtInterstitialAd.this and the static accessors, so every callback acts on the
        // shared adListener and interstitialAd.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                // On a successful load the steps run in a fixed order: price first, then extras,
                // then the loaded flag, then the onAdLoaded callback, so a listener reacting to
                // onAdLoaded already sees the price and loaded state set.
                long currentTimeMillis2 = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads ECPM and ECPM level from the SDK object that just loaded; both calls go
                // through getInterstitialAd, which returns the current interstitialAd field.
                GdtInterstitialAd.this.setPrice(GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                // The SDK's extra info is handed to the base class's handleExtras before the load
                // is announced, so any data it stores is ready by the time onAdLoaded fires.
                GdtInterstitialAd.this.handleExtras(GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                // getLoadCheckListener and getLoadListener both return adListener, so the null
                // check guards the very object that is called; with no listener the load is still
                // recorded through setLoaded but nobody is told.
                if (GdtInterstitialAd.getLoadCheckListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getLoadListener(GdtInterstitialAd.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive, so video events
                // can reach this code only for an ad that has loaded; each new load attaches a
                // fresh listener to its own SDK object.
                getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        sb.append(adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : "");
                        LogUtils2.info(null, sb.toString());
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getVideoCheckListener and getVideoCompleteListener return the same
                        // adListener, so the call runs only when a listener is set.
                        if (GdtInterstitialAd.getVideoCheckListener(GdtInterstitialAd.this) != null) {
                            GdtInterstitialAd.getVideoCompleteListener(GdtInterstitialAd.this).onAdPending();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218023L) {
                            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Times the whole receive handler, including setting up the media listener.
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1709280218023L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getExposureCheckListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getExposureListener(GdtInterstitialAd.this).onAdPrepared();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getClickCheckListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getCloseCheckListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getListener(GdtInterstitialAd.this).onAdRequested();
                    GdtInterstitialAd.getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // sendReport runs before anything else, so the report is sent even if a later step
                // throws.
                GdtInterstitialAd.this.sendReport("", 0, 3);
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                GdtInterstitialAd.callDismiss(GdtInterstitialAd.this);
                GdtInterstitialAd.reportFailure(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218023L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // getActivity is read again here after the null check at the top of the method; the SDK
        // object is built on that activity.
        Activity activity = getActivity();
        // An empty or null bidToken (TextUtils.isEmpty covers both) picks the plain three-argument
        // constructor; any other token picks the five-argument one, which passes null for the
        // fourth argument and the token last.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.adSpaceId, interstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.adSpaceId, (UnifiedInterstitialADListener) interstitialADListener, (String) null, this.bidToken);
        }
        // The request starts only after the listener is attached through the constructor, so no
        // SDK callback can be missed.
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis2 = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFailed() {
        long currentTimeMillis2 = System.currentTimeMillis();
        LiteAbstractAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.sendWinNotification(this.finalPrice);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady(String str, int i) {
        long currentTimeMillis2 = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            LogUtils2.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSpaceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis2 = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis2 = System.currentTimeMillis();
        JSONObject jSONObject = fetchExtraInfo();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    // Walks the SDK's private object chain by reflection to reach its extra info JSON.
    public JSONObject fetchExtraInfo() throws Throwable {
        long currentTimeMillis2 = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        // The first field is looked up on the grandparent class of the SDK object, since it is
        // declared two levels up the hierarchy rather than on UnifiedInterstitialAD itself.
        Object firstField = ReflectUtil.getField(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> cls = firstField.getClass();
        // Each next hop looks up its field on the runtime class of the object found one step
        // before, so the chain follows whatever concrete types the SDK holds at the moment.
        Object secondField = ReflectUtil.getField(firstField, cls, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object thirdField = ReflectUtil.getField(secondField, secondField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fourthField = ReflectUtil.getField(thirdField, thirdField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the fourth object and cast to JSONObject;
        // a missing field or another type there fails the whole call with an exception instead of
        // returning null.
        JSONObject jSONObject = (JSONObject) ReflectUtil.getField(fourthField, fourthField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
        if (currentTimeMillis3 > 1709280218023L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Lets the anonymous listener reach the base class's reportLoadError with the combined code
     * and message string built in onNoAD.
     */
    public static void reportFailure(GdtInterstitialAd gdtInterstitialAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.reportLoadError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the close path, where it is called for onAdRequested.
     */
    public static AdEventListener getListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Sets the inherited loaded flag and returns the same value, so setLoaded(ad, true) both
     * stores and yields true.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loaded = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the current SDK object; the receive handler calls it several times and gets the same
     * object each time as long as no new load replaces the field.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Used only as the null check before onAdLoaded; it returns the same adListener as
     * getLoadListener.
     */
    public static AdEventListener getLoadCheckListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the onAdLoaded call in the receive handler.
     */
    public static AdEventListener getLoadListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Used as the null check before the two close calls; it returns the same adListener they are
     * called on.
     */
    public static AdEventListener getCloseCheckListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Ends loading through the base class's finishLoading for the onNoAD path, before the failure
     * is reported.
     */
    public static void callDismiss(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.finishLoading();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check before onAdPending on video completion; same adListener as
     * getVideoCompleteListener.
     */
    public static AdEventListener getVideoCheckListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdEventListener getClickListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null check paired with getClickListener; both read the same field, so the check and the call
     * see one object.
     */
    public static AdEventListener getClickCheckListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null check paired with getExposureListener on the exposure path.
     */
    public static AdEventListener getExposureCheckListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the onAdPrepared call made on exposure.
     */
    public static AdEventListener getExposureListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the onAdClosed call, which follows onAdRequested on the same object.
     */
    public static AdEventListener getCloseListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the onAdPending call made when the video completes.
     */
    public static AdEventListener getVideoCompleteListener(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = gdtInterstitialAd.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218023L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }
}
