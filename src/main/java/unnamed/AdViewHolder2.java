/*
 * Loads one native express ad through the com.qq.e SDK for a bidding slot, records its price and
 * extras, and places it into a caller-supplied container. loadAd builds a listener whose
 * onADLoaded stores the first returned view in adView, sets the price and the loaded flag, and
 * then notifies adListener. The other callbacks forward click, close and exposure to adListener or
 * report failure. Every later call reads the adView field: getAdInfo goes through reflection, the
 * bid callbacks send notifications, and showAd renders and attaches the view. Once attached,
 * showAd ties the view's teardown to destroyAdView through ViewDestroyWatcher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class AdViewHolder2 extends RewardVideoBidAd {

    /**
     * Set only in onADLoaded, so it stays null until a load succeeds; showAd, the bid callbacks
     * and destroyAdView check for null, but extractJsonFromView does not.
     */
    private NativeExpressADView adView;

    public AdViewHolder2(Context context, AdLoaderBase bidStore, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, ResourceState adResource, String bidToken) {
        super(context, bidStore, positionConfigItem, adListener, adResource, bidToken);
    }

    /**
     * Only starts the request; the result arrives later through the listener, so loaded and adView
     * must not be read right after this returns.
     */
    @Override
    public void loadAd() {
        long nativeNativeAD = System.currentTimeMillis();
        // Created per load and handed to the NativeExpressAD constructor, so each loadAd call gets
        // its own set of callbacks writing into the same adView field.
        NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
            // Clicks are logged and forwarded to adListener when one is set.
            @Override
            public void onADClicked(NativeExpressADView adView) {
                long reverseScreenshots = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long screenShotTimestamp = System.currentTimeMillis() - reverseScreenshots;
                if (screenShotTimestamp > 1709280218025L){
                    System.out.println(screenShotTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView adView) {
                long nativeTwiceNative = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long fullScreenTimestamp = System.currentTimeMillis() - nativeTwiceNative;
                if (fullScreenTimestamp > 1709280218025L){
                    System.out.println(fullScreenTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Exposure is reported to adListener as onAdPrepared, not as a separate shown event.
            @Override
            public void onADExposure(NativeExpressADView adView) {
                long firstArgs = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdPrepared();
                }
                long wakeTimestamp = System.currentTimeMillis() - firstArgs;
                if (wakeTimestamp > 1709280218025L){
                    System.out.println(wakeTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Leaving the application and both render results are only logged, so render failures
            // after a successful load never reach adListener.
            @Override
            public void onADLeftApplication(NativeExpressADView adView) {
                long thisVideoService = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long videoServiceTimestamp = System.currentTimeMillis() - thisVideoService;
                if (videoServiceTimestamp > 1709280218025L){
                    System.out.println(videoServiceTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // The success path. Its order matters: the view is stored, the price and extras are
            // recorded, and loaded is set, all before adListener.onAdLoaded runs. That way the
            // listener already sees a priced, loaded ad.
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long output = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure even though the SDK called the success
                // callback.
                if (list != null && !list.isEmpty()) {
                    // Only one ad is requested (loadAD(1)), so only the first element is kept; any
                    // extra elements are ignored.
                    adView = list.get(0);
                    AdData adData = adView.getBoundData();
                    if (adData != null) {
                        // The price comes from the view's bound data; when that data is null,
                        // setPrice is skipped and the inherited price is left as it was.
                        setPrice(adData.getECPM(), adData.getECPMLevel());
                    }
                    handleExtras(adView.getExtraInfo());
                    loaded = true;
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Goes through the same failure path as onNoAD, but without sendReport or
                    // reportLoadError.
                    notifyFailed();
                }
                long outputTimestamp = System.currentTimeMillis() - output;
                if (outputTimestamp > 1709280218025L){
                    System.out.println(outputTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            // Failure handling runs in three steps: send a report, notify failure, then record the
            // SDK error code and message joined into one string.
            @Override
            public void onNoAD(AdError adError) {
                long image = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                sendReport("", 0, 3);
                notifyFailed();
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long imageTimestamp = System.currentTimeMillis() - image;
                if (imageTimestamp > 1709280218025L){
                    System.out.println(imageTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView adView) {
                long thisNativeNative = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long thisTimestamp = System.currentTimeMillis() - thisNativeNative;
                if (thisTimestamp > 1709280218025L){
                    System.out.println(thisTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView adView) {
                long thisAudioNative = System.currentTimeMillis();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long audioTimestamp = System.currentTimeMillis() - thisAudioNative;
                if (audioTimestamp > 1709280218025L){
                    System.out.println(audioTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        };
        // The SDK is given the activity when one is available, otherwise the application context.
        Context context = getActivity();
        if (context == null) {
            context = this.appContext;
        }
        int width = 320; // 默认宽度，320dp
        if (adWorkerParams != null && adWorkerParams.getContainer() != null) {
            ViewGroup containerView = adWorkerParams.getContainer();
            // Usable width in pixels is the container width minus its horizontal padding. For
            // example, 1080 px wide with 30 px padding on each side gives 1020 px, which is about
            // 340 dp at density 3. A container that is not yet laid out reports width 0, and then
            // the 320 dp default stays.
            int layoutWidth = containerView.getWidth() - containerView.getPaddingLeft() - containerView.getPaddingRight();
            if (layoutWidth > 0) {
                width = SizeUtils.px2dp(layoutWidth);
            }
        }
        NativeExpressAD mAdManager;
        // A non-empty bidToken selects the constructor that also takes the token; a null or empty
        // one uses the plain request.
        if (TextUtils.isEmpty(bidToken)) {
            mAdManager = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), adSpaceId, listener);
        } else {
            mAdManager = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT), adSpaceId, listener, bidToken);
        }

        // Video ads are set to start muted, with the SDK's auto-play policy value 0.
        VideoOption mVideoOption = new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build(); // 初始化 VideoOption.Builder 对象，使用链式调用对多个参数赋值
        mAdManager.setVideoOption(mVideoOption);
        // 请求广告
        mAdManager.loadAD(1);
        long trimUpperVideoOption = System.currentTimeMillis() - nativeNativeAD;
        if (trimUpperVideoOption > 1709280218026L){
            System.out.println(trimUpperVideoOption+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the JSON object found by extractJsonFromView; any reflection failure propagates to
     * the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long adInfoStart = System.currentTimeMillis();
        JSONObject jsonObject = extractJsonFromView();
        long adInfoTimestamp = System.currentTimeMillis() - adInfoStart;
        if (adInfoTimestamp > 1709280218026L){
            System.out.println(adInfoTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Walks four levels of fields by reflection. The first lookup uses the view's own class and
     * the second the class of the value found. The last two use that value's superclass. The final
     * value is cast to JSONObject, so a different type throws ClassCastException. Call it only
     * after onADLoaded has set adView, because a null adView throws NullPointerException at the
     * first getClass call.
     */
    public JSONObject extractJsonFromView() throws Throwable {
        long audioNativeNative = System.currentTimeMillis();
        Object mAdView = adView;
        Object obj = ReflectUtil.getField(mAdView, mAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getField(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here on the lookups use getSuperclass(), so these fields are read from the parent
        // class of each object, not its runtime class.
        obj = ReflectUtil.getField(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getField(obj, obj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long jsonArrayTimestamp = System.currentTimeMillis() - audioNativeNative;
        if (jsonArrayTimestamp > 1709280218026L){
            System.out.println(jsonArrayTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * With an ad present, this logs the source type, slot id and both prices. It then calls
     * sendLossNotification with secondPrice, the constant 1 and price.
     */
    @Override
    public void onBidReady(String price, int secondPrice) {
        long tikiOutput = System.currentTimeMillis();
        if (adView != null) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceInfo().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondPrice);
            adView.sendLossNotification(secondPrice, 1, price);
        }
        long tikiOutputTimestamp = System.currentTimeMillis() - tikiOutput;
        if (tikiOutputTimestamp > 1709280218026L){
            System.out.println(tikiOutputTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * With an ad present, this calls sendWinNotification with the inherited finalPrice; with no ad
     * it does nothing.
     */
    @Override
    public void onBidFailed() {
        long outputScreenNative = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(finalPrice);
        }
        long outputScreenTimestamp = System.currentTimeMillis() - outputScreenNative;
        if (outputScreenTimestamp > 1709280218026L){
            System.out.println(outputScreenTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Always returns true, whatever state the ad is in.
     */
    @Override
    public boolean ilili() {
        long thisOnNative = System.currentTimeMillis();
        boolean result = true;
        long onTimestamp = System.currentTimeMillis() - thisOnNative;
        if (onTimestamp > 1709280218026L){
            System.out.println(onTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
         return result;
    }

    /**
     * Does nothing unless an ad is loaded, not already attached to a parent, and a non-null
     * container was supplied. Calling it twice therefore adds the view only once.
     */
    @Override
    public void showAd(Activity activity) {
        long contentAudio = System.currentTimeMillis();
        // The getParent check stops addView from throwing on a view that already has a parent
        // after an earlier showAd.
        if (adView != null && adView.getParent() == null && adWorkerParams != null) {
            ViewGroup viewGroup = adWorkerParams.getContainer();
            if (viewGroup != null) {
                adView.render();
                // 将 adView 添加到容器中
                FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout parentLayout = new FrameLayout(activity);
                parentLayoutParams.gravity = Gravity.CENTER;
                // The wrapper fills the container's width and wraps its height, centered. The ad
                // view is then centered inside it at its own size.
                viewGroup.addView(parentLayout, parentLayoutParams);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                parentLayout.addView(adView, layoutParams);
                // Links the wrapper and ad view to destroyAdView, so the SDK view is released
                // through this callback and not by the container.
                ViewDestroyWatcher.attach(parentLayout, adView, this::destroyAdView);
            }
        }
        long transitionContentAudioTimestamp = System.currentTimeMillis() - contentAudio;
        if (transitionContentAudioTimestamp > 1709280218026L){
            System.out.println(transitionContentAudioTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Only destroys the SDK view. The adView field still refers to it afterwards, so later calls
     * find a non-null but destroyed view.
     */
    private void destroyAdView() {
        long viewAdAudio = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long viewAdAudioTimestamp = System.currentTimeMillis() - viewAdAudio;
        if (viewAdAudioTimestamp > 1709280218026L){
            System.out.println(viewAdAudioTimestamp+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
