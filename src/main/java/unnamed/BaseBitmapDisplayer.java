/*
 * Base for image displayers whose drawable paints a bitmap through a BitmapShader, scaled to fill
 * the drawable's bounds inset by a margin. The outer class only keeps the margin and shadow
 * colour; ShaderDrawable recomputes the shader matrix on each bounds change and draws one
 * rectangle with it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Base of the displayers that draw the bitmap through a shader inside a margin (ShadowBitmapDisplayer).
 */
public abstract class BaseBitmapDisplayer implements ImageDisplayer {
    public final int margin;
    public final int shadowColor;

    public BaseBitmapDisplayer(int margin, int shadowColor) {
        this.margin = margin;
        this.shadowColor = shadowColor;
    }

    /** Draws the bitmap scaled into its bounds less the margin; subclasses add to the paint's shader. */
    public static class ShaderDrawable extends Drawable {
        public final int margin;
        public final int shadowColor;
        public final RectF bitmapRect;
        public final BitmapShader bitmapShader;
        public final Paint paint;
        public final RectF rect = new RectF();

        public ShaderDrawable(Bitmap bitmap, int margin, int shadowColor) {
            this.margin = margin;
            this.shadowColor = shadowColor;
            bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The bitmap is cropped by the same margin: a 200x100 bitmap with margin 10 gives the
            // source rectangle 10,10 to 190,90.
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - margin, bitmap.getHeight() - margin);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(bitmapShader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRect(rect, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            rect.set(margin, margin, bounds.width() - margin, bounds.height() - margin);
            Matrix shaderMatrix = new Matrix();
            // FILL scales each axis on its own: that 180x80 source in 300x150 bounds (rect 10,10
            // to 290,140, so 280x130) scales about 1.56 across and 1.63 down, so the aspect ratio
            // is not kept.
            shaderMatrix.setRectToRect(bitmapRect, rect, Matrix.ScaleToFit.FILL);
            bitmapShader.setLocalMatrix(shaderMatrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent since antialiased edges and the empty margin let the
            // background show.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
