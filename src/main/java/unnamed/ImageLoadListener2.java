package unnamed;

/**
 * An image loading listener with no notification task: override the loading events wanted (AdImageLoader).
 */
public abstract class ImageLoadListener2 extends ImageLoadListener {
    public ImageLoadListener2() {
        // Passes null so the base listener has no notification task to run.
        super(null);
    }
}
