/*
 * Attaches DramaMainFragment to a plain FragmentActivity and advances the paused main looper five
 * seconds. It then expects the fragment resumed and its ViewPager2 present but without an adapter,
 * the state the page stays in while no tabs arrive.
 */
package com.syvetor.drama.main;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.syvetor.drama.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main page as the start shows it: it opens, asks for its tabs, and with no drama server answering keeps waiting. */
@RunWith(RobolectricTestRunner.class)
public class DramaMainFragmentTest {

    @Test
    public void theMainPageOpensAndWaitsForItsTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaMainFragment fragment = new DramaMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Five seconds of looper time runs any work posted or delayed within that window before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(fragment.isResumed());
        ViewPager2 pager = fragment.requireView().findViewById(R.id.view_pager);
        assertNotNull(pager);
        assertNull(pager.getAdapter());
    }
}
