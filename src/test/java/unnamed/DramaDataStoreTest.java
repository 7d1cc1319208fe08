/*
 * Checks the app's stored drama state. DramaDataStore keeps dramas under keys in preferences with
 * a copy in memory, which refresh drops so later reads come from storage. It also holds a pending
 * guide drama and an ordered award list. AppStateCache keeps play positions per drama, named
 * counters, a string list and a saved-today mark, and DramaTracker sends one analytics event per
 * call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Drama data kept by the app: dramas with their episodes and watch state, the pending guide drama, award records;
 * DramaTracker's reports reach analytics.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaDataStoreTest {

    /**
     * Builds a drama with 10 total episodes but only 3 episode entries. For watched = 2:
     * currentEpisode is 3, lastViewNo is 2, episodes 1 and 2 are finished, and only episode 3 gets
     * true as create's second argument.
     */
    private static DramaItem2 drama(long id, String title, int watched) {
        DramaItem2 item = new DramaItem2();
        item.gzdpDrama = new ScriptInfo();
        item.gzdpDrama.dramaId = id;
        item.gzdpDrama.title = title;
        item.gzdpDrama.totalEpisodes = 10;
        item.gzdpDrama.currentEpisode = watched + 1;
        item.lastViewNo = watched;
        item.episodes = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            DramaItem2.DramaEpisode episode = DramaItem2.DramaEpisode.create(i, i > 2);
            episode.finished = i <= watched;
            item.episodes.add(episode);
        }
        return item;
    }

    @After
    public void forgetTheDramasHeldInMemory() {
        DramaDataStore.refresh(); // the preferences go with each test's application; the memory copy must too
    }

    @Test
    public void dramasAreSavedAndGivenBackWithTheirEpisodesAfterARestart() {
        DramaDataStore.saveDrama("history", drama(7L, "Night Train", 2));
        // Refreshing between save and read drops the memory copy, so the read below proves the
        // round trip through storage.
        DramaDataStore.refresh();

        DramaItem2 back = DramaDataStore.getDrama("history");
        assertNotNull(back);
        assertEquals(7L, back.getDramaId());
        assertEquals("Night Train", back.getName());
        assertEquals(10, back.getTotalEpisodes());
        // Worked through from drama(7, …, 2): current episode is 2 + 1 = 3, two episodes are
        // finished, the highest finished is 2, and episode 3 is the highest locked one.
        assertEquals(3, back.getCurrentEpisode());
        assertEquals(2, back.countFinished());
        assertEquals(2, back.getMaxFinishedNo());
        assertEquals(3, back.getMaxLockedNo());
    }

    @Test
    public void thePendingGuideDramaIsForgottenAndAwardsKeepTheirOrder() {
        DramaDataStore.saveFirstDrama("guide", "1", drama(9L, "First", 0));
        // saveFirstDrama stores under the two strings joined, "guide" + "1" = "guide1".
        assertEquals(9L, DramaDataStore.getDrama("guide1").getDramaId());
        DramaDataStore.clearPending();
        assertNull(DramaDataStore.getDrama("guide1"));

        DramaDataStore.saveAward("a-1");
        DramaDataStore.saveAward("a-2");
        JSONArray awards = DramaDataStore.getAwards();
        assertEquals(2, awards.length());
        // Awards keep the order they were saved in, so index 1 holds the second one, "a-2".
        assertEquals("a-2", awards.optString(1));
    }

    @Test
    public void playPositionsCountersAndSearchRecordsAreKeptPerKey() {
        DramaItem2 first = drama(1L, "One", 0);
        AppStateCache.putAdRecord(first, 42_000L);
        assertEquals(42_000L, AppStateCache.getAdRecord(first));
        // A drama with no record reads 0, not an error.
        assertEquals(0L, AppStateCache.getAdRecord(drama(2L, "Two", 0)));
        AppStateCache.putAdRecord(null, 5_000L); // a play page left before its drama arrived keeps nothing

        AppStateCache.incrementCounter("ks");
        AppStateCache.incrementCounter("ks");
        assertEquals(2L, AppStateCache.getCounter("ks"));
        // A counter never incremented reads 0.
        assertEquals(0L, AppStateCache.getCounter("csj"));

        AppStateCache.writeStringList(java.util.Arrays.asList("night", "train"));
        assertEquals(java.util.Arrays.asList("night", "train"), AppStateCache.readStringList());
        AppStateCache.saveLastDate();
        assertEquals(true, AppStateCache.isSavedToday());
    }

    @Test
    public void trackedDramaEventsReachAnalytics() {
        SensorsDataAPI analytics = SensorsDataAPI.sharedInstance();
        analytics.enableDataCollect(); // as AppBootstrap.init does
        // Only the difference from this count is checked, since events left by earlier tests may
        // still be in the list.
        int before = analytics.getTrackedEvents().size();

        DramaTracker.trackEvent53(drama(7L, "Night Train", 2), "home", 1, "");

        assertEquals(before + 1, analytics.getTrackedEvents().size());
    }
}
