package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BaseAppHolder;
import unnamed.Callback4;
import unnamed.ClassRegistry;
import unnamed.ComponentRegistry;
import unnamed.DramaItem2;
import unnamed.FunctionInnerBuyKeys;
import unnamed.InnerBuyManager;
import unnamed.OrderResponseHandler;
import unnamed.ResultListener;
import unnamed.StringCodec;
import unnamed.StringDecoder;
import unnamed.InnerBuyView;
import unnamed.MmkvHelper;
import unnamed.UserData;

/**
 * The membership purchase job: a purchase goes through InnerPay to the pay service; with no order server (its address is
 * a hidden string) the order is not placed, nothing is paid, and the page is told it failed. With an order server that
 * answers (the order request's address and fields are hidden, so it stands in for them), an Alipay purchase's pay
 * request goes to Alipay's pay.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    /**
     * The app's buying service with an order server that answers each order with its pay request: the answer goes
     * through OrderResponseHandler, which hands it to the pay of the order's mode. The failures it reports are kept.
     */
    public static class AnsweringOrderServer extends BaseAppHolder implements FunctionInnerBuyKeys {
        /**
         * The list is static because the registry creates this class from its registration, so the
         * test never holds the instance. It is thread-safe because failures may arrive off the
         * test thread.
         */
        static final List<Integer> failures = new CopyOnWriteArrayList<>();

        @Override
        public void launchPurchase(Activity activity, int payType, PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener) {
            // This wraps the page's listener so each error code is recorded before the error is
            // passed on.
            ResultListener kept = error -> {
                failures.add(error.getErrorCode2());
                resultListener.onResult(error);
            };
            try {
                // The answer carries an encoded pay request, as the order server would send it,
                // and OrderResponseHandler passes it on to the pay for payType.
                new OrderResponseHandler(new InnerBuyManager(getApplication()), kept, payType, callback, activity)
                        .onResponse(new JSONObject().put("", StringCodec.encode("app_id=1&biz_content=goods-1")));
            } catch (Exception e) {
                // A failure while building the answer is a fault in the test, not a pay failure,
                // so it is rethrown.
                throw new AssertionError(e);
            }
        }

        /**
         * Only launchPurchase is exercised here, so the other calls do nothing.
         */
        @Override public void setUserId(String userId) { }
        @Override public String getUserId() { return ""; }
        @Override public void queryProducts(String productId, Callback4<String> callback, ResultListener resultListener) { }
        @Override public void queryBalance(Callback4<VipInfo> callback) { }
        @Override public void queryOrders(Callback4<JSONArray> callback, ResultListener resultListener) { }
        @Override public void queryCommodityOrders(String type, Callback4<JSONArray> callback, ResultListener resultListener) { }
        @Override public void submitPurchase(PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener) { }
        @Override public void queryHistory(Callback4<JSONArray> callback, ResultListener resultListener) { }
        @Override public void confirmPurchase(PurchaseParams params, Callback4<PurchaseResult> callback, ResultListener resultListener) { }
        @Override public void queryOrderStatus(String orderNo, Callback4<OrderStatus> callback, ResultListener resultListener) { }
    }

    @After
    public void buyThroughTheAppsService() {
        // Re-registering the app's own classes undoes a test's AnsweringOrderServer registration
        // before later tests.
        ClassRegistry.registerAll();
        // what an answered order saved (the membership's expiry, the device fingerprint): its store and key are hidden
        MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .removeValueForKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /** Starts a purchase of the mode and waits for the page's answer. */
    private static List<Boolean> purchase(int payMode) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> orders = new ArrayList<>();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(new InnerBuyView() {
            @Override
            public void goodsListCallback(List<? extends UserData.MemberInfo.MemberGoods> goodsList) {
            }

            @Override
            public void carouselDramasCallback(List<? extends DramaItem2> dramaItemList, int centerPosition) {
            }

            @Override
            public void orderWithCommodityCallback(boolean success, String value) {
                orders.add(success);
            }
        });

        // The page answers through orderWithCommodityCallback, and the loop below waits for that
        // answer.
        presenter.startPayment(activity, "goods-1", payMode);
        // the order request runs on Volley's own threads; its answer comes back through the main looper
        for (long end = System.currentTimeMillis() + 10_000; orders.isEmpty() && System.currentTimeMillis() < end; ) {
            // Real time must pass as well: the sleep lets the request threads work, and idling
            // then runs what they posted, for ten seconds at most.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return orders;
    }

    @Test
    public void purchaseAnsweredUnpaidFailsTheOrder() throws InterruptedException {
        // With no order server, the order fails and the page hears false exactly once.
        assertEquals(Collections.singletonList(false), purchase(ISyhInnerBuyService.PAY_MODE_ALIPAY));
    }

    @Test
    public void anAlipayPurchaseGoesToAlipaysPay() throws InterruptedException {
        // This swaps in the answering buying service, and the @After method puts the app's own
        // back.
        ComponentRegistry.register(FunctionInnerBuyKeys.class.getCanonicalName(), AnsweringOrderServer.class);
        // failures is static, so codes from earlier runs are cleared first.
        AnsweringOrderServer.failures.clear();

        // The page still hears a single failure, because the pay cannot finish.
        assertEquals(Collections.singletonList(false), purchase(ISyhInnerBuyService.PAY_MODE_ALIPAY));
        // Alipay's pay took the order, and stopped where it looks for the Alipay SDK by its (hidden) class name
        assertEquals(Collections.singletonList(501), AnsweringOrderServer.failures);
    }
}
