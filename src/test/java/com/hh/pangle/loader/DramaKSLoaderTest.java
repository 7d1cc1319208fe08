/*
 * Runs DramaKSLoader under Robolectric against a tube catalogue installed through
 * KsAdSDK.setTubeCatalogue. Answers arrive on the main looper, so each test idles it before
 * asserting. The tests check that a full list comes back in one callback, that an empty catalogue
 * still answers once, and that a lookup by id gives the tube or null.
 */
package com.hh.pangle.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Unit;
import unnamed.DramaConfig;

/** The Kuaishou tube catalogue job: all tubes page by page (30 a page), a tube by id, and the errors. */
@RunWith(RobolectricTestRunner.class)
public class DramaKSLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Installs count tubes with ids 1..count, named "tube i" and with 10 episodes each. For
     * example, catalogue(3) gives ids 1, 2 and 3.
     */
    private static void catalogue(int count) {
        List<KSTubeChannelData> tubes = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            KSTubeChannelData tube = new KSTubeChannelData();
            tube.tubeId = i;
            tube.tubeName = "tube " + i;
            tube.totalEpisodeCount = 10;
            tubes.add(tube);
        }
        KsAdSDK.setTubeCatalogue(tubes);
    }

    /**
     * Runs every task now due on the main looper, where the loader delivers its callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clears the catalogue so that no test sees tubes left by another; the empty-catalogue test
     * relies on this.
     */
    @After
    public void clearCatalogue() {
        KsAdSDK.setTubeCatalogue(null);
    }

    @Test
    public void dramaListCollectsEveryPage() {
        catalogue(45);
        List<List<DramaConfig>> results = new ArrayList<>();

        new DramaKSLoader().loadDramaList(context, 1L, list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        idle();

        // Exactly one callback holding all 45 tubes in catalogue order means the loader gathers
        // every page before it answers.
        assertEquals(1, results.size());
        assertEquals(45, results.get(0).size());
        assertEquals(1, results.get(0).get(0).tubeId);
        assertEquals("tube 45", results.get(0).get(44).tubeName);
    }

    @Test
    public void anEmptyCatalogueGivesAnEmptyList() {
        List<List<DramaConfig>> results = new ArrayList<>();

        new DramaKSLoader().loadDramaList(context, 1L, list -> {
            results.add(new ArrayList<>(list));
            return Unit.INSTANCE;
        });
        idle();

        // With no catalogue, the callback still fires once, with an empty list rather than none.
        assertEquals(1, results.size());
        assertTrue(results.get(0).isEmpty());
    }

    @Test
    public void dramaByIdAnswersTheTubeOrNull() {
        catalogue(3);
        DramaKSLoader loader = new DramaKSLoader();
        List<DramaConfig> found = new ArrayList<>();
        loader.loadDrama(context, 1L, 2L, config -> {
            found.add(config);
            return Unit.INSTANCE;
        });
        loader.loadDrama(context, 1L, 9L, config -> {
            found.add(config);
            return Unit.INSTANCE;
        });
        idle();

        // Answers come in request order: id 2 finds the tube with its raw KSTubeChannelData kept
        // as source, and the unknown id 9 yields null.
        assertEquals(2, found.size());
        assertEquals(2, found.get(0).tubeId);
        assertSame(KSTubeChannelData.class, found.get(0).source.getClass());
        assertNull(found.get(1));
    }
}
