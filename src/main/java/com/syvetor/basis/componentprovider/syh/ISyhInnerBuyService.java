package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback;

/**
 * Buying in the app (memberships): pays a product with Alipay or WeChat.
 */
public interface ISyhInnerBuyService extends IProvider {

    /**
     * Pay modes are passed to the purchase flow unchanged.
     */
    int PAY_MODE_WECHAT = 1;
    int PAY_MODE_ALIPAY = 2;

    /**
     * The check is source-only: lint flags other ints at compile time, and nothing checks them at
     * run time.
     */
    @IntDef({PAY_MODE_ALIPAY, PAY_MODE_WECHAT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** What is bought: the product and how many. */
    class PayParams {
        /**
         * productId stays null and count stays 0 until they are set.
         */
        private String productId;
        private int count;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /** Pays; the order's answer goes to onSuccess, or the error to onFailure. */
    void pay(Activity activity, PayParams params, @PayMode int payMode, ResultCallback<JSONObject> onSuccess, ResultCallback<JSONObject> onFailure);
}
