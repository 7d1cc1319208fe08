/*
 * Runs one ad loader through a server-to-server bid, then builds the TTAdSdk request slot that
 * carries the winning ad markup. requestBid takes a token from the subclass and sends it through
 * CsjBiddingClient. A good response stores the markup in bidAdm and passes the price and the win
 * and loss notice URL lists to initAd through reportBidResult; every failure goes through
 * postReport and sendResultEvent on the main thread. When bidding is disabled, requestBid calls
 * startLoad directly. notifyWin, notifyLoss and onBidFailed send GET requests on the shared Volley
 * queue to URL lists read as JSON arrays from the inherited deepLink and trackingUrl fields.
 */
package unnamed;

import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Abstract base: each subclass must supply getBidToken, and may override getAdObject and
 * configureBuilder to change what collectAdInfo and createAdSlot use.
 */
public abstract class BiddingAdSource extends BiddingAdLoader {

    /**
     * When true, createAdSlot calls supportRenderControl on the builder; it stays false unless a
     * subclass or caller sets it.
     */
    public boolean supportRenderControl;

    /**
     * Ad markup from the bid response, written by handleResponse and used by createAdSlot
     * (withBid) and reportLoadResult (price substitution); reportLoadResult calls replace on it,
     * so it must be set before that call.
     */
    public String bidAdm;

    /**
     * Passes every argument unchanged to BiddingAdLoader; this class adds no construction state of
     * its own.
     */
    public BiddingAdSource(Context context, AdLoaderBase wrapper, PositionConfigBean.PositionConfigItem adPositionItem, AdEventListener adWorkerListener, ResourceState iad, String requestId) {
        super(context, wrapper, adPositionItem, adWorkerListener, iad, requestId);
    }

    @Override
    public boolean isValid() {
        long startSingleTime = System.currentTimeMillis();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result never depends on loader state, so this source always counts as valid.
        return true;
    }

    @Override
    public boolean isSupported() {
        long startSingleTime = System.currentTimeMillis();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218300L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports support, with no check of SDK or position config.
        return true;
    }


    /**
     * requestBid calls this twice, once to test for an empty value and once to read the token, so
     * an implementation should return the same token both times; null or empty ends the bid with
     * code 504.
     */
    public abstract String getBidToken();


    public Object getAdObject() {
        long startSingleTime = System.currentTimeMillis();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218300L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The base returns null, so in collectAdInfo the class-name fallback in the catch block
        // does nothing unless a subclass overrides this.
        return null;
    }

    /**
     * Reads two fixed keys from the map, logs both, and forwards each one to AdDisplayHelper only
     * if it is a String; missing or non-String values are skipped, and a null map does nothing.
     */
    public void reportExtras(Map<String, Object> extras) {
        long startSingleTime = System.currentTimeMillis();
        if (extras != null) {
            Object expectCpm = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object expectPrice = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + expectCpm);
            LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + expectPrice);

            if (expectCpm instanceof String) {
                AdDisplayHelper.setExpectCpm((String) expectCpm);
            }
            if (expectPrice instanceof String) {
                AdDisplayHelper.setExpectPrice((String) expectPrice);
            }
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportLoadResult() {
        long startSingleTime = System.currentTimeMillis();
        // The cast applies to finalPrice before dividing, so fractions survive: finalPrice 250000
        // gives 250000 / 1000 = 250, then / 100 = 2.5; 123456 gives 1.23456.
        double price = (double) finalPrice / 1000 / 100;
        // The price goes into the markup only when loading is not skipped; otherwise this method
        // only logs, and in both cases the superclass report runs afterwards.
        if (!EcpmProvider.getInstance().shouldSkipLoad()) {
            String placeholder = StringDecoder.decode(new byte[]{}, new byte[]{});
            String replacement = String.valueOf(price);
            // replace swaps every occurrence of the placeholder; if the markup has none, bidAdm is
            // left unchanged.
            bidAdm = bidAdm.replace(placeholder, replacement);
            LogUtils2.d(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils2.d(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Runs after the optional rewrite in both branches, so the superclass report comes after
        // bidAdm already holds the price.
        super.reportLoadResult();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidFailed() {
        long startSingleTime = System.currentTimeMillis();
        super.onBidFailed();
        List<String> urls = JSON.parseArray(trackingUrl, String.class);
        if (urls != null) {
            for (String url : urls) {
                String replacePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
                String replacementValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                // Reassigning url only changes the loop variable; the parsed list and trackingUrl
                // itself keep the placeholder.
                url = url.replace(replacePlaceholder, replacementValue);
                LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
                // Each URL becomes its own Volley GET on the shared application queue;
                // onNoticeSuccess and onNoticeError only log the outcome.
                RequestQueues.getSharedRequestQueue(SdkCore.getApplication()).add(new StringRequest(url, this::onNoticeSuccess, this::onNoticeError));
            }
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竞败
     */
    @Override
    public void notifyLoss() {
        long startSingleTime = System.currentTimeMillis();
        if (this.trackingUrl != null && isBiddingEnabled()) {
            // Stays empty if loser is null or its source type matches none of the five checked
            // types, so the reason placeholder is then replaced with an empty string.
            String reason = "";
            if (loser != null) {
                // equals is called on s, so the loser's source type must be non-null here.
                String s = loser.getSource().getSourceType();
                if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (s.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }

            // reason is reassigned above and so is not effectively final; this copy lets the
            // lambda capture it.
            final String finalReason = reason;
            List<String> urls = JSON.parseArray(this.trackingUrl, String.class);
            if (urls != null) {
                // Each URL gets three substitutions in order: a fixed value, then bidPrice as text
                // (12.5 becomes "12.5"), then the loss reason.
                urls.forEach(url -> {
                    String replacePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String replacementValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                    url = url.replace(replacePlaceholder, replacementValue);
                    String replaceSigns = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String replacementsigns = String.valueOf(this.bidPrice);
                    url = url.replace(replaceSigns, replacementsigns);
                    String replaceloser = StringDecoder.decode(new byte[]{}, new byte[]{});
                    url = url.replace(replaceloser, finalReason);
                    LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(this.bidPrice) + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalReason);
                    // One GET per URL; onBiddingSuccess and onBiddingError only log.
                    RequestQueues.getSharedRequestQueue(SdkCore.getApplication()).add(new StringRequest(url, this::onBiddingSuccess, this::onBiddingError));
                });
            }

        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知竞胜
     */
    @Override
    public void notifyWin() {
        long startSingleTime = System.currentTimeMillis();
        if (deepLink != null && isBiddingEnabled()) {
            List<String> urls = JSON.parseArray(deepLink, String.class);
            if (urls != null) {
                for (String url : urls) {
                    // onTrackingSuccess and onTrackingError only log, so a failed win notice is
                    // not retried.
                    RequestQueues.getSharedRequestQueue(SdkCore.getApplication()).add(new StringRequest(url, this::onTrackingSuccess, this::onTrackingError));
                }
            }
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 适配穿山甲 AdSlot
     */
    public AdSlot createAdSlot() {
        long startSingleTime = System.currentTimeMillis();
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(width, height)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height))
                .setUserID(getUserId()) // 设置用户唯一 id
                .setMediaExtra(getMediaExtra())
                .setOrientation(TTAdConstant.VERTICAL);

        // Runs before render control and withBid, so an override sees only the base settings and
        // cannot undo those later steps.
        configureBuilder(builder);

        if (supportRenderControl) {
            builder.supportRenderControl();
        }

        // The markup is attached only when present; on the startLoad path with no bid response,
        // the slot loads by codeId alone.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // 开屏
        if (getAdSourceType() == AdSourceType.SPLASH) {
            // A splash uses its container's measured size when both sides are positive; before
            // layout a container reports 0, and the screen size is set again. A null state or
            // container keeps the screen values from above.
            if (resourceState != null) {
                ViewGroup container = resourceState.getContainer();
                if (container != null) {
                    int containerWidth = container.getWidth();
                    int containerHeight = container.getHeight();
                    if (containerWidth > 0 && containerHeight > 0) {
                        builder.setImageAcceptedSize(containerWidth, containerHeight);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth), SizeUtils.px2dp(containerHeight));
                    } else {
                        builder.setImageAcceptedSize(width, height);
                        builder.setExpressViewAcceptedSize(SizeUtils.px2dp(width), SizeUtils.px2dp(height));
                    }
                }
            }
        }
        AdSlot retValue = builder.build();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }


    /**
     * With preload enabled, copies primeRit and adloadSeq onto the builder; otherwise it only logs
     * the code id.
     */
    public void configureBuilder(AdSlot.Builder builder) {
        long startSingleTime = System.currentTimeMillis();
        if (EcpmProvider.getInstance().isPreloadEnabled()) {
            LogUtils2.i(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primeRit + StringDecoder.decode(new byte[]{}, new byte[]{}) + adloadSeq);
            builder.setPrimeRit(primeRit)
                    .setAdloadSeq(adloadSeq);
        } else {
            LogUtils2.i(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static entry that forwards the bid result to initAd on the given loader; handleResponse
     * calls it with the URL lists as JSON array strings.
     */
    public static void reportBidResult(BiddingAdSource iAdLoader, String adm, Double price, String winNoticeUrl, String failNoticeUrl) {
        long startSingleTime = System.currentTimeMillis();
        iAdLoader.initAd(adm, price, winNoticeUrl, failNoticeUrl);
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new TTAdNative for this loader's context on every call; nothing is cached.
     */
    public TTAdNative createAdNative2() {
        long startSingleTime = System.currentTimeMillis();
        TTAdNative retValue = TTAdSdk.getAdManager().createAdNative(context);
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retValue;
    }

    @Override
    public void collectAdInfo() {
        long startSingleTime = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            JSONObject extraInfo = (JSONObject) getExtraInfo();
            if (extraInfo != null && extraInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The nested value is a JSON string parsed into a new object, with a fixed default
                // if it is missing; if parsing throws, adInfo stays null and the finally block
                // sets nothing.
                adInfo = new JSONObject(extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // optString with a null fallback, and a null put value only drops the key, so a
                // missing field never throws here.
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            LogUtils2.e(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getAdObject is called twice; an override should return the same object both times
            // for this to be consistent.
            if (getAdObject() != null) {
                AdDisplayHelper.setAdClassName(getAdObject().getClass().getName());
            }
        } finally {
            if (adInfo != null) {
                AdDisplayHelper.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDisplayHelper.setAdDesc(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDisplayHelper.setAdIconUrl(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDisplayHelper.setAdImageUrl(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                AdDisplayHelper.setAdClickUrl(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218300L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for notifyLoss requests; logs only and ignores the response body.
     */
    private void onBiddingSuccess(String response) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for notifyLoss requests; logs only, the error is not inspected or retried.
     */
    private void onBiddingError(VolleyError error) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the onBidFailed notices; logs only.
     */
    private void onNoticeSuccess(String response) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for the onBidFailed notices; logs only.
     */
    private void onNoticeError(VolleyError error) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2 + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for notifyWin requests; logs only.
     */
    private void onTrackingSuccess(String response) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error callback for notifyWin requests; logs only.
     */
    private void onTrackingError(VolleyError error) {
        long startSingleTime = System.currentTimeMillis();
        LogUtils2.d(TAG2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void requestBid() {
        long startSingleTime = System.currentTimeMillis();
        if (isBiddingEnabled()) {
            if (TextUtils.isEmpty(getBidToken())) {
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endSingleTime = System.currentTimeMillis();
                long scopeTime = endSingleTime - startSingleTime;
                if (scopeTime > 1709280218299L) {
                    System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // One client instance from its singleton holder is shared by all loaders.
            final CsjBiddingClient mClient = CsjBiddingClient.SingletonHolder.INSTANCE;
            String bidToken = getBidToken();
            // onSuccess moves the response to the main thread before reading it; onFailure reports
            // 510 through postReport, which also posts to the main thread.
            ResultCallback7<CSJS2SBiddingBean.Resp> resultCallback = new ResultCallback7<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp response) {
                    long startSingleTime = System.currentTimeMillis();
                    onResponse(response);
                    long endSingleTime = System.currentTimeMillis();
                    long scopeTime = endSingleTime - startSingleTime;
                    if (scopeTime > 1709280218275L) {
                        System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void onResponse(CSJS2SBiddingBean.Resp response) {
                    long startSingleTime = System.currentTimeMillis();
                    // Posting keeps handleResponse, and so bidAdm writes and initAd, on the main
                    // thread, whatever thread the client calls back on.
                    ThreadUtils2.postToMain(() -> handleResponse(response));
                    long endSingleTime = System.currentTimeMillis();
                    long scopeTime = endSingleTime - startSingleTime;
                    if (scopeTime > 1709280218275L) {
                        System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String errorMessage) {
                    long startSingleTime = System.currentTimeMillis();
                    // An empty or null error message is replaced by a fixed default so the failure
                    // text is never empty.
                    String message = TextUtils.isEmpty(errorMessage) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : errorMessage;
                    postReport(String.valueOf(510), message);
                    long endSingleTime = System.currentTimeMillis();
                    long scopeTime = endSingleTime - startSingleTime;
                    if (scopeTime > 1709280218275L) {
                        System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                private void handleResponse(CSJS2SBiddingBean.Resp response) {
                    long startSingleTime2 = System.currentTimeMillis();
                    // The status is compared as text; 512 is used only when its string form is
                    // empty.
                    String statusCode = String.valueOf(response.getStatusCode());
                    statusCode = TextUtils.isEmpty(statusCode) ? String.valueOf(512) : statusCode;
                    String tempAdm = response.getAdm();
                    // Assigned before the status check, so a failed response also replaces any
                    // earlier markup, possibly with an empty one.
                    bidAdm = tempAdm;
                    // Success needs both the fixed success status and non-empty markup; otherwise
                    // the response status is reported with its description, or a default text.
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(statusCode) || TextUtils.isEmpty(bidAdm)) {
                        String message = response.getDesc();
                        postReport(statusCode, TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                        long endSingleTime2 = System.currentTimeMillis();
                        long scopeTime2 = endSingleTime2 - startSingleTime2;
                        if (scopeTime2 > 1709280218275L) {
                            System.out.println(scopeTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    try {
                        // The price goes through its text form and parseDouble, so 150 becomes
                        // 150.0.
                        Double price = Double.parseDouble(String.valueOf(response.getPrice()));
                        ProtocolStringList winNoticeUrls = response.getWinNoticeUrlList();
                        ProtocolStringList failNoticeUrls = response.getLossNoticeUrlList();
                        // Both URL lists are stored as JSON array strings such as ["u1","u2"], the
                        // form that notifyWin and notifyLoss parse back with JSON.parseArray.
                        reportBidResult(BiddingAdSource.this, bidAdm, price, JSON.toJSONString(winNoticeUrls), JSON.toJSONString(failNoticeUrls));
                    } catch (Exception e) {
                        String message = response.getDesc();
                        postReport(String.valueOf(512), TextUtils.isEmpty(message) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : message);
                    }
                    long endSingleTime2 = System.currentTimeMillis();
                    long scopeTime2 = endSingleTime2 - startSingleTime2;
                    if (scopeTime2 > 1709280218275L) {
                        System.out.println(scopeTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // With caching enabled, the custom path also sends traceId; otherwise the direct path
            // sends only token, session id and code id.
            if (EcpmProvider.getInstance().getCacheEnabled()) {
                mClient.requestCustomBid(bidToken, sessionId, codeId, traceId, resultCallback);
            } else {
                mClient.requestCsjBid(bidToken, sessionId, codeId, resultCallback);
            }
        } else {
            // The non-bidding path needs no token and never touches bidAdm.
            startLoad();
        }
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Final so every failure report goes through the same posting step; sendResultEvent then runs
     * on the main thread whatever thread called this.
     */
    public final void postReport(String result, String errorMessage) {
        long startSingleTime = System.currentTimeMillis();
        ThreadUtils2.postToMain(() -> sendResultEvent(result, errorMessage));
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218300L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns at once if hasSendLoadLog is already set, so only the first report after that flag
     * is clear takes effect.
     */
    private void sendResultEvent(String result, String errorMessage) {
        long startSingleTime = System.currentTimeMillis();
        if (hasSendLoadLog) {
            long endSingleTime = System.currentTimeMillis();
            long scopeTime = endSingleTime - startSingleTime;
            if (scopeTime > 1709280218299L) {
                System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters: the load is marked finished, then the failure is reported as the code
        // joined to the message by a fixed separator, and then loss notices go out through
        // notifyLoss if trackingUrl is set.
        markLoadFinished();
        onLoadFailed(result + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
        notifyLoss();
        long endSingleTime = System.currentTimeMillis();
        long scopeTime = endSingleTime - startSingleTime;
        if (scopeTime > 1709280218299L) {
            System.out.println(scopeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
