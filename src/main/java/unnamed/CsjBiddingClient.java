/*
 * Sends server-to-server bid requests as protobuf messages and hands the outcome to a
 * ResultCallback7 as a CSJS2SBiddingBean.Resp. requestCsjBid sends a Req and passes the Resp
 * through unchanged. requestCustomBid sends a binary BidRequest and converts the BidResponse into
 * the same Resp type, so callers can handle both alike. Both methods build the ad slot id from
 * SdkCore's config string, the ad id and the position, and both report failures as the error's
 * message. SingletonHolder keeps a shared instance.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingClient extends ApiClient3 {

    /**
     * Passes SdkCore's application to ApiClient3; both request builders below take the inherited
     * mContext.
     */
    public CsjBiddingClient() {
        super(SdkCore.getApplication());
    }

    /**
     * Results reach the caller only through resultCallback7: onSuccess with the Resp exactly as
     * received, or onFailure with the error's message, which Java allows to be null. The URL comes
     * from DeviceInfoHelper3.composeRequestToken, and the token goes through StringUtils2.orEmpty
     * before being set.
     */
    public final void requestCsjBid(String requestToken, String adId, String adPosition, ResultCallback7<CSJS2SBiddingBean.Resp> resultCallback7) {
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance()).setRequestMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(StringUtils2.orEmpty(requestToken)).addAdsLots(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getConfigString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition).build()).setUrl(DeviceInfoHelper3.composeRequestToken(DeviceInfoHelper3.readValueForModeE(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))).method(1).setResponseCallback((Response2.ResponseListener<CSJS2SBiddingBean.Resp>) resp -> {
            final long start = System.currentTimeMillis();
            // The response is printed as JSON only when logging is enabled, so that formatting
            // work is skipped otherwise.
            if (LogUtils2.isEnabled()) {
                String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp);
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            }
            resultCallback7.onSuccess(resp);
            final long costTime = System.currentTimeMillis() - start;
            if (costTime > 1709280218311L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorCallback(e -> {
            final long start = System.currentTimeMillis();
            resultCallback7.onFailure(e.getMessage());
            final long costTime = System.currentTimeMillis() - start;
            if (costTime > 1709280218311L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).request();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Differs from requestCsjBid in that it also takes the client ip and uses ReportSender's
     * identifier as the request id. It sends the message in binary form, and it reshapes the
     * response into a Resp before it reaches resultCallback7.
     */
    public final void requestCustomBid(String requestToken, String adId, String adPosition, String ip, ResultCallback7<CSJS2SBiddingBean.Resp> resultCallback7) {
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance()).binary().setRequestMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(StringUtils2.orEmpty(ReportSender.getIdentifier())).setAdxName(StringDecoder.decode(new byte[]{}, new byte[]{})).setIp(StringUtils2.orEmpty(ip)).addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder().setId(StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkCore.getConfigString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition).build()).setSdkToken(StringUtils2.orEmpty(requestToken)).build()).setUrl(StringDecoder.decode(new byte[]{}, new byte[]{})).method(1).setResponseCallback((Response2.ResponseListener<CSJS2SBiddingCustomBean.BidResponse>) response -> {
            final long start = System.currentTimeMillis();
            // In this method the JSON dump is built and logged on every response, without the
            // isEnabled check used in requestCsjBid.
            String json = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // Status code, reason and description always carry over. Price and creative fields are
            // added only when the response contains at least one ad.
            final CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(response.getStatusCode()).setReason(response.getReason()).setDesc(response.getDesc());
            if (response.getAdsCount() > 0) {
                // Only the first ad is read; its price is cast to double and divided by 100, so a
                // price of 1250 becomes 12.5.
                builder.setPrice(((double) response.getAds(0).getPrice()) / 100);
                final CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                // Markup and notice URLs are copied only if the creative has at least one win or
                // loss notice URL. Otherwise the Resp carries a price with no adm.
                if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                    builder.setAdm(creative.getAdm());
                    for (final String url : creative.getWinNoticeUrlList()) {
                        builder.addWinNoticeUrl(url);
                    }
                    for (final String url : creative.getLossNoticeUrlList()) {
                        builder.addLossNoticeUrl(url);
                    }
                }
            }
            resultCallback7.onSuccess(builder.build());
            final long costTime = System.currentTimeMillis() - start;
            if (costTime > 1709280218311L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).setErrorCallback(e -> {
            final long start = System.currentTimeMillis();
            resultCallback7.onFailure(e.getMessage());
            final long costTime = System.currentTimeMillis() - start;
            if (costTime > 1709280218311L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).build()).request();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null rather than a name.
     */
    @Override
    public String getFunName() {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218311L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Holder-class idiom: the JVM creates INSTANCE once, thread-safely, when SingletonHolder is
     * first initialized.
     */
    public static class SingletonHolder {
        public static final CsjBiddingClient INSTANCE = new CsjBiddingClient();
    }
}
