/*
 * An animatable value whose keyframe type and output type are the same T; it passes the keyframe
 * list straight to AnimatableValue.
 */
package unnamed;

import java.util.List;

public abstract class KeyframeAnimation<T> extends AnimatableValue<T, T> {

    public KeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
