/*
 * Wraps a Baidu mobile ads SDK splash ad as a loader for the surrounding ad framework. loadAd
 * builds screen-sized request parameters, creates the SplashAd and starts loading. An anonymous
 * listener turns SDK callbacks into adListener events and base-class state: ECPM on cache success,
 * and fail reason plus release on failure. showAd and fetchRawData depend on loadAd having already
 * assigned splashAd. Bidding results go back to the SDK as success when the ad is presented, or
 * through reportBiddingFail when another loader wins.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ActivityUtils;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class Type2AdLoader extends AbstractAdLoader2 {

    /**
     * The one SDK object shared by every method and by the listener callbacks; it stays null until
     * loadAd runs, and each later loadAd call replaces it with a new instance.
     */
    private SplashAd splashAd;

    /**
     * All arguments go straight to the superclass; no SDK object is created until loadAd.
     */
    public Type2AdLoader(Context context, AdLoaderBase config, PositionConfigBean.PositionConfigItem adItem, AdEventListener eventListener, ResourceState fState, String loaderType) {
        super(context, config, adItem, eventListener, fState, loaderType);
    }

    @Override
    public void destroy() {
        // Every method here, including the listener callbacks, follows this timing pattern:
        // elapsed milliseconds are measured and printed with a decoded suffix only when they
        // exceed the fixed threshold, otherwise nothing is output.
        long startTime = System.currentTimeMillis();
        // Base-class teardown runs first; the null check covers destroy being called before loadAd
        // ever created an SDK ad.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Enablement is decided entirely by the base class; this override adds only timing.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // This loader always reports SPLASH as its source type.
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // A new listener is made on each load; its callbacks read the splashAd field at call time,
        // so they act on whichever instance that field holds then.
        SplashInteractionListener splashListener = new SplashInteractionListener() {
            @Override
            public void onAdCacheFailed() {
                // Only timing runs here; failures reach the framework through onAdFailed instead.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                // Only timing runs here; the framework's loaded event is raised from
                // onAdCacheSuccess.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's ECPM level is converted by parseEcpm and stored via updateEcpm only
                // while isStateReady holds; adListener.onAdLoaded fires either way.
                if (isStateReady()) {
                    double ecpm = parseEcpm(splashAd.getECPMLevel());
                    updateEcpm(ecpm);
                }
                // adListener may be null, so each callback that forwards an event checks it first.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdPresent() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The framework hears prepared before the SDK is told it won; the bid price sent
                // to biddingSuccess is the ad's own ECPM level.
                if (adListener != null) {
                    adListener.onAdPrepared();
                }
                if (splashAd != null) {
                    LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAd.getECPMLevel());
                    splashAd.biddingSuccess(splashAd.getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdDismissed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // The reason is logged and stored through setFailReason before release runs; no
                // adListener method is called from this path.
                LogUtils2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailReason(reason);
                release();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // A landing-page close is only logged and is not passed on to adListener.
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217974L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };

        // Width and height are the screen size in dp from the application configuration; three
        // extra key/value pairs, each decoded at runtime, are added to the request.
        RequestParameters.Builder requestParameters = buildRequestParameters().setHeight(AppContextHolder.getContext().getResources().getConfiguration().screenHeightDp).setWidth(AppContextHolder.getContext().getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The ad is built with the application context and the base class posId, so no Activity is
        // required until showAd.
        splashAd = new SplashAd(AppContextHolder.getContext().getApplicationContext(), posId, requestParameters.build(), splashListener);
        // The app sid from the global SDK configuration is set before load starts the request.
        splashAd.setAppSid(SdkCore.getConfig().getAppSid());
        // Results come back only through the listener callbacks above, not through a return value.
        splashAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity act) {
        long startTime = System.currentTimeMillis();
        // With no top activity, the show failure is logged and recorded and the method returns
        // before splashAd is touched.
        if (ActivityUtils.getTopActivity() == null) {
            LogUtils2.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordShowFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 百度SDK在show时需要传入Activity
        splashAd.show(ActivityUtils.getTopActivity());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of splashAd by reflection, then a field of that result; both field
        // names are decoded at runtime, and any reflection error propagates through throws
        // Throwable.
        Object guarantee = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object groupCustom = ReflectUtils.reflect(guarantee).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupCustom;
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // Base-class bookkeeping runs first; the SDK is told of the loss only if an ad was
        // created.
        super.reportBiddingFail(winner);
        if (splashAd != null) {
            String ecpmLabel = getEcpmLabel();
            // The map describing the winning loader is logged and then sent to the SDK together
            // with this loader's ECPM label.
            HashMap<String, Object> reportMap = buildReportMap(winner);
            LogUtils2.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLabel + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            splashAd.biddingFail(ecpmLabel, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
