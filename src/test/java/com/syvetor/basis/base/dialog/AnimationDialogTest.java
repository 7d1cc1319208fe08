/*
 * Robolectric checks on two dialogs built over a real activity. The first expects a loading
 * dialog's hint view to show a non-empty hint and be hidden for an empty one. The second uses an
 * anonymous AnimationDialog subclass and expects dismissal to wait for its out animation, with
 * callDismiss reached only once the main looper has advanced past it.
 */
package com.syvetor.basis.base.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.syvetor.basis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationDialogTest {

    @Test
    public void loadingDialogShowsItsHintAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingV2Dialog dialog = new LoadingV2Dialog(activity, 0xFF000000);
        dialog.setHint("x");
        dialog.show();
        TextView hint = dialog.findViewById(R.id.basis_loading_hint);
        assertTrue(dialog.isShowing());
        assertEquals("x", hint.getText().toString());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // An empty hint is expected to give GONE rather than INVISIBLE, so the hint also gives up
        // its layout space.
        dialog.setHint("");
        assertEquals(View.GONE, hint.getVisibility());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dismissWaitsForTheOutAnimation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array gives the anonymous subclass a flag it can set, since inner classes
        // may only capture effectively final locals.
        boolean[] closed = {false};
        AnimationDialog dialog = new AnimationDialog(activity) {
            @Override
            protected int getLayoutResource() {
                return R.layout.basis_dialog_tip;
            }

            @Override
            protected void init() {
            }

            @Override
            protected AnimationSet getOutAnimation() {
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(1f, 0f));
                // The fade lasts 100 ms. The looper is later advanced 500 ms, well past its end.
                set.setDuration(100);
                return set;
            }

            @Override
            protected void callDismiss() {
                closed[0] = true;
                super.callDismiss();
            }
        };
        dialog.show();
        dialog.dismiss();
        // The main looper has not run yet, so the animation cannot have ended and callDismiss must
        // not have been reached.
        assertFalse(closed[0]);
        // Advancing the main looper 500 ms lets the 100 ms fade finish, after which the dialog is
        // expected closed through callDismiss.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(closed[0]);
        assertFalse(dialog.isShowing());
    }
}
