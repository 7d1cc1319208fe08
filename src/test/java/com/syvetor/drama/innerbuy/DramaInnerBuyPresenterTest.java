package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaItem2;
import unnamed.InnerBuyView;
import unnamed.UserData;

/**
 * The membership purchase job: a purchase goes through InnerPay to the pay service; with no order server (its address is
 * a hidden string) the order is not placed, nothing is paid, and the page is told it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    @Test
    public void purchaseAnsweredUnpaidFailsTheOrder() throws InterruptedException {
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

        presenter.startPayment(activity, "goods-1", ISyhInnerBuyService.PAY_MODE_ALIPAY);
        // the order request runs on Volley's own threads; its answer comes back through the main looper
        for (long end = System.currentTimeMillis() + 10_000; orders.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Collections.singletonList(false), orders);
    }
}
