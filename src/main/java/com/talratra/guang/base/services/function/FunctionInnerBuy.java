/*
 * Declares the in-app purchase service as an interface with no behaviour of its own: the user id
 * it works for, queries for products, balance, orders, history and order status, and the calls
 * that launch, submit and confirm a purchase. Results come back through a typed Callback4, and
 * every call except setUserId, getUserId and queryBalance also takes a ResultListener. The nested
 * classes are plain holders for what goes in (PurchaseParams) and what comes out (PurchaseResult,
 * BuyResult, VipInfo, OrderStatus).
 */
package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.Callback4;
import unnamed.ResultListener;

/** In-app purchase: products, orders, the membership (VIP) state and the purchase flow. */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    void queryProducts(String productId, Callback4<String> callback, ResultListener resultListener);

    /**
     * This is the only query that takes a callback without a ResultListener.
     */
    void queryBalance(Callback4<VipInfo> callback);

    void queryOrders(Callback4<JSONArray> callback, ResultListener resultListener);

    /**
     * CommodityType has no members and only source retention, so it marks the parameter in source
     * while any String still compiles.
     */
    void queryCommodityOrders(@CommodityType String type, Callback4<JSONArray> callback, ResultListener resultListener);

    /**
     * Unlike submitPurchase and confirmPurchase, this call also takes an Activity and an int pay
     * type besides the params.
     */
    void launchPurchase(Activity activity, int payType, PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener);

    void submitPurchase(PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener);

    void queryHistory(Callback4<JSONArray> callback, ResultListener resultListener);

    void confirmPurchase(PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener);

    void queryOrderStatus(String orderNo, Callback4<OrderStatus> callback, ResultListener resultListener);

    /** The kind of commodity a list of orders is asked for. */
    @Retention(RetentionPolicy.SOURCE)
    @interface CommodityType {
    }

    /**
     * The input of launchPurchase, submitPurchase and confirmPurchase: a product id, a product
     * type and a free extra string, starting as null, 0 and null until set.
     */
    class PurchaseParams {
        private String productId;
        private int productType;
        private String extra;

        public String getProductId() { return productId; }
        public void setProductId(String productId) { this.productId = productId; }
        public int getProductType() { return productType; }
        public void setProductType(int productType) { this.productType = productType; }
        public String getExtra() { return extra; }
        public void setExtra(String extra) { this.extra = extra; }
    }

    class PurchaseResult {
        private String data;

        public String getData() { return data; }
        public void setData(String data) { this.data = data; }
    }

    /** The result of a paid order. */
    class BuyResult extends PurchaseResult {
        /**
         * A BuyResult is a PurchaseResult, so it carries the inherited data string plus this order
         * number.
         */
        private String orderNo;

        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    }

    /**
     * The value queryBalance delivers: an expiry time as a long and the order number it belongs
     * to.
     */
    class VipInfo {
        private long expireTime;
        private String orderNo;

        public long getExpireTime() { return expireTime; }
        public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    }

    /**
     * The value queryOrderStatus delivers: the order number and its status as an int code.
     */
    class OrderStatus {
        private String orderNo;
        private int status;

        public String getOrderNo() { return orderNo; }
        public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
        public int getStatus() { return status; }
        public void setStatus(int status) { this.status = status; }
    }
}
