/*
 * Maps animation progress through a curve of f = 8x that rises as f - (1 - e^-f) below f = 1 and
 * as a saturating exponential after it, scaled so that input 1 yields 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class EaseInterpolator implements Interpolator {
    private static final float SCALE = 8.0f;
    private static final float easeCurve(float x) {
        float f = x * SCALE;
        return f < 1.0f ? f - (1.0f - (float) Math.exp(-f)) : 0.36787945f + (1.0f - (float) Math.exp(1.0f - f)) * 0.63212055f;
    }
    private static final float normalization = 1.0f / easeCurve(1.0f);
    /**
     * Must be declared after normalization, because static fields initialize in textual order.
     */
    private static final float offset = 1.0f - easeCurve(1.0f) * normalization;
    public float getInterpolation(float input) {
        float f2 = normalization * easeCurve(input);
        // The offset is added only above zero, so input 0 still gives exactly 0.
        if (f2 > 0.0f) {
            f2 += offset;
        }
        return f2;
    }
}
