/*
 * Wraps a KsAdSDK splash-screen ad in the KsBiddingAd base so the surrounding ad layer can load,
 * show and inspect it like its other ad types. loadAd waits on runWhenSdkReady, then loadSplashAd
 * requests an ad. On success it stores the ad in splashAd, passes the ad's media extra info to
 * applyExtraData and tells the inherited eventListener onAdLoaded; on failure it ends loading and
 * reports through reportLoadError. showAd needs that stored ad plus a container from
 * containerHolder, and renderAd then attaches the SDK's view and forwards show-start, click, skip
 * and show-end events to the same listener. The public static accessors let the anonymous SDK
 * callbacks reach the wrapper's fields: every listener accessor returns the one eventListener, and
 * every tag accessor returns the one logTag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * Splash-format adapter whose only own state is the loaded SDK ad; the listener, log tag,
 * container holder and loading bookkeeping all come from the base class.
 */
public class SplashAdWrapper extends KsBiddingAd {
    /**
     * Stays null until onSplashScreenAdLoad delivers a non-null ad, and a later null delivery
     * leaves it unchanged; showAd checks it, but getAdInfo dereferences it directly.
     */
    private KsSplashScreenAd splashAd;

    /**
     * Passes every argument straight to the base constructor; eventListener and logTag, read by
     * the static accessors below, are the inherited fields set from these arguments.
     */
    public SplashAdWrapper(
        Context context,
        AdLoaderBase adLoader,
        PositionConfigBean.PositionConfigItem config,
        AdEventListener eventListener,
        ResourceState containerState,
        String logTag) {
        super(context, adLoader, config, eventListener, containerState, logTag);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK request is issued only from inside the runWhenSdkReady callback, so loadAd's
        // return says nothing about the outcome; results arrive only through the listener
        // callbacks in loadSplashAd.
        runWhenSdkReady(() -> {
            loadSplashAd();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three checks must pass: without a loaded ad, renderAd would call getView on null,
        // and without a container there is nothing to attach the view to. If any one fails, showAd
        // returns silently and fires no listener event.
        if (splashAd != null && containerHolder != null && containerHolder.getContainer() != null) {
            renderAd(activity, containerHolder.getContainer());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Call only after a successful load, because with splashAd still null the getClass call
     * throws. The field named by the decoded string is looked up on the SDK ad's runtime class,
     * and any lookup or access failure propagates as the declared Throwable. The first AdInfo of
     * the template is returned, or null when the template is null or its list is empty.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's internal ad template through reflection
        Field field = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // getDeclaredField also finds non-public fields, but field.get on a private field throws
        // IllegalAccessException unless access is opened here first.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(splashAd);
        AdInfo adInfo = null;
        // Only index 0 is used: a list of two AdInfo entries returns the first, and an empty list
        // leaves adInfo null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adInfo;
    }

    /**
     * Builds the SDK's splash view with a listener that maps SDK show events onto the shared
     * eventListener, then adds that view to the given container; showAd calls this only after
     * confirming both splashAd and the container exist.
     */
    private void renderAd(Activity activity, ViewGroup container) {
        long currentTimeMillis = System.currentTimeMillis();
        // getView receives the activity and the interaction listener, and the SDK later invokes
        // the callbacks below as the splash plays.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onDownloadTipsDialogCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the click under the wrapper's tag before forwarding it.
                LogUtils2.info(getClickLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // getClickGuard and getClickListener both return eventListener, so this null check
                // covers the very object that receives onAdClicked.
                if (getClickGuard(SplashAdWrapper.this) != null) {
                    getClickListener(SplashAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdShowError(int code, String extra) {
                long currentTimeMillis = System.currentTimeMillis();
                // The logged text is a decoded prefix, the numeric code, a decoded separator and
                // then the SDK's extra text.
                LogUtils2.info(getShowErrorLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + extra);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdShowEnd() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getShowEndLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                // getShowEndGuard and getCloseListener read the same eventListener field, so the
                // null check protects the onAdClosed call.
                if (getShowEndGuard(SplashAdWrapper.this) != null) {
                    getCloseListener(SplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onAdShowStart() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getShowStartLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getShowStartGuard(SplashAdWrapper.this) != null) {
                    getShowStartListener(SplashAdWrapper.this).onAdPrepared();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onSkippedAd() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtils2.info(getSkippedLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (getSkipGuard(SplashAdWrapper.this) != null) {
                    getSkippedListener(SplashAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218216L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        // getView may return null; in that case nothing is attached and no error is logged or
        // reported.
        if (view != null) {
            container.addView(view);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Issues the splash request and routes each outcome to the base class: errors and empty
     * results end loading and report a failure, while a delivered ad is stored and announced.
     */
    private void loadSplashAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene is built fresh from buildSceneBuilder on every call, so each load uses the
        // current state of the inherited builder.
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onRequestResult(int adNumber) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218215L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Error logging uses the error tag and the same code, separator and message layout
                // as the show-error log.
                LogUtils2.error(getErrorLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                // Loading is finished before the failure is reported, so the base class has left
                // its loading state when reportLoadError runs.
                finishError(SplashAdWrapper.this);
                // The failure message is the code, the decoded separator, then msg; for code 4001
                // and msg x it reads 4001, the separator string, then x.
                reportError(SplashAdWrapper.this, code + StringDecoder.decode(new byte[] {}, new byte[] {}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218215L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the delivered ad object, which may be null, before any branching.
                LogUtils2.info(getLogTag(SplashAdWrapper.this), StringDecoder.decode(new byte[] {}, new byte[] {}) + ksSplashScreenAd);
                // A null ad is treated as an empty result: loading ends, a failure is reported,
                // and the method returns before splashAd or applyExtraData is touched.
                if (ksSplashScreenAd == null) {
                    finishLoad(SplashAdWrapper.this);
                    reportNoAd(SplashAdWrapper.this, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709280218215L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                // The ad must be stored first, because the next line reads it back through
                // getSplashAd; in the other order, applyExtraData would see the previous value or
                // null.
                setSplashAd(SplashAdWrapper.this, ksSplashScreenAd);
                applyExtraData(getSplashAd(SplashAdWrapper.this).getMediaExtraInfo());
                // onAdLoaded fires only when eventListener is non-null. Unlike the two failure
                // paths, this success path does not call finishLoading here.
                if (getLoadGuard(SplashAdWrapper.this) != null) {
                    getLoadListener(SplashAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709280218215L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Static accessor for splashAd, which the anonymous callbacks use to read the current ad; the
     * result may be null before any successful load.
     */
    public static KsSplashScreenAd getSplashAd(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsSplashScreenAd ad = wrapper.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

    /**
     * Assigns splashAd and returns the same ad it was given; the only caller ignores the return
     * value.
     */
    public static KsSplashScreenAd setSplashAd(SplashAdWrapper wrapper, KsSplashScreenAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.splashAd = ad;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ad;
    }

    /**
     * Returns eventListener; onAdShowStart uses it as the target of onAdPrepared.
     */
    public static AdEventListener getShowStartListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener; onSplashScreenAdLoad calls onAdLoaded on it after getLoadGuard's null
     * check.
     */
    public static AdEventListener getLoadListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener; onAdShowEnd calls onAdClosed on it.
     */
    public static AdEventListener getCloseListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Despite the name, this returns the listener itself, and onAdShowEnd uses it only for the
     * null check.
     */
    public static AdEventListener getShowEndGuard(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener as the target of onAdClicked.
     */
    public static AdEventListener getClickListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener for onSkippedAd's null check before onAdClosed.
     */
    public static AdEventListener getSkipGuard(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener for the null check that guards onAdLoaded.
     */
    public static AdEventListener getLoadGuard(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag, used for the show-start log line.
     */
    public static String getShowStartLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns eventListener, on which onSkippedAd calls onAdClosed.
     */
    public static AdEventListener getSkippedListener(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns eventListener for onAdClicked's null check.
     */
    public static AdEventListener getClickGuard(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Returns logTag for the show-end log line.
     */
    public static String getShowEndLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns eventListener for onAdShowStart's null check before onAdPrepared.
     */
    public static AdEventListener getShowStartGuard(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return listener;
    }

    /**
     * Forwards the SDK error message to the inherited reportLoadError; onError calls it after
     * finishError.
     */
    public static void reportError(SplashAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Makes the same reportLoadError call as reportError, so a null ad and an SDK error differ
     * only in their message text.
     */
    public static void reportNoAd(SplashAdWrapper wrapper, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Ends loading through the inherited finishLoading; it is used on the null-ad path before
     * reportNoAd.
     */
    public static void finishLoad(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Identical to finishLoad; onError calls it before reportError.
     */
    public static void finishError(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        wrapper.finishLoading();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns logTag for the show-error log line.
     */
    public static String getShowErrorLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns logTag for the log line written when an ad, or null, is delivered.
     */
    public static String getLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns logTag for the skip log line.
     */
    public static String getSkippedLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }

    /**
     * Returns logTag, used with LogUtils2.error when the SDK reports a load error.
     */
    public static String getErrorLogTag(SplashAdWrapper wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280218216L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return tag;
    }
}
