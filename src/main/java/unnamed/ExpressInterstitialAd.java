/*
 * Wraps one express interstitial ad from the openadsdk library as a bidding ad source. loadAd
 * builds an AdSlot, requests the ad, keeps the first TTNativeExpressAd returned and renders it.
 * showAd then displays that rendered ad over an Activity. SDK callbacks are passed on to the
 * shared adListener: render success becomes onAdLoaded, show becomes onAdPrepared, click becomes
 * onAdClicked and dismiss becomes onAdClosed, while load or render errors call notifyFailed. The
 * fields hold state shared by loadAd, showAd, getExtraInfo and destroy, so those methods only have
 * an ad to act on after a successful load. Every method times itself and prints the duration only
 * past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressInterstitialAd extends BiddingAdSource {
    /**
     * Holds the first ad from the latest successful load. It is null before loading and after
     * destroy; showAd and destroy check for null, but getExtraInfo does not.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Built once per successful load and stored so showAd can attach the same callbacks again
     * before showing.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;
    /**
     * Style code that buildAdSlot maps to an express view height. Only 52, 53 and 54 give a
     * non-zero height.
     */
    public int adStyle;

    /**
     * Reads the style once from positionConfigItem, which must therefore be non-null. Later
     * changes to the config item do not affect slot sizes.
     */
    public ExpressInterstitialAd(Context context, AdLoaderBase adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adListener, ResourceState adContainer, String tag) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, tag);
        this.adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * Builds a request for exactly one ad, with a fixed accepted width of 350 and a height chosen
     * by adStyle. For example, style 52 gives 350 by 350, style 53 gives 350 by 525, style 54
     * gives 350 by 232, and any other style gives height 0. loadAd and getBidToken both call this
     * method, so the token and the load describe the same slot.
     */
    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Express view height depends on the configured ad style
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(350, adStyle == 52 ? 350 : adStyle == 53 ? 525 : adStyle == 54 ? 232 : 0)
                .setImageAcceptedSize(640, 320);
        // TextUtils.isEmpty treats null and "" alike, so the bid response is attached only when
        // bidAdm has content; otherwise a plain request is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The base class gets to add its settings after the fixed ones and before build.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709280218317L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long ad12mStartRecordTime = System.currentTimeMillis();
        // Reads the media extra JSON from the SDK's internal ad object via reflection
        Field tmpField = expressAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This allows the read even when the field is not public.
        tmpField.setAccessible(true);
        Object innerObj = tmpField.get(expressAd);
        Class innerObjCls = innerObj.getClass();
        // getDeclaredMethod searches only the inner object's runtime class, not its superclasses,
        // so the method must be declared on that exact class.
        Method extraMethod = innerObjCls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject tmpJsonObj = (JSONObject) extraMethod.invoke(innerObj);
        long ad12mStopRecordTime = System.currentTimeMillis();
        long ad12mTimeDifference = ad12mStopRecordTime - ad12mStartRecordTime;
        if (ad12mTimeDifference > 1709280218317L) {
            System.out.println(ad12mTimeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmpJsonObj;
    }

    @Override
    public void destroy() {
        long ad13mStartRecordTime = System.currentTimeMillis();
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long ad13mStopRecordTime = System.currentTimeMillis();
        long ad13mTimeDifference = ad13mStopRecordTime - ad13mStartRecordTime;
        if (ad13mTimeDifference > 1709280218317L) {
            System.out.println(ad13mTimeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long bidTokenStartRecord = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long bidTokenStopRecord = System.currentTimeMillis();
        long bidTokenTimeDiff = bidTokenStopRecord - bidTokenStartRecord;
        if (bidTokenTimeDiff > 1709280218317L) {
            System.out.println(bidTokenTimeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    @Override
    public void loadAd() {
        long tmpStartTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int ad13mAdLcMsgId, String ad13mAdLcMsg) {
                long ad13mStartRecord = System.currentTimeMillis();
                LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad13mAdLcMsgId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad13mAdLcMsg);
                reportLoadError(ad13mAdLcMsgId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad13mAdLcMsg);
                ExpressInterstitialAd.this.notifyFailed();
                long ad13mStopRecord = System.currentTimeMillis();
                long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                if (ad13mDiffTime > 1709280218295L) {
                    System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ad13mAppInfoList) {
                long ad13mStartRecord = System.currentTimeMillis();
                // A null or empty result list is treated like onError: notifyFailed runs and no ad
                // is kept.
                if (ad13mAppInfoList == null || ad13mAppInfoList.size() == 0) {
                    ExpressInterstitialAd.this.notifyFailed();
                    long ad13mStopRecord = System.currentTimeMillis();
                    long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                    if (ad13mDiffTime > 1709280218295L) {
                        System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested in buildAdSlot.
                expressAd = ad13mAppInfoList.get(0);
                reportExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // The listener is kept in a field, not just set on the ad, so showAd can attach it
                // again.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View ad13mView, int ad13mAdLcType) {
                        long ad13mStartRecord = System.currentTimeMillis();
                        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long ad13mStopRecord = System.currentTimeMillis();
                        long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                        if (ad13mDiffTime > 1709280218300L) {
                            System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View ad13mView, int ad13mAdLcType) {
                        long ad13mStartRecord = System.currentTimeMillis();
                        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // The SDK show event is reported as onAdPrepared, not as a separate
                            // shown callback.
                            adListener.onAdPrepared();
                        }
                        long ad13mStopRecord = System.currentTimeMillis();
                        long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                        if (ad13mDiffTime > 1709280218300L) {
                            System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View ad13mView, String ad13mRenderFailDsp, int ad13mAdLcCode) {
                        long ad13mStartRecord = System.currentTimeMillis();
                        LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad13mRenderFailDsp);
                        // A render failure after a successful load still counts as a failed load
                        // for this source.
                        ExpressInterstitialAd.this.notifyFailed();
                        long ad13mStopRecord = System.currentTimeMillis();
                        long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                        if (ad13mDiffTime > 1709280218300L) {
                            System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View ad13mView, float ad13mRenderWidth, float ad13mRenderHeight) {
                        // Success is reported to adListener only here, after rendering finishes,
                        // not when the ad data arrives.
                        long ad13mStartRecord = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        long ad13mStopRecord = System.currentTimeMillis();
                        long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                        if (ad13mDiffTime > 1709280218300L) {
                            System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long ad13mStartRecord = System.currentTimeMillis();
                        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                        long ad13mStopRecord = System.currentTimeMillis();
                        long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                        if (ad13mDiffTime > 1709280218300L) {
                            System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // render causes either onRenderSuccess or onRenderFail, so the interaction
                // listener must be set before this call.
                expressAd.render();
                long ad13mStopRecord = System.currentTimeMillis();
                long ad13mDiffTime = ad13mStopRecord - ad13mStartRecord;
                if (ad13mDiffTime > 1709280218295L) {
                    System.out.println(ad13mDiffTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long tmpStopTime = System.currentTimeMillis();
        long tmpExecutionTime = tmpStopTime - tmpStartTime;
        if (tmpExecutionTime > 1709280218317L) {
            System.out.println(tmpExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long tmpStartTime = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long tmpStopTime = System.currentTimeMillis();
        long tmpExecutionTime = tmpStopTime - tmpStartTime;
        if (tmpExecutionTime > 1709280218317L) {
            System.out.println(tmpExecutionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
