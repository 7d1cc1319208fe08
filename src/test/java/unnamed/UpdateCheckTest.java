/*
 * Runs an UpdateBuilder check through TaskDispatcher against a local HttpServer and watches the
 * outcome through an AdEventListener3. That listener stores the results of onAdReady and onAdError
 * in atomic references. PARSER turns the response body into an UpdateInfo. The first test expects
 * version code 900 and a showing dialog. The second sets no URL and expects an
 * IllegalArgumentException in onAdError with no ready result. awaitResult polls both references
 * while idling the main looper, and stopServer shuts the server after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Updates: the update check asks its server, parses the answer with the app's parser and hands a newer version on to
 * shown in the update dialog; a check without an address takes the error path.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    private HttpServer server;
    /**
     * The listener callbacks write these and the test thread reads them; the atomics make the
     * write visible across threads.
     */
    private final AtomicReference<UpdateInfo> ready = new AtomicReference<>();
    private final AtomicReference<Throwable> failed = new AtomicReference<>();

    private final AdEventListener3 listener = new AdEventListener3() {
        @Override
        public void onAdLoaded(UpdateInfo updateInfo) {
        }

        @Override
        public void onAdReady(UpdateInfo updateInfo) {
            ready.set(updateInfo);
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdError(Throwable e) {
            failed.set(e);
        }

        @Override
        public void onAdClose() {
        }

        @Override
        public void onAdClick() {
        }

        @Override
        public void onAdLoaded(NativeAdRenderer<?> nativeDate) {
        }

        @Override
        public void onProgress(float progress) {
        }
    };

    /** The app's update parser: the server's answer is the new version code. */
    private static final RemoteFetcher PARSER = new RemoteFetcher() {
        @Override
        public UpdateInfo fetch(String answer) {
            UpdateInfo info = new UpdateInfo();
            // trim drops surrounding whitespace, so "900" becomes 900; a non-numeric body makes
            // parseInt throw NumberFormatException. The version name is fixed at "9.0" whatever
            // the code.
            info.setVersionCode(Integer.parseInt(answer.trim()));
            info.setVersionName("9.0");
            return info;
        }
    };

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    private void awaitResult() throws InterruptedException {
        // Waits at most 200 rounds of 25 ms, about five seconds, and stops early on either result.
        // It does not fail on timeout; the assertions that follow do.
        for (int i = 0; i < 200 && ready.get() == null && failed.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aNewerVersionFromTheServerIsShownInTheUpdateDialog() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() for the URL.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/check", exchange -> {
            byte[] body = "900".getBytes(StandardCharsets.UTF_8);
            // The length sent matches the body, 3 bytes for "900", so the client reads exactly
            // that much before close ends the exchange.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        Utils.init(RuntimeEnvironment.getApplication()); // as the start does (basis' AppService): tracks the top activity
        // A resumed activity gives the top-activity tracker set up above somewhere to show the
        // dialog.
        Robolectric.buildActivity(Activity.class).setup();
        UpdateBuilder check = UpdateBuilder.create()
                .setUrl("http://localhost:" + server.getAddress().getPort() + "/check")
                .setUpdateParser(PARSER)
                .setInterceptor(listener);

        TaskDispatcher.getInstance().runTask(check);
        awaitResult();

        assertNull(failed.get());
        assertEquals(900, ready.get().getVersionCode());
        // Idling once more lets the dialog's posted work run before ShadowDialog is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aCheckWithoutAnAddressTakesTheErrorPath() throws Exception {
        // No setUrl call is made, so the check has no address and reaches onAdError instead of
        // onAdReady.
        TaskDispatcher.getInstance().runTask(UpdateBuilder.create().setUpdateParser(PARSER).setInterceptor(listener));
        awaitResult();

        assertNull(ready.get());
        assertTrue(failed.get() instanceof IllegalArgumentException);
    }
}
