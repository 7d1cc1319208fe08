/*
 * Checks that the news tab's pager shows one set of channels after the fragment's view is
 * destroyed and built again while the same fragment instance stays in the manager.
 */
package com.syvetor.drama.review;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news tab: its channels, also when its view is made again while the tab is kept (back stack). */
@RunWith(RobolectricTestRunner.class)
public class TabNewsFragmentTest {

    @Test
    public void aRecreatedViewKeepsEachChannelOnce() {
        // setup() takes the host activity through create, start and resume, so the fragment
        // transactions below can run at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TabNewsFragment tab = TabNewsFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // commitNow runs each transaction synchronously; detach destroys only the view and keeps
        // the fragment, and attach builds the view again, so onCreateView runs twice on one
        // instance.
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // Idling the main looper runs whatever the rebuilt view posted before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = tab.requireView().findViewById(R.id.tab_news_view_pager);
        // The count must be exactly 11, one set of channels, so channels added a second time on
        // the rebuild would fail here.
        assertEquals(11, pager.getAdapter().getCount());
    }
}
