/*
 * Exercises image loading against real PNG files written to the app's cache directory.
 * CoverImageLoader must put a drawable on an ImageView from a local path and clear the view for an
 * empty path. Both decodeSampledBitmap helpers are called repeatedly while the process's open file
 * descriptors are counted.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image loading: a drama's cover from a local file reaches its image view; no address clears the view. Decoding a
 * sampled bitmap from a file leaves no file open.
 */
@RunWith(RobolectricTestRunner.class)
public class CoverImageLoaderTest {

    @Test
    public void coverFromALocalFileIsShownAndAnEmptyOneClearsTheView() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "cover.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 12, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        // Gives the view real 80 by 120 bounds before loading; an ImageView that is never laid out
        // has zero width and height.
        view.layout(0, 0, 80, 120);

        CoverImageLoader.loadImage(app, view, file.getAbsolutePath());
        // The load may finish off the main thread, so the loop sleeps and drains the main looper
        // up to 200 times, about five seconds, until a drawable appears.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(view.getDrawable());

        // A blue drawable is set first, so the null check proves the empty path actively cleared
        // the view.
        view.setImageDrawable(new ColorDrawable(Color.BLUE));
        CoverImageLoader.loadImage(app, view, "");
        assertNull(view.getDrawable());
    }

    @Test
    public void decodingASampledBitmapLeavesNoFileOpen() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sampled.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each entry under /proc/self/fd is one open descriptor of this process, so comparing
        // counts before and after the decodes shows streams left open.
        File openFiles = new File("/proc/self/fd");
        int before = openFiles.list().length;
        // Twenty rounds of two decodes make 40 calls; the check tolerates a few unrelated
        // descriptors but fewer than one per round.
        for (int i = 0; i < 20; i++) {
            BitmapUtils.decodeSampledBitmap(file.getPath(), 4, 4);
            ImageUtils.decodeSampledBitmap(file.getPath(), 4, 4);
        }
        assertTrue(openFiles.list().length - before < 20); // four streams a round were left open
    }
}
