/*
 * Groups the bottom ad pool configs into success and error lists, each item a PositionConfigBean
 * with an errorMsg. An item's kind follows from its class, not from its fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The bottom ad pools: the ones whose config came (success) and the ones whose config failed (error). */
public class BottomAdPoolConfig {

    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    public BottomAdPoolConfig() {
    }

    public BottomAdPoolConfig(List<SuccessPositionConfigItem> poolConfigs, List<ErrorPositionConfigItem> errorPoolConfigs) {
        this.poolConfigs = poolConfigs;
        this.errorPoolConfigs = errorPoolConfigs;
    }

    public static class BottomAdPoolConfigItem extends PositionConfigBean {
        public String errorMsg;

        /**
         * The base answers true, and ErrorPositionConfigItem overrides this with false, so the
         * result depends on the subclass and not on whether errorMsg is filled.
         */
        public boolean isSuccess() {
            return true;
        }
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Only the success kind carries a minimum count of cached ads.
         */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        @Override
        public boolean isSuccess() {
            return false;
        }
    }
}
