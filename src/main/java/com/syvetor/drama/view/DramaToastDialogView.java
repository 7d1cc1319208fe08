/*
 * Shows a centred message over whichever activity is in front, then removes it after a delay. show
 * sets the text and calls showInTopActivity, which finds that activity's content view and posts
 * attachToContent onto it. attachToContent replaces any other view found there under the same
 * class-name tag, adds this view in the centre and schedules a delayed dismissal. When the delay
 * passes, dismissWithAnimation fades alpha from 1 to 0 and then calls hide, which sets the view to
 * GONE and detaches it; with no fade time it hides at once.
 */
package com.syvetor.drama.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.drama.R;

import unnamed.ThreadUtils3;

/**
 * 剧集弹窗，全局只需要有一个弹窗即可
 */
public class DramaToastDialogView extends FrameLayout {

    /**
     * Message label from the inflated layout, looked up once in the constructor; show checks it
     * for null before setting text.
     */
    private TextView toastText;

    public DramaToastDialogView(@NonNull Context context) {
        this(context, null);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DramaToastDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before findProperView, since findViewById only sees the children
        // once they are inflated into this FrameLayout.
        inflate(context, R.layout.drama_toast_dialog_view, this);
        findProperView();
    }

    /**
     * If this same view is already attached under the tag, only a new dismissal is scheduled; a
     * different view with that tag is removed first so it is replaced.
     */
    private void attachToContent(View contentView, String clssName, long showDuration, long dismissAnimatorDuration) {
        ViewGroup contentViewGroup = (ViewGroup) contentView;
        DramaToastDialogView firstView = (DramaToastDialogView) contentViewGroup.findViewWithTag(clssName);
        if (firstView != null) {
            if (firstView == this) {
                //重新显示弹窗，延迟自动消失
                scheduleDismiss(showDuration, dismissAnimatorDuration);
                return;
            } else {
                //移除同标签的其他弹窗
                contentViewGroup.removeView(firstView);
            }
        }
        // The tag lets the next call find this view; visibility and alpha are reset because an
        // earlier hide or fade left the view GONE or transparent.
        setTag(clssName);
        setVisibility(VISIBLE);
        setAlpha(1f);
        // Detaches from any earlier parent, such as another activity's content view, because
        // addView rejects a child that still has a parent.
        removeFromParent();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        contentViewGroup.addView(this, layoutParams);
        // Raises the view above siblings already in the content view so it draws on top of them.
        this.bringToFront();
        scheduleDismiss(showDuration, dismissAnimatorDuration);
    }

    /**
     * A positive duration fades alpha linearly from 1 to 0, for example a 300 ms fade, and hide
     * runs when the animation ends; zero or a negative duration hides at once.
     */
    private void dismissWithAnimation(long dismissAnimatorDuration) {
        if (dismissAnimatorDuration > 0) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);
            valueAnimator.setDuration(dismissAnimatorDuration);
            valueAnimator.addUpdateListener(this::applyAnimatedAlpha);
            valueAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    hide();
                }
            });
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.start();
        } else {
            hide();
        }
    }

    /**
     * A zero or negative showDuration falls back to 2000 ms, and the fade starts only after that
     * delay, so 2000 ms plus a 300 ms fade keeps the view up about 2.3 s.
     */
    private void scheduleDismiss(long showDuration, long dismissAnimatorDuration) {
        if (showDuration <= 0) {
            showDuration = 2 * 1000L;
        }
        ThreadUtils3.postDelayed(() -> dismissDelayed(dismissAnimatorDuration), showDuration);
    }

    private void findProperView() {
        //找到对应的View对象
        toastText = findViewById(R.id.toast_text);
    }

    private void dismissDelayed(long dismissAnimatorDuration) {
        dismissWithAnimation(dismissAnimatorDuration);
    }

    /**
     * Copies the animator's current value, going from 1 down to 0, into this view's alpha.
     */
    private void applyAnimatedAlpha(ValueAnimator valueAnimator) {
        setAlpha((Float) valueAnimator.getAnimatedValue());
    }

    /**
     * Does nothing when the view has no parent, so hide can run on a view that is already
     * detached.
     */
    public void removeFromParent() {
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void show(String message, long showDuration, long dismissAnimatorDuration) {
        // A null or empty message keeps the previous text; the message is parsed as HTML, so
        // markup in it is rendered.
        if (!TextUtils.isEmpty(message) && toastText != null) {
            toastText.setText(Html.fromHtml(message));
        }
        showInTopActivity(showDuration, dismissAnimatorDuration);
    }

    /**
     * Leaves the view GONE and detached; the next attach sets it visible and opaque again.
     */
    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }

    public void showInTopActivity(long showDuration, long dismissAnimatorDuration) {
        // Nothing is shown if there is no top activity or its content view is not a ViewGroup.
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        View contentView = activity.findViewById(android.R.id.content);
        // The class name is the tag used to find an earlier overlay; attaching is posted so it
        // runs on the content view's UI thread.
        String clssName = this.getClass().getName();
        if (!(contentView instanceof ViewGroup)) {
            return;
        }
        //剧集弹窗层的布局
        contentView.post(() -> attachToContent((ViewGroup) contentView, clssName, showDuration, dismissAnimatorDuration));
    }
}
