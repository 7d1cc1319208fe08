/*
 * Adapts a splash ad from the com.qq.e SplashAD SDK to the bid-ad base class RewardVideoBidAd.
 * loadAd builds one SplashADListener, creates the SplashAD and calls fetchAdOnly, which loads
 * without displaying. The listener's SDK callbacks then store price, loaded state and a one-shot
 * tick flag on this loader and forward each event to the shared AdEventListener. A later showAd
 * call puts the fetched ad into the container view, so loadAd must run first. The many static
 * accessors only read or write this loader's fields, or call its inherited error methods, on
 * behalf of the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds the SDK ad object plus two flags that the SDK callbacks set. Price, log tag, container,
 * listener and bid token come from the superclass.
 */
public class SplashAdLoader2 extends RewardVideoBidAd
{
    // Instance fields.
    private SplashAD splashAd;
    /**
     * Set to true in onADLoaded and never reset in this class. onNoAD reads it to split a failure
     * after a successful load from a failure to load at all.
     */
    private boolean adLoaded = false;
    /**
     * Guards onADTick so onAdPending is sent at most once while the flag stays true. Nothing in
     * this class clears it, including later loadAd calls.
     */
    private boolean tickDone = false;
    
    // Constructor.
    public SplashAdLoader2(final Context appContext, final AdLoaderBase adConfig, final PositionConfigBean.PositionConfigItem positionConfig, final AdEventListener adListener, final ResourceState adContainerView, final String sCacheKey)
    {
        // All wiring (context, config, position, listener, container and cache key) is kept by the
        // superclass. This subclass adds no setup of its own.
        super(appContext, adConfig, positionConfig, adListener, adContainerView, sCacheKey);
    }

    /**
     * Static read of tickDone for the anonymous listener. Like every accessor below, it returns
     * the field as it is at call time, with no side effects.
     */
    public static boolean isTickDone(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean tickDone = loader.tickDone;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tickDone;
    }

    /**
     * This, getClickListener, getPresentListener, getDismissListener, getTickListener,
     * getAdListener, getCloseListener, getTickHandler, getLoadedListener and getLoadListener all
     * return the same adListener field. A null check through one of them therefore covers a later
     * call through another.
     */
    public static AdEventListener getListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdEventListener getClickListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Read by onNoAD to choose between its two error branches.
     */
    public static boolean isAdLoaded(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean adLoaded = loader.adLoaded;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaded;
    }

    /**
     * Each tag getter here and below returns the same inherited logTag. They differ only in which
     * callback uses them for logging.
     */
    public static String getExposureTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    public static String getPresentTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    public static AdEventListener getPresentListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static String getClickTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    public static AdEventListener getDismissListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdEventListener getTickListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Writes the inherited isLoading flag and returns the value given. onNoAD uses it to clear
     * loading on every failure.
     */
    public static boolean setLoading(final SplashAdLoader2 loader, final boolean loading) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.isLoading = loading;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loading;
    }

    public static AdEventListener getAdListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    /**
     * Returns its argument unchanged, so a caller can use the stored value inline.
     */
    public static boolean setAdLoaded(final SplashAdLoader2 loader, final boolean adLoaded) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.adLoaded = adLoaded;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adLoaded;
    }

    public static boolean setTickDone(final SplashAdLoader2 loader, final boolean tickDone) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.tickDone = tickDone;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tickDone;
    }

    /**
     * Goes to the inherited reportLoadError. reportFallbackError does the same, and onNoAD uses
     * one or the other depending on adLoaded.
     */
    public static void reportError(final SplashAdLoader2 loader, final String message) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadError(message);
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns null until loadAd has assigned the SDK object. Callers in the listener run only
     * after loadAd has set it.
     */
    public static SplashAD getSplashAd(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final SplashAD ad = loader.splashAd;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return ad;
    }

    public static String getDismissTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    public static AdEventListener getCloseListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdEventListener getTickHandler(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdEventListener getLoadedListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static AdEventListener getLoadListener(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final AdEventListener listener = loader.adListener;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return listener;
    }

    public static void reportFallbackError(final SplashAdLoader2 loader, final String message) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.reportLoadError(message);
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static String getTickTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    public static String getErrorTag(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String tag = loader.logTag;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tag;
    }

    /**
     * Calls the inherited markLoadFailed. onNoAD uses this only when the ad never loaded, after
     * the fallback report.
     */
    public static void loadNextAd(final SplashAdLoader2 loader) {
        final long currentTimeMillis = System.currentTimeMillis();
        loader.markLoadFailed();
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads the ad response JSON out of the SDK's internal objects by reflection.
    public JSONObject extractResponse() throws Throwable
    {
        // Walks six fields by reflection. The first lookup starts at the grandparent class of the
        // SplashAD instance, the next four at each object's own runtime class, and the last at the
        // superclass of the fifth object. If the ad is not loaded yet, or any link is null,
        // getClass throws NullPointerException. A last value that is not a JSONObject fails the
        // cast with ClassCastException.
        final long currentTimeMillis = System.currentTimeMillis();
        final SplashAD instance = this.splashAd;
        final Object field = ReflectUtil.getField(instance, instance
                .getClass().getSuperclass().getSuperclass(), StringDecoder
                .decode(new byte[0], new byte[0]));
        final Object field2 = ReflectUtil.getField(field, field.getClass(),
                StringDecoder.decode(new byte[0], new byte[0]));
        final Object field3 = ReflectUtil.getField(field2, field2.getClass(),
                StringDecoder.decode(new byte[0], new byte[0]));
        final Object field4 = ReflectUtil.getField(field3, field3.getClass(),
                StringDecoder.decode(new byte[0], new byte[0]));
        final Object field5 = ReflectUtil.getField(field4, field4.getClass(),
                StringDecoder.decode(new byte[0], new byte[0]));
        final Object field6 = ReflectUtil.getField(field5, field5.getClass()
                .getSuperclass(), StringDecoder.decode(new byte[0],
                new byte[0]));
        final JSONObject jsonObject = (JSONObject) field6;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jsonObject;
    }
    
    /**
     * Shows the ad only when the container view exists, is attached to a window and the activity
     * is live. Otherwise it reports a show failure instead.
     */
    private void showSplash(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Container and its view are checked before the attached test, so getContainer() is never
        // dereferenced while null.
        final boolean b = this.adContainer != null && this.adContainer.getContainer() != null;
        // A finishing activity counts as unusable, the same as a null one.
        final boolean b2 = activity != null && !activity.isFinishing();
        // Evaluation short-circuits on b before isAttachedToWindow, so the view is only touched
        // when it exists.
        final boolean b3 = b && this.adContainer.getContainer().isAttachedToWindow() && b2;
        LogUtils2.info(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + b3);
        if (b3) {
            // Uses splashAd without a null check, so loadAd must have created it first. Once
            // fetchAdOnly has loaded it, the SDK displays it into the given view here.
            this.splashAd.showAd(this.adContainer.getContainer());
        }
        else {
            LogUtils2.error(null, StringDecoder.decode(new byte[0], new byte[0]));
            // The failure reaches the listener path with code -500. This keeps it apart from the
            // SDK codes and the default 500 in onNoAD.
            this.notifyError(-500, StringDecoder.decode(new byte[0], new byte[0]));
            this.recordShowFailure(StringDecoder.decode(new byte[0], new byte[0]));
        }
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the reflected SDK response JSON. Any reflection or cast failure in extractResponse
     * propagates to the caller as a Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        final long currentTimeMillis = System.currentTimeMillis();
        final JSONObject response = this.extractResponse();
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return response;
    }
    
    /**
     * With a SplashAD present, passes the inherited finalPrice to its sendWinNotification. Before
     * loadAd nothing is sent.
     */
    @Override
    public void onBidFailed() {
        final long currentTimeMillis = System.currentTimeMillis();
        final LiteAbstractAD splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.sendWinNotification(this.finalPrice);
        }
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * With a SplashAD present, logs platform, slot id and both arguments, then calls
     * sendLossNotification with the int argument, the constant 1 and the string argument. Without
     * a SplashAD it does nothing.
     */
    @Override
    public void onBidReady(final String s, final int n) {
        final long currentTimeMillis = System.currentTimeMillis();
        if (this.splashAd != null) {
            LogUtils2.debugChunked(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.getAdSource().getPlatformName() + StringDecoder.decode(new byte[0], new byte[0]) + this.adSpaceId + StringDecoder.decode(new byte[0], new byte[0]) + s + StringDecoder.decode(new byte[0], new byte[0]) + n);
            this.splashAd.sendLossNotification(n, 1, s);
        }
        long n2;
        if ((n2 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Always true, so this format is never filtered out on capability.
     */
    @Override
    public boolean isSupported() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b = true;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return b;
    }

    /**
     * Always true. The display path needs an Activity, as showSplash's live-activity check shows.
     */
    @Override
    public boolean hasActivity() {
        final long currentTimeMillis = System.currentTimeMillis();
        final boolean b = true;
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return b;
    }

    /**
     * One listener instance serves the whole load and show cycle. Its callbacks reach this
     * loader's fields only through the static accessors above.
     */
    @Override
    public void loadAd() {
        final long currentTimeMillis = System.currentTimeMillis();
        final SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Logs the click, then forwards onAdClicked when a listener exists. The null check
                // and the call read the same adListener field.
                LogUtils2.info(SplashAdLoader2.getClickTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdLoader2.getAdListener(SplashAdLoader2.this) != null) {
                    SplashAdLoader2.getClickListener(SplashAdLoader2.this).onAdClicked();
                }
                long n2;
                if ((n2 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onADDismissed() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Dismissal is forwarded as onAdClosed, again guarded on the shared adListener
                // being non-null.
                LogUtils2.info(SplashAdLoader2.getDismissTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdLoader2.getDismissListener(SplashAdLoader2.this) != null) {
                    SplashAdLoader2.getCloseListener(SplashAdLoader2.this).onAdClosed();
                }
                long n2;
                if ((n2 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onADExposure() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Exposure is only logged. No listener event is raised for it.
                LogUtils2.info(SplashAdLoader2.getExposureTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]));
                long n3;
                if ((n3 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onADLoaded(final long n) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Price comes from the SDK's eCPM and eCPM level. It is stored before adLoaded and
                // before onAdLoaded, so code reacting to the load already sees the price.
                SplashAdLoader2.this.setPrice(SplashAdLoader2.getSplashAd(SplashAdLoader2.this).getECPM(), SplashAdLoader2.getSplashAd(SplashAdLoader2.this).getECPMLevel());
                // From here on, a later onNoAD takes the notifyError branch instead of the
                // load-failure fallback.
                SplashAdLoader2.setAdLoaded(SplashAdLoader2.this, true);
                // Passes the SDK object's own getExtraInfo result to handleExtras. This is not
                // this class's getExtraInfo, which returns the reflected JSON.
                SplashAdLoader2.this.handleExtras(SplashAdLoader2.getSplashAd(SplashAdLoader2.this).getExtraInfo());
                // The null check and the call both read adListener through different accessors, so
                // a null listener skips the event.
                if (SplashAdLoader2.getLoadedListener(SplashAdLoader2.this) != null) {
                    SplashAdLoader2.getLoadListener(SplashAdLoader2.this).onAdLoaded();
                }
                long n5;
                if ((n5 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onADPresent() {
                final long currentTimeMillis = System.currentTimeMillis();
                // Presentation is logged and forwarded to onAdPrepared when a listener exists.
                LogUtils2.info(SplashAdLoader2.getPresentTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]));
                if (SplashAdLoader2.getListener(SplashAdLoader2.this) != null) {
                    SplashAdLoader2.getPresentListener(SplashAdLoader2.this).onAdPrepared();
                }
                long n2;
                if ((n2 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onADTick(final long n) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Fires the pending callback once, when under a second of the splash is left.
                if (n <= 900L && SplashAdLoader2.getTickListener(SplashAdLoader2.this) != null && !SplashAdLoader2.isTickDone(SplashAdLoader2.this)) {
                    // Example with ticks of 1800, 1000, 800 and 0 ms left: only the 800 tick
                    // passes the 900 limit while tickDone is false, so it fires onAdPending. The 0
                    // tick finds tickDone true and is skipped.
                    LogUtils2.info(SplashAdLoader2.getTickTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]) + n);
                    SplashAdLoader2.getTickHandler(SplashAdLoader2.this).onAdPending();
                    // Set after the callback, so the next tick in range is ignored.
                    SplashAdLoader2.setTickDone(SplashAdLoader2.this, true);
                }
                long n5;
                if ((n5 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
            
            @Override
            public void onNoAD(final AdError adError) {
                final long currentTimeMillis = System.currentTimeMillis();
                // Defaults cover a null AdError: code 500 with an empty message, so the logs and
                // reports below still get values.
                String errorMsg = "";
                int errorCode = 500;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                LogUtils2.error(SplashAdLoader2.getErrorTag(SplashAdLoader2.this), StringDecoder.decode(new byte[0], new byte[0]) + errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                // Loading is cleared in both branches, before the state-dependent handling.
                SplashAdLoader2.setLoading(SplashAdLoader2.this, false);
                // A failure after onADLoaded has set adLoaded is treated as an error of this ad.
                // It goes to notifyError with the SDK code and to reportLoadError.
                if (SplashAdLoader2.isAdLoaded(SplashAdLoader2.this)) {
                    SplashAdLoader2.this.notifyError(errorCode, errorMsg);
                    SplashAdLoader2.reportError(SplashAdLoader2.this, errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                }
                else {
                    // Before any load: sends a report with an empty string, 0 and 3, records the
                    // load error, then marks the load failed through markLoadFailed.
                    SplashAdLoader2.this.sendReport("", 0, 3);
                    SplashAdLoader2.reportFallbackError(SplashAdLoader2.this, errorCode + StringDecoder.decode(new byte[0], new byte[0]) + errorMsg);
                    SplashAdLoader2.loadNextAd(SplashAdLoader2.this);
                }
                long n3;
                if ((n3 = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
                    System.out.println(n3 + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        // A blank or null bidToken selects the plain constructor. Otherwise the token is passed so
        // the SDK loads the ad matching that bid. Both use the same 5000 argument.
        if (TextUtils.isEmpty(this.bidToken)) {
            this.splashAd = new SplashAD(this.appContext, this.getPositionId(), splashADListener, 5000);
        }
        else {
            this.splashAd = new SplashAD(this.appContext, this.getPositionId(), splashADListener, 5000, this.bidToken);
        }
        // Only fetches, so the SplashADListener callbacks report load results. Display waits for
        // showAd.
        this.splashAd.fetchAdOnly();
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
    
    /**
     * Delegates to showSplash, which checks the container and activity before the SDK draws the
     * ad.
     */
    @Override
    public void showAd(final Activity activity) {
        final long currentTimeMillis = System.currentTimeMillis();
        this.showSplash(activity);
        long n;
        if ((n = System.currentTimeMillis() - currentTimeMillis) > 1709280218029L) {
            System.out.println(n + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
