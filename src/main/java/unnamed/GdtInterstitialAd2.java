/*
 * Adapts a Tencent GDT unified interstitial ad to a mediation base class and runs it as a bidding
 * source. loadAd builds one SDK listener and creates the UnifiedInterstitialAD for the current
 * activity, using the bid token when one is set. It then applies sound options and starts a
 * full-screen load. SDK callbacks record the price and extras, set the loaded flag, and forward
 * the load, exposure, click, close and video-complete events to adEventListener. showAd, the bid
 * callbacks, getAdInfo and destroy all use the interstitialAd field that loadAd fills, so they
 * skip their SDK call or throw until loadAd has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Extends RewardVideoBidAd, from which it inherits adEventListener, bidToken, adSpaceId,
 * soundMode, logTag, finalPrice and appContext, plus the helpers for price, reporting and load
 * failure used below.
 */
public class GdtInterstitialAd2 extends RewardVideoBidAd {

    /**
     * The SDK ad object. It is null until loadAd runs with an activity available, and each such
     * call assigns a new instance. readAdInfoJson assumes it is set; every other method checks for
     * null first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Every argument goes straight to the base class; the adapter keeps no state of its own apart
     * from interstitialAd.
     */
    public GdtInterstitialAd2(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String location) {
        super(context, loader, positionConfigItem, adEventListener, resourceState, location);
    }

    @Override
    public void loadAd() {
        long e = System.currentTimeMillis();
        // A single listener instance covers the whole load-and-display cycle. It is handed to
        // whichever constructor the branch below picks, so its callbacks read the interstitialAd
        // assigned there.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are stored before loaded is set and onAdLoaded fires, so
                // anything reacting to the load event already sees this response's ECPM value and
                // level.
                setPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                loaded = true;
                if (adEventListener != null) {
                    adEventListener.onAdLoaded();
                }
                // The media listener is attached only after an ad has been received, so video
                // events before that point are not observed. Its callbacks only log, except
                // onVideoComplete, which also notifies adEventListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long e = System.currentTimeMillis();
                        // adError is null-checked here: a null error logs only the prefix, while a
                        // present one appends its message and then its code.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long j) {
                        long e = System.currentTimeMillis();
                        // The argument of the ready callback is appended to the log line as a raw
                        // number.
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
                        long j2 = System.currentTimeMillis() - e;
                        if (j2 > 1709280218024L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion reaches the event listener as onAdPending, and only
                        // when a listener is set.
                        if (adEventListener != null) {
                            adEventListener.onAdPending();
                        }
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long e = System.currentTimeMillis();
                        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j = System.currentTimeMillis() - e;
                        if (j > 1709280218024L) {
                            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218024L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long e = System.currentTimeMillis();
                // On no fill the steps run in this order: sendReport with an empty string, 0 and
                // 3; a log line with the SDK message; onLoadFailed; then reportLoadError with the
                // error code and message joined by a separator.
                sendReport("", 0, 3);
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                onLoadFailed();
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218024L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218024L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is neither logged nor forwarded to adEventListener.
            @Override
            public void onADLeftApplication() {
                long e = System.currentTimeMillis();
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adEventListener != null) {
                    // Exposure is forwarded to the event listener as onAdPrepared.
                    adEventListener.onAdPrepared();
                }
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adEventListener != null) {
                    adEventListener.onAdClicked();
                }
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adEventListener != null) {
                    // Closing fires onAdRequested and then onAdClosed on the same listener, in
                    // that order. Both are skipped when adEventListener is null.
                    adEventListener.onAdRequested();
                    adEventListener.onAdClosed();
                }
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Render results are not forwarded. Load success and failure are decided in
            // onADReceive and onNoAD, plus the no-activity branch of loadAd.
            @Override
            public void onRenderFail() {
                long e = System.currentTimeMillis();
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long e = System.currentTimeMillis();
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218025L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long e = System.currentTimeMillis();
                LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j = System.currentTimeMillis() - e;
                if (j > 1709280218024L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Without an activity the SDK object cannot be built, so the load fails at once. The
        // message is logged under logTag, onLoadFailed and reportLoadError run, and interstitialAd
        // keeps whatever value it already had.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(this.logTag, message);
            onLoadFailed();
            reportLoadError(message);
            // The toast, with duration 0 (Toast.LENGTH_SHORT), names adSourceName and the failure
            // message, and appears only when the SDK config enables toasts.
            if (SdkCore.getConfig().isToastEnabled()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceName + " " + message, 0).show();
            }
            long j = System.currentTimeMillis() - e;
            if (j > 1709280218025L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (TextUtils.isEmpty(this.bidToken)) {
            this.interstitialAd = new UnifiedInterstitialAD(getActivity(), this.adSpaceId, listener);
            // Video options must be set on the new instance before loadFullScreenAD starts the
            // request, which is why applyVideoOption sits between construction and load in both
            // branches.
            applyVideoOption();
            this.interstitialAd.loadFullScreenAD();
            long j2 = System.currentTimeMillis() - e;
            if (j2 > 1709280218025L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(getActivity(), this.adSpaceId, listener, null, this.bidToken);
            applyVideoOption();
            this.interstitialAd.loadFullScreenAD();
            long j3 = System.currentTimeMillis() - e;
            if (j3 > 1709280218025L) {
                System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean isBidding() {
        long e = System.currentTimeMillis();
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the ad's response JSON by walking the SDK's internal fields through reflection.
     */
    public JSONObject readAdInfoJson() throws Throwable {
        long e = System.currentTimeMillis();
        // The first field is looked up on the grandparent class of the SDK object, because
        // getField is given that class explicitly; the last is looked up on the holder's
        // superclass. getClass is called on every intermediate result, so a null anywhere in the
        // chain throws rather than returning null, and so does a null interstitialAd before
        // loadAd.
        Object delegate = ReflectUtil.getField(this.interstitialAd, this.interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adapter = ReflectUtil.getField(delegate, delegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object target = ReflectUtil.getField(adapter, adapter.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object holder = ReflectUtil.getField(target, target.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds anything other than a
        // JSONObject; a null field value is returned as null.
        JSONObject adInfo = (JSONObject) ReflectUtil.getField(holder, holder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onBidReady(String str, int i) {
        long e = System.currentTimeMillis();
        // Without an SDK object nothing is logged or sent. Otherwise debugChunked logs the
        // platform name, adSpaceId, str and i, and then i, the constant 1 and str are passed to
        // the SDK in that order.
        if (this.interstitialAd != null) {
            LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSpaceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            this.interstitialAd.sendLossNotification(i, 1, str);
        }
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Sound mode 0 keeps the SDK default, 1 mutes playback, anything else plays with sound.
    private void applyVideoOption() {
        long e = System.currentTimeMillis();
        // Mode 0 skips setVideoOption entirely, so no option object is built. For example,
        // soundMode 1 gives z true and mutes both autoplay and the detail page; soundMode 2 gives
        // z false and both play with sound.
        if (this.interstitialAd != null && this.soundMode != 0) {
            boolean z = true;
            if (this.soundMode != 1) {
                z = false;
            }
            this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build());
        }
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long e = System.currentTimeMillis();
        // The base cleanup runs first; the SDK object is destroyed afterwards, and only if loadAd
        // ever created one.
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isSupported() {
        // Reports the source as supported unconditionally, with no check on activity, config or
        // SDK state.
        long e = System.currentTimeMillis();
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long e = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long e = System.currentTimeMillis();
        // Only the presence of an SDK object is checked, not the loaded flag. A call made while a
        // load is pending or after onNoAD still reaches showFullScreenAD, and the SDK handles it.
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long e = System.currentTimeMillis();
        // Any Throwable from the reflective walk propagates unchanged to the caller.
        JSONObject adInfo = readAdInfoJson();
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onBidFailed() {
        long e = System.currentTimeMillis();
        // finalPrice, an inherited field, reaches the SDK only when an ad object exists; otherwise
        // the method does nothing.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(finalPrice);
        }
        long j = System.currentTimeMillis() - e;
        if (j > 1709280218025L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
