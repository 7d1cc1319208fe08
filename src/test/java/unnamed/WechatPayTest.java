package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pay: the server's answer to a placed order goes through the pay callbacks to WeChat pay; without WeChat on the device
 * the order fails ("not installed", code 2) and nothing is paid. No answer at all fails the order (-1).
 */
@RunWith(RobolectricTestRunner.class)
public class WechatPayTest {

    @Test
    public void anAnsweredOrderStaysUnpaidWithoutWeChatAndNoAnswerFailsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The ad core and both registries are set up before the pay manager is built.
        SdkCore.init(app, null);
        ClassMapRegistrar.registerAll();
        ClassRegistry.registerAll();
        InnerBuyManager buy = new InnerBuyManager(app);
        List<ErrorResult2> failures = new ArrayList<>();
        List<Object> paid = new ArrayList<>();
        String payRequest = new JSONObject().put("appid", "wx-test").put("prepayId", "p-1").toString();

        // The answer carries the pay request encoded with StringCodec, in the form the handler
        // reads.
        new OrderResponseHandler(buy, failures::add, 1, paid::add, null)
                .onResponse(new JSONObject().put("", StringCodec.encode(payRequest)));

        // Code 2 is "WeChat not installed", and the paid callback is never reached.
        assertEquals(2, failures.get(0).getErrorCode2());
        assertTrue(paid.isEmpty());

        List<ErrorResult2> noAnswer = new ArrayList<>();
        // A null answer gives exactly one failure, with code -1.
        new OrderResponseHandler(buy, noAnswer::add, 1, paid::add, null).onResponse(null);

        assertEquals(1, noAnswer.size());
        assertEquals(-1, noAnswer.get(0).getErrorCode2());
        assertTrue(paid.isEmpty());
    }
}
