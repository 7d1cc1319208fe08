/*
 * Adds the video tab to a bare FragmentActivity and lets the main looper run for two seconds. It
 * then checks that the tab has put a resumed child fragment into its R.id.container.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.drama.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A review-mode tab: the video tab shows the content SDK's draw feed it gets through ComponentManager. */
@RunWith(RobolectricTestRunner.class)
public class CSJVideoFragmentTest {

    @Test
    public void theVideoTabShowsTheDrawFeed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CSJVideoFragment tab = new CSJVideoFragment();
        // commitNow attaches the tab synchronously, and the idle that follows lets tasks posted
        // during its creation run before the child is looked up.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The lookup goes through the tab's child manager, not the activity's, because the feed is
        // expected to be nested inside the tab.
        Fragment feed = tab.getChildFragmentManager().findFragmentById(R.id.container);
        assertNotNull(feed);
        assertTrue(feed.isResumed());
    }
}
