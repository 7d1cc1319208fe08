/*
 * Interpolates integer values between keyframes, letting a registered value callback override the
 * result before falling back to linear integer interpolation. getIntValue and the getValue
 * override both route through computeValue, so its null checks and callback handling apply to
 * every path.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return computeValue(getCurrentKeyframe(), getLinearProgress());
  }

  @Override public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return computeValue(keyframe, keyframeProgress);
  }

  public int computeValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue,
              keyframeProgress, getInterpolatedProgress(), getOverallProgress());
      // A null from the callback means no override, so the linear interpolation below is used
      // instead.
      if (value != null) {
        return value;
      }
    }
    return IntInterpolator.lerp(keyframe.getStartValue(), keyframe.getEndValue(), keyframeProgress);
  }


}
