/*
 * A weakly held ImageView wrapped as an image-loading target. Every method first reads the
 * reference, and once the view has been collected each one falls back to a neutral answer: 0 for
 * sizes, CROP for scale, false for the setters. No caller has to check isValid before calling.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import java.lang.ref.WeakReference;

/**
 * An image target over an ImageView, held weakly: a gone view is no longer a valid target.
 */
public class ImageViewTarget implements ImageTarget {

    /**
     * The reference is weak so that a pending load does not keep a closed page's view alive.
     */
    private final WeakReference<ImageView> viewRef;

    public ImageViewTarget(ImageView imageView) {
        this.viewRef = new WeakReference<>(imageView);
    }

    @Override
    public View getWrappedView() {
        return viewRef.get();
    }

    @Override
    public int getId() {
        View view = viewRef.get();
        // Once the view is gone, the id falls back to this target's own identity hash, so the same
        // target reports a different id after collection.
        return view == null ? super.hashCode() : view.hashCode();
    }

    @Override
    public int getWidth() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = view.getWidth();
        // A view that is not laid out yet reports 0, so the layout params are used instead. For
        // example, params.width 200 gives 200, while MATCH_PARENT (-1) or WRAP_CONTENT (-2) is
        // clamped to 0.
        return width > 0 || params == null ? width : Math.max(params.width, 0);
    }

    @Override
    public int getHeight() {
        View view = viewRef.get();
        if (view == null) {
            return 0;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = view.getHeight();
        return height > 0 || params == null ? height : Math.max(params.height, 0);
    }

    @Override
    public ViewScaleType getScaleType() {
        ImageView view = viewRef.get();
        // CROP is only a fallback for a collected view; a live view's scale type is read from the
        // view.
        return view == null ? ViewScaleType.CROP : ViewScaleType.fromImageView(view);
    }

    @Override
    public boolean isValid() {
        return viewRef.get() != null;
    }

    @Override
    public boolean setImageBitmap(Bitmap bmp) {
        ImageView view = viewRef.get();
        if (view == null) {
            // False tells the caller that nothing was shown because the view no longer exists.
            return false;
        }
        view.setImageBitmap(bmp);
        return true;
    }

    @Override
    public boolean setImageDrawable(Drawable drawable) {
        ImageView view = viewRef.get();
        if (view == null) {
            return false;
        }
        view.setImageDrawable(drawable);
        return true;
    }
}
