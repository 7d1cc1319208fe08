/*
 * Loads one feed ad through the TTAdNative SDK for a bidding ad position. buildAdSlot assembles
 * the request that both getBidToken and loadAd use. On load, the first ad is kept in feedAd,
 * wrapped in CsjNativeAd as adWrapper, its media extras are reported and the listener is notified.
 * getExtraInfo needs feedAd from a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdSource extends BiddingAdSource {

    /**
     * Set only by a successful load and cleared by destroy.
     */
    public TTFeedAd feedAd;

    public TtFeedAdSource(Context context, AdLoaderBase ldr, PositionConfigBean.PositionConfigItem item, AdEventListener lsr, ResourceState st, String url_id) {
        super(context, ldr, item, lsr, st, url_id);
        // Makes buildAdSlot request render control unless the flag is cleared before a slot is
        // built.
        supportRenderControl = true;
    }

    public final AdSlot buildAdSlot() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // The base class adjusts the builder before render-control and bid options are added.
        configureBuilder(builder);
        if (supportRenderControl) {
            builder.supportRenderControl();
        }
        // A bid payload is attached only when bidAdm is non-empty.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        return builder.build();
    }

    @Override
    public String getBidToken() {
        // The token is requested for the same slot loadAd would send.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false
                , 5);
    }

    @Override
    public void bindActivity(Activity activity) {
        super.bindActivity(activity);
    }

    @Override
    public void loadAd() {
        createAdNative2().loadFeedAd(buildAdSlot()
                , new TTAdNative.FeedAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        finishLoading();
                        reportLoadError(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                    }

                    @Override
                    public void onFeedAdLoad(List<TTFeedAd> list) {
                        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        // A null or empty result ends loading without an error report or listener
                        // call.
                        if (list == null || list.isEmpty()) {
                            finishLoading();
                            return;
                        }
                        feedAd = list.get(0);
                        adWrapper = new CsjNativeAd(feedAd, listener, TtFeedAdSource.this);
                        reportExtras(list.get(0).getMediaExtraInfo());
                        // With no listener the ad is still kept and wrapped.
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                });
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check allows destroy before any load or a second time.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * Reads the ad's raw JSON data from the SDK internals via reflection.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // Follows three nested fields from feedAd by reflection and calls a method on the
        // innermost object. A missing field or method ends in an exception.
        JSONObject object = ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect((Object)
                                ReflectUtils.reflect(feedAd)
                                        .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return object;
    }
}
