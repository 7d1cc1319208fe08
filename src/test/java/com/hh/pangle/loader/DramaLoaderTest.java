/*
 * Runs DramaLoader under Robolectric against a drama catalogue installed through
 * DPSdk.setDramaCatalogue, with dramas built by DramaSearchPresenterTest's drama helper. The tests
 * check that the first page maps each DPDrama into a ScriptInfo, that an empty catalogue still
 * answers, that a lookup by id gives the drama or a single null after the loader stops trying, and
 * that a request by several ids returns only those found.
 */
package com.hh.pangle.loader;

import static com.syvetor.drama.search.DramaSearchPresenterTest.drama;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import unnamed.ScriptInfo;

/** The drama catalogue job of the content SDK (DPSdk): all dramas page by page, dramas by id, and its errors. */
@RunWith(RobolectricTestRunner.class)
public class DramaLoaderTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears the catalogue after each test so that later tests start from none.
     */
    @After
    public void clearCatalogue() {
        DPSdk.setDramaCatalogue(null);
    }

    @Test
    public void firstPageCollectsTheWholeCatalogueAsScriptInfos() {
        DPDrama first = drama(11, "a");
        DPSdk.setDramaCatalogue(Arrays.asList(first, drama(12, "b")));
        List<List<ScriptInfo>> results = new ArrayList<>();

        new DramaLoader().requestFirstPage(list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        // The main looper is idled twice so that any work queued during the first pass also runs
        // before the assertions.
        idle();
        idle();

        assertEquals(1, results.size());
        List<ScriptInfo> dramas = results.get(0);
        assertEquals(2, dramas.size());
        assertEquals(11, dramas.get(0).dramaId);
        assertEquals("a", dramas.get(0).title);
        // A helper-built drama must come through with 20 total episodes, and its id and title must
        // carry over unchanged.
        assertEquals(20, dramas.get(0).totalEpisodes);
        // The original DPDrama object is kept as dramaData, not a copy.
        assertSame(first, dramas.get(0).dramaData);
        assertEquals(12, dramas.get(1).dramaId);
    }

    @Test
    public void anEmptyCatalogueGivesAnEmptyList() {
        List<List<ScriptInfo>> results = new ArrayList<>();

        new DramaLoader().requestFirstPage(list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        idle();

        // An empty catalogue still produces one callback, with an empty list.
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }

    @Test
    public void dramaByIdAnswersItOrNullAfterThreeRetries() {
        DPSdk.setDramaCatalogue(Collections.singletonList(drama(7, "seven")));
        DramaLoader loader = new DramaLoader();
        List<ScriptInfo> found = new ArrayList<>();
        loader.requestDramaById(7, info -> {
            found.add(info);
            return Unit.INSTANCE;
        });
        idle();
        assertEquals(1, found.size());
        assertEquals("seven", found.get(0).title);

        List<ScriptInfo> missing = new ArrayList<>();
        int[] calls = {0};
        loader.requestDramaById(99, info -> {
            calls[0]++;
            missing.add(info);
            return Unit.INSTANCE;
        });
        // Five steps of 250 ms give 1.25 s of simulated time, enough for the loader's delayed
        // attempts on an unknown id.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // However many attempts the loader makes, the callback fires only once, and with null.
        assertEquals(1, calls[0]);
        assertNull(missing.get(0));
    }

    @Test
    public void dramasByIdsKeepOnlyTheKnownOnes() {
        DPSdk.setDramaCatalogue(Arrays.asList(drama(1, "x"), drama(2, "y")));
        List<List<ScriptInfo>> results = new ArrayList<>();

        new DramaLoader().requestDramaIds(Arrays.asList(2L, 5L), list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        idle();

        // Of ids 2 and 5, only 2 exists, so the list holds that one drama and the unknown id is
        // left out.
        assertEquals(1, results.size());
        assertEquals(1, results.get(0).size());
        assertEquals(2, results.get(0).get(0).dramaId);
    }
}
