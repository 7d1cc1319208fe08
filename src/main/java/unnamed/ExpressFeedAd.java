/*
 * Loads one template feed ad through the ad SDK, renders it, and on show places the rendered view
 * into the holder's container. loadAd builds its request with buildAdSlot; the load callback keeps
 * the first ad, attaches download and interaction listeners, and calls render.
 * ExpressListenerImpl's onRenderSuccess stores adView and its size and then reports loaded, while
 * load or render errors record the error and call notifyFailed. showAd can only insert a view
 * after a successful render, and destroy releases the SDK ad. getBidToken reuses the same slot
 * settings to ask the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAd extends BiddingAdSource {

    /**
     * 广告视图
     */
    public View adView;

    /**
     * 广告资源
     */
    public TTNativeExpressAd expressAd;

    /** 广告宽度 */
    public int adWidth;

    /** 广告高度 */
    public int adHeight;

    /**
     * Created in the load callback and reattached in showAd, so it stays null until a load returns
     * at least one ad.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public ExpressFeedAd(Context context, AdLoaderBase ads, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, ResourceState holder, String adRequestId) {
        super(context, ads, positionConfigItem, adListener, holder, adRequestId);
    }

    @Override
    public void loadAd() {
        long s = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        // createAdNative2 comes from the base class; results arrive only through the listener
        // passed below, never as a return value.
        TTAdNative ttAdNative = createAdNative2();
        // 请求广告
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            /**
             * 广告加载失败回调
             */
            @Override
            public void onError(int code, String msg) {
                long s = System.currentTimeMillis();
                // The stored error text is the code followed by the message, joined by a decoded
                // separator, and notifyFailed then reports the failure to the base class.
                setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                notifyFailed();
                long currentTimeMillis = System.currentTimeMillis() - s;
                if (currentTimeMillis > 1709280218283L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }


            /**
             * 加载成功
             */
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long s = System.currentTimeMillis();
                // A null or empty list is treated like onError and goes straight to notifyFailed,
                // without setting an error text first.
                if (list != null && !list.isEmpty()) {
                    LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // Only the first ad is used, which matches setAdCount(1) in buildAdSlot.
                    expressAd = list.get(0);

                    reportExtras(expressAd.getMediaExtraInfo());

                    expressAd.setDownloadListener(new AppDownloadListener());

                    // 注册互动事件
                    interactionListener = new ExpressListenerImpl();
                    // The listener is kept in the field so that showAd can reattach this same
                    // instance later.
                    expressAd.setExpressInteractionListener(interactionListener);
                    //调用广告渲染，渲染成功后才能获得广告view
                    expressAd.render();
                } else {
                    notifyFailed();
                }

                long currentTimeMillis = System.currentTimeMillis() - s;
                if (currentTimeMillis > 1709280218283L) {
                    System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long s = System.currentTimeMillis();
        // Without an activity no dislike callback can be set and no wrapper view can be built, so
        // the method only logs and returns.
        if (activity == null) {
            LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis = System.currentTimeMillis() - s;
            if (currentTimeMillis > 1709280218310L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Listeners are set again at show time, with a fresh AppDownloadListener on each call; the
        // dislike callback needs the activity, so it can only be set here.
        if (expressAd != null) {
            // 设置广告下载监听事件
            expressAd.setDownloadListener(new AppDownloadListener());
            // 注册互动事件
            expressAd.setExpressInteractionListener(interactionListener);
            // 设置 dislike 弹窗
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback(){
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long s2 = System.currentTimeMillis();
                    if (expressAd != null) {
                        // On a dislike choice the ad view is passed to ViewUtils3.detach before
                        // onAdClosed is reported; the position, value and enforce arguments are
                        // ignored.
                        ViewUtils3.detach(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }

                    long currentTimeMillis2 = System.currentTimeMillis() - s2;
                    if (currentTimeMillis2 > 1709280218302L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onCancel() {
                    long s3 = System.currentTimeMillis();

                    long currentTimeMillis3 = System.currentTimeMillis() - s3;
                    if (currentTimeMillis3 > 1709280218302L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onShow() {
                    long s4 = System.currentTimeMillis();

                    long currentTimeMillis4 = System.currentTimeMillis() - s4;
                    if (currentTimeMillis4 > 1709280218302L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        // Insertion needs a rendered view that has no parent yet, so a second showAd does not add
        // the same view twice; a missing holder or container silently skips insertion.
        if (adView != null && adView.getParent() == null && adContainerHolder != null && adContainerHolder.getContainer() != null) {
            ViewGroup adContainer = adContainerHolder.getContainer();

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // A new centred wrapper, full width and wrapping its content's height, is added to the
            // container on every insertion.
            FrameLayout frameLayout = new FrameLayout(activity);
            params.gravity = Gravity.CENTER;
            adContainer.addView(frameLayout, params);

            // The rendered size is used only when both values are positive, so adWidth 300 and
            // adHeight 250 give a centred 300x250 child; otherwise the view is added with default
            // layout params.
            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams innerLayoutParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                innerLayoutParams.gravity = Gravity.CENTER;
                frameLayout.addView(adView, innerLayoutParams);
            } else {
                frameLayout.addView(adView);
            }
        }

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 构建广告需要的 AdSlot
    public final AdSlot buildAdSlot() {
        long s = System.currentTimeMillis();
        // Fallback width 320 is kept whenever the container is missing or reports no usable width,
        // for example before layout when getWidth() returns 0.
        int expectExpressWidth = 320;

        if (adContainerHolder != null) {
            ViewGroup adWidthContainer = adContainerHolder.getContainer();
            if (adWidthContainer != null) {
                // The usable width is the width minus horizontal padding, so a 1080-wide container
                // with 24 padding on each side gives 1032, which convertTimed then transforms; a
                // result of zero or less keeps 320.
                int adContainerWidth = adWidthContainer.getWidth()
                        - adWidthContainer.getPaddingLeft()
                        - adWidthContainer.getPaddingRight();
                if (adContainerWidth > 0) {
                    expectExpressWidth = TimedConverter.convertTimed(adContainerWidth);
                }
            }
        }

        // The request asks for one ad with deep links allowed, the computed width with height 0
        // for the template view, and 640x320 for images.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder().setCodeId(codeId)

                .setSupportDeepLink(true)
                .setAdCount(1)

                // setExpressViewAcceptedSize - 期望模板广告view的size,单位dp
                .setExpressViewAcceptedSize(expectExpressWidth, 0)
                .setImageAcceptedSize(640, 320);

        // The bid markup is attached only when it is non-empty, so the same slot serves both
        // ordinary and bidding loads.
        if(!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        // configureBuilder runs after the defaults above, so any setter it calls replaces the
        // value set earlier.
        configureBuilder(adSlotBuilder);

        AdSlot adSlot = adSlotBuilder.build();

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public String getBidToken() {
        long s = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();

        // The token comes from the same slot loadAd would build, so the container width and bidAdm
        // at this moment both shape it.
        String token = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 5);

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void destroy() {
        long s = System.currentTimeMillis();
        // After the base cleanup the SDK ad is destroyed and cleared, so later getExtraInfo calls
        // return null and showAd skips its listener setup.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long s = System.currentTimeMillis();
        JSONObject extraInfo = null;
        // Returns null when no ad has loaded or after destroy; reflection errors are not caught
        // here and reach the caller.
        if (expressAd != null) {
            // 通过反射逐层读取内部广告对象，再调用其方法取得附加信息
            Object innerAd = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            Object delegate = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
            // The value returned by the final call is assigned to a JSONObject, so any other
            // return type fails with a cast error.
            extraInfo = ReflectUtils.reflect(delegate).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        }

        long currentTimeMillis = System.currentTimeMillis() - s;
        if (currentTimeMillis > 1709280218310L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * 广告交互监听的实现类
     */
    private class ExpressListenerImpl implements TTNativeExpressAd.ExpressAdInteractionListener{

        /**
         * 广告被点击
         */
        @Override
        public void onAdClicked(View view, int i) {
            long s = System.currentTimeMillis();
            if (adListener != null) {
                // Each click is forwarded as onAdClicked; the view and int arguments are not used.
                adListener.onAdClicked();
            }

            long currentTimeMillis = System.currentTimeMillis() - s;
            if (currentTimeMillis > 1709280218318L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告展示
         */
        @Override
        public void onAdShow(View view, int i) {
            long s = System.currentTimeMillis();
            if (adListener != null) {
                // The SDK's show event is forwarded as onAdPrepared, and no separate shown event
                // is sent.
                adListener.onAdPrepared();
            }

            long currentTimeMillis = System.currentTimeMillis() - s;
            if (currentTimeMillis > 1709280218318L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告渲染失败回调
         */
        @Override
        public void onRenderFail(View view, String msg, int code) {
            long s = System.currentTimeMillis();
            // A render failure is reported the same way as a load failure, so listeners see a
            // single failure path.
            LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            setLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            notifyFailed();

            long currentTimeMillis = System.currentTimeMillis() - s;
            if (currentTimeMillis > 1709280218318L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 广告模板渲染成功
         */
        @Override
        public void onRenderSuccess(View view, float v, float v1) {
            long s = System.currentTimeMillis();
            // adView and both sizes are set before onAdLoaded, so a listener that calls showAd
            // straight away finds the view ready; the sizes are the reported float values passed
            // through TimedConverter.convertTimedAlt.
            adView = view;
            adWidth = TimedConverter.convertTimedAlt(v);
            adHeight = TimedConverter.convertTimedAlt(v1);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdLoaded();
            }

            long currentTimeMillis = System.currentTimeMillis() - s;
            if (currentTimeMillis > 1709280218318L) {
                System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
