/*
 * Loads one template banner through the ByteDance ad SDK, renders it, and places the rendered view
 * in the ad container when shown. loadAd requests with the slot from buildAdSlot; the load
 * callback keeps the first ad, attaches download and interaction listeners and starts rendering,
 * and only a render success stores adView and reports onAdLoaded. showAd registers a dislike
 * callback that detaches the view and reports onAdClosed, then adds the view if it has no parent.
 * destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 穿山甲模板横幅广告：按容器宽度与 expressHeight（dp）请求，渲染成功后放入广告容器。
 */
public class BannerExpressAd extends BiddingAdSource {

    /** 期望的模板高度，单位dp；0 为自适应 */
    public int expressHeight;

    /**
     * Set only by onRenderSuccess; stays null after a load or render failure, in which case showAd
     * adds nothing.
     */
    public View adView;

    /**
     * First ad of the latest load; cleared by destroy, after which showAd registers no dislike
     * callback.
     */
    public TTNativeExpressAd expressAd;

    public BannerExpressAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String logTag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, logTag);
    }

    @Override
    public void loadAd() {
        createAdNative2().loadBannerExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                // The error text is the code and message joined by a string from StringDecoder.
                LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result only calls notifyFailed; unlike onError and onRenderFail, no
                // load error text is set.
                if (list == null || list.isEmpty()) {
                    notifyFailed();
                    return;
                }
                expressAd = list.get(0);
                // The ad's media extra info goes to reportExtras before any listener is attached.
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    // The SDK's show callback is reported as onAdPrepared; there is no separate
                    // shown event.
                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdPrepared();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        notifyFailed();
                    }

                    // onAdLoaded fires here, after rendering, not when the ad arrives, so a
                    // listener reacting to it can count on adView being set.
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
                // Rendering starts only after the interaction listener is attached, so render
                // success or failure reaches that listener.
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // The dislike callback needs an activity, so it is skipped when the ad or the activity is
        // null; the view can still be added below.
        if (expressAd != null && activity != null) {
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Choosing a dislike option removes the banner from its parent and reports
                    // onAdClosed; cancel and show are ignored.
                    ViewUtils3.detach(adView);
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });
        }
        // The parent check keeps a repeated showAd from adding the same view again, which
        // Android's addView refuses for a view that already has a parent.
        if (adView != null && adView.getParent() == null && adContainerHolder != null && adContainerHolder.getContainer() != null) {
            adContainerHolder.getContainer().addView(adView);
        }
    }

    public final AdSlot buildAdSlot() {
        // 320 is used when there is no holder, no container, or the container has no width yet,
        // for example before layout.
        int expectWidth = 320;
        if (adContainerHolder != null) {
            ViewGroup container = adContainerHolder.getContainer();
            if (container != null) {
                // Width inside the padding in the container's pixels: a 1080-wide container with
                // 24 padding on each side gives 1032, which then goes through
                // TimedConverter.convertTimed.
                int width = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
                if (width > 0) {
                    expectWidth = TimedConverter.convertTimed(width);
                }
            }
        }
        // One ad per request with deep links allowed; the height is expressHeight as set on this
        // instance.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectWidth, expressHeight);
        // A non-empty bidAdm is attached with withBid; a null or empty one is left out.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited configureBuilder hook gets the builder last, so its changes can override
        // the settings above.
        configureBuilder(builder);
        return builder.build();
    }

    @Override
    public String getBidToken() {
        // Builds a fresh slot, so the token reflects the container width and bidAdm at the time of
        // the call.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 1);
    }

    @Override
    public void destroy() {
        // The base class cleans up first; the ad is then destroyed and cleared so a later showAd
        // or destroy skips it.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }
}
