/*
 * Loads and shows a Baidu express interstitial ad for one ad position, and turns the SDK's
 * callbacks into calls on the shared AdEventListener and on the base loader's failure and ECPM
 * handling. loadAd must run before showAd, fetchRawData or reportBiddingFail can act on a real ad,
 * because it creates the ExpressInterstitialAd kept in interstitialAd, which they then read. The
 * anonymous SDK listener reaches loader state only through the static helpers, each of which takes
 * the loader and either returns its adListener or logTag or forwards to notifyFailure,
 * markLoadFailed or updateEcpm. The load listener is told of success only from
 * onVideoDownloadSuccess, not from onADLoaded. A lost bid is passed back to the SDK with the ECPM
 * label and a report map built by the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 插屏广告
 */
public class Type10AdLoader extends AbstractAdLoader2 {

    /**
     * SDK ad object; stays null until loadAd runs and is replaced by a new instance on every
     * loadAd call. The callbacks read it through getInterstitialAd at call time, so a late
     * callback from an older instance sees the newest one.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument straight to AbstractAdLoader2; no SDK object is created here, so the
     * loader holds no ad until loadAd is called.
     */
    public Type10AdLoader(
            Context context,
            AdLoaderBase adConfig,
            PositionConfigBean.PositionConfigItem config,
            AdEventListener listener,
            ResourceState container,
            String positionId
    ) {
        super(context, adConfig, config, listener, container, positionId);
    }

    /**
     * Returns the loader's adListener as it is at call time. onADExposed null-checks it through
     * getExposeListener and then calls it through this method, so the field is read twice.
     */
    public static AdEventListener getExposeCallback(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the loader's logTag, which onNoAd uses as the tag for its log line.
     */
    public static String getNoAdTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener; it is the null check paired with getExposeCallback in onADExposed.
     */
    public static AdEventListener getExposeListener(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the SDK's error code and message unchanged to notifyFailure; onAdFailed calls it
     * before resetAfterFailure.
     */
    public static void notifyAdFailed(Type10AdLoader loader, int code, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailure(code, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written when the ad is closed.
     */
    public static String getCloseTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written on a click.
     */
    public static String getClickTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written when the SDK reports a successful cache.
     */
    public static String getCacheSuccessTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener; onVideoDownloadSuccess null-checks it before calling onAdLoaded through
     * getLoadCallback.
     */
    public static AdEventListener getLoadListener(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same forwarding as notifyAdFailed, to notifyFailure with the SDK's code and message; used by
     * onNoAd, so a no-fill reaches the listener the same way as a load error.
     */
    public static void notifyNoAd(Type10AdLoader loader, int code, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyFailure(code, s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener as the null check done in onAdClose before getCloseListener is called.
     */
    public static AdEventListener getCloseCallbackForCheck(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns adListener, on which onAdClose calls onAdClosed once getCloseCallbackForCheck has
     * found it non-null.
     */
    public static AdEventListener getCloseListener(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the loader's current interstitialAd, which is null before the first loadAd;
     * onVideoDownloadSuccess reads its ECPM level through it.
     */
    public static ExpressInterstitialAd getInterstitialAd(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        ExpressInterstitialAd interstitialAd = loader.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns adListener, on which onAdClick calls onAdClicked after getClickListenerForCheck has
     * found it non-null.
     */
    public static AdEventListener getClickListener(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Calls markLoadFailed on the loader; onAdFailed runs it after the failure has been passed to
     * notifyFailure.
     */
    public static void resetAfterFailure(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written when the SDK reports a load failure.
     */
    public static String getFailTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Same as resetAfterFailure, calling markLoadFailed; onNoAd runs it after notifyNoAd.
     */
    public static void resetAfterNoAd(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the parsed price to updateEcpm; the double from parseEcpm is boxed to a Double on the
     * way in.
     */
    public static void reportEcpm(Type10AdLoader loader, Double price) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.updateEcpm(price);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the log line written when the landing page is closed.
     */
    public static String getLpClosedTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written when caching fails.
     */
    public static String getCacheFailTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written on exposure.
     */
    public static String getExposeTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener as the null check done in onAdClick before getClickListener is called.
     */
    public static AdEventListener getClickListenerForCheck(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag for the log line written on a successful video download, which is only
     * written when a load listener is present.
     */
    public static String getDownloadSuccessTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written by onADLoaded.
     */
    public static String getLoadedTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns logTag for the log line written when the video download fails.
     */
    public static String getDownloadFailTrackId(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns adListener, on which onVideoDownloadSuccess calls onAdLoaded.
     */
    public static AdEventListener getLoadCallback(Type10AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Keeps the base class's enabled check unchanged; the result comes only from super.isEnabled.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Always reports INTERACTION as the source type, whatever the position config holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new SDK ad is built for each load from the base class's context and positionId, so a
        // repeat call drops the earlier instance.
        interstitialAd = new ExpressInterstitialAd(context, positionId);
        // The app id is read from SdkCore's config each time loadAd runs, so a change there
        // applies to the next load.
        interstitialAd.setAppSid(SdkCore.getConfig().getAppSid());
        // The listener is set before load is called, so no result of this request can arrive
        // before it is in place.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {

            @Override
            public void onNoAd(int code, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getNoAdTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure is passed on to the listener before the loader is marked failed; the
                // same order is kept in onAdFailed.
                notifyNoAd(Type10AdLoader.this, code, s);
                resetAfterNoAd(Type10AdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // An exposure failure is reported with code -100, the same code showAd uses when
                // no ready ad exists, and, unlike onNoAd and onAdFailed, it does not call
                // markLoadFailed.
                notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int code, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getFailTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyAdFailed(Type10AdLoader.this, code, s);
                resetAfterFailure(Type10AdLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; the load listener is told of success later, in onVideoDownloadSuccess,
            // not here.
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getLoadedTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; a cache failure is not passed to notifyFailure and does not mark the load
            // failed.
            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getCacheFailTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; caching success alone does not notify the listener.
            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getCacheSuccessTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Logs the click, then forwards onAdClicked only when adListener is set, so a loader
            // without a listener still handles clicks without error.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getClickTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerForCheck(Type10AdLoader.this) != null) {
                    getClickListener(Type10AdLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Logs the close, then forwards onAdClosed only when adListener is set.
            @Override
            public void onAdClose() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getCloseTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseCallbackForCheck(Type10AdLoader.this) != null) {
                    getCloseListener(Type10AdLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Logs the exposure, then forwards onAdExposed only when adListener is set.
            @Override
            public void onADExposed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getExposeTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getExposeListener(Type10AdLoader.this) != null) {
                    getExposeCallback(Type10AdLoader.this).onAdExposed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs the landing-page close; the listener receives nothing for it.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getLpClosedTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Only logs; a failed video download reaches neither notifyFailure nor markLoadFailed.
            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getDownloadFailTrackId(Type10AdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // This callback is where a load counts as successful: the price is recorded first, and
            // only then is the listener told.
            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // The ECPM is read only when the base loader's isStateReady holds; otherwise no
                // price is recorded but onAdLoaded below is still called.
                if (isStateReady()) {
                    // The SDK's ECPM level is turned into a double by parseEcpm and stored through
                    // updateEcpm before onAdLoaded fires, so a listener that reads the price at
                    // that point gets this value.
                    double price = parseEcpm(getInterstitialAd(Type10AdLoader.this).getECPMLevel());
                    reportEcpm(Type10AdLoader.this, price);
                }
                // With no listener set, the success log line and the onAdLoaded call are both
                // skipped.
                if (getLoadListener(Type10AdLoader.this) != null) {
                    LogUtils2.info(getDownloadSuccessTrackId(Type10AdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    getLoadCallback(Type10AdLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709280217967L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // Request parameters come from the base class's builder and are set before load, so this
        // request uses them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; results arrive later through the listener above, not as a return
        // value.
        interstitialAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Shows only an ad that exists and that the SDK reports ready; calling showAd before
        // loadAd, or before loading finishes, goes to the failure branch.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            // The not-ready case is reported with code -100 through notifyFailure, the same code
            // as an exposure failure, and the loader is not marked failed.
            notifyFailure(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two levels of private fields by reflection, first from the SDK ad and then from the
     * object found there, and returns the inner value. Any failure to find or read a field is
     * thrown to the caller, as the throws Throwable clause allows.
     */
    @Override
    public Object fetchRawData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adView = ReflectUtils.reflect(interstitialAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object rawData = ReflectUtils.reflect(adView)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class's bidding-failure handling always runs first; the SDK report below is
        // added only when an ad was created by loadAd.
        super.reportBiddingFail(winner);
        if (interstitialAd != null) {
            // The price label from getEcpmLabel and the map from buildReportMap are built once and
            // used both in the debug log and in the SDK call, so what is logged matches what is
            // sent.
            String price = getEcpmLabel();
            HashMap result = buildReportMap(winner);
            // One debug line joins the platform name, position id, price label and map contents;
            // debugChunked takes the loader's logTag as its tag.
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getAdSource().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + result.toString());
            // Tells the SDK this ad lost the bid, passing the same price label and report map that
            // were just logged.
            interstitialAd.biddingFail(price, result);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217964L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
