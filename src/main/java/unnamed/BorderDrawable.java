/*
 * Wraps another drawable, lets it draw first, then strokes a yellow rectangle 8 pixels wide over
 * the whole canvas, so the border always sits on top of the wrapped content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderDrawable extends DrawableWrapper {
    public final Paint paint = new Paint();

    public BorderDrawable(@Nullable Drawable drawable) {
        super(drawable);

        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(8.0f);

        paint.setStyle(Paint.Style.STROKE);

    }


    @Override
    public void draw(@NotNull Canvas canvas) {
        Drawable drawable = this.drawable;
        if(drawable != null) {
            drawable.draw(canvas);
        }

        // The rectangle uses the canvas size, not this drawable's bounds, and the stroke is
        // centred on the edge, so half of its width falls outside the canvas.
        canvas.drawRect(new Rect(0,0,canvas.getWidth(),canvas.getHeight()), paint);

    }

}
