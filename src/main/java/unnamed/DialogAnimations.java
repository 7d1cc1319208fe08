/*
 * Builds the two 250 ms animation sets the bottom dialogs use, each pairing a slide measured in
 * the view's own height with a fade.
 */
package unnamed;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/** The bottom dialogs' animations: slide up and fade in, slide down and fade out. */
public final class DialogAnimations {

    public static AnimationSet inAnimation(Context context) {
        // true makes the translate and alpha share one interpolator.
        AnimationSet set = new AnimationSet(true);
        // Starts one full own height below and ends in place.
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        // Set on the whole set, so both parts take 250 ms.
        set.setDuration(250);
        return set;
    }

    public static AnimationSet outAnimation(Context context) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(250);
        return set;
    }
}
