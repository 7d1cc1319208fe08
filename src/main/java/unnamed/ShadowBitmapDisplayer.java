/*
 * Shows a bitmap in an image-view target as a ShadowDrawable, which paints the bitmap with a dark
 * elliptical vignette over it. margin and shadowColor go to the base displayer. Each time the
 * drawable's bounds change, it builds a new gradient from the bounds-derived rect and sets it,
 * composed over the bitmap shader, on the inherited paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class ShadowBitmapDisplayer extends BaseBitmapDisplayer {

    public ShadowBitmapDisplayer(int margin, int shadowColor) {
        super(margin, shadowColor);
    }

    @Override
    public void display(Bitmap bitmap, ImageTarget imageAware, LoadedFrom loadedFrom) {
        // Any target that is not an ImageViewTarget is rejected with IllegalArgumentException
        // before a drawable is built.
        if (!(imageAware instanceof ImageViewTarget)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new ShadowDrawable(bitmap, margin, this.shadowColor));
    }

    public static class ShadowDrawable extends BaseBitmapDisplayer.ShaderDrawable {

        public ShadowDrawable(Bitmap bitmap, int margin, int shadowColor) {
            super(bitmap, margin, shadowColor);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // elliptical radial gradient darkening the edges, squeezed vertically by the matrix
            float dy = rect.centerY() * 1.0f / 0.7f;
            // The center y is divided by 0.7 so that the 0.7 y-scale below maps it back onto the
            // rect center. For example, centerY 70 becomes 100, and 100 × 0.7 gives 70. Color
            // stays transparent out to 70% of the radius (1.3 × centerX), then ramps to
            // half-opaque black at the edge, and CLAMP keeps that black beyond the edge.
            Shader shader2 = new RadialGradient(rect.centerX(), dy, 1.3f * rect.centerX(), new int[]{
                    0x00000000,
                    0x00000000,
                    0x7f000000}, new float[]{
                    0.0f,
                    0.7f,
                    1.0f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1f, 0.7f);
            shader2.setLocalMatrix(matrix);
            // With SRC_OVER, the gradient, as source, is drawn over the bitmap shader, as
            // destination. The paint's shader is replaced on every bounds change.
            paint.setShader(new ComposeShader(bitmapShader, shader2, PorterDuff.Mode.SRC_OVER));
        }
    }
}
