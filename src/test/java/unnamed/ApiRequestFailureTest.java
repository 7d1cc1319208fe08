/*
 * Sends requests through the app's request classes with no reachable server and checks where the
 * results land. Two tests queue real requests and poll until the error listener fires; two build
 * requests and read back their HTTP method; the last swaps in a RequestQueue whose add delivers a
 * YGServerError at once, so the consumer of NetRequestUtil.postModel can be checked for a single
 * call with no network at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Network: a request built by the API clients goes through the Volley stack; the app's servers have no address in
 * this build, so the failure reaches the caller's error listener (and the success listener is never called).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestFailureTest {

    /**
     * Polls up to 200 times, 25 ms apart, about five seconds: the sleep lets Volley's network
     * threads work and idleMainLooper runs the delivery posted to the main thread; it returns
     * early once an error is set.
     */
    private static void awaitAnswer(AtomicReference<VolleyError> error) throws InterruptedException {
        for (int i = 0; i < 200 && error.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void encryptedDramaRequestFailureReachesTheErrorListener() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        String url = DeviceInfoHelper.formatParams("/drama/record", "drama", false);

        // The body is an empty JSON object passed through wrapJsonResult; error::set records the
        // VolleyError the listener receives.
        EncryptedRequester.request(url, DeviceInfoHelper.wrapJsonResult(new JSONObject(), false),
                (JSONObject response) -> answered.set(true), error::set);
        awaitAnswer(error);

        assertNotNull(error.get());
        assertFalse(answered.get());
    }

    @Test
    public void aRequestWithoutHeaderTextFailsToTheErrorListener() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        String url = DeviceInfoHelper.formatParams("/drama/record", "drama", false);

        // The header text argument is null, and the request goes straight to the shared queue.
        RequestQueues.getSharedRequestQueue(AppHelper.getApplication()).add(new ApiRequest2(Request.Method.POST,
                url, new JSONObject(), null, response -> answered.set(true), error::set));
        awaitAnswer(error);

        assertNotNull(error.get());
        assertFalse(answered.get());
    }

    @Test
    public void aJsonApiRequestUsesTheMethodItWasBuiltWith() {
        // Only the url and method are set, and createRequest must give back a GET.
        JsonApi api = (JsonApi) JsonApi.newBuilder(AppHelper.getApplication()).setUrl("http://localhost/a")
                .setMethod(Request.Method.GET).build();
        assertEquals(Request.Method.GET, api.createRequest("{}", new JSONObject()).getMethod());
    }

    @Test
    public void aProtoRequestWithoutRetriesStaysAPost() {
        // The default Resp instance is the proto type the request is built for; with zero retries
        // the request must keep its POST method.
        ProtoRequest<?> api = ProtoRequest.newBuilder(AppHelper.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setUrl("http://localhost/a").method(Request.Method.POST).setRetryTimes(0).build();
        assertEquals(Request.Method.POST, api.createRequest("{}", null).getMethod());
    }

    @Test
    public void aServerErrorReachesTheModelConsumerOnce() {
        List<ApiResult<BaseModel>> results = new ArrayList<>();
        // A queue that never reaches the network: add calls deliverError on the request at once on
        // the calling thread, so the result arrives before postModel returns.
        RequestQueue queue = new RequestQueue(new NoCache(), null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                request.deliverError(new YGServerError());
                return request;
            }
        };
        // The anonymous ApiClient3 supplies a fun name and a builder bound to this queue, so the
        // request of postModel lands there.
        NetRequestUtil.postModel(new ApiClient3(AppHelper.getApplication()) {
            public String getFunName() { return "a"; }
            public ApiRequest3.Builder<JsonApi, JSONObject> requestBuilder() { return new JsonApi.JsonApiBuilder(mContext, queue); }
        }, null, 1, "/a", BaseModel.class, null, results::add);
        // Exactly one result: a consumer reached twice for one error would leave two.
        assertEquals(1, results.size());
    }
}
