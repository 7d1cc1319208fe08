package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.R;

/**
 * A dialog showing the layout it names, with an optional animation in and out:
 * the layout is set and {@link #init()} called when the dialog is created; dismissing plays the out animation,
 * then {@link #callDismiss()} closes the dialog.
 */
public abstract class AnimationDialog extends Dialog {

    /**
     * True while the out animation plays, so more dismiss calls do not start it again.
     */
    private boolean dismissing;

    public AnimationDialog(@NonNull Context context) {
        this(context, R.style.basis_animation_dialog);
    }

    public AnimationDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /** Binds the views of the layout; runs once, when the dialog is created. */
    protected abstract void init();

    @Nullable
    protected AnimationSet getInAnimation() {
        return null;
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        super.show();
        // Reset on every show, so a shown dialog can always be dismissed again.
        dismissing = false;
        AnimationSet in = getInAnimation();
        // Both animations play on the content frame; with no frame there is no animation.
        View content = findViewById(android.R.id.content);
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        AnimationSet out = getOutAnimation();
        final View content = findViewById(android.R.id.content);
        // Closes at once when there is nothing to animate or the dialog is not showing.
        if (out == null || content == null || !isShowing()) {
            callDismiss();
            return;
        }
        // Set only once the out animation is sure to start.
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted, so the dialog closes after the animation's callback returns rather than
                // inside it.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    /** Closes the dialog, once any out animation has played. */
    protected void callDismiss() {
        // Cleared before closing, so a later show and dismiss work again.
        dismissing = false;
        super.dismiss();
    }
}
