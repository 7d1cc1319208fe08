/*
 * Sends a server-to-server bid request for one ad slot and hands the parsed bid response to the
 * caller's callback. The public entry point, requestBid, picks one of two wire formats using a
 * flag read from EcpmProvider. The JSON path builds a BidRequestBody, posts it through a shared
 * request queue and copies the JSON reply field by field into a GDTS2SBiddingBean.Resp. The
 * protobuf path builds a GDTS2SBiddingBean.Req directly and sends it with ProtoRequest, whose
 * reply arrives already typed. Both paths report through the same ResultCallback7, and the single
 * client instance lives in a nested holder bound to the application context from SdkCore.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields of its own; the protobuf path uses mContext, which comes from ApiClient3 and is
 * filled by the constructor passing the application from SdkCore.
 */
public final class GdtBiddingClient extends ApiClient3 {

    /**
     * Returns the one shared client by delegating to InstanceHolder, so the first call here is
     * what triggers construction.
     */
    public static GdtBiddingClient getInstance() {
        long start = System.currentTimeMillis();
        GdtBiddingClient instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Works asynchronously: the request is only dispatched here, and the result arrives later
     * through callback.onSuccess or callback.onFailure. userIp is used only by the JSON path, so
     * the protobuf request carries no IP.
     */
    public void requestBid(
            String appId,
            String blockId,
            String userId,
            String userIp,
            ResultCallback7<GDTS2SBiddingBean.Resp> callback
    ) {
        long start = System.currentTimeMillis();
        // When the cache flag is true the JSON body is sent; when it is false the protobuf message
        // is sent instead.
        if (EcpmProvider.getInstance().getCacheEnabled()) {
            sendJsonBidRequest(appId, blockId, userId, userIp, callback);
        } else {
            sendProtoBidRequest(appId, blockId, userId, callback);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendJsonBidRequest(
            String appId,
            String blockId,
            String userId,
            String userIp,
            ResultCallback7<GDTS2SBiddingBean.Resp> callback
    ) {
        long start = System.currentTimeMillis();
        BidRequestBody requestBody = new BidRequestBody();
        // The request id and the impression id each come from their own call to
        // ReportSender.getIdentifier().
        requestBody.requestId = ReportSender.getIdentifier();

        BidRequestBody.BidImpression impression = new BidRequestBody.BidImpression();
        impression.impId = ReportSender.getIdentifier();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The impression's video size is the app screen size, so the bid is requested for a
        // creative matching the app's visible area.
        BidRequestBody.BidImpression.ScreenSize screenSize = new BidRequestBody.BidImpression.ScreenSize();
        screenSize.height = ScreenUtils.getAppScreenHeight();
        screenSize.width = ScreenUtils.getAppScreenWidth();
        impression.video = screenSize;

        // The block id passed by the caller becomes the impression tag, which is how the bid is
        // tied to one ad slot.
        impression.tagId = blockId;

        List<BidRequestBody.BidImpression> impressions = new ArrayList<>();
        impressions.add(impression);
        requestBody.imps = impressions;

        BidRequestBody.AppInfo appInfo = new BidRequestBody.AppInfo();
        appInfo.appId = appId;
        appInfo.bundle = AppUtils.getAppPackageName();
        appInfo.name = AppUtils.getAppName();
        requestBody.app = appInfo;

        BidRequestBody.DeviceInfo deviceInfo = new BidRequestBody.DeviceInfo();
        deviceInfo.userAgent = DeviceInfo3.getCachedUserAgent();
        // Height is the full screen height while width is the app-screen width, the same mix the
        // protobuf path uses, so the two values can come from different measures.
        deviceInfo.height = ScreenUtils.getScreenHeight();
        deviceInfo.width = ScreenUtils.getAppScreenWidth();

        // Maps the network type to a numeric code: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6, and
        // anything else, including 5G, unknown or no network, 0; no case yields 3. The same table
        // is repeated in sendProtoBidRequest, so a change must be made in both places.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            deviceInfo.connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            deviceInfo.connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            deviceInfo.connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            deviceInfo.connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            deviceInfo.connectionType = 6;
        } else {
            deviceInfo.connectionType = 0;
        }

        deviceInfo.ifa = DeviceInfo3.getImei(SdkCore.getApplication());
        // didMd5 is the MD5 of whatever getImei returned, so it changes whenever that identifier
        // changes.
        deviceInfo.didMd5 = HashUtils.md5(deviceInfo.ifa);
        deviceInfo.ip = userIp;

        BidRequestBody.DeviceInfo.DeviceExtra deviceExtra = new BidRequestBody.DeviceInfo.DeviceExtra();
        deviceExtra.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.geo = deviceExtra;

        deviceInfo.make = Build.MANUFACTURER;
        deviceInfo.model = Build.MODEL;
        deviceInfo.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.osVersion = Build.VERSION.RELEASE;
        deviceInfo.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        deviceInfo.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        // Extra identifiers: the OAID kept in SdkCore preferences and the Android ID from
        // DeviceInfoHelper3, stored or fallback.
        BidRequestBody.DeviceInfo.DeviceIdentifiers ids = new BidRequestBody.DeviceInfo.DeviceIdentifiers();
        ids.oaid = SdkCore.getPreferences().getOaid();
        ids.androidId = DeviceInfoHelper3.getStoredOrFallbackId(SdkCore.getApplication());
        deviceInfo.deviceExt = ids;

        requestBody.device = deviceInfo;

        BidRequestBody.UserInfo2 user = new BidRequestBody.UserInfo2();
        user.buyerId = userId;
        // The caller's user id travels in the request's ext object as the buyer id.
        requestBody.ext = user;

        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // The bean is serialized with fastjson and re-parsed into an org.json JSONObject
            // because BidHttpRequest takes that type. Any exception from here through the queue
            // add falls to the outer catch and is reported at once, before this method returns.
            JSONObject jsonBody = new JSONObject(JSON.toJSONString(requestBody));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonBody.toString());
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Adding the request to the shared queue only schedules it; the response lambda or the
            // error lambda runs once the queue completes the request.
            RequestQueues.getSharedRequestQueue(SdkCore.getApplication()).add(new BidHttpRequest(1,
                    path, jsonBody, response -> {
                long callbackStart = System.currentTimeMillis();
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    // Missing keys fall back to "" through optString because generated protobuf
                    // setters throw on null. An exception anywhere in this mapping turns the whole
                    // reply into onFailure.
                    GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder()
                            .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // Walks every seat object; null entries are skipped, and a seat with no bid
                    // array is still added with zero bids.
                    JSONArray seatArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (seatArray != null && seatArray.length() > 0) {
                        for (int s = 0; s < seatArray.length(); s++) {
                            JSONObject seat = seatArray.optJSONObject(s);
                            if (seat != null) {
                                GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                        .setSeat(seat.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                JSONArray bidArray = seat.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (bidArray != null && bidArray.length() > 0) {
                                    for (int b = 0; b < bidArray.length(); b++) {
                                        JSONObject bid = bidArray.optJSONObject(b);
                                        if (bid != null) {
                                            // The price is read as a string, with a decoded
                                            // default when absent, and parsed with
                                            // Double.parseDouble. A non-numeric value throws
                                            // NumberFormatException, which drops every other bid
                                            // too, because the catch below fails the whole reply.
                                            // A missing h or w falls back to the device height or
                                            // width sent in the request.
                                            GDTS2SBiddingBean.Bid protoBid = GDTS2SBiddingBean.Bid.newBuilder()
                                                    .setPrice(Double.parseDouble(bid.optString(
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                    .setLurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNurl(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setId(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setImpid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCrid(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBundle(bid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setH(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            requestBody.device.height))
                                                    .setW(bid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                            requestBody.device.width))
                                                    .build();

                                            seatBidBuilder.addBid(protoBid);
                                        }
                                    }
                                }

                                // A seat is added only after all its bids, because a built SeatBid
                                // cannot take more bids.
                                respBuilder.addSeatbid(seatBidBuilder.build());
                            }
                        }
                    }

                    GDTS2SBiddingBean.Resp resp = respBuilder.build();
                    // onSuccess runs inside the try, so an exception thrown by the caller's own
                    // onSuccess is also caught below and passed to onFailure.
                    callback.onSuccess(resp);
                } catch (Exception e) {
                    callback.onFailure(e.getMessage());
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709280218016L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackStart = System.currentTimeMillis();
                // Starts from a decoded default message and switches to the error's own message
                // only when an error object was delivered; that message may still be null.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getMessage();
                }
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + path);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                callback.onFailure(errorMsg);

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709280218016L) {
                    System.out.println(callbackElapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Reached only for failures before or during enqueueing, so in this case the callback
            // fires synchronously, inside requestBid.
            callback.onFailure(e.getMessage());
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ProtoBuf 方式发送竞价请求
     */
    private void sendProtoBidRequest(
            String appId,
            String blockId,
            String userId,
            ResultCallback7<GDTS2SBiddingBean.Resp> callback
    ) {
        long start = System.currentTimeMillis();
        // Same connection-type table as the JSON path: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6,
        // otherwise 0.
        int connectionType;
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectionType = 1;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectionType = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            connectionType = 4;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            connectionType = 5;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            connectionType = 6;
        } else {
            connectionType = 0;
        }

        // Each nullable value is wrapped in StringUtils2.orEmpty because protobuf builders reject
        // null; the JSON path passes raw values, since fastjson serialization accepts nulls.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringUtils2.orEmpty(userId))
                .build();

        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringUtils2.orEmpty(appId))
                .setBundle(StringUtils2.orEmpty(AppUtils.getAppPackageName()))
                .setName(StringUtils2.orEmpty(AppUtils.getAppName()))
                .build();

        // One impression with the same tag and app-screen video size as the JSON path; the
        // protobuf request sets no impression id and no request id.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(StringUtils2.orEmpty(blockId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        // Mirrors the JSON device block except that it has no IP and no MD5 of the identifier;
        // height and width use the same full-screen and app-screen mix.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringUtils2.orEmpty(DeviceInfo3.getCachedUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(StringUtils2.orEmpty(DeviceInfo3.getImei(SdkCore.getApplication())))
                .setMake(StringUtils2.orEmpty(Build.MANUFACTURER))
                .setModel(StringUtils2.orEmpty(Build.MODEL))
                .setOsv(StringUtils2.orEmpty(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringUtils2.orEmpty(SdkCore.getPreferences().getOaid()))
                        .setAndroidId(StringUtils2.orEmpty(
                                DeviceInfoHelper3.getStoredOrFallbackId(SdkCore.getApplication())))
                        .build())
                .build();

        // The default Resp instance is handed to the builder as the message type the reply is
        // parsed into. The URL comes from DeviceInfoHelper3.composeRequestToken over the value for
        // mode E and two decoded strings, and the request is set to retry once.
        ProtoRequest req = (ProtoRequest) ProtoRequest.newBuilder(
                mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setRequestMessage(GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device)
                        .build())
                .setUrl(DeviceInfoHelper3.composeRequestToken(
                        DeviceInfoHelper3.readValueForModeE(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setRetryTimes(1).setResponseCallback((Response2.ResponseListener<GDTS2SBiddingBean.Resp>) response -> {
                    long callbackStart = System.currentTimeMillis();
                    // Converting the reply to JSON text is done only when LogUtils2 logging is on,
                    // so the conversion costs nothing otherwise.
                    if (LogUtils2.isEnabled()) {
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                    }
                    callback.onSuccess(response);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709280218016L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorCallback(error -> {
                    long callbackStart = System.currentTimeMillis();
                    // Only the error's message reaches the caller; the error object itself is not
                    // passed on.
                    callback.onFailure(error.getMessage());
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709280218016L) {
                        System.out.println(callbackElapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).build();
        // Dispatches the request; the response and error callbacks above run later, after this
        // method returns.
        req.send();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null, so this client supplies no function name to ApiClient3.
     */
    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Private, so InstanceHolder is the only creator. SdkCore.getApplication() must already be
     * available when the holder class is first initialized.
     */
    private GdtBiddingClient() {
        super(SdkCore.getApplication());
    }

    /**
     * Lazy holder: the JVM initializes this class the first time getInstance reaches it, and class
     * initialization runs once under the JVM's own lock.
     */
    public static class InstanceHolder {

        /**
         * Created during class initialization. If the constructor throws, the holder class fails
         * to initialize and later accesses get NoClassDefFoundError instead of a retry.
         */
        private static final GdtBiddingClient instance = new GdtBiddingClient();

        /**
         * Returns the same object on every call; no synchronization is needed because the field is
         * final and set during class initialization.
         */
        public static GdtBiddingClient getInstance() {
            long start = System.currentTimeMillis();
            GdtBiddingClient client = instance;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218015L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return client;
        }

        private InstanceHolder() {
        }
    }
}
