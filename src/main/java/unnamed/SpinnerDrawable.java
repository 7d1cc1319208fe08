/*
 * Draws a spinner of twelve rounded bars spaced around the center with rising alpha, turned in
 * 30-degree steps. An endless ValueAnimator drives the turn: start registers this drawable as its
 * update listener, each update snaps rotationAngle and invalidates, and stop removes the listeners
 * and cancels. The bar shape is rebuilt in draw only when the bounds size changes.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BaseDrawable implements Animatable,
        ValueAnimator.AnimatorUpdateListener {
    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotationAngle = 0;
    public Path spinnerPath = new Path();

    public SpinnerDrawable() {
        // 30 to 3600 over 10 seconds makes ten full turns, about one per second; on restart the
        // value jumps back to 30, which is one 30-degree step past 3600.
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        // With a width of 200 the radius is 10, giving a bar from x 150 to 190 with round caps
        // that together span x 140 to 200 at the vertical middle.
        final int radius = Math.max(1, width / 20);
        if (lastWidth != width || lastHeight != height) {
            spinnerPath.reset();
            spinnerPath.addCircle(width - radius, height / 2, radius, Path.Direction.CW);
            spinnerPath.addRect(width - radius * 5, height / 2 - radius, width - radius,
                    height / 2 + radius, Path.Direction.CW);
            spinnerPath.addCircle(width - radius * 5, height / 2, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }
        // Save and restore undo every rotation below, so the canvas leaves draw as it came in.
        canvas.save();
        canvas.rotate(rotationAngle, width / 2, height / 2);
        for (int i = 0; i < 12; i++) {
            // The first bar gets alpha 85 and each next bar 17 more, which makes a fading tail.
            paint.setAlpha(17 * (i + 5));
            // Twelve turns of 30 degrees make a full circle, so the bars are spaced evenly.
            canvas.rotate(30, width / 2, height / 2);
            canvas.drawPath(spinnerPath, paint);
        }
        canvas.restore();
    }

    @Override
    public void start() {
        // Checking isRunning first keeps a second start call from adding the same update listener
        // twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel so no further updates invalidate the drawable;
            // start adds the update listener back.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap the rotation to whole 30-degree steps
        rotationAngle = (Integer) animation.getAnimatedValue() / 30 * 30;
        invalidateSelf();
    }
}
