/*
 * Builds a countdown interstitial ad view on AbstractBannerView and maps each view role onto
 * layout yg_sdk_interction_style_12. The constructor reads rootView right after super, so the
 * superclass constructor must already have set it. It then caches the bottom button, the countdown
 * title row and the scene title image, and starts an endless pulse on the button. initViews
 * registers a CountdownCallback bound to the countdown text. While the count stays positive, that
 * callback rewrites the text. At zero it swaps the countdown row for the scene title image.
 * setNativeDate binds the superclass data first and then the button text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * <pre>
 *     desc   : 带计时的插屏View(主要是倒计时)
 * </pre>
 */
public class CountdownInteractionView extends AbstractBannerView {
    /**
     * Found once in the constructor. It carries the pulse animation and gets the button text in
     * setNativeDate. getDescView resolves the same id.
     */
    private TextView bottomButton;
    private ImageView sceneTitleImage;
    /**
     * Only CountdownCallback changes this row and sceneTitleImage, through the static accessors
     * below. It hides the row and shows the image once the count is no longer positive.
     */
    private LinearLayout countdownTitleLayout;

    public CountdownInteractionView(Context context, ViewGroup parent) {
        super(context, parent);
        // A missing bottom_btn leaves this null, and setAnimation below then throws while the view
        // is still being built.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootView.findViewById(R.id.scene_title_iv);
        // 底部文字动画效果
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeat makes each 200 ms leg run 0.9 to 1.0 and then 1.0 back to
        // 0.9 around the view centre. One full pulse takes 400 ms, and the pulse never stops on
        // its own.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start marks it to begin from its
        // first frame.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * This style has no icon view, so null is returned.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Looked up in rootView on every call rather than cached, so a missing id yields null.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Ad media is placed in advanced_view_container, looked up fresh on each call.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Resolves the same id as bottomButton, so any text bound here shows on the pulsing button.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Hands back bottomButton, the view cached in the constructor, instead of a fresh lookup.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad tag image comes from the ad_tag id.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Layout that must contain every id looked up in this class.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Wraps the countdown text view, fetched through getTextView, in a CountdownCallback and
     * installs it with setListener. From then on, onResult on that callback drives the countdown
     * display.
     */
    @Override
    public void initViews() {
        long startTime = System.currentTimeMillis();
        CountdownCallback listener = new CountdownCallback(getTextView());
        setListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Not cached, so each call runs findViewById. A null result reaches CountdownCallback, whose
     * onResult then does nothing.
     */
    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The close button serves as the action view.
     */
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /*组件的数据绑定*/
    @Override
    public void setNativeDate(NativeAdRenderer<?> res) {
        long startTime = System.currentTimeMillis();
        // The superclass binds first, so the button text set next overwrites anything already on
        // that view. A null res skips the button text.
        super.setNativeDate(res);
        if (res != null) {
            bottomButton.setText(res.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inner, non-static class, so every callback holds its enclosing view and uses it to reach the
     * private title fields.
     */
    public class CountdownCallback extends BaseTextHolder {

        public CountdownCallback(TextView textView) {
            super(textView);
        }

        /**
         * For count 3, the text becomes the decoded format pattern filled with 3. For a count of 0
         * or below, the countdown row becomes GONE and frees its space, and the scene image
         * becomes VISIBLE. A null getView skips both paths, and repeated calls at zero just
         * reapply the same visibility.
         */
        @Override
        public void onResult(int count) {
            long startTime = System.currentTimeMillis();
            TextView textView = getView();
            if (textView != null) {
                if (count > 0) {
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count));
                } else {
                    // 倒计时结束后隐藏倒计时标题，显示场景标题图
                    getCountdownTitleLayout(CountdownInteractionView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownInteractionView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217842L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor to the private field. A null view throws NullPointerException.
     */
    public static ImageView getSceneTitleImage(CountdownInteractionView view) {
        long startTime = System.currentTimeMillis();
        ImageView imageview = view.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageview;
    }

    /**
     * Same pattern as getSceneTitleImage. It reads the cached row, and a null argument throws.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownInteractionView view) {
        long startTime = System.currentTimeMillis();
        LinearLayout linearlayout = view.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217842L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return linearlayout;
    }
}
