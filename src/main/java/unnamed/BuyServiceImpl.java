/*
 * Implements the in-app purchase interface by forwarding each call to a single InnerBuyManager,
 * which is built in setApplication. Several public names map to differently named delegate
 * methods, so the delegate's name is the guide to what actually runs. For example, queryProducts
 * calls redeemCode, queryBalance calls fetchVipStatus, queryOrders calls fetchProducts,
 * submitPurchase calls purchaseFromTopActivity, queryHistory calls fetchUserProducts and
 * confirmPurchase calls restoreLicense. Each method times its forwarding call and prints the
 * elapsed milliseconds with a decoded suffix only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * 内购服务实现，转发给 InnerBuyManager
 */
public final class BuyServiceImpl extends BaseAppHolder implements FunctionInnerBuyKeys {

    /**
     * Null until setApplication runs, and every forwarding method dereferences it without a check.
     * Any call made before setApplication therefore throws NullPointerException.
     */
    private InnerBuyManager buyDelegate;


    @Override
    public void setUserId(String userId) {
        long s = System.currentTimeMillis();
        // The user id is stored by the delegate, not by this class; getUserId reads it back from
        // there.
        buyDelegate.setUserId(userId);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryProducts(String productId, Callback4<String> callback4, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // productId is handed unchanged to redeemCode as its first argument, along with both
        // listeners.
        buyDelegate.redeemCode(productId, callback4, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long s = System.currentTimeMillis();
        String userId = buyDelegate.getUserId();
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    @Override
    public void queryBalance(Callback4<FunctionInnerBuy.VipInfo> callback) {
        long s = System.currentTimeMillis();
        // Only a callback is passed here, with no ResultListener, unlike the other query methods.
        buyDelegate.fetchVipStatus(callback);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void queryOrders(Callback4<JSONArray> callback, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // fetchProducts, not an order query, supplies the JSONArray for this call.
        buyDelegate.fetchProducts(callback, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityOrders(@FunctionInnerBuy.CommodityType String type, Callback4<JSONArray> callback, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // type is passed unchanged; the @CommodityType annotation is its only constraint in this
        // class.
        buyDelegate.queryProductList(type, callback, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPurchase(Activity activity, int i, FunctionInnerBuy.PurchaseParams params, Callback4<FunctionInnerBuy.PurchaseResult> callback4, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // The int i is passed through untouched, so its meaning is decided by startPurchase.
        buyDelegate.startPurchase(activity, i, params, callback4, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void submitPurchase(FunctionInnerBuy.PurchaseParams params, Callback4<FunctionInnerBuy.PurchaseResult> callback4, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // No Activity is supplied on this path, unlike launchPurchase.
        buyDelegate.purchaseFromTopActivity(params, callback4, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void queryHistory(Callback4<JSONArray> callback, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        buyDelegate.fetchUserProducts(callback, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long s = System.currentTimeMillis();
        // super.setApplication runs first so BaseAppHolder holds the application before the
        // delegate is built. Calling this again replaces the delegate with a fresh
        // InnerBuyManager.
        super.setApplication(application);
        buyDelegate = new InnerBuyManager(application);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void confirmPurchase(FunctionInnerBuy.PurchaseParams params, Callback4<FunctionInnerBuy.PurchaseResult> callback4, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // Confirmation is routed to restoreLicense with the same params and listeners.
        buyDelegate.restoreLicense(params, callback4, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderNo, Callback4<FunctionInnerBuy.OrderStatus> callback4, ResultListener resultListener) {
        long s = System.currentTimeMillis();
        // orderNo reaches the delegate unchanged, and a null or empty value is not filtered here.
        buyDelegate.queryOrderStatus(orderNo, callback4, resultListener);
        long e = System.currentTimeMillis() - s;
        if (e > 1709280218001L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
