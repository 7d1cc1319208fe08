/*
 * Draws an animated rectangular border on top of a frame's children. While the view is attached, a
 * repeating 1.5 s animator moves a phase from 0 to 1 and invalidates on each step. dispatchDraw
 * then paints the border after the children, so it sits above them. With two or more colours the
 * border is a mirrored linear gradient that slides by the phase times the width; with one colour
 * it is solid. When end colours are set, the second half of each cycle shows them instead.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose border runs in colours around an ad (style 1 the default, 2 one colour, 3 several). */
public class AdMarqueeView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF639F};
    private int[] endColors;
    private float phase;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // The 6 px stroke also fixes the inset used in dispatchDraw, which keeps the whole stroke
        // inside the view's bounds.
        paint.setStrokeWidth(6);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clearing the end colours stops the half-cycle swap, so only these colours show.
        this.endColors = null;
        invalidate();
    }

    /** The border runs from the start colours to the end colours. */
    public void setMultiColors(int[] startColors, int[] endColors) {
        this.colors = startColors;
        this.endColors = endColors;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh animator is built on each attach; the previous one was cancelled on detach.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The end colours win only past the half-way point: phase 0.7 shows endColors, phase 0.3
        // shows colors.
        int[] shown = endColors != null && phase > 0.5f ? endColors : colors;
        if (shown.length > 1) {
            // The gradient runs diagonally across one width starting at offset. With width 200 and
            // phase 0.25 it runs from x=50 to x=250, and MIRROR tiling repeats it beyond that, so
            // the colours appear to travel round the frame.
            float offset = getWidth() * phase;
            paint.setShader(new LinearGradient(offset, 0, offset + getWidth(), getHeight(), shown, null, Shader.TileMode.MIRROR));
        } else if (shown.length == 1) {
            paint.setShader(null);
            paint.setColor(shown[0]);
        }
        // A stroke is centred on the rectangle's edge, so pulling in by half its width keeps it
        // fully visible; a 6 px stroke gives an inset of 3.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRect(inset, inset, getWidth() - inset, getHeight() - inset, paint);
    }
}
