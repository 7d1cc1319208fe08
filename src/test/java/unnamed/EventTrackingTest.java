/*
 * Checks that events sent through EventReporter3 land in EventTracker2's shared pending list
 * unless the tracker's filter returns true for the event's name, and that flush empties the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Events: what the SDK reports is kept until flushed, unless the filter intercepts it. */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    @Test
    public void reportedEventsAreKeptUnlessInterceptedAndFlushForgetsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        EventTracker2 tracker = EventTracker2.getInstance(app);
        // The tracker is shared, so it is flushed first to drop leftovers; its filter is set back
        // to null at the end for later tests.
        tracker.flush();
        tracker.setFilter((name, properties) -> "noise".equals(name));

        EventReporter3 reporter = new EventReporter3(app);
        reporter.sendEvent("play", new JSONObject().put("drama", 7));
        reporter.sendEvent("noise", new JSONObject());

        // Each pending entry is a JSON object holding the name under "event" and what was sent
        // under "properties".
        assertEquals(1, tracker.pending.size());
        assertEquals("play", tracker.pending.get(0).getString("event"));
        assertEquals(7, tracker.pending.get(0).getJSONObject("properties").getInt("drama"));

        tracker.flush();
        assertEquals(0, tracker.pending.size());
        tracker.setFilter(null);
    }
}
