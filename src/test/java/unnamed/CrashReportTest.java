package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Crash reports: CrashReportConfig installs the crash handler on the first run; an uncaught exception then goes through
 * it (it tries to write its report) and, in the notification mode the config sets, the app is restarted instead of the
 * crash being handed on; the earlier handler is put back. The APM monitor's config keeps the host, version and region given.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {

    @Test
    public void anUncaughtExceptionRestartsTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = (thread, ex) -> handedOn.set(ex);
        Thread.setDefaultUncaughtExceptionHandler(previous);
        try {
            new CrashReportConfig().init(app);
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);

            CrashHandler.getInstance().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

            Intent restart = shadowOf(app).getNextStartedActivity();
            assertNotNull(restart);
            assertEquals("com.jakewharton.processphoenix.ProcessPhoenix", restart.getComponent().getClassName());
            assertNull(handedOn.get());
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void apmConfigKeepsItsHostVersionAndRegion() {
        ApmPlusConfig config = ApmPlusConfig.newBuilder().setAid("1").setContext(RuntimeEnvironment.getApplication())
                .setDynamicParams(new DynamicParams() {}).setHost("host").setVersion("1.0").setRegion("cn").build();
        assertEquals("host", config.getHost());
        assertEquals("1.0", config.getVersion());
        assertEquals("cn", config.getRegion());
    }
}
