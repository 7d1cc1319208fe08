package com.talratra.guang.base.services.function;

public interface FunctionInnerBuy {

    public static class PurchaseResult {
    }

    public static class PurchaseParams {
    }

    public static class BuyResult {
    }

    public static class VipInfo {
    }

    public static class OrderStatus {
    }

    public static class CommodityType {
    }
}
