package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that paints with one anti-aliased paint (SpinnerDrawable): alpha and colour filter go to the paint.
 */
public abstract class BaseDrawable extends Drawable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BaseDrawable() {
        paint.setStyle(Paint.Style.FILL);
        // The default fill is an opaque grey until a colour is set on the paint.
        paint.setColor(0xffaaaaaa);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always translucent: the anti-aliased edges and any alpha below 255 leave pixels only
        // partly covered.
        return PixelFormat.TRANSLUCENT;
    }
}
