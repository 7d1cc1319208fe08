/*
 * Shows a full-size dimming overlay that leaves a rounded-corner window over a target view. It
 * also reports whether a tap landed inside that window. The caller first calls attachHolder, after
 * both this view and the holder's targetView are laid out, to record the target bounds, then calls
 * show. show starts a 350 ms animation that shrinks the clear window from the whole canvas down to
 * those bounds. dispatchDraw paints the children and then the mask on top on every frame.
 * onTouchEvent compares touches against the final bounds, not the animated ones.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtil;
import unnamed.DramaHolder;

public class GuideView2 extends FrameLayout {
    /**
     * Holds the target's screen position; it stays null, and nothing is masked, until attachHolder
     * finds the target laid out.
     */
    private int[] targetLocation;
    private DramaHolder dramaHolder;
    /**
     * Horizontal bounds are screen x values, while top and bottom are measured from this view's
     * own top on screen.
     */
    private float targetLeft, targetTop, targetRight, targetBottom;
    private int screenWidth = ScreenUtils.getAppScreenWidth();
    private int screenHeight = ScreenUtils.getAppScreenHeight();
    private final Paint maskPaint = new Paint();
    /**
     * Current edges of the clear window; they start at the full screen and move toward the target
     * bounds as the animation runs.
     */
    private float animLeft, animTop, animRight, animBottom;
    private ValueAnimator animator;
    private Path highlightPath;
    private GuideClickListener clickListener;
    /**
     * Set when a press starts outside the target, so the matching ACTION_UP reports an outside
     * click.
     */
    private boolean pendingOutsideClick = false;

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskPaint.setAntiAlias(true);
        maskPaint.setDither(true);
        maskPaint.setColor(0xCC000000);

        // 默认是全屏半透明，后续动画缩小
        animLeft = 0;
        animTop = 0;
        animRight = screenWidth;
        animBottom = screenHeight;
    }

    /**
     * Returns null for a view with zero width or height, which is how callers detect that layout
     * has not happened yet.
     */
    private int[] getViewLocation(View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    /**
     * 根据动画进度更新可见区域
     */
    private void updateAnimatedBounds(ValueAnimator va) {
        float rate = (float) va.getAnimatedValue();

        // Each edge moves linearly from the screen edge to the target edge; e.g. width 1080,
        // targetRight 600, rate 0.5 gives animRight = 1080 - 480 * 0.5 = 840.
        animLeft = targetLeft * rate;
        animTop = targetTop * rate;
        animRight = screenWidth - (screenWidth - targetRight) * rate;
        animBottom = screenHeight - (screenHeight - targetBottom) * rate;

        invalidate();
    }

    private void startRevealAnimation() {
        // One animator is created lazily and reused, so calling show again restarts the shrink
        // from full screen.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(350);
            animator.addUpdateListener(va -> updateAnimatedBounds(va));
        }
        animator.start();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // 先绘制子 View，再在其上绘制遮罩
        super.dispatchDraw(canvas);
        drawHighlightMask(canvas);
    }

    private void drawHighlightMask(Canvas canvas) {
        //要显示的目标 View 没有渲染完成，无法获取位置信息
        if (targetLocation == null) {
            return;
        }
        // The canvas size replaces the screen size when it is known, so the mask covers the canvas
        // actually drawn.
        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }

        RectF maskRectF = new RectF(0, 0, screenWidth, screenHeight);
        // 1. 把之前绘制的图像保存起来，用作图层
        maskPaint.setColor(0xE6000000);
        // Drawing into an offscreen layer limits the DST_IN clearing to the mask, so the children
        // underneath are not erased.
        canvas.saveLayer(maskRectF, maskPaint);

        // 2. 绘制背景
        canvas.drawRect(maskRectF, maskPaint);
        // This colour has zero alpha, so under DST_IN the mask pixels inside the path become fully
        // transparent and form the hole.
        maskPaint.setColor(0xFFFFFF);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        if (targetLocation != null) {
            highlightPath = new Path();
            int[] radius = dramaHolder.cornerRadii;
            RectF rect = new RectF(animLeft, animTop, animRight, animBottom);
            // addRoundRect expects x/y radius pairs clockwise from top-left, while cornerRadii is
            // indexed 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right, hence the 3-before-2
            // order.
            float[] radii = new float[]{
                    radius[0], radius[0],  // left top
                    radius[1], radius[1],  // right top
                    radius[3], radius[3],  // right bottom
                    radius[2], radius[2]   // left bottom
            };
            highlightPath.addRoundRect(rect, radii, Path.Direction.CW);
            canvas.drawPath(highlightPath, maskPaint);
        }

        maskPaint.setXfermode(null);
        canvas.restore();
    }

    public void attachHolder(DramaHolder dramaHolder) {
        this.dramaHolder = dramaHolder;

        // Both this view and the target must have a nonzero size; otherwise the bounds keep their
        // previous values.
        int[] globalLocation = getViewLocation(this);
        if (globalLocation != null) {
            targetLocation = getViewLocation(dramaHolder.targetView);
            if (targetLocation == null) {
                return;
            }
            //计算高亮区域
            targetLeft = targetLocation[0] + DimenUtil.dimenSize(R.dimen.gz_dp_3);
            targetTop = targetLocation[1] - globalLocation[1];
            View targetView = dramaHolder.targetView;
            targetRight = targetLocation[0] + targetView.getWidth();
            targetBottom = targetLocation[1] + targetView.getHeight() - globalLocation[1];
        }
    }

    public void show() {
        if (dramaHolder != null) {
            // Posting to the target view's queue delays the animation start until that queue runs
            // the task, on the UI thread.
            dramaHolder.targetView.post(() -> startRevealAnimation());
        }
    }

    public void setOnGuideClickListener(GuideClickListener mGuideViewClickListener) {
        clickListener = mGuideViewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                //没有落在要显示的区域内，拦截事件,消费事件
                float x = event.getX();
                float y = event.getY();
                // The comparisons are strict, so a touch exactly on an edge counts as outside.
                if (targetLeft < x && x < targetRight && targetTop < y && y < targetBottom) {
                    pendingOutsideClick = false;
                    if (clickListener != null) {
                        clickListener.onGuideClick(false);
                    }
                    return super.onTouchEvent(event);
                } else {
                    //无论是否设置了onClickListener 都拦截(消费)事件(如果onClickListener 为null 下面的up 无效)
                    pendingOutsideClick = true;
                    return true;
                }
            // There is no break here: after the outside callback, control falls through to the
            // default case.
            case MotionEvent.ACTION_UP:
                if (pendingOutsideClick) {
                    if (clickListener != null)
                        clickListener.onGuideClick(true);
                }
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface GuideClickListener {
        void onGuideClick(boolean outsideClick);
    }

}
