/*
 * Base for loaders that join bidding: on a win or loss it records the rival loader, flips between
 * bid flags 4 and 8, computes a price in cents and then calls the subclass's notifyWin or
 * notifyLoss. The win price is a second price bounded by its own ecpm, and the loss price is the
 * rival's ecpm plus a configured delta. initAd stores a bid response and marks the loader ready,
 * while reportLoadResult runs the requestBid and handleLoadResult hooks in that order, both empty
 * here.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BiddingAdLoader extends AdLoader {
    /**
     * Loss price in cents, set in onBidLost from the loser's ecpm via toPriceCents; it stays 0
     * until a loss.
     */
    public int bidPrice;

    public String adUnitId;

    public Double price;

    public String deepLink;

    public String trackingUrl;

    /**
     * Win price in cents from calcWinPrice, set in onBidWon before notifyWin runs.
     */
    public int finalPrice;

    public AdLoader relatedLoader;

    @Deprecated
    public boolean won;

    /**
     * Rival passed to onBidWon; calcWinPrice takes its ecpm as the second price and falls back to
     * this loader's own when it is null.
     */
    public AdLoader winner;

    public AdLoader loser;

    public BiddingAdLoader(Context context, AdLoaderBase parent, PositionConfigBean.PositionConfigItem positionConfigItem,
                           AdEventListener adEventListener, ResourceState resourceState, String str) {
        super(context, parent, positionConfigItem, adEventListener, resourceState, str);
    }

    public void reportLoadResult() {
        // 获取当前开始执行函数的时间戳
        long currentTimestamp = System.currentTimeMillis();
        LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adIdForLog + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // The bid hook runs before the result hook, so an override of handleLoadResult can rely on
        // requestBid having returned.
        requestBid();

        handleLoadResult();
        long endTimestamp = System.currentTimeMillis();
        long elapsed = endTimestamp - currentTimestamp;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook run by reportLoadResult after requestBid.
     */
    public void handleLoadResult() {
    }

    /**
     * 加载前向服务端竞价（S2S），由支持的平台覆盖。
     */
    public void requestBid() {
    }

    // 取"自身价格减去随机0.01~0.05"与"胜者价格加增量"中的较小值，乘以100取整，最小为0
    public int calcWinPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal biddingEcpmDelta = BiddingConfig.getInstance().getWinPriceDelta();
        // Math.random() is in [0,1), so this is a whole number from 1 to 5, giving a deduction of
        // 0.01 to 0.05 below.
        double floor = Math.floor((Math.random() * 5.0d) + 1.0d);
        AdLoader adLoader = this.winner;
        double priceSecond = adLoader != null ? adLoader.getBidEcpm() : getBidEcpm();

        // Example: own ecpm 3.00, winner 2.50, delta 0.10 and floor 2 give min(2.98, 2.60) = 2.60,
        // times 100 = 260; intValue truncates any fraction and a negative result is clamped to 0.
        int max = Math.max(
                0,
                (BigDecimal.valueOf(Math.min(this.getBidEcpm() - (floor * 0.01d), priceSecond + biddingEcpmDelta.doubleValue()))
                        .multiply(BigDecimal.valueOf(100L))
                        .intValue()));
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    @Override
    public boolean isBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onBidWon(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onBidWon(adLoader);
        // Only loaders that take part in bidding record the result; the win sets flag 4 and clears
        // 8, the reverse of onBidLost, so just one of the two stays set.
        if (takesPartInBidding()) {
            this.won = true;
            addBidFlag(4);
            clearBidFlag(8);
            this.winner = adLoader;
            // Must follow the winner assignment, because calcWinPrice reads this.winner.
            this.finalPrice = calcWinPrice();
            LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.finalPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            notifyWin();
            LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adIdForLog + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.finalPrice);
            // The win event is reported only when a deepLink was stored by initAd; onBidLost gates
            // its report on trackingUrl instead.
            if (!TextUtils.isEmpty(this.deepLink)) {
                ReportSender.reportEvent(IiIl, true, this.finalPrice);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean ilili() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Stores the bid response fields, pushes the price into the ecpm, marks the loader cached,
     * stamps its ready time with the uptime clock and marks it prepared last.
     */
    public void initAd(String adUnitId, Double price, String deepLink, String trackingUrl) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        this.price = price;
        this.deepLink = deepLink;
        this.trackingUrl = trackingUrl;
        updateEcpm(price);
        markCached();
        IiIl.setReadyTime(SystemClock.uptimeMillis());
        LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.adIdForLog + StringDecoder.decode(new byte[]{},
                new byte[]{}) + price);
        markPrepared();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the configured loss delta, truncates toward zero to a whole unit, then scales by 100,
     * so the result is always a multiple of 100: price 2.37 with delta 0.5 gives 2.87, then 2,
     * then 200.
     */
    public int toPriceCents(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal priceDelta = BiddingConfig.getInstance().getLossPriceDelta();

        // 加价后向下取整
        BigDecimal newPrice = BigDecimal.valueOf(price).add(priceDelta).setScale(0, RoundingMode.DOWN);

        // 乘以100转成整数
        int priceCents = newPrice.multiply(BigDecimal.valueOf(100L)).intValue();

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceCents;
    }

    // 广告竞败流程
    @Override
    public void onBidLost(AdLoader adLoader) {

        long startTime = System.currentTimeMillis();
        super.onBidLost(adLoader);
        if (takesPartInBidding()) {
            this.won = false;
            addBidFlag(8);
            clearBidFlag(4);
            this.loser = adLoader;
            // adLoader must be non-null here, since its ecpm is read directly.
            this.bidPrice = toPriceCents(this.loser.getBidEcpm());
            LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loser.getBidEcpm() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.bidPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.bidPrice + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            notifyLoss();
            LogUtils2.debugChunked(loaderLogTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceItem().adId() + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.adIdForLog + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + this.bidPrice);

            // li1i is called only while the loss check in BiddingConfig is disabled.
            if (!BiddingConfig.getInstance().isLossCheckEnabled()) {
                li1i(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (!TextUtils.isEmpty(this.trackingUrl)) {
                ReportSender.reportEvent(IiIl, false, this.bidPrice);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217647L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onBidLost after bidPrice and the flags are set.
     */
    public abstract void notifyLoss();

    /**
     * Called from onBidWon after winner and finalPrice are set.
     */
    public abstract void notifyWin();
}
