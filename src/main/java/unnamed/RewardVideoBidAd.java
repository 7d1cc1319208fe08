/*
 * Adapts a rewarded-video ad source to a bidding loader that runs either server-side bidding
 * (adMode 5 with server bid type 1) or a plain client load. requestBid picks the path. In server
 * mode it gets a buyer id from the GDT manager and asks GdtBiddingClient for a bid. On the main
 * thread it then either hands the token, price and win/loss URLs to initAd, or marks the load
 * failed with a reason and sends a status-4 report. setPrice turns the chosen price into eCPM,
 * createRewardVideoAd builds the SDK ad with sound and verification options, and notifyWin and
 * notifyLoss fill placeholders in report URLs and send them through JsonApi.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply onBidReady and onBidFailed, which only the client-side bidding branches of
 * onBidLost and onBidWon call.
 */
public abstract class RewardVideoBidAd extends BiddingAdLoader {
    /**
     * These three placeholders are searched for and replaced in the report URLs by sendReport and
     * notifyWin; they are decoded once when the class loads.
     */
    private static final String PLACEHOLDER_INDEX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PLACEHOLDER_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PLACEHOLDER_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Held weakly so the loader does not keep an activity alive; getActivity refills it when it is
     * null or its referent was collected.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once per instance from EcpmProvider; the value 1 selects server-side bidding in
     * isServerBidding, requestBid, setPrice, sendReport and notifyWin.
     */
    public final int serverBiddingMode = EcpmProvider.getInstance().getBidType();

    public RewardVideoBidAd(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener callback, ResourceState container, String slotKey) {
        super(context, loaderBase, configItem, callback, container, slotKey);
        // Resolves and caches the activity as soon as the loader exists.
        getActivity();
    }

    private void onRequestError(VolleyError error) {
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static bridge so the anonymous bid callback can pass the parsed token, price and win/loss
     * URLs to initAd on this loader.
     */
    public static void reportBidResult(RewardVideoBidAd bidAd, String token, Double price, String winUrl, String lossUrl) {
        bidAd.initAd(token, price, winUrl, lossUrl);
    }

    /**
     * Forwards the given text to setFailReason; applyResult passes the no-bid code joined to its
     * message.
     */
    public static void sendBidToken(RewardVideoBidAd bidAd, String value) {
        bidAd.setFailReason(value);
    }

    private void logReportSuccess(String response) {
        LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Calls notifyFailed; applyResult calls this before the failure reason is set.
     */
    public static void resetBidState(RewardVideoBidAd bidAd) {
        bidAd.notifyFailed();
    }

    private void onReportError(VolleyError error) {
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void onReportSuccess(String response) {
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void notifyLoss() {
        // Sends report status 1 with the MD5 of adUnitId as the token hash and errorCode as the
        // index; sendReport sends nothing unless server bidding is active and a template exists.
        sendReport(HashUtils.md5(adUnitId), errorCode, 1);
    }

    public String getBuyerToken() {
        // Assumes the source config is a BidRequestInfo; any other type throws ClassCastException.
        return ((BidRequestInfo) getSourceConfig()).getBidId();
    }

    public void handleExtras(Map<String, Object> map) {
        // A null map, or a value under the key that is not a String, leaves accountRecord
        // unchanged.
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                accountRecord.setDescription2((String) obj);
            }
        }
    }

    @Override
    public TextStyleable wrapRequest(TextStyleable textStyle) {
        return new DelegatingAdView(textStyle);
    }

    @Override
    public boolean hasActivity() {
        // May re-resolve the activity, since getActivity retries whenever the cached one is gone.
        return getActivity() != null;
    }

    @Override
    public void onBidWon(AdLoader loader) {
        super.onBidWon(loader);
        // Only client-side bidding calls onBidFailed here; in server bidding mode nothing beyond
        // the superclass runs.
        if (isBidding() && !isServerBidding()) {
            onBidFailed();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceMapping.resolveSourceType(this);
    }

    public Activity getActivity() {
        // The context's own activity is tried first, then the top activity; if both are null, a
        // reference to null is stored and the next call tries again.
        if (this.activityRef == null || this.activityRef.get() == null) {
            Activity activityByContext = ActivityUtils.getActivityByContext(appContext);
            if (activityByContext == null) {
                activityByContext = ActivityUtils.getTopActivity();
            }
            this.activityRef = new WeakReference<>(activityByContext);
        }
        return this.activityRef.get();
    }

    /**
     * Runs only with a template, adMode 5 and server bid type 1. Slot 0 puts an empty string in
     * the index placeholder, while slot 3 puts "3". The filled URL is written back into
     * reportUrlTemplate before the request is built.
     */
    public void sendReport(String tokenHash, int slotId, int status) {
        if (reportUrlTemplate != null && adMode == 5 && serverBiddingMode == 1) {
            reportUrlTemplate = reportUrlTemplate.replace(PLACEHOLDER_INDEX, slotId == 0 ? "" : String.valueOf(slotId)).replace(PLACEHOLDER_URL, tokenHash).replace(PLACEHOLDER_CODE, String.valueOf(status));
            LogUtils2.debugChunked(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrlTemplate);
            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).setUrl(reportUrlTemplate).onSuccess(response -> logReportSuccess(String.valueOf(response))).onError(error -> onRequestError(error)).build()).execute();
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    /**
     * Server bidding ignores both arguments and uses bidPrice2 from the bid response, doing
     * nothing when it is null. Other adMode 5 cases read bidPrice as cents, so 1250 gives 12.5,
     * and -1 means no update. Any other mode parses the string, and a null or unparsable value is
     * ignored.
     */
    public void setPrice(int bidPrice, String bidPriceStr) {
        if (adMode == 5) {
            if (serverBiddingMode == 1) {
                if (bidPrice2 != null) {
                    updateEcpm(bidPrice2);
                    return;
                }
                return;
            } else if (bidPrice != -1) {
                updateEcpm(((double) bidPrice) / 100.0d);
                return;
            } else {
                return;
            }
        }
        try {
            updateEcpm(Double.valueOf(bidPriceStr));
        } catch (Exception ignored) {
        }
    }

    @Override
    public AdViewHolder wrapAdView(AdViewHolder holder) {
        return new AdContainerWrapper(holder);
    }

    @Override
    public boolean isServerBidding() {
        return serverBiddingMode == 1;
    }

    @Override
    public void requestBid() {
        if (adMode == 5) {
            if (serverBiddingMode == 1) {
                // An empty buyer id fails the load at once, with no bid request sent.
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                if (TextUtils.isEmpty(buyerId)) {
                    setFailReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyFailed();
                    return;
                }
                // The IP comes from the position config when there is one, and null is passed
                // otherwise.
                GdtBiddingClient.getInstance().requestBid(getBuyerToken(), adSpaceId, buyerId, getPositionConfig() == null ? null : getPositionConfig().getIp(), new ResultCallback7<GDTS2SBiddingBean.Resp>() {
                    // Only the first bid of the first seat is used; an empty seat or bid list
                    // falls through to the no-bid path below.
                    private void parseBidResponse(GDTS2SBiddingBean.Resp resp) {
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        if (!seatbidList.isEmpty()) {
                            List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                            if (!bidList.isEmpty()) {
                                GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                if (String.valueOf(bid.getPrice()) != null) {
                                    try {
                                        // The bid price is read as cents, so 850 becomes 8.5; any
                                        // exception here also drops to the no-bid path.
                                        Double price = ((double) bid.getPrice()) / 100.0d;
                                        reportBidResult(RewardVideoBidAd.this, token, price, bid.getNurl(), bid.getLurl());
                                        return;
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        }
                        // The default no-bid code is 512 when the response carries no nbr.
                        // Otherwise the response's nbr becomes the code, and a matching suffix is
                        // appended to the message if one of the known codes fits.
                        String nbr = String.valueOf(512);
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            nbr = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(nbr)) {
                                message = message + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postResult(nbr, message);
                    }

                    // Posts to the main thread, so failure handling never runs on the network
                    // callback thread.
                    private void postResult(String nbr, String message) {
                        ThreadUtils2.postToMain(() -> applyResult(nbr, message));
                    }

                    // Order: notifyFailed first, then the reason, then a report with an empty
                    // hash, slot 0 (so the index placeholder becomes empty) and status 4.
                    private void applyResult(String nbr, String message) {
                        RewardVideoBidAd.resetBidState(RewardVideoBidAd.this);
                        RewardVideoBidAd.sendBidToken(RewardVideoBidAd.this, nbr + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        RewardVideoBidAd.this.sendReport("", 0, 4);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A transport-level failure is reported with code 510 and the callback's
                        // own message.
                        postResult(String.valueOf(510), message);
                    }

                    @Override
                    public void onSuccess(GDTS2SBiddingBean.Resp resp) {
                        // Parsing runs on the main thread, so reportBidResult is called there; the
                        // no-bid path posts to the main thread again through postResult.
                        ThreadUtils2.postToMain(() -> parseBidResponse(resp));
                    }
                });
                return;
            }
            // Non-server paths clear any earlier bid token and price so setPrice and the load do
            // not reuse a stale bid.
            bidToken = null;
            bidPrice2 = null;
            loadAd();
            return;
        }
        bidToken = null;
        bidPrice2 = null;
        loadAd();
    }

    /**
     * soundMode 0 leaves volumeOn null so the SDK default applies, 1 gives false, and any other
     * value gives true. Without a token the three- or four-argument constructor is used. With a
     * token and soundMode 0, true is passed, so soundMode 2 with token "t" builds the ad with
     * volume on and that token.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String token) {
        Boolean volumeOn = null;
        int mode = soundMode;
        if (mode != 0) {
            volumeOn = !(mode == 1);
        }
        RewardVideoAD rewardVideoAD = TextUtils.isEmpty(token) ? volumeOn == null ? new RewardVideoAD(context, posId, listener) : new RewardVideoAD(context, posId, listener, volumeOn) : volumeOn != null ? new RewardVideoAD(context, posId, listener, volumeOn, token) : new RewardVideoAD(context, posId, listener, true, token);
        // Attaches the user id and custom data as server-side verification options on every ad
        // built here.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getCustomData()).build());
        return rewardVideoAD;
    }

    public void notifyError(int code, String message) {
        // With no listener the error is dropped; an AdEventCallback gets the code and message in
        // an AdError2, while other listeners get only the message.
        if (adListener == null) {
            return;
        }
        if (adListener instanceof AdEventCallback) {
            ((AdEventCallback) adListener).onAdFailed2(new AdError2(code, message));
        } else {
            adListener.onAdFailed(message);
        }
    }

    @Override
    public void collectAdInfo() {
        // bidData stays null when there is no extra info, and then accountRecord is left
        // untouched. Missing keys become null through optString.
        JSONObject bidData = null;
        try {
            JSONObject extra = (JSONObject) getExtraInfo();
            if (extra != null) {
                bidData = new JSONObject();
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // The nested fields come from a JSON string inside the extra info; if it fails to
                // parse, the catch below runs and bidData keeps only the keys already put.
                JSONObject nested = new JSONObject(extra.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                bidData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nested.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
            // The collected values are logged only in debug mode.
            if (SdkCore.isDebugMode()) {
                String tag = logTag;
                StringBuilder builder = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String text;
                if (bidData != null) {
                    text = bidData.toString();
                } else {
                    text = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                LogUtils2.info(tag, builder.append(text).toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs even after an exception, so fields gathered before the failure are still
            // copied, and absent ones are set to null.
            if (bidData != null) {
                accountRecord.setOwner2(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                accountRecord.setTitle2(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                accountRecord.setGroup(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                accountRecord.setQuery(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                accountRecord.setAuthor(bidData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
    }

    @Override
    public void onBidLost(AdLoader loader) {
        super.onBidLost(loader);
        // For client-side bidding, onBidReady gets a source name chosen by comparing the given
        // loader's platform name, together with bidPrice.
        if (isBidding() && !isServerBidding()) {
            onBidReady(loader.getSourceConfig().getPlatformName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), bidPrice);
        }
    }

    @Override
    public void notifyWin() {
        // Only the index placeholder is filled here, with errorCode or an empty string when it is
        // 0. The result is stored back into reportUrl before the request is sent.
        if (reportUrl != null && adMode == 5 && serverBiddingMode == 1) {
            this.reportUrl = this.reportUrl.replace(PLACEHOLDER_INDEX, this.errorCode == 0 ? "" : String.valueOf(this.errorCode));
            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).setUrl(this.reportUrl).onSuccess(response -> onReportSuccess(String.valueOf(response))).onError(error -> onReportError(error)).build()).execute();
        }
    }

    /**
     * Called only from onBidLost during client-side bidding.
     */
    public abstract void onBidReady(String sourceName, int slotId);

    public abstract void onBidFailed();

    /**
     * MODE_SERVER_BIDDING matches the adMode 5 checks, and NO_VALUE matches the -1 that setPrice
     * treats as no price.
     */
    public interface BidStatus {
        public static final int MODE_SERVER_BIDDING = 5;
        public static final int NO_VALUE = -1;
        public static final int STATE_FAILED = 2;
        public static final int STATE_LOADED = 4;
        public static final int STATE_PENDING = 3;
        public static final int STATE_READY = 1;
    }
}
