package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeSource implements AnimatableValueSource<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointKeyframeSource(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public AnimatableValue<PointF, PointF> createAnimation() {
        if (keyframes.get(0).isStatic()) {
            return new SinglePointKeyframeAnimator(keyframes);
        }
        return new PathKeyframeAnimator(keyframes);
    }
}
