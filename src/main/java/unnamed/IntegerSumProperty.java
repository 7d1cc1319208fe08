/*
 * Lottie value callback that interpolates an integer between a keyframe's start and end and then
 * adds a fixed static value.
 */
package unnamed;

public class IntegerSumProperty extends AbstractEvaluator<Integer> {

    public Integer getStaticValue(com.airbnb.lottie.value.LottieFrameInfo<Integer> progress) {
        // Throws when no static value was supplied, so evaluate fails here instead of adding null.
        if (staticValue == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return staticValue;
    }

    @Override
    public Integer evaluate(com.airbnb.lottie.value.LottieFrameInfo<Integer> animationFraction) {
        // For example, start 10, end 20 and progress 0.5 interpolate to 15; with a static value of
        // 3 the result is 18.
        return com.airbnb.lottie.utils.MiscUtils.lerp(
                animationFraction.getStartValue(), animationFraction.getEndValue(), animationFraction.getInterpolatedKeyframeProgress())
                + getStaticValue(animationFraction);
    }
}
