package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Threads: work asked from a worker thread runs on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class StorageThreadsTest {

    @Test
    public void toastAskedFromAWorkerThreadShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> StorageUtil.showToast(RuntimeEnvironment.getApplication(), "saved", false));
        worker.start();
        worker.join();
        // Right after the worker ends no toast exists yet, because showToast only posts the work
        // to the main looper.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Running the main looper's queue is what shows the toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
