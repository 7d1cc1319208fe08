/*
 * Supplies a value for a Lottie animation property each frame. Subclasses decide in evaluate how
 * staticValue and the frame info combine, and setValue can swap the fixed value at any time,
 * including to null.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * 动画取值回调：给定固定值，或由子类按动画进度计算。
 */
public abstract class AbstractEvaluator<T> {

    @Nullable
    protected T staticValue;

    public AbstractEvaluator() {
    }

    public AbstractEvaluator(@Nullable T staticValue) {
        this.staticValue = staticValue;
    }

    public abstract T evaluate(LottieFrameInfo<T> animationFraction);

    public final void setValue(@Nullable T value) {
        this.staticValue = value;
    }
}
