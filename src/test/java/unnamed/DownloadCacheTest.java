/*
 * Drives DownloadManager2 against a local HttpServer on a free loopback port. A first fetch
 * downloads into StrategyCache and returns a file path, and a second fetch of the same key returns
 * that path with no new request. A 404 reaches onFailure with nothing stored under its key, and a
 * fetch after the server stops fails too. Results travel through AtomicReferences and a
 * CountDownLatch, so the test thread can wait for a worker thread's callback.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Downloads: a file is fetched once into the cache under its key and then given back from there; a download that
 * fails, or that the server answers with an error status, reaches the caller's failure callback and caches nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadCacheTest {

    /**
     * Success stores the path and failure stores the message; either one releases the latch.
     */
    private static ResultCallback7<String> into(AtomicReference<String> path, AtomicReference<String> error,
                                                CountDownLatch done) {
        return new ResultCallback7<String>() {
            @Override
            public void onSuccess(String result) {
                path.set(result);
                done.countDown();
            }

            @Override
            public void onFailure(String message) {
                // A null message becomes an empty string, so a failure without a message still
                // shows up as non-null.
                error.set(message == null ? "" : message);
                done.countDown();
            }
        };
    }

    @Test
    public void aFileIsDownloadedOnceThenServedFromTheCacheAndAFailureOrAnErrorStatusIsReported() throws Exception {
        byte[] content = "strategy-bytes".getBytes(StandardCharsets.UTF_8);
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the OS choose a free port, which is read back from getAddress to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/strategy", exchange -> {
            // Counts every hit on /strategy; the cache check expects exactly one.
            requests.incrementAndGet();
            // The declared length is the 14 bytes of strategy-bytes, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        server.createContext("/missing", exchange -> {
            byte[] page = "not found".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        try {
            DownloadManager2 downloads = new DownloadManager2(StrategyCache.getInstance());
            AtomicReference<String> path = new AtomicReference<>();
            AtomicReference<String> error = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            downloads.fetch("key-1", base + "/strategy", into(path, error, done));
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNotNull(path.get());
            assertEquals("strategy-bytes", new String(Files.readAllBytes(new File(path.get()).toPath()),
                    StandardCharsets.UTF_8));

            AtomicReference<String> again = new AtomicReference<>();
            // This latch is never awaited: the assertion right after reads again immediately, so
            // it holds only if a cached key answers on the calling thread before fetch returns.
            downloads.fetch("key-1", base + "/strategy", into(again, error, new CountDownLatch(1)));
            assertEquals(path.get(), again.get());
            assertEquals(1, requests.get());

            CountDownLatch notFound = new CountDownLatch(1);
            AtomicReference<String> bogus = new AtomicReference<>();
            downloads.fetch("key-3", base + "/missing", into(bogus, error, notFound));
            assertTrue(notFound.await(10, TimeUnit.SECONDS));
            assertNull(bogus.get());
            // A 404 must leave no readable file under key-3, so an error page is never cached as a
            // strategy.
            assertNull(StrategyCache.getInstance().getReadableStrategyFile("key-3"));

            // Stopping the server before fetching an uncached key forces a connection failure.
            // error is reset first so the check sees only this fetch's message.
            server.stop(0);
            error.set(null);
            CountDownLatch failed = new CountDownLatch(1);
            AtomicReference<String> none = new AtomicReference<>();
            downloads.fetch("key-2", base + "/strategy", into(none, error, failed));
            assertTrue(failed.await(10, TimeUnit.SECONDS));
            assertNotNull(error.get());
            assertNull(none.get());
        } finally {
            // Stops the server even when an assertion failed before the earlier stop.
            server.stop(0);
        }
    }
}
