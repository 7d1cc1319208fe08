/*
 * Draws its image through a clip path that is rebuilt on every draw from the view's current size.
 * The path is a centred circle when auto-circle is on, and otherwise a rounded rectangle built
 * from the per-corner radii. The setters only store values and invalidate, so the next onDraw
 * picks them up. The canvas is saved before clipping and restored after the image is drawn, so the
 * clip does not reach later drawing.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view clipped to rounded corners, or to a circle.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    /**
     * Four x/y radius pairs in Path order: top-left, top-right, bottom-right, bottom-left. Each
     * corner's x and y radius are equal.
     */
    private final float[] radii = new float[8];
    private boolean autoCircle;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Clips to the largest circle the view holds. */
    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    /** The same corner radius, in pixels, for all four corners. */
    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    /** Each corner's radius, in pixels. */
    public void setCusCorner(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        // Path order puts bottom-right before bottom-left, so these two are stored in a different
        // order from the parameters.
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on each draw so that a size change since the last frame is picked up and shapes do
        // not pile up in the path.
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            // The radius is half the shorter side. For example, a 200x100 view gets a circle of
            // radius 50 centred at (100, 50).
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
