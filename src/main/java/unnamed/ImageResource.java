/*
 * Holds the size, url, source and name of an image plus an optional decoded Bitmap that can be
 * attached later.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ImageResource {
    @Nullable
    private Bitmap bitmap;
    private final int height;
    private final String name;
    private final String source;
    private final String url;
    private final int width;

    /**
     * Restricted to library scope; width, height and the three strings are fixed, and only the
     * bitmap can change later.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ImageResource(int width, int height, String url, String source, String name) {
        this.width = width;
        this.height = height;
        this.url = url;
        this.source = source;
        this.name = name;
    }

    public String getUrl() {
        return this.url;
    }

    public String getName() {
        return this.name;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public String getSource() {
        return this.source;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Nullable
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * True if a bitmap is attached; otherwise the source must start with "data:" and contain
     * "base64," after position 0, e.g. "data:image/png;base64,AAAA" gives true and
     * "data:text/plain,hi" gives false. A null source with no bitmap throws NullPointerException.
     */
    public boolean hasInlineImage() {
        if (this.bitmap != null) {
            return true;
        }
        return this.source.startsWith("data:") && this.source.indexOf("base64,") > 0;
    }
}
