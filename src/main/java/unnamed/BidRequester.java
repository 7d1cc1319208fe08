/*
 * Sends a bid request for one ad slot and hands the result to a ResultCallback7 as a protobuf
 * Resp. requestBid picks the transport on each call. When EcpmProvider reports caching enabled, it
 * posts a JSON body through the shared Volley queue and copies the JSON reply field by field into
 * the protobuf types. Otherwise it sends a protobuf Req through ProtoRequest and passes the
 * decoded reply straight on. One shared instance is reached through SingletonHolder, and each
 * method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class BidRequester extends ApiClient3 {

    /**
     * Hands the application from SdkCore to ApiClient3; the protobuf path later reads the
     * inherited mContext.
     */
    public BidRequester() {
        super(SdkCore.getApplication());
    }

    /**
     * Builds a JSON body from channel, uid and token plus an array holding one ad entry (adId and
     * the value 1), logs it, and enqueues a POST. The method returns once the request is queued,
     * and the result arrives later through one of the two lambdas.
     */
    private final void sendBidJsonRequest(String token, String adId, String channel,
                                          String uid, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTime = System.currentTimeMillis();
        
        // Decoded once and captured by both lambdas, so the request, response and error logs carry
        // the same tag; it is also the second argument to BidHttpRequest.
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uid);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            
            JSONArray adArray = new JSONArray();
            JSONObject adObject = new JSONObject();
            adObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            adObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Putting at index 0 of a fresh array leaves exactly this one ad entry in it.
            adArray.put(0, adObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adArray);
            
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // The queue comes from the application-wide RequestQueues helper, so this request
            // shares it with other callers.
            RequestQueues.getSharedRequestQueue(SdkCore.getApplication()).add(new BidHttpRequest(Request.Method.POST, tag, jsonObject, response -> {
                long callbackTime = System.currentTimeMillis();
                
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                try {
                    
                    // Missing fields fall back to defaults instead of throwing: result and llsid
                    // become -1 and the strings empty, so a sparse reply still builds a message.
                    long resultCode = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    
                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder ksBuilder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                        .setResult(resultCode)
                        .setErrorMsg(errorMsg)
                        .setLlsid(llsid)
                        .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                        .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    
                    // A missing or empty array adds no bids, and entries that are not JSON objects
                    // are skipped. Each kept entry defaults the creative id to -1, both eCPM
                    // values to 0 and the two notice URLs to empty strings.
                    JSONArray adBidArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adBidArray != null && adBidArray.length() > 0) {
                        for (int i = 0; i < adBidArray.length(); i++) {
                            JSONObject adBidObject = adBidArray.optJSONObject(i);
                            if (adBidObject == null) {
                                continue;
                            }
                            
                            KuaiShouS2SBiddingBean.AdBids adBids = KuaiShouS2SBiddingBean.AdBids.newBuilder()
                                .setCreativeId(adBidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1))
                                .setEcpm(adBidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setBidEcpm(adBidObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0))
                                .setWinNoticeUrl(adBidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .setLossNoticeUrl(adBidObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                .build();
                            
                            ksBuilder.addAdBids(adBids);
                        }
                    }
                    
                    // The request id is llsid as decimal text: llsid 123456 gives "123456", and a
                    // reply without llsid gives "-1".
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                        .setRequestId("" + llsid)
                        .setKsOriginResponse(ksBuilder.build())
                        .build();
                    
                    callback.onSuccess((KuaiShouS2SBiddingBean.Resp) resp);
                } catch (Exception e) {
                    
                    // Any exception raised while building the messages, or thrown by onSuccess
                    // itself, is reported here with its message.
                    callback.onFailure(e.getMessage());
                }
                
                long callbackDuration = System.currentTimeMillis() - callbackTime;
                if (callbackDuration > 1709280218218L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, error -> {
                long callbackTime = System.currentTimeMillis();
                // Default message kept when Volley passes a null error; otherwise the error's own
                // message replaces it.
                String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMessage = error.getMessage();
                }

                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                callback.onFailure(errorMessage);
                
                long callbackDuration = System.currentTimeMillis() - callbackTime;
                if (callbackDuration > 1709280218218L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }));
        } catch (Exception e) {
            // Catches failures while building or enqueuing the request, such as a JSONException
            // from put, and reports them before this method returns, so no network callback
            // follows.
            callback.onFailure(e.getMessage());
        }
        
        // Measures only building and enqueuing, not the network round trip; the time is printed
        // only above the fixed threshold.
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to SingletonHolder, whose class initialization creates the single instance on
     * first use.
     */
    public static BidRequester getInstance() {
        long currentTime = System.currentTimeMillis();
        BidRequester result = SingletonHolder.getInstance();
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 请求快手竞价
     *
     * @param token    快手SDK token
     * @param adUnitId 广告位
     */
    public final void requestBid(String token, String adUnitId, String uid,
                                 ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTime = System.currentTimeMillis();
        
        // The flag is read on every call, so the transport can change between requests. The JSON
        // path also sends the configured channel and the uid; the protobuf path sends only the
        // token and the slot.
        if (EcpmProvider.getInstance().getCacheEnabled()) {
            sendBidJsonRequest(token, adUnitId, SdkCore.getConfig().getChannel(), uid, callback);
        } else {
            sendBidProtoRequest(token, adUnitId, callback);
        }
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        // Overrides ApiClient3's getFunName with a fixed decoded string.
        long currentTime = System.currentTimeMillis();
        
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHost() {
        long currentTime = System.currentTimeMillis();
        
        // This is the same host that sendBidProtoRequest passes to buildUrl.
        String result = DeviceInfoHelper3.getHost();
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sends a protobuf Req carrying the token and one AdImpInfo whose position id is adUnitId
     * parsed as a long. Long.parseLong throws NumberFormatException for text such as "abc" or an
     * empty string. Nothing here catches it, so it reaches the caller of requestBid rather than
     * onFailure.
     */
    private void sendBidProtoRequest(String token, String adUnitId, ResultCallback7<KuaiShouS2SBiddingBean.Resp> callback) {
        long currentTime = System.currentTimeMillis();
        
        ProtoRequest.ProtoRequestBuilder<KuaiShouS2SBiddingBean.Resp> builder =
            ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance());
        
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> request = (ProtoRequest<KuaiShouS2SBiddingBean.Resp>) builder
            .setRequestMessage(KuaiShouS2SBiddingBean.Req.newBuilder()
                .setSdkToken(token)
                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder()
                    .setPosId(Long.parseLong(adUnitId))
                    .build())
                .build())
            .setUrl(DeviceInfoHelper3.buildUrl(DeviceInfoHelper3.getHost(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})))
            .setMethod(1)
            .setResponseCallback(resp -> {
                long callbackTime = System.currentTimeMillis();
                // The reply is turned into JSON text with JsonFormat only when debug logging is
                // on; otherwise the conversion is skipped.
                if (LogUtils2.isDebug()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) resp));
                }
                callback.onSuccess((KuaiShouS2SBiddingBean.Resp) resp);
                
                long callbackDuration = System.currentTimeMillis() - callbackTime;
                if (callbackDuration > 1709280218218L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .setErrorCallback(error -> {
                long callbackTime = System.currentTimeMillis();
                callback.onFailure(error.getMessage());
                
                long callbackDuration = System.currentTimeMillis() - callbackTime;
                if (callbackDuration > 1709280218218L) {
                    System.out.println(callbackDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            })
            .build();
        
        // send starts the request; the result reaches the caller later through the response or
        // error callback set above.
        request.send();
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1709280218218L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class SingletonHolder {
        /**
         * Created during the holder's class initialization, which the JVM runs once, on the first
         * getInstance call.
         */
        private final static BidRequester sInstance = new BidRequester();

        private SingletonHolder(){
        }
        public static BidRequester getInstance() {
            long currentTime = System.currentTimeMillis();
            
            BidRequester result = sInstance;
            
            long duration = System.currentTimeMillis() - currentTime;
            if (duration > 1709280218217L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
