/*
 * Loads, reports and shows a full-screen splash ad from the CSJ ad SDK for the BiddingAdSource
 * base, and can hand it off to a small click-eye window once it closes. loadAd builds the request
 * with buildAdSlot and stores the ad in splashAd only after a successful render; it then forwards
 * show, click and close events to adListener. showAd does nothing until that store has happened.
 * In icon mode, showAd then fills the shared SplashAdManager singleton with the ad, view, position
 * and target size, and installs a SplashClickEyeHelper. The helper sets the manager's ready flag,
 * and the close handler resets the manager only while that flag is still false.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * 穿山甲开屏广告加载器
 * 支持点睛（clickEye）小窗
 */
public class CsjSplashLoader extends BiddingAdSource {

    /**
     * 穿山甲开屏广告对象
     */
    public CSJSplashAd splashAd;
    /**
     * 是否使用图标模式，即是否使用点睛能力
     * 否 - 常规模式，无法使用点睛能力
     * 是 - 图标模式，可使用点睛能力
     */
    public final boolean useIcon;
    /**
     * 点睛小窗监听回调
     */
    public SplashClickEyeHelper clickEyeListener;
    /**
     * The SplashAdManager singleton, assigned only in showAd when useIcon is set and the ad
     * returned a splash view; while it is null, handleClickEyeOnClose skips the ready-state
     * report.
     */
    public SplashAdManager clickEyeManager;

    /**
     * useIcon is copied once from the request config, so buildAdSlot, showAd and the close
     * handling all branch on the same fixed mode for this loader's lifetime.
     */
    public CsjSplashLoader(Context context, AdLoaderBase adConfig, PositionConfigBean.PositionConfigItem realRequest, AdEventListener listener, ResourceState holder, String mediaName) {
        super(context, adConfig, realRequest, listener, holder, mediaName);
        useIcon = realRequest.isUseIcon();
    }

    /**
     * 关闭时输出点睛状态
     */
    private void handleClickEyeOnClose() {
        long startTime = System.currentTimeMillis();

        // Three outcomes: in icon mode with a manager, the ready state is logged; in icon mode
        // without one, nothing happens; in normal mode, only a debug log is written.
        if (useIcon && clickEyeManager != null) {
            boolean ready = clickEyeManager.ready;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ready;
            LogUtils2.warn(null, message);
            // The toast appears only in debug builds and only when the click-eye window never
            // became ready, so a failed handoff is visible on screen during development.
            if (AppContextHolder.isDebug() && !ready) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1709280218308L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reaches two fields deep into splashAd by reflection and invokes a method on the result;
        // the final cast means a result that is not a JSONObject throws ClassCastException, which
        // the throws clause passes to the caller.
        long startTime = System.currentTimeMillis();

        // 通过反射取出广告内部的信息
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1709280218308L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return object;
    }

    /**
     * 构建开屏广告请求参数
     *
     * @return AdSlot
     */
    public final AdSlot buildAdSlot() {
        // Icon mode builds its own slot so the image size can follow the real container; normal
        // mode delegates entirely to the base class's createAdSlot.
        long startTime = System.currentTimeMillis();

        AdSlot slot;
        // 根据useIcon判断是否使用点睛
        if (useIcon) {
            // 1080x1920 is the fallback kept when the holder has no container; a container
            // measured at 1080x2200 replaces it, and an unmeasured 0x0 container uses the app
            // screen size instead.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            // 按容器尺寸设置图片尺寸，容器尚未测量时使用屏幕尺寸
            ViewGroup container = adContainerHolder.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // The bid payload is attached only when one was received, so an ordinary non-bidding
            // request stays unchanged.
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // 通用配置
            configureBuilder(builder);
            // The base class's shared configuration is applied to the builder before build, after
            // the size and bid settings above.
            slot = builder.build();
        } else {
            // In normal mode the container sizing above is not applied; the slot contents are
            // decided by createAdSlot.
            slot = createAdSlot();
        }
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1709280218308L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return slot;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();

        // 服务器竞价
        TTAdManager adManager = TTAdSdk.getAdManager();
        // A fresh slot is built on every call, so the token reflects the current container size
        // and mode at the moment bidding runs.
        String biddingToken = adManager.getBiddingToken(buildAdSlot(), true, 3);
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1709280218308L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return biddingToken;
    }

    @Override
    public void loadAd() {
        long methodStartTime = System.currentTimeMillis();
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = buildAdSlot();
        // Passed as the last argument of loadSplashAd, so the SDK waits at most 5000 ms for the
        // ad.
        int timeOut = 5000; // 超时时长（毫秒）
        TTAdNative adNative = createAdNative2();
        // load开屏广告
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Load failure leaves splashAd unset, so a later showAd call returns without doing
                // anything.
                long startTime = System.currentTimeMillis();

                // 加载失败时，状态重置
                markLoadFailed();
                // 加载异常则直接进行 加载失败 上报并在此结束
                reportLoadError(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg()
                );
                // The reported error text joins the SDK error code and message into a single
                // string.
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1709280218309L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // Render failure takes the same path as load failure: the state is marked failed
                // and the error is reported, and the ad passed in is never stored.
                long startTime = System.currentTimeMillis();

                // 渲染异常则直接进行 渲染失败 上报并在此结束
                markLoadFailed();
                reportLoadError(csjAdError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + csjAdError.getMsg()
                );
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1709280218309L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                long startTime = System.currentTimeMillis();

                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // splashAd is assigned before onAdLoaded fires, so a listener that reacts at once
                // can already call showAd or getAdObject.
                splashAd = ad;
                // 上报媒体扩展信息
                reportExtras(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // 4 为下载类广告
                if (ad.getInteractionType() == 4) {
                    // Per the existing comment, interaction type 4 marks a download ad, so only
                    // those get a download listener.
                    ad.setDownloadListener(new AppDownloadListener());
                }
                // 设置SplashView的交互监听器
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        // 广告显示
                        long startTime = System.currentTimeMillis();

                        LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A visible splash is reported to the caller as onAdPrepared, not as a
                        // load event.
                        if (adListener != null) {
                            adListener.onAdPrepared();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if(duration > 1709280218293L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        // 广告点击
                        long startTime = System.currentTimeMillis();

                        LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if(duration > 1709280218293L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int type) {
                        // 广告关闭
                        long startTime = System.currentTimeMillis();

                        LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + type
                        );
                        
                        // The click-eye state is logged before any close callback, while the
                        // manager still holds this ad's values.
                        handleClickEyeOnClose();
                        // 按关闭类型分别处理：1、2/4、3 及其他
                        if (type == 1) {
                            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else if (type == 2
                                || type == 4
                        ) {
                            // Types 2 and 4 raise onAdPending first; each branch, including
                            // unknown types, ends with onAdClosed when a listener exists.
                            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdPending();
                                adListener.onAdClosed();
                            }
                        } else if (type == 3) {
                            LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        } else {
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }
                        // The singleton is read directly, not clickEyeManager, so this check works
                        // even when showAd never set up the window. If the helper already marked
                        // it ready, the state is kept for the small window; otherwise it is
                        // cleared.
                        boolean ready = SplashAdManager.getInstance().ready;
                        if (useIcon && !ready) {
                            SplashAdManager.getInstance().reset();
                        }
                        long duration = System.currentTimeMillis() - startTime;
                        if(duration > 1709280218293L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
                });
                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1709280218309L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }

            // Nothing is reported here; onAdLoaded is raised only after a successful render, so
            // callers are told about ads that can actually be shown.
            @Override
            public void onSplashLoadSuccess() {
                // 该方法可忽略
                long startTime = System.currentTimeMillis();

                long duration = System.currentTimeMillis() - startTime;
                if(duration > 1709280218309L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            }
        }, timeOut);
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if(methodDuration > 1709280218308L) { System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long methodStartTime = System.currentTimeMillis();
        // Always SPLASH, whatever the mode.
        AdSourceType retType = AdSourceType.SPLASH;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if(methodDuration > 1709280218308L) { System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return retType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // This is a silent no-op before a successful render or when no container exists, so
        // calling it too early shows nothing and installs no click-eye listener.
        if (splashAd != null && adContainerHolder != null && adContainerHolder.getContainer() != null) {
            // 广告显示
            splashAd.showSplashView(adContainerHolder.getContainer());

            // 根据useIcon判断是否设置点睛
            if (useIcon) {
                LogUtils2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                CSJSplashAd csjSplashAd = splashAd;
                View splashView = csjSplashAd.getSplashView();
                if (splashView != null) {
                    // 设置开屏可点睛的监听
                    clickEyeListener = new SplashClickEyeHelper(activity, csjSplashAd,
                            adContainerHolder.getContainer(), splashView, adContainerHolder.getFlag1());
                    csjSplashAd.setSplashClickEyeListener(clickEyeListener);
                    // 设置开屏view到Manager中，采用软引用
                    clickEyeManager = SplashAdManager.getInstance();
                    View decorView = activity.getWindow().getDecorView();
                    // The ad is held through a soft reference while the view is held directly;
                    // consumers of splashAdRef must allow for get returning null.
                    clickEyeManager.splashAdRef = new SoftReference<>(csjSplashAd);
                    clickEyeManager.splashView = splashView;
                    // getLocationOnScreen writes the view's x and y into the manager's existing
                    // array in place.
                    splashView.getLocationOnScreen(clickEyeManager.location);
                    // The decor view gives the full window size as the starting size for the
                    // shrink animation.
                    clickEyeManager.defaultWidth = decorView.getWidth();
                    clickEyeManager.defaultHeight = decorView.getHeight();
                    // 计算点睛小窗尺寸：优先使用广告给出的dp尺寸，否则取屏幕短边的30%并按16:9计算高度
                    Context appContext = AppContextHolder.getContext();
                    // min is the short side of the display in pixels, so the fallback window size
                    // does not depend on orientation.
                    int min = Math.min(appContext.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            appContext.getApplicationContext().getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> splashAdRef = clickEyeManager.splashAdRef;
                    // A size supplied by the ad, in dp, takes precedence and is converted to
                    // pixels.
                    if (splashAdRef != null && splashAdRef.get() != null
                            && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.targetWidth = DensityUtil.dp2px(clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.targetHeight = DensityUtil.dp2px(clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        // The width is set inside the expression, then the height is derived from
                        // it: with a short side of 1080, the width is round(324.0)=324 and the
                        // height is round(5184/9.0)=576.
                        clickEyeManager.targetHeight = Math.round((clickEyeManager.targetWidth = Math.round(min * 0.3F)) * 16 / 9.0F);
                    }
                }
            } else {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if(duration > 1709280218308L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public Object getAdObject() {
        long methodStartTime = System.currentTimeMillis();
        // Null until a render has succeeded.
        Object forReflect = splashAd;
        long methodDuration = System.currentTimeMillis() - methodStartTime;
        if(methodDuration > 1709280218308L) { System.out.println(methodDuration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return forReflect;
    }

    /**
     * 开屏广告点睛监听
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        /**
         * 开屏广告所在的Activity
         */
        public SoftReference<Activity> activityRef;
        /**
         * 开屏广告对象
         */
        public CSJSplashAd splashAd;
        /**
         * 开屏广告展示ViewGroup容器
         */
        public ViewGroup container;
        /**
         * 开屏广告View
         */
        public View splashView;
        /**
         * 是否启动点睛
         */
        public boolean enabled = false;

        /**
         * The activity is held softly, so onSplashClickEyeReadyToShow checks that it still exists
         * before animating.
         */
        public SplashClickEyeHelper(Activity activity, CSJSplashAd splashAd, ViewGroup container,
                             View splashView, boolean enabled) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.enabled = enabled;
        }

        /**
         * Clicks on the small window are only logged; no callback reaches adListener from here.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();

            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1709280218313L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }

        /**
         * ready is set before the guard below, so even when the animation is skipped because the
         * activity is gone or the helper is disabled, the close handler treats the window as ready
         * and does not reset the manager.
         */
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();

            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // 先把SplashAdManager 设置为已经ready
            SplashAdManager.getInstance().ready = true;
            // The animation moves splashView into container and reports through a
            // SplashClickEyeCallback2 bound to this helper and the ad.
            if (activityRef.get() != null && splashAd != null && container != null && enabled) {
                // 点睛，特殊处理
                SplashAdManager.getInstance().animateToContainer(splashView, container, new SplashClickEyeCallback2(this, ad));
            }

            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1709280218313L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }

        /**
         * Closing the small window clears the shared manager, ending the state that showAd set up.
         */
        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();

            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Reset also covers the case where the close handler kept the state because ready was
            // already true.
            SplashAdManager.getInstance().reset();

            long duration = System.currentTimeMillis() - startTime;
            if(duration > 1709280218313L) { System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
