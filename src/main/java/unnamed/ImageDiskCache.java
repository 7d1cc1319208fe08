package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageDiskCache {
    /**
     * Retrieves the cached file of an image.
     *
     * @param imageUri URI of the image
     * @return File of the cached image
     */
    File get(String imageUri);

    /**
     * Saves an image stream in the cache.
     *
     * @param imageUri           Original image URI
     * @param imageStream        Stream of original image
     * @param listener           Listener handed over together with the stream
     * @return <b>true</b> if the image was saved; <b>false</b> otherwise
     * @throws IOException if the stream can't be saved
     */
    boolean put(String imageUri, InputStream imageStream, com.nostra13.universalimageloader.utils.IoUtils.CopyListener listener) throws IOException;
    /**
     * Saves a bitmap in the cache.
     *
     * @param imageUri Original image URI
     * @param bitmap   Image bitmap
     * @return <b>true</b> if the image was saved; <b>false</b> otherwise
     * @throws IOException if the bitmap can't be saved
     */
    boolean put(String imageUri, Bitmap bitmap) throws IOException;

    /**
     * Removes the image file associated with the given URI.
     *
     * @param imageUri URI of the image
     * @return <b>true</b> if the image was deleted; <b>false</b> otherwise
     */
    boolean remove(String imageUri);

    /**
     * Returns directory of cache
     *
     * @return Directory of cache
     */
    File getDirectory();

    /**
     * Clears cache
     */
    void clear();

    void close();
}
