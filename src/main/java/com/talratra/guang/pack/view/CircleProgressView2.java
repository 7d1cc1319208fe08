/*
 * Draws a clockwise arc that starts at the top of the view and sweeps the given share of a full
 * circle. Callers push progress through updateProcess, and each update redraws. An animator handed
 * in through setAnimator is cancelled when the view leaves its window.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills as a countdown runs (the splash ad's close button). */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /** The share of the ring drawn, 0 to 1. */
    public void updateProcess(float process) {
        // Not clamped; a value of 1 or more sweeps 360 degrees or more, which draws the whole
        // ring.
        this.process = process;
        invalidate();
    }

    /** Keeps the animator that drives the ring, so that it ends with the view. */
    public void setAnimator(ValueAnimator animator) {
        // Nothing here starts or listens to this animator; onDetachedFromWindow only uses it to
        // cancel.
        this.animator = animator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the ring from being clipped at the view's edges,
        // since the stroke is centred on the arc's path.
        float inset = paint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // -90 degrees is twelve o'clock; process 0.25 sweeps 90 degrees, a quarter ring ending at
        // three o'clock.
        canvas.drawArc(bounds, -90, 360 * process, false, paint);
    }
}
