/*
 * Checks how ItemCacheStore merges documents into its cached report, keyed on the document body. A
 * later document with the same key replaces the earlier one in place instead of being appended. It
 * also checks that a place from PlaceLookup still yields a description.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * App stores: ad-strategy documents recorded later are merged into the cached report by their key; a place found in
 * none of them still describes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoresTest {

    /**
     * The body carries the strategy id that the store matches on, and the title tells the two
     * versions of one key apart.
     */
    private static Report.Document document(String strategyId, String title) {
        Report.Document document = new Report.Document();
        document.setBody(strategyId);
        document.setTitle(title);
        return document;
    }

    @Test
    public void strategyDocumentsReplaceTheOneWithTheSameKey() {
        // Saving a null snapshot empties the shared static store, so hasData reads false before
        // any update.
        ItemCacheStore.saveSnapshot(null);
        assertFalse(ItemCacheStore.hasData());

        ItemCacheStore.updateItem(document("s1", "old"));
        ItemCacheStore.updateItem(document("s2", "other"));
        // The key is the same as the first update, so the report keeps two drafts: index 0 now
        // titled new and index 1 still other.
        ItemCacheStore.updateItem(document("s1", "new"));

        assertTrue(ItemCacheStore.hasData());
        Report report = ItemCacheStore.getSnapshot();
        assertNotNull(report);
        assertEquals(2, report.getDrafts().size());
        assertEquals("new", report.getDrafts().get(0).getTitle());
        assertEquals("other", report.getDrafts().get(1).getTitle());
        // Clears the static snapshot again so it does not leak into other tests.
        ItemCacheStore.saveSnapshot(null);
    }

    @Test
    public void placeWithoutAStrategySectionDescribesItself() {
        assertNotNull(PlaceLookup.getPlace(1, "none", 1, 2.0, "csj").describe());
    }
}
