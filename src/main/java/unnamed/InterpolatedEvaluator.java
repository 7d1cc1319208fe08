package unnamed;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * An evaluator that applies its own {@link Interpolator}, given when
 * initializing.
 *
 */
public abstract class InterpolatedEvaluator<T> extends AbstractEvaluator<T> {
    private final T endValue;
    private final T startValue;
    private final Interpolator interpolator;


    /**
     * Create a new InterpolatedEvaluator with a {@link android.view.animation.LinearInterpolator}
     *
     * @param startValue The start value used for interpolating.
     * @param endValue The end value used for interpolating.
     */
    public InterpolatedEvaluator(T startValue, T endValue) {
        this(startValue, endValue, new LinearInterpolator());
    }


    /**
     * Create a new InterpolatedEvaluator with an input Interpolator
     *
     * @param startValue The start value used for interpolating.
     * @param endValue The end value used for interpolating.
     * @param interpolator An {@link Interpolator}
     * @see Interpolator
     */
    public InterpolatedEvaluator(T startValue, T endValue, Interpolator interpolator) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public T evaluate(com.airbnb.lottie.value.LottieFrameInfo<T> animationFraction) {
        float fraction = interpolator.getInterpolation(animationFraction.getOverallProgress());
        return interpolate(startValue, endValue, fraction);
    }

    /**
     * Interpolates a value between the start and end values.
     *
     * @param startValue start value.
     * @param endValue end value.
     * @param fraction the interpolated fraction of the animation's progress.
     * @return the value for the given fraction.
     */
    public abstract T interpolate(T startValue, T endValue, float fraction);
}
