package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * In-app purchase through its stand-in: the purchase service is the one the start registers; with no server the
 * membership check answers "no membership" (it is not passed).
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    private static void await(AtomicReference<?> ref) throws InterruptedException {
        // Up to 200 rounds of 25 ms (about 5 s). The main looper runs each round so answers posted
        // there arrive.
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void membershipStaysUnpaidWithoutTheServer() throws Exception {
        FunctionInnerBuyKeys buy = ComponentRegistry.getComponent(FunctionInnerBuyKeys.class);
        // The registry hands out one instance, built with the application itself.
        assertSame(RuntimeEnvironment.getApplication(), ((BuyServiceImpl) buy).getApplication());
        assertSame(buy, ComponentRegistry.getComponent(FunctionInnerBuyKeys.class));
        try {
            // An interface that was never registered throws IllegalStateException rather than
            // giving null.
            ComponentRegistry.getComponent(Runnable.class);
            fail("an interface nobody registered has no component");
        } catch (IllegalStateException expected) {
            // as the registry answers for unknown services
        }
        AtomicReference<FunctionInnerBuy.VipInfo> vip = new AtomicReference<>();

        buy.queryBalance(vip::set);
        await(vip);

        assertNotNull(vip.get());
        // Without the server the answer still arrives, with expire time 0 for no membership.
        assertEquals(0L, vip.get().getExpireTime());
    }
}
