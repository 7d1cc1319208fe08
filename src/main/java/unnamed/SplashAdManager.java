package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {
    public static volatile SplashAdManager instance;
    public boolean animating;
    public int alignment;
    public int animationDuration;
    public int defaultHeight;
    public int defaultWidth;
    public int[] location;
    public int marginBottom;
    public int marginLeft;
    public SoftReference<CSJSplashAd> splashAdRef;
    public View splashView;
    public int targetHeight;
    public int targetWidth;

    public interface SplashAdListener {
        void onAnimationEnd2();

        void onAnimationStart2(int i);
    }

    public SplashAdManager() {
        this.location = new int[2];
        this.animating = false;
        Application application = SdkCore.getApplication();
        this.marginLeft = ViewUtils.dp2px(application, 16.0f);
        this.marginBottom = ViewUtils.dp2px(application, 100.0f);
        this.alignment = 1;
        this.animationDuration = 300;
    }

    public static SplashAdManager getInstance() {
        SplashAdManager splashAdManager;
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (SplashAdManager.class) {
                    if (instance == null) {
                        instance = new SplashAdManager();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280218317L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        splashAdManager = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAdManager;
    }

    public void reset() {
        long start = System.currentTimeMillis();
        this.splashAdRef = null;
        this.splashView = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ViewGroup animateToContainer(final View view, final ViewGroup container, final SplashAdListener listener) {
        long start = System.currentTimeMillis();
        if (view == null || container == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218317L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final int[] position = new int[2];
        view.getLocationOnScreen(position);
        Context context = container.getContext();

        int width = view.getWidth();
        int height = view.getHeight();
        int containerWidth = container.getWidth() == 0 ? this.defaultWidth : container.getWidth();
        int containerHeight = container.getHeight() == 0 ? this.defaultHeight : container.getHeight();


        float scaleX = (float) this.targetWidth / width;
        float scaleY = (float) this.targetHeight / height;

        float x;
        if (this.alignment == 0) {
            x = (float) this.marginLeft;
        } else {
            x = containerWidth - this.marginLeft - this.targetWidth;
        }

        float y = containerHeight - this.marginBottom - this.targetHeight;

        ViewUtils.removeFromParent(view);
        container.addView(view, new FrameLayout.LayoutParams(width, height));


        FrameLayout overlay = new FrameLayout(context);

        view.setPivotX(0.0f);
        view.setPivotY(0.0f);

        final float finalX1 = x;
        final float finalY = y;
        view.animate().scaleX(scaleX).scaleY(scaleY).x(finalX1).y(finalY).setInterpolator(new OvershootInterpolator(0.0f))

                .setDuration(this.animationDuration).setListener(new Animator.AnimatorListener() {


            @Override
            public void onAnimationStart(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                if (listener != null) {
                    listener.onAnimationStart2(SplashAdManager.this.animationDuration);
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                ViewUtils.removeFromParent(view);
                view.setScaleX(1.0f);
                view.setScaleY(1.0f);
                view.setX(0.0f);
                view.setY(0.0f);

                int[] containerPosition = new int[2];
                container.getLocationOnScreen(containerPosition);
                float adjustedX = (finalX1 - ((float) containerPosition[0])) + ((float) position[0]);
                float adjustedY = ((finalY - ((float) containerPosition[1])) + ((float) position[1]));

                overlay.addView(view, -1, -1);
                container.addView(overlay, new FrameLayout.LayoutParams(SplashAdManager.this.targetWidth, SplashAdManager.this.targetHeight));


                overlay.setTranslationX(adjustedX);
                overlay.setTranslationY(adjustedY);
                if (listener != null) {
                    listener.onAnimationEnd2();
                }
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long listenerStart = System.currentTimeMillis();
                long listenerElapsed = System.currentTimeMillis() - listenerStart;
                if (listenerElapsed > 1709280218277L) {
                    System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218317L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return overlay;
    }
}
