package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Puts a loaded bitmap into its target (a rounded or shadowed drawable, for the displayers that implement it).
 */
public interface ImageDisplayer {
    /**
     * loadedFrom tells whether the bitmap came from network, disc cache or memory cache.
     */
    void display(Bitmap bitmap, ImageTarget imageAware, LoadedFrom loadedFrom);
}
