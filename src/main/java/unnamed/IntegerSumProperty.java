package unnamed;

public class IntegerSumProperty extends AbstractEvaluator<Integer> {

    public Integer getStaticValue(AnimationFraction<Integer> progress) {
        if (staticValue == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return staticValue;
    }

    @Override
    public Integer evaluate(AnimationFraction<Integer> animationFraction) {
        return IntInterpolator.interpolate(
                animationFraction.getStartValue(), animationFraction.getEndValue(), animationFraction.getFraction())
                + getStaticValue(animationFraction);
    }
}
