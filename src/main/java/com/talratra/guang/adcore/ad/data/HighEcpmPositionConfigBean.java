package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The high-ecpm ad pools and the bottom (fallback) pools, each a position config of its own. */
public class HighEcpmPositionConfigBean {

    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** A high-ecpm pool (a failed one carries errorMsg): how many ads to keep cached, how long, and the ecpm a bid must reach. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public String errorMsg;
        /**
         * Boxed, so no limit (null) is distinct from a limit of 0.
         */
        public Double bidLimitEcpm;
        public int minCacheCount;
        public long minDuration;
        public long maxDuration;
        public int stepCount;

        public boolean isSuccess() {
            // Success is decided by errorMsg: null or empty means success.
            return errorMsg == null || errorMsg.isEmpty();
        }
    }
}
