/*
 * Keeps a list of point keyframes and turns it into a keyframe animation. It counts as static only
 * when there is exactly one keyframe and that keyframe is static. createAnimation uses a
 * PointKeyframeAnimation when the first keyframe is static and a PathKeyframeAnimation otherwise.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeSource implements AnimatableValue<PointF, PointF> {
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
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Needs at least one keyframe, since element 0 is read; only the first keyframe decides
        // the animation type.
        if (keyframes.get(0).isStatic()) {
            return new PointKeyframeAnimation(keyframes);
        }
        return new PathKeyframeAnimation(keyframes);
    }
}
