/*
 * Tests the home pages' recent watch list and touch handling. Each test adds a fragment to a
 * Robolectric activity, then feeds the watch history the way the presenter would, by calling
 * dramaListHistoryCallback directly. The tests check that the list shows the history, that a tap
 * starts DramaPlayActivity with the drama's id, and that the list is filled after the view is
 * destroyed and created again. The last test checks that the page's scroll view intercepts
 * repeated vertical drags made above the drama list.
 */
package com.syvetor.drama.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syvetor.drama.R;
import com.syvetor.drama.play.DramaPlayActivity;
import com.syvetor.drama.view.HomeNestedScrollViewB;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DramaHomeView;
import unnamed.DramaItem2;
import unnamed.ScriptInfo;

/**
 * The home page (B, and the first home page): the recent watch history DataCenter answers is listed, also when the
 * page's view is made again while the page is kept (back stack), and a tap on a drama opens the play page.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentBTest {

    @Test
    public void recentWatchHistoryIsListedAndATapOpensThePlayPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeFragmentB fragment = new DramaHomeFragmentB();
        // The fragment is added before the history arrives, so the callback finds a view to fill.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.dramaListHistoryCallback(oneWatchedDrama()); // as the presenter hands DataCenter's answer

        RecyclerView list = fragment.requireView().findViewById(R.id.recent_watch_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The list is measured and laid out by hand at 1080 by 600. Without this it would have no
        // child view to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        assertEquals(1, list.getChildCount());
        // The tap must start DramaPlayActivity with the item's id 42, carried as the string extra
        // DRAMA_ID.
        list.getChildAt(0).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DramaPlayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42", next.getStringExtra(DramaPlayActivity.DRAMA_ID));
    }

    @Test
    public void aRecreatedViewListsTheRecentWatchHistory() {
        assertRecreatedViewListsOneWatchedDrama(new DramaHomeFragmentB());
    }

    @Test
    public void aRecreatedViewOfTheFirstHomePageListsTheRecentWatchHistory() {
        assertRecreatedViewListsOneWatchedDrama(new DramaHomeFragment());
    }

    /**
     * Adds, detaches and reattaches the page so its view is made again, then hands it one watched
     * drama through DramaHomeView. Both home pages are expected to implement that interface.
     */
    private static void assertRecreatedViewListsOneWatchedDrama(Fragment page) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        ((DramaHomeView) page).dramaListHistoryCallback(oneWatchedDrama());

        RecyclerView list = page.requireView().findViewById(R.id.recent_watch_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * One watched drama with id 42: the user is at episode 3 of 20.
     */
    private static List<DramaItem2> oneWatchedDrama() {
        ScriptInfo script = new ScriptInfo();
        script.dramaId = 42;
        script.title = "Sea Wind";
        script.totalEpisodes = 20;
        DramaItem2 watched = new DramaItem2();
        watched.gzdpDrama = script;
        watched.lastViewNo = 3;
        return Collections.singletonList(watched);
    }

    @Test
    public void everyVerticalDragAboveTheListIsTakenByThePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DramaHomeFragmentB fragment = new DramaHomeFragmentB();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        View list = fragment.requireView().findViewById(R.id.drama_total_list_ll);
        // The page's scroll view is the grandparent of the drama list's container.
        HomeNestedScrollViewB page = (HomeNestedScrollViewB) list.getParent().getParent();
        // Half the list's top is a y value that lies inside the page but above the list.
        float above = list.getTop() / 2f;

        // The drag is repeated so that the second pass checks the page intercepts again after the
        // first drag ended in its own onTouchEvent.
        for (int drag = 0; drag < 2; drag++) {
            // the page takes the drag; the rest of it, the finger's lift too, goes to its own onTouchEvent
            page.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, above, 0));
            // A 40 px move down from the down point must be taken by the page, so interception
            // returns true.
            assertTrue(page.onInterceptTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, above + 40, 0)));
            page.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, above + 40, 0));
        }
    }
}
