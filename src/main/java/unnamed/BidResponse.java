/*
 * Plain data holder that fastjson fills from a bid response. Each @JSONField key maps onto a
 * public field, and each seat bid nests its own list of bids.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 应答参数
 *
 */

public class BidResponse {
    // 应答
    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    // 未竞价原因
    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "token")
    public String token;

    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            @JSONField(name = "price")
            public String price;

            @JSONField(name = "lurl")
            public String lossUrl;

            @JSONField(name = "nurl")
            public String noticeUrl;

        }
    }

}
