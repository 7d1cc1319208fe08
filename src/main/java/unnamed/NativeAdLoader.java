/*
 * Loads a single native ad through the bytedance openadsdk for the bidding ad flow. buildAdSlot
 * describes the request and serves both getBidToken, which asks the SDK for a bidding token, and
 * loadAd, which sends the request. The load listener either reports a failure or stores the first
 * returned ad in nativeAd, wraps it and notifies adListener. destroyAd later releases that stored
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends BiddingAdSource {
    /**
     * Set only by a successful load; it stays null after an error or an empty result, which
     * destroyAd checks for.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, ResourceState resourceState, String codeId) {
        super(context, adLoader, positionConfig, listener, resourceState, codeId);
    }

    /**
     * 穿山甲广告类型
     */
    private static final int CSJ_AD_TYPE = 1;


    /**
     * 构建 AdSlot
     */
    public final AdSlot buildAdSlot() {

        long startTime = System.currentTimeMillis();
        // Requests exactly one ad with images sized 600 by 257 and native ad type CSJ_AD_TYPE (1),
        // the same type getBiddingToken receives, so the token and the load describe the same
        // request.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(CSJ_AD_TYPE)
                .setAdCount(1);

        // A non-empty bidAdm is carried into the slot; null or empty leaves a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // configureBuilder runs after the common settings, so anything it sets is applied last
        // before build.
        configureBuilder(builder);
        AdSlot s = builder.build();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    @Override
    public Object getExtraInfo() throws Throwable {

        long startTime = System.currentTimeMillis();
        // Reads two fields of the SDK ad object in turn and then calls a method on the second to
        // get a JSONObject. A failed lookup, or a result that is not a JSONObject, ends in an
        // exception rather than a null return.
        Object o = ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        Object o1 = ReflectUtils.reflect(o)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        JSONObject o2 = (JSONObject) ReflectUtils.reflect(o1)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return o2;
    }

    @Override
    public void destroyAd() {

        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed before the parent's cleanup; when no ad has loaded, only the
        // parent cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        super.destroyAd();
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {

        long startTime = System.currentTimeMillis();
        // A new slot is built on each call, so the token request uses bidAdm as it stands at that
        // moment.
        String s = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, CSJ_AD_TYPE);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return s;
    }

    @Override
    public void loadAd() {

        long startTime = System.currentTimeMillis();
        // The slot is built at load time, so a bidAdm set after getBidToken is still attached.
        AdSlot adSlot = buildAdSlot();
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {

                long callbackStart = System.currentTimeMillis();
                NativeAdLoader.this.finishLoading();
                // The reported text joins the SDK error code and its message into one string.
                NativeAdLoader.this.reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long callbackEnd = System.currentTimeMillis();
                long l = callbackEnd - callbackStart;
                if (l > 1709280218277L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {

                long callbackStart = System.currentTimeMillis();
                // A null or empty list is treated as a load failure and takes the same two steps
                // as onError.
                if (ads == null || ads.isEmpty()) {
                    NativeAdLoader.this.finishLoading();
                    NativeAdLoader.this.reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long callbackEnd = System.currentTimeMillis();
                    long l = callbackEnd - callbackStart;
                    if (l > 1709280218277L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return;
                }

                // Only the first ad is used, matching the slot's ad count of one.
                nativeAd = ads.get(0);
                reportExtras(nativeAd.getMediaExtraInfo());
                // The wrapper is created before adListener is notified, so the listener finds
                // adWrapper already set.
                NativeAdLoader.this.adWrapper = new CsjNativeAd(nativeAd, adListener, NativeAdLoader.this);
                LogUtils2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

                long callbackEnd = System.currentTimeMillis();
                long l = callbackEnd - callbackStart;
                if (l > 1709280218277L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindActivity(Activity activity) {

        long startTime = System.currentTimeMillis();
        super.bindActivity(activity);
        long endTime = System.currentTimeMillis();
        long l = endTime - startTime;
        if (l > 1709280218299L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
