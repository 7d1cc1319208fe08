/*
 * One process-wide instance holds the bid settlement values. Until they change, both price deltas
 * are zero and the loss check is off.
 */
package unnamed;

import java.math.BigDecimal;

/**
 * 竞价结算的配置：胜出 / 竞败价格的加价幅度，以及竞败后是否保留广告待复核。未下发时不加价、不复核。
 */
public final class BiddingConfig {

    private static final BiddingConfig INSTANCE = new BiddingConfig();

    private BigDecimal winPriceDelta = BigDecimal.ZERO;

    private BigDecimal lossPriceDelta = BigDecimal.ZERO;

    /**
     * False by default, so lost ads are not kept for a check.
     */
    private boolean lossCheckEnabled;

    private BiddingConfig() {
    }

    public static BiddingConfig getInstance() {
        return INSTANCE;
    }

    public BigDecimal getWinPriceDelta() {
        return winPriceDelta;
    }

    public BigDecimal getLossPriceDelta() {
        return lossPriceDelta;
    }

    public boolean isLossCheckEnabled() {
        return lossCheckEnabled;
    }
}
