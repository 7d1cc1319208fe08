package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The new-user ad the drama main page waits on, as DramaMainPresenter asks for it: a position the ad config doesn't know
 * fails, the caller hears it once, and the answer cancels the loader's 5 s timeout.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserAdLoaderTest {

    @Test
    public void unknownPositionReportsTheFailureOnce() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        AdRequest2 request = new AdRequest2();
        request.setActivity(activity);
        // This position is not in this test's ad config, so the load has to fail.
        request.setPosition("new_user_inner_screen");
        NewUserAdLoader loader = new NewUserAdLoader(request);
        // The adapter's method names do not match the events: onMessage brings the failure and
        // onCancel the load, as in PositionEvents.
        loader.setListener(new AdEventListenerAdapter() {
            @Override
            public void onMessage(String message) {
                heard.add("failed");
            }

            @Override
            public void onCancel() {
                heard.add("loaded");
            }
        });
        loader.load();
        // the ad core asks for the position's config on its worker thread and answers on the main looper
        for (int i = 0; i < 300 && heard.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("failed"), heard);

        // Six seconds of looper time pass the 5 s timeout; an unchanged list shows the answer
        // cancelled it and no second report came.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("failed"), heard);
    }
}
