package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.syvetor.drama.notification.DramaNotificationManagement;
import com.syvetor.drama.notification.NotificationPolytechnicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Notifications: the resident notification is built (its views and content intent); its click reaches the handler
 * (NotificationPolytechnicActivity), which reports it and closes. Where it goes next depends on the drama last watched
 * (DataCenter keeps its catalogue for the process), so that is not asserted here.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationClickTest {

    @Test
    public void theResidentNotificationIsBuiltAndItsClickReachesItsHandler() {
        Application app = RuntimeEnvironment.getApplication();
        SensorsDataAPI.sharedInstance().enableDataCollect(); // as AppBootstrap.init does
        DramaNotificationManagement notifications = DramaNotificationManagement.getInstance();
        notifications.setUpNotification();
        assertNotNull(notifications.getRemoteViews());
        // Counted after the notification is built, so only the click's report adds to the total.
        int before = SensorsDataAPI.sharedInstance().getTrackedEvents().size();

        // The notification's action with an explicit target, as the content intent carries it.
        Intent click = new Intent(DramaNotificationManagement.notificationAction).setClass(app, NotificationPolytechnicActivity.class);
        // setup runs create through resume; the handler both reports and finishes within it.
        ActivityController<NotificationPolytechnicActivity> controller =
                Robolectric.buildActivity(NotificationPolytechnicActivity.class, click).setup();

        assertEquals(before + 1, SensorsDataAPI.sharedInstance().getTrackedEvents().size());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy(); // the app leaves the foreground: the handler's wait ends here
        // Runs the next 200 ms of main-looper work so the handler's posted tasks finish within
        // this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
