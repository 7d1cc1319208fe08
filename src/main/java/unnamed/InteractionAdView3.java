/*
 * Binds an interstitial ad to layout style 11. The constructor finds bottom_btn in rootView and
 * starts an endless pulsing scale animation on it. Each getter gives the AbstractBannerView base
 * the view for one part of the ad, looked up by id in rootView, or null where this style has no
 * such part. setNativeDate first lets the base bind the ad, then writes the ad's click URL into
 * the bottom button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 插屏广告样式11
 */
public class InteractionAdView3 extends AbstractBannerView {

    /**
     * Looked up once in the constructor and reused by setNativeDate. getDescView returns the same
     * bottom_btn view.
     */
    private final TextView bottomButton;

    /**
     * 构造函数
     *
     * @param context       上下文
     * @param container     根视图
     */
    public InteractionAdView3(Context context, ViewGroup container) {
        super(context, container);
        // rootView belongs to the base class and is read here only after the base constructor has
        // returned.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% of full size on both axes, pivoting on the view's own center,
        // since 0.5 is relative to the view itself.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes the button swing 0.9 to 1.0 to 0.9 without end. At
        // 200 ms per leg, one full pulse takes 400 ms.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation to the button; the start call on the next line
        // begins it.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no icon view, so null is returned.
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title is shown in the sceneadsdk_sub_title view.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description view is the same bottom_btn held in bottomButton. If the base writes a
        // description here, the click URL that setNativeDate sets afterwards replaces it.
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The ad's own content goes into advanced_view_container.
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view.
        return null;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always image style 1, whatever ad is bound.
        return 1;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // The ad tag image comes from the ad_tag view.
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Inflated layout for interstitial style 11.
        return R.layout.yg_sdk_interction_style_11;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomButton;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title text view; the countdown view comes from getTextView instead.
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Returns the countdown text view, not a title.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view is the close button, close_btn.
        View viewbtn_close = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewbtn_close;
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> rendered) {
        long startTime = System.currentTimeMillis();
        // The base binds the ad first, so the click URL written next is the last text set on the
        // button. A null ad skips only that text.
        super.setNativeDate(rendered);
        if (rendered != null) {
            bottomButton.setText(rendered.getClickUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed +StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
