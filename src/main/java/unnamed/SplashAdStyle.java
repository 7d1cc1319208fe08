/*
 * Builds a splash-ad view that shows a three-second countdown ring and closes itself when the
 * countdown ends. setNativeDate looks up the views, styles the progress ring, insets the close
 * button and builds an animator that fills the ring and clicks the close button at the end. It
 * then calls showAdLayout, which posts adjustBackgroundAndStart so the background choice and
 * animator start happen after layout. initStyle installs an image loader that fills the banner
 * container and puts a blurred copy of the same bitmap into the background image. setNativeDate
 * must run before adjustBackgroundAndStart or releaseAnimator can act on a live animator, and
 * releaseAnimator detaches its listeners before cancelling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdStyle extends NativeAdView4 {
    private ImageView backgroundImage;
    private View closeButton;
    private CircleProgressView2 progressView;
    private ValueAnimator animator;

    public SplashAdStyle(Context context, ViewGroup appBannerContainer) {
        super(context, appBannerContainer);
    }

    /**
     * These static getters let the anonymous listeners and the image loader below reach the
     * private view fields of the enclosing instance.
     */
    public static View getCloseButton(SplashAdStyle splashAdStyle) {
        return splashAdStyle.closeButton;
    }

    public static CircleProgressView2 getProgressView(SplashAdStyle splashAdStyle) {
        return splashAdStyle.progressView;
    }

    public static ImageView getBackgroundImage(SplashAdStyle splashAdStyle) {
        return splashAdStyle.backgroundImage;
    }

    /**
     * The ratio tested is the root view's measured height over its measured width. For example,
     * 2340 / 1080 ≈ 2.17 exceeds 16/9 ≈ 1.78, so the blurred background is shown; 1920 / 1080 ≈
     * 1.78 is not greater, so it is hidden. This relies on measurement having happened, which the
     * post in showAdLayout arranges.
     */
    public void adjustBackgroundAndStart() {
        if (rootView != null) {
            int phoneWidth = rootView.getMeasuredHeight();
            int phoneHeight = rootView.getMeasuredWidth();
            // 当屏幕高宽比大于16:9时显示背景图，否则隐藏
            if (phoneWidth * 1.0f / phoneHeight > 16 * 1.0f / 9) {
                ViewUtils3.show(backgroundImage);
            } else {
                ViewUtils3.hide(backgroundImage);
            }
        }
        // The animator is null before setNativeDate and after releaseAnimator, so this call does
        // nothing in those states.
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeAdRenderer) {
        // All three fields are only assigned here, so the accessors and adjustBackgroundAndStart
        // see null views until this method has run.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = rootView.findViewById(R.id.close_btn);
        backgroundImage = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        // 设置进度条
        int processWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        int processColor = ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color);

        progressView.setProcessColor(processColor);
        progressView.setProcessWidth(processWidth);

        // 设置close btn margin
        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // The margin is half the ring width on every side, for example a 9 px ring gives a
            // margin of (int) 4.5 = 4 px.
            int margin = (int) (processWidth / 2f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            closeButton.setLayoutParams(layoutParams);
        }

        // The animated value runs from 0 to 1 over the duration set below, so updateProcess
        // receives the elapsed fraction of the countdown, e.g. 0.5 after 1.5 s.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentPlayTime = (float) animation.getAnimatedValue();
                getProgressView(SplashAdStyle.this).updateProcess(currentPlayTime);

            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clicking the close button when the countdown finishes routes the automatic close
                // through the same handler as a user tap.
                getCloseButton(SplashAdStyle.this).performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // The animator is fully built before the superclass call, and it is handed to the progress
        // view only afterwards.
        super.setNativeDate(nativeAdRenderer);
        progressView.setAnimator(animator);

        showAdLayout();
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void initStyle() {
        // The loader targets the banner container, and each loaded bitmap also feeds the
        // background image; if blurring fails, the background is hidden rather than left empty.
        AdImageLoader adImageLoader = new AdImageLoader(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap bitmap, ImageView imageView) {
                super.applyBitmap(bitmap, imageView);
                Bitmap blurBitmap = blurBitmap(imageView.getContext(), bitmap);
                if (blurBitmap != null) {
                    getBackgroundImage(SplashAdStyle.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getBackgroundImage(SplashAdStyle.this).setImageBitmap(blurBitmap);
                } else {
                    ViewUtils3.hide(getBackgroundImage(SplashAdStyle.this));
                }
            }
        };
        adImageLoader.setImageStyle(1);
        setImageLoader(adImageLoader);
    }

    public Bitmap blurBitmap(Context context, Bitmap image) {
        Bitmap outputBitmap = null;
        RenderScript renderScript = null;
        try {
            // ScriptIntrinsicBlur accepts a radius greater than 0 and up to 25; 5 gives a moderate
            // blur.
            float radius = 5f;
            // 创建一张渲染后的输出图片。
            outputBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
            // 创建RenderScript内核对象
            renderScript = RenderScript.create(context.getApplicationContext());
            Allocation intrinsicIn = Allocation.createFromBitmap(renderScript, image);
            Allocation intrinsicOut = Allocation.createFromBitmap(renderScript, outputBitmap);
            // 创建一个模糊效果的RenderScript的工具对象
            ScriptIntrinsicBlur intrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            // 设置渲染的模糊程度，0<radius<=25
            intrinsicBlur.setRadius(radius);
            // 设置intrinsicBlur的源头对象
            intrinsicBlur.setInput(intrinsicIn);
            intrinsicBlur.forEach(intrinsicOut);
            // 把结果切到outputBitmap
            intrinsicOut.copyTo(outputBitmap);
            Canvas canvas = new Canvas(outputBitmap);
            // This fills the whole blurred bitmap with a color parsed from the decoded string. A
            // parse failure is caught below and yields null, which makes the caller hide the
            // background.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outputBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            // The RenderScript context is destroyed on both the success path and the failure path.
            if (renderScript != null) {
                renderScript.destroy();
            }
        }
    }

    @Override
    public TextView getTitleTextView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @NonNull
    @Override
    public View getRootView() {
        // This is the same inner layout that showAdLayout makes visible.
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    public void showAdLayout() {
        final ViewGroup bannerContainer = getBannerContainer();
        View layoutOther = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        layoutOther.setVisibility(View.VISIBLE);
        // Posting to the banner container defers the ratio check until the view has been laid out,
        // when the measured sizes are set.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                adjustBackgroundAndStart();
            }
        });
    }

    public void releaseAnimator() {
        if (animator != null) {
            // Listeners are removed before cancel, so the cancel does not reach the end callback
            // that would click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public View getActionView() {
        // The close button doubles as the ad's action view.
        return closeButton;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public ImageView getLogoView() {
        // This style has no logo view.
        return null;
    }
}
