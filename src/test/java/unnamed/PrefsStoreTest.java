/*
 * Checks that values written through PrefsStore are read back through getInstance. It also checks
 * that clearAll empties both the primary preferences and an MMKV store opened by id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Storage: preferences and MMKV values are kept, read back, and cleared together. */
@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {

    @Test
    public void valuesAreKeptReadBackAndClearedWithTheMmkvStores() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore prefs = PrefsStore.getInstance(context);
        prefs.putString("device", "d-1");
        prefs.putInt("count", 3);
        prefs.apply(); // commits on a background thread
        // Polls for up to 5000 ms until "count" is visible, yielding between checks. A timeout
        // does not fail here; the reads below would fail instead.
        for (long end = System.currentTimeMillis() + 5000; !prefs.contains("count") && System.currentTimeMillis() < end; ) {
            Thread.yield();
        }
        // The store is opened with mmkvWithId and later read through getMmkv, so both lookups must
        // reach the same "user" store.
        MmkvManager.getInstance().mmkvWithId("user").encode("token", "t-9");

        assertEquals("d-1", PrefsStore.getInstance(context).getString("device", ""));
        assertEquals(3, PrefsStore.getInstance(context).getInt("count", 0));
        assertEquals("t-9", MmkvManager.getInstance().getMmkv("user").decodeString("token", null));

        PrefsStore.clearAll(context);

        assertNull(MmkvManager.getInstance().getMmkv("user").decodeString("token", null));
        // Reads through openPrimary rather than the instance, so the test sees the stored
        // preferences themselves after clearAll.
        assertFalse(PrefsStore.openPrimary(context).contains("device"));
    }
}
