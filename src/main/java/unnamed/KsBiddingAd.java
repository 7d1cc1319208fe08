/*
 * Adapts the KsAdSDK load manager to the BiddingAdLoader flow in one of two modes. When
 * isServerBidding is true, requestBid fetches a bid token from the SDK and sends it through
 * BidRequester. On a usable first bid it patches the win URL and price, stores the response as
 * JSON in bidResponse and hands it to initAd. Every failure goes through reportFailureAsync to
 * reportStatus, which also sends the loss notice. Otherwise requestBid just calls loadAd. After
 * the auction, notifyWin and notifyLoss send tracking requests through JsonApi.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KsBiddingAd extends BiddingAdLoader {
    /**
     * Status values that notifyLoss puts into the loss URL: 1 when the competing loser's platform
     * name equals one decoded name, 2 for any other name, including the empty name used when loser
     * is null.
     */
    private static final int STATUS_CODE_OK = 1;
    private static final int STATUS_CODE_FAIL = 2;
    /**
     * JSON form of the server bid response with its first bid patched. requestBid sets it on
     * success, and buildSceneBuilder attaches it to the scene when it is not empty, so it stays
     * null before a bid succeeds and in non-server mode.
     */
    public String bidResponse;

    public KsBiddingAd(Context context, AdLoaderBase adScheduler, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adEventListener, ResourceState resourceState, String str) {
        super(context, adScheduler, positionConfigItem, adEventListener, resourceState, str);
    }

    /**
     * Success handler for the win-notice request that notifyWin sends. It writes one debug line
     * under logTag, and the response passed in is not part of the logged text.
     */
    private void logSuccess(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the anonymous bid callback in requestBid reach the private
     * reportFailureAsync. str is a result code and str2 is a message.
     */
    public static void dispatchFailure(KsBiddingAd ksBiddingAd, String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.reportFailureAsync(str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs deferred through reportFailureAsync. When the load is already cancelled it returns at
     * once, so a late bid reply never marks a cancelled load as failed and never sends a loss
     * notice. Otherwise it marks the load failed, reports the code and message joined by a decoded
     * separator, and then calls notifyLoss.
     */
    private void reportStatus(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cancelled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709280218209L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        markLoadFailed();
        reportLoadError(str + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        notifyLoss();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280218209L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the SDK load manager for a bid request token for the scene from buildSceneBuilder. It
     * returns null when the SDK has no load manager, and requestBid treats that the same as an
     * empty token. Any bidResponse already stored is set on this scene as well.
     */
    private String fetchBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709280218209L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280218209L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidRequestToken;
    }

    /**
     * Error handler for the win-notice request. It logs a fixed line under logTag, and the
     * VolleyError is not included in it.
     */
    private void logErrorResponse(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success handler for the loss-notice request sent by notifyLoss. It logs a fixed line, and
     * the response text is ignored.
     */
    private void logResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error handler for the loss-notice request. As with the other handlers, the error object is
     * not logged.
     */
    private void logVolleyError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes reportStatus to ThreadUtils2.postToMain instead of calling it inline. The failure is
     * therefore reported on the thread that helper uses, not on the thread of the bid callback.
     */
    private void reportFailureAsync(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> reportStatus(str, str2));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge from the bid callback to initAd. The arguments are the JSON response, the
     * price (ecpm divided by 100), the win URL and the loss URL.
     */
    public static void notifyBidResult(KsBiddingAd ksBiddingAd, String str, Double d, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        ksBiddingAd.initAd(str, d, str2, str3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice only when trackingUrl is set. For status 2 the loser's platform name
     * selects one of four decoded reason values. The status 1 case keeps the reason decoded just
     * below. Three decoded tokens in trackingUrl are then replaced by bidPrice, the status and the
     * reason. The result is fired through JsonApi, and its outcome is only logged.
     */
    @Override
    public void notifyLoss() {
        long currentTimeMillis = System.currentTimeMillis();
        if (trackingUrl != null) {
            String platformName = this.loser != null ? this.loser.getAdSource().getPlatformName() : "";
            int i = platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? STATUS_CODE_OK : STATUS_CODE_FAIL;
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (i == STATUS_CODE_FAIL) {
                // A string switch written out by hand. Equal hash codes narrow down the candidate,
                // equals confirms it, and c stays 65535 when no name matches.
                char c = 65535;
                int hashCode = platformName.hashCode();
                if (hashCode != 67034) {
                    if (hashCode != 70423) {
                        if (hashCode == 93498907 && platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            c = 2;
                        }
                    } else if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        c = 1;
                    }
                } else if (platformName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    c = 0;
                }
                // Turns c into a reason: 0 and 1 each take their own value, 65535 (no match) takes
                // the c != 2 branch, and 2 takes the final branch.
                if (c == 0) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c == 1) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (c != 2) {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    decode = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
            // Each replace changes every occurrence of its token and leaves the URL unchanged if
            // the token is absent. The values are inserted as String.valueOf gives them, with no
            // URL encoding.
            String replace = trackingUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidPrice)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(i)).replace(StringDecoder.decode(new byte[]{}, new byte[]{}), decode);
            // Logs the URL template and then the substituted URL actually requested.
            LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + trackingUrl);
            LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace);
            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).setUrl(replace).onSuccess(response -> logResponse(String.valueOf(response))).onError(error -> logVolleyError(error)).build()).execute();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the task only when the SDK load manager exists. Otherwise it marks the load failed and
     * reports a decoded error, and the task is dropped, not queued for later.
     */
    public void runWhenSdkReady(Runnable runnable) {
        long currentTimeMillis = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            markLoadFailed();
            reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports bidding as enabled exactly when isServerBidding is true, the same test requestBid
     * uses to pick the server path.
     */
    @Override
    public boolean isBiddingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canLoad = isServerBidding();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canLoad;
    }

    /**
     * Builds a scene for unitId, with reward callback data from getUserId and getCustomData stored
     * under two decoded keys. Long.parseLong throws NumberFormatException when unitId is not a
     * decimal long, for example "abc". A null or empty bidResponse leaves the scene without a bid
     * response.
     */
    public KsScene.Builder buildSceneBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(unitId));
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserId());
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCustomData());
        builder.rewardCallbackExtraData(hashMap);
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Always reports the ad as valid and checks no state.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Chooses between the server-bidding path and a plain loadAd. On the server path, a missing or
     * empty token fails at once with code 504 and sends no request. Otherwise BidRequester sends
     * the token, unitId and extraParam, and the reply arrives through the callback below.
     */
    @Override
    public void requestBid() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isServerBidding()) {
            String fetchBidToken = fetchBidToken();
            if (TextUtils.isEmpty(fetchBidToken)) {
                reportFailureAsync(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218209L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            BidRequester.getInstance().requestBid(fetchBidToken, unitId, extraParam, new ResultCallback7() {
                // Accepts the reply only when its result is 1 and at least one bid exists, and
                // only the first bid is used. Any other reply is reported with the server's own
                // result code and message, and 512 or a decoded text fill in an empty code or
                // message.
                public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    KuaiShouS2SBiddingBean.KsOriginResponse ksOriginResponse = resp.getKsOriginResponse();
                    String resultCode = String.valueOf(ksOriginResponse.getResult());
                    String errorMsg = ksOriginResponse.getErrorMsg();
                    List<KuaiShouS2SBiddingBean.AdBids> adBidsList = ksOriginResponse.getAdBidsList();
                    if (ksOriginResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                        KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                        if (!TextUtils.isEmpty(String.valueOf(adBids.getBidEcpm()))) {
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            // Puts the bid's ecpm into a decoded token of the win URL so the win
                            // notice carries the price. A null or empty URL is passed on
                            // unchanged.
                            if (!TextUtils.isEmpty(winNoticeUrl)) {
                                winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                            }
                            try {
                                // Protobuf messages are immutable, so the response is rebuilt
                                // through toBuilder. The first bid's bidEcpm is overwritten with
                                // its ecpm and its win URL with the substituted one.
                                KuaiShouS2SBiddingBean.KsOriginResponse response = ksOriginResponse.toBuilder().setAdBids(0, ksOriginResponse.getAdBids(0).toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build()).build();
                                // Stored before initAd runs, so a scene built during loading
                                // through buildSceneBuilder carries this response.
                                KsBiddingAd.this.bidResponse = JsonFormat.printToString(response);
                                // Converts ecpm to a price by dividing by 100. For example, an
                                // ecpm of 1550 gives 15.5.
                                Double price = Double.valueOf(((double) adBids.getEcpm()) / 100.0d);
                                KsBiddingAd ksBiddingAd = KsBiddingAd.this;
                                KsBiddingAd.notifyBidResult(ksBiddingAd, ksBiddingAd.bidResponse, price, winNoticeUrl, adBids.getLossNoticeUrl());
                                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                                if (currentTimeMillis4 > 1709280218209L) {
                                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                resultCode = String.valueOf(512);
                                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                    // Fills in defaults so the failure report never carries an empty code or
                    // message.
                    if (TextUtils.isEmpty(resultCode)) {
                        resultCode = String.valueOf(512);
                    }
                    if (TextUtils.isEmpty(errorMsg)) {
                        errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    KsBiddingAd.dispatchFailure(KsBiddingAd.this, resultCode, errorMsg);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1709280218209L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String str) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    KsBiddingAd.dispatchFailure(KsBiddingAd.this, String.valueOf(510), str);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1709280218209L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long currentTimeMillis3 = System.currentTimeMillis();
                    handleResponse((KuaiShouS2SBiddingBean.Resp) o);
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                    if (currentTimeMillis4 > 1709280218209L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Without server bidding the ad loads directly, and no token is fetched and no
            // bidResponse is set.
            loadAd();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1709280218209L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies display details of the loaded ad into AdDisplayHelper. If getAdInfo or the cast
     * throws, the error is printed and logged, and the method goes on with a null AdInfo, so
     * nothing is set. Only an error thrown by the logging itself propagates.
     */
    @Override
    public void collectAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        AdInfo adInfo = null;
        try {
            adInfo = (AdInfo) getAdInfo();
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable th2) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218209L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw th2;
            }
        }
        AdInfo.AdBaseInfo adBaseInfo;
        if (adInfo != null && (adBaseInfo = adInfo.adBaseInfo) != null) {
            // An ad with an app name sets name, corporation and package name. Otherwise only
            // productName is used as the name. The description is set in both cases.
            if (!TextUtils.isEmpty(adBaseInfo.appName)) {
                AdDisplayHelper.setName(adInfo.adBaseInfo.appName);
                AdDisplayHelper.setCorporation(adInfo.adBaseInfo.corporationName);
                AdDisplayHelper.setPackageName(adInfo.adBaseInfo.appPackageName);
            } else {
                AdDisplayHelper.setName(adInfo.adBaseInfo.productName);
            }
            AdDisplayHelper.setDescription(adInfo.adBaseInfo.adDescription);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the value under one decoded key and passes its string form to
     * AdDisplayHelper.setExtraData. A null map or a missing value leaves the helper as it was.
     */
    public void applyExtraData(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj != null) {
                AdDisplayHelper.setExtraData(obj.toString());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice only when deepLink is set, using it as the URL template. One decoded
     * token becomes getEcpm and another becomes finalPrice. The request outcome is only logged, by
     * logSuccess or logErrorResponse.
     */
    @Override
    public void notifyWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (deepLink != null) {
            LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getEcpm());
            String replace = deepLink.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(getEcpm()));
            String replace2 = replace.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalPrice));
            LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + replace2);
            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).setUrl(replace2).onSuccess(response -> logSuccess(String.valueOf(response))).onError(error -> logErrorResponse(error)).build()).execute();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218209L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
