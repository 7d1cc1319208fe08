/*
 * Builds view animations for an Android UI. The create*Set methods return AnimationSets for the
 * caller to start on a view. animateHeight, playIntroAnimation and shake start their animations
 * right away, and makeSceneTransitionBundle returns the options Bundle for an activity scene
 * transition. The methods are static and do not depend on each other; the only state they share is
 * the interpolator instances in static fields, which playIntroAnimation reuses on every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationUtils {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * Tension 4 makes the animation overshoot further past its end value than the default tension
     * of 2 before settling back.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4.f);

    /**
     * Creating an instance always throws, so the class can be used only through its static
     * methods.
     */
    public AnimationUtils() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a fade-in that also grows the view slightly, and leaves starting it to the caller.
     */
    public static AnimationSet createBounceFadeSet(Context context) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        // Both pivots are half the view's own size, so scaling happens about its centre: a 200 px
        // wide view starts 160 px wide and grows evenly on both sides.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.8f, 1, 0.8f, 1, Animation
                .RELATIVE_TO_SELF,
                0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);

        // The fade finishes at 100 ms while the scale runs on to 150 ms, so the view is fully
        // opaque before it reaches full size.
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.setInterpolator(new BounceInterpolator());

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Returns a 250 ms slide in which the view rises from one of its own heights below its place
     * back into position.
     */
    public static AnimationSet createSlideUpSet(Context context) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        // The Y offsets are fractions of the view's own height: a 300 px tall view starts 300 px
        // lower and ends at offset 0, and X stays at 0.
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        slideUp.setDuration(250);
        set.addAnimation(slideUp);

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Mirrors createFadeOutScaleSet's counterpart createBounceFadeSet: the view fades out and
     * shrinks to 80% about its centre, with the fade ending at 100 ms and the shrink at 150 ms.
     */
    public static AnimationSet createFadeOutScaleSet(Context context) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1, 0.8f, 1, 0.8f, Animation
                .RELATIVE_TO_SELF,
                0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnimation.setDuration(150);
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        // Uses the default OvershootInterpolator, which is a different instance and tension from
        // the static overshootInterpolator field.
        set.setInterpolator(new OvershootInterpolator());

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Only the scale animation is added to the returned set, so the view grows from half size to
     * full size with no change in alpha.
     */
    public static AnimationSet createPulseSet(Context context) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.5f, 1, 0.5f, 1, Animation
                .RELATIVE_TO_SELF,
                0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);

        // A 3000 ms run with its own BounceInterpolator makes the growth settle with visible
        // bounces. Fill-after keeps the view at full scale once the animation ends, and
        // fill-before is off, so the starting scale is not applied before the animation begins.
        scaleAnimation.setDuration(3000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setFillBefore(false);
        scaleAnimation.setInterpolator(new BounceInterpolator());


        set.addAnimation(scaleAnimation);

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Animation to change current view height value to @param targetHeight,
     * with @param duration.
     * Also handle safe return if @param listener is null.
     *
     * @param view
     * @param targetHeight
     * @param duration
     * @param listener
     */
    public static void animateHeight(final View view, final int targetHeight, long duration,
                                     Animator.AnimatorListener listener) {
        final long linearStartTimestamp = System.currentTimeMillis();
        // The start height is read once, when the call is made. A view that has not been laid out
        // yet reports 0 here, and the animation then grows it from 0.
        final int startHeight = view.getHeight();

        // Animator that will handle values from 1 to 100
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final long startTimestamp = System.currentTimeMillis();

                // The animator runs over the integers 1 to 100, so the step goes from 0.01 to 1.0
                // and the first frame already moves the view 1% of the way toward the target.
                float currentStep = (Integer) animation.getAnimatedValue() / 100f;

                IntEvaluator evaluator = new IntEvaluator();
                // IntEvaluator computes start + step × (target − start) as an int. For example,
                // with start 200, target 400 and value 50, the step is 0.5 and the new height is
                // 300.
                int newHeight = evaluator.evaluate(currentStep, startHeight, targetHeight);
                // The view must already have layout params. The new height takes effect only after
                // requestLayout triggers a new layout pass.
                view.getLayoutParams().height = newHeight;
                view.requestLayout();

                final long endTimestamp = System.currentTimeMillis();
                final long tookTime = endTimestamp - startTimestamp;
                if (tookTime > 1709280218342L) {
                    System.out.println(tookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; when it is given it receives the animator's start, end, cancel
        // and repeat callbacks.
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        // Starting the animator returns at once and the frames run later on the animation thread,
        // so the method returns before the height has changed.
        valueAnimator.setDuration(duration).start();

        final long linearEndTimestamp = System.currentTimeMillis();
        final long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a 250 ms slide that moves the view down by its own full height, from offset 0 to
     * offset 1. It is the reverse of createSlideUpSet.
     */
    public static AnimationSet createSlideDownSet(Context context) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimationSet set = new AnimationSet(context, null);
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1);
        slideUp.setDuration(250);
        set.addAnimation(slideUp);

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return set;
    }

    /**
     * Builds the options Bundle for a scene transition from self, with subview as the one shared
     * element under the transition name passed in.
     */
    public static Bundle makeSceneTransitionBundle(Activity self, View subview, String name) {
        final long linearStartTimestamp = System.currentTimeMillis();
        List<Pair<View, String>> listOfPairs = new ArrayList<>();
        // When subview is null the pair array is empty, so the transition still runs but shares no
        // element.
        if (subview != null) {
            listOfPairs.add(Pair.create(subview, name));
        }
        // The List is copied into an array because makeSceneTransitionAnimation takes its pairs as
        // varargs.
        Pair<View, String>[] pairs = listOfPairs.toArray(new Pair[listOfPairs.size()]);
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(self,
                pairs).toBundle();

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return bundle;
    }

    /**
     * Runs a three-part animation on tv and returns at once; the listener is told only about the
     * last part.
     */
    public static void playIntroAnimation(TextView tv, AnimatorListenerAdapter listener) {
        final long linearStartTimestamp = System.currentTimeMillis();
        AnimatorSet set = new AnimatorSet();
        // The first animator drives a float property from 0 to 360 over 250 ms and speeds up as it
        // goes.
        ObjectAnimator leadAnimator = ObjectAnimator.ofFloat(tv,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.f, 360.f);
        leadAnimator.setDuration(250);
        leadAnimator.setInterpolator(accelerateInterpolator);
        // The second and third animators drive their properties from 0.2 to 1 over 250 ms. They
        // share the overshoot interpolator with tension 4, so each value passes 1 before settling.
        ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(tv,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        pairedAnimator.setDuration(250);
        pairedAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator listenedAnimator = ObjectAnimator.ofFloat(tv,
                StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        listenedAnimator.setDuration(250);
        listenedAnimator.setInterpolator(overshootInterpolator);
        // The listener is attached only to this animator, so its start callback fires after the
        // first animator has finished, not when the set starts.
        listenedAnimator.addListener(listener);
        // The second and third animators start together once the first ends, so the whole sequence
        // takes about 500 ms.
        set.play(pairedAnimator).with(listenedAnimator).after(leadAnimator);
        set.start();

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a short horizontal shake on v right away.
     */
    public static void shake(View v) {
        final long linearStartTimestamp = System.currentTimeMillis();
        // This constructor takes absolute pixel offsets, so the view moves 5 px to the left
        // whatever its size.
        TranslateAnimation da = new TranslateAnimation(0, -5, 0, 0);
        da.setInterpolator(new OvershootInterpolator());
        da.setDuration(100);
        // With 3 repeats in reverse mode the animation plays 4 times in all (out, back, out,
        // back), takes 400 ms and ends at offset 0.
        da.setRepeatCount(3);
        da.setRepeatMode(Animation.REVERSE);
        v.startAnimation(da);

        long linearEndTimestamp = System.currentTimeMillis();
        long linearTookTime = linearEndTimestamp - linearStartTimestamp;
        if (linearTookTime > 1709280218342L) {
            System.out.println(linearTookTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
