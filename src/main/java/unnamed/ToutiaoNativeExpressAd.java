/*
 * Wraps one draw-feed express ad from the ad SDK in the program's bidding ad source so it can be
 * bid on, loaded, rendered, shown and destroyed. buildAdSlot describes the request, and both
 * getBidToken and loadAd use it, so the bid token and the load request are built from the same
 * slot. loadAd is asynchronous: the SDK listener stores the first returned ad in expressAd, then
 * renders it, and only a successful render reports onAdLoaded to the AdEventListener. showAd
 * attaches the rendered view to the holder's container, and destroy releases the SDK ad. The
 * static helpers let the anonymous listeners reach instance state through
 * ToutiaoNativeExpressAd.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 头条 Draw 信息流模板渲染广告
 */
public class ToutiaoNativeExpressAd extends BiddingAdSource {

    /**
     * Holds the single ad taken from the load result. It is null until onNativeExpressAdLoad
     * receives a non-empty list, and null again after destroy. showAd and getExtraInfo read it, so
     * calling them before a successful load finds no ad.
     */
    public TTNativeExpressAd expressAd;

    /**
     * All arguments go to the superclass. The adContainerHolder, codeId, bidAdm, logTag and
     * adEventListener read below are not declared here, so they come from it.
     */
    public ToutiaoNativeExpressAd(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState adContainerHolder, String extraParam) {
        super(context, adLoader, positionConfigItem, adEventListener, adContainerHolder, extraParam);
    }

    /**
     * Used when the SDK reports a load error. finishEmptyLoad and finishRenderFailure do the same
     * thing, calling onLoadFailed, so every failure path ends in one state.
     */
    public static void finishLoadFailure(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Render failures go through the same instance reportLoadError as load errors, so they are
     * reported in one channel.
     */
    public static void reportRenderError(ToutiaoNativeExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns adEventListener, which may be null. The show callback calls one getter to test for
     * null and another to invoke it, and both read this same field.
     */
    public static AdEventListener getAdCallbackOnShow(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the load-error callback the inherited log tag.
     */
    public static String getLogTagOnError(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards a "code + separator + message" string from onError to the instance reporter.
     */
    public static void reportLoadError(ToutiaoNativeExpressAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Same field as getAdCallbackOnLoad. The render-success callback checks with one and calls
     * through the other.
     */
    public static AdEventListener getAdCallbackForLoad(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Null check half of the render-success notification. It reads adEventListener directly.
     */
    public static AdEventListener getAdCallbackOnLoad(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Used when the load succeeds but the SDK returns a null or empty list. No error is reported
     * in that case, only onLoadFailed.
     */
    public static void finishEmptyLoad(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Gives the render-failure callback the inherited log tag.
     */
    public static String getLogTagOnRenderFail(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        String tag = ad.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return tag;
    }

    /**
     * Invoking half of the show notification, used only after getAdCallbackOnShow returned
     * non-null.
     */
    public static AdEventListener getAdCallbackForShow(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Invoking half of the click notification. It returns the same field that getAdCallbackOnClick
     * checked.
     */
    public static AdEventListener getAdCallbackForClick(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Called from onRenderFail before the failure is reported, so the failed state is set even if
     * reporting throws.
     */
    public static void finishRenderFailure(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Null check half of the click notification.
     */
    public static AdEventListener getAdCallbackOnClick(ToutiaoNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = ad.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Builds the request slot, sized to the container when it has been laid out and to the app
     * screen otherwise. For example, a container still measuring 0×0, or one with only one
     * dimension above zero, falls back to the full app screen size. Only when both width and
     * height are positive, say 1080×600, is the container size used.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        if (adContainerHolder != null) {
            ViewGroup container = adContainerHolder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }

        // Asks for exactly one ad, which is why the load callback only uses the first element. The
        // express size goes through TimedConverter, but the image size keeps the raw pixel values.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(
                        TimedConverter.convertTimed(screenWidth),
                        TimedConverter.convertTimed(screenHeight)
                )
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);
        // A server-side bid response is attached only when one was supplied. An empty or null
        // bidAdm gives a plain, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Subclass or superclass customisation runs last, so it can override any of the settings
        // above before build.
        configureBuilder(builder);

        AdSlot build = builder.build();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return build;
    }

    /**
     * Reads a JSONObject out of the loaded ad by reflection: it follows two nested fields, then
     * calls a method on the inner object. It needs expressAd to be set by a successful load. Any
     * missing field, missing method, or non-JSONObject result surfaces as a thrown exception,
     * which the Throwable clause passes to the caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils reflectUtils = ReflectUtils.reflect(expressAd);
        ReflectUtils firstField = ReflectUtils.reflect((Object) reflectUtils.field(StringDecoder.decode(new byte[]{},new byte[]{})).get());
        ReflectUtils secondField = ReflectUtils.reflect((Object) firstField.field(StringDecoder.decode(new byte[]{},new byte[]{})).get());
        JSONObject o = (JSONObject) secondField.method(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return o;
    }

    /**
     * Releases superclass state first, then the SDK ad. Nulling the field keeps showAd from
     * attaching a destroyed view, and a second destroy skips the SDK call.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Uses the same slot as loadAd, so the token matches the request that will be loaded. The true
     * and 9 arguments are passed to the SDK as they stand.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        AdSlot build = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(build, true, 9);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Returns as soon as the request is issued. The outcome arrives later through the listener
     * below, either as onError or as a result list followed by a render.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        // 加载广告
        TTAdNative adNative = createAdNative2();
        // Requests a draw-feed express ad. Its callbacks either end in onLoadFailed or continue to
        // render.
        adNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // Order matters: the error is logged, then reported with its code, then the source is
            // marked failed.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(getLogTagOnError(ToutiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                // 上报失败信息
                reportLoadError(ToutiaoNativeExpressAd.this, code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                finishLoadFailure(ToutiaoNativeExpressAd.this);
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1709280218276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // A null or empty list is treated as a failure, even though the SDK called the success
            // path.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime = System.currentTimeMillis();
                if (ads == null || ads.size() == 0) {
                    finishEmptyLoad(ToutiaoNativeExpressAd.this);
                    long endTime = System.currentTimeMillis();
                    long elapsed = endTime - startTime;
                    if (elapsed > 1709280218276L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept. With setAdCount(1) no more are expected.
                expressAd = ads.get(0);
                // Passes the SDK's media extra info on before any rendering happens.
                reportExtras(expressAd.getMediaExtraInfo());
                // Lets this ad's video be interrupted, as set through the SDK flag.
                expressAd.setCanInterruptVideoPlay(true);
                // Download events for app-install ads go to AppDownloadListener.
                expressAd.setDownloadListener(new AppDownloadListener());
                // The interaction listener must be set before render, because render triggers
                // onRenderSuccess or onRenderFail on it.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // Click notifications are dropped when no AdEventListener is set.
                        if (getAdCallbackOnClick(ToutiaoNativeExpressAd.this) != null) {
                            getAdCallbackForClick(ToutiaoNativeExpressAd.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1709280218277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // An SDK impression is reported to the listener as onAdPrepared.
                        if (getAdCallbackOnShow(ToutiaoNativeExpressAd.this) != null) {
                            getAdCallbackForShow(ToutiaoNativeExpressAd.this).onAdPrepared();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1709280218277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    // Rendering failure ends like a load failure: it is logged, the source is
                    // marked failed, then "code + separator + message" is reported.
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // 渲染广告失败
                        LogUtils2.error(getLogTagOnRenderFail(ToutiaoNativeExpressAd.this), StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                        finishRenderFailure(ToutiaoNativeExpressAd.this);
                        // 上报失败信息
                        reportRenderError(ToutiaoNativeExpressAd.this, code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1709280218277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // The program's loaded signal is sent here, after a successful render, not
                        // when the ad data first arrives. A fetched ad that fails to render never
                        // reports loaded.
                        if (getAdCallbackOnLoad(ToutiaoNativeExpressAd.this) != null) {
                            getAdCallbackForLoad(ToutiaoNativeExpressAd.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        long elapsed = endTime - startTime;
                        if (elapsed > 1709280218277L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                });
                // Starts rendering, which ends in one of the two render callbacks above.
                expressAd.render();
                long endTime = System.currentTimeMillis();
                long elapsed = endTime - startTime;
                if (elapsed > 1709280218276L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The view is added only when it has no parent, so calling showAd twice does not add it
        // twice. Android's addView throws for a view that is already attached.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            // Without a holder or container nothing is shown, and no failure is reported.
            if (adContainerHolder != null && adContainerHolder.getContainer() != null) {
                adContainerHolder.getContainer().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280218280L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
