/*
 * Gives the content SDK a fixed drama catalogue and runs the presenter's search. Every list the
 * presenter hands to the view's result callback is recorded in results, and the other view
 * callbacks are ignored. The first test idles the main looper before it reads the answer. The
 * blank case asserts with no idle, so the presenter must answer it at once.
 */
package com.syvetor.drama.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DramaItem2;
import unnamed.DramaSearchView;

/** The search job: typed text gives the catalogue's dramas whose title holds it; blank text gives none. */
@RunWith(RobolectricTestRunner.class)
public class DramaSearchPresenterTest {

    /**
     * Holds one entry per result callback, so its size counts how many times the presenter
     * answered.
     */
    private final List<List<? extends DramaItem2>> results = new ArrayList<>();

    /**
     * Only searchDramaResultCallback records anything; the other four callbacks are left empty.
     */
    private DramaSearchPresenter presenter() {
        return new DramaSearchPresenter(new DramaSearchView() {
            @Override
            public void searchDramaResultCallback(List<? extends DramaItem2> list) {
                results.add(list);
            }

            @Override
            public void searchDramaTipCallback(List<? extends DramaItem2> list) {
            }

            @Override
            public void searchRecordListCallback(List<String> list) {
            }

            @Override
            public void guestYouLikeDramaListCallback(List<? extends DramaItem2> list) {
            }

            @Override
            public void allSeeDramaListCallback(List<? extends DramaItem2> list) {
            }
        });
    }

    /** A drama of the content SDK's catalogue, as DramaPlayActivityTest and DramaLoaderTest set it too. */
    public static DPDrama drama(long id, String title) {
        DPDrama drama = new DPDrama();
        drama.id = id;
        drama.title = title;
        drama.total = 20;
        drama.index = 1;
        return drama;
    }

    @Test
    public void typedTextGivesTheMatchingDramas() {
        DPSdk.init(RuntimeEnvironment.getApplication(), "", new DPSdkConfig.Builder().build());
        // Of the three titles, "Love by the Sea" and "Sea Wind" contain "Sea", so ids 1 and 3 are
        // expected in catalogue order, and "Mountain Road" is left out.
        DPSdk.setDramaCatalogue(Arrays.asList(drama(1, "Love by the Sea"), drama(2, "Mountain Road"), drama(3, "Sea Wind")));

        // The five-second idle that follows lets an answer posted to the main looper be delivered
        // before results is read.
        presenter().searchDramaResult("Sea", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals(1, results.size());
        List<? extends DramaItem2> found = results.get(0);
        assertEquals(2, found.size());
        assertEquals(1L, found.get(0).getDramaId());
        assertEquals(3L, found.get(1).getDramaId());
    }

    @Test
    public void blankTextGivesNoDramas() {
        DPSdk.setDramaCatalogue(Arrays.asList(drama(1, "Love by the Sea")));

        // Whitespace-only text counts as blank: the single catalogue entry is not returned. The
        // empty list arrives without any looper idle, so it is delivered synchronously.
        presenter().searchDramaResult("  ", "");

        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }
}
