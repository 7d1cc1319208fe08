/*
 * Fastjson-mapped model of an ad response: a request id plus a nested original response with
 * status strings and a list of bids. Each bid carries its ecpm, bid ecpm, creative id, and win and
 * loss notice URLs, all as strings. Every field is public and its JSON key is fixed by @JSONField,
 * so renaming a Java field leaves the wire format unchanged.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsAdResponse {
    @JSONField(name = "requestId")
    public String requestId;
    /**
     * ks广告信息
     */
    @JSONField(name = "ksOriginResponse")
    public KsAdResponse.KsOriginResponse ksOriginResponse;

    public static class KsOriginResponse {

        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        /**
         * Each element is parsed into an AdBid; the list stays null when the key is missing from
         * the JSON.
         */
        @JSONField(name = "adBids")
        public List<KsAdResponse.KsOriginResponse.AdBid> adBids;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "cookie")
        public String cookie;

        public static class AdBid {
            /**
             * Prices arrive as strings, so callers must parse ecpm and bidEcpm before comparing
             * them as numbers.
             */
            @JSONField(name = "ecpm")
            public String ecpm;
            @JSONField(name = "creativeId")
            public String creativeId;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
        }
    }
}
