/*
 * Checks how IntentRouter copies launch parameters onto an Intent. JSON values become extras of
 * matching type, a nested object becomes its JSON text, an extra already set keeps its value, and
 * a route extra with an empty value is left off.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch routing: a launch json's parameters land on the Intent with their types, without overwriting set extras. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Test
    public void launchParametersBecomeTypedExtrasWithoutOverwriting() throws Exception {
        JSONObject params = new JSONObject()
                .put("title", "Drama")
                .put("fullScreen", true)
                .put("count", 3)
                .put("nested", new JSONObject().put("a", 1));
        Intent intent = new Intent();
        // Set before the copy, so the json's "title":"Drama" must not replace it.
        intent.putExtra("title", "kept");
        IntentRouter.putExtraFromJson(intent, params);
        IntentRouter.putRouteExtras(intent, "route", "home");
        IntentRouter.putRouteExtras(intent, "empty", "");

        assertEquals("kept", intent.getStringExtra("title"));
        assertTrue(intent.getBooleanExtra("fullScreen", false));
        assertEquals(3, intent.getIntExtra("count", 0));
        assertEquals("{\"a\":1}", intent.getStringExtra("nested"));
        assertEquals("home", intent.getStringExtra("route"));
        // An empty value adds no extra at all, rather than an empty string.
        assertFalse(intent.hasExtra("empty"));
    }
}
