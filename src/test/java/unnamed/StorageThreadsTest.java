/*
 * Robolectric tests showing that StorageUtil posts a toast from a worker thread to the main
 * looper, and that FileUtils4 reports an external text append as successful.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Storage: work asked from a worker thread runs on the main thread; a text write that succeeds says so. */
@RunWith(RobolectricTestRunner.class)
public class StorageThreadsTest {

    @Test
    public void toastAskedFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> StorageUtil.showToast(RuntimeEnvironment.getApplication(), "saved", false));
        worker.start();
        worker.join();
        // After join the toast has not appeared yet, showing it was queued on the main looper, not
        // shown on the worker.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Idling the paused main looper runs the queued toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textAppendedToExternalStorageReportsSuccess() {
        assertTrue(FileUtils4.appendTextToExternal(RuntimeEnvironment.getApplication(), "ids", "a=1", "\n"));
    }
}
