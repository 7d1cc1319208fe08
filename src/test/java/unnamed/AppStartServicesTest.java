/*
 * Checks that both static holders return the running Robolectric Application and that AppSettings
 * writes privacy consent into its preferences and counts launches. It also checks that the device
 * id reads the same from its three readers. Last, once third-party SDKs are started, an
 * AppInitializer built with an empty key reports its remote flag as false when no server answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Start-up services: the Application as the start hands it over, settings and device info kept and read back. */
@RunWith(RobolectricTestRunner.class)
public class AppStartServicesTest {

    @Test
    public void helpersReachTheRunningApplication() {
        Application app = RuntimeEnvironment.getApplication();
        // Both helpers must hand back the very same instance the runtime made.
        assertSame(app, AppHelper.getApplication());
        assertSame(app, AppContextHolder.getApplication());
    }

    @Test
    public void settingsAndDeviceIdAreKeptAndReadBack() {
        AppSettings settings = AppSettings.getInstance();
        settings.setPrivacyAgreed();
        assertTrue(settings.isAgreedAndNotBlocked());
        // The preference file name and key are read directly, so renaming either in AppSettings
        // breaks this check.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", 0)
                .getBoolean("privacy_agreed", false));
        // Exactly one launch is expected for this test's fresh Application.
        assertEquals(1, AppSettings.getLaunchCount());

        String id = DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication());
        assertNotNull(id);
        // The second read must match the first, so the id is made once and then kept.
        assertEquals(id, AppHelper.getOrCreateDeviceId());
        assertEquals(id, DeviceInfoHelper.getDeviceInfoBasic(AppHelper.getApplication()).optString("device_id"));
    }

    @Test
    public void thirdPartyStartBuildsAppInitializerWhoseFlagIsOffWithoutTheServer() throws Exception {
        // what SdkStartService.start does once the terms are agreed: the main service builds and starts AppInitializer
        ComponentManager.Companion.getInstance().getMainService().initThirdPartySdk();

        AtomicReference<Boolean> flag = new AtomicReference<>();
        AppInitializer initializer = new AppInitializer.Builder(AppHelper.getApplication()).setKey("").build();
        assertSame(AppHelper.getApplication(), initializer.getApplication());
        initializer.fetch(flag::set);
        // Polls up to 200 times at 25 ms, about 5 s in all, and idles the main looper each pass
        // because the callback arrives there. It stops early once the flag is set.
        for (int i = 0; i < 200 && flag.get() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(flag.get());
    }
}
