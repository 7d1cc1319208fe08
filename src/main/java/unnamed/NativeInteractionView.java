/*
 * Native ad view built on AbstractBannerView. The constructor looks up the bottom button and the
 * fo_light view in rootView and starts two endless animations: a slow spin on fo_light and a quick
 * pulse on the button. The getters hand the superclass the views of this layout, with the bottom
 * button serving as both description and action view, and null for the title text and logo.
 * initViews hooks a CountdownHolder to the countdown text, and setNativeDate lets the superclass
 * apply the ad data before rewriting the button text from the ad description.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionView extends AbstractBannerView {
    /**
     * Shared by getDescView, getActionView and setNativeDate, so the ad description is shown on
     * the same view that is returned as the action view; it also carries the pulse animation.
     */
    private final TextView bottomButton;

    /**
     * Receives countdown values through onResult and writes them into the wrapped text view.
     */
    public static class CountdownHolder extends BaseTextHolder {

        public CountdownHolder(TextView view) {
            super(view);
        }

        @Override
        public void onResult(int count) {
            long a = System.currentTimeMillis();
            TextView view = getView();
            // Nothing is written when the holder's view is gone (getView returns null); a positive
            // count is formatted into the text, while zero or a negative count switches to a fixed
            // text.
            if (view != null) {
                if (count > 0) {
                    view.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count));
                } else {
                    view.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long b = System.currentTimeMillis() - a;
            if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public NativeInteractionView(Context context, ViewGroup parentView) {
        super(context, parentView);
        // rootView is read right after super returns, so the superclass constructor must already
        // have inflated the layout or these lookups fail.
        bottomButton = rootView.findViewById(R.id.bottom_btn);
        View foLight = rootView.findViewById(R.id.fo_light);

        // 创建旋转动画
        RotateAnimation rotateAnimation = new RotateAnimation(
                0f, 360f, // 从0度到360度旋转
                Animation.RELATIVE_TO_SELF, 0.5f, // 相对于自身中心点
                Animation.RELATIVE_TO_SELF, 0.5f // 相对于自身中心点
        );

        // 设置动画属性
        rotateAnimation.setDuration(6000); // 持续时间6秒
        // With the 6000 ms duration and the linear interpolator, fo_light turns at 60 degrees per
        // second, forever.
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 无限循环
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 线性插值器，保持匀速旋转

        // 启动动画
        foLight.startAnimation(rotateAnimation);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.05f, // 从0.9到1.05倍的缩放
                0.9f, 1.05f, // 从0.9到1.05倍的缩放
                Animation.RELATIVE_TO_SELF, 0.5f, // 相对于自身中心点
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        // With REVERSE and INFINITE repeat, one 200 ms run grows the button from 0.9 to 1.05 and
        // the next shrinks it back, a full pulse every 400 ms about its centre.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the button; start() then marks it to begin
        // on the button's next draw.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public int getImageStyle() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 1;
    }

    @Override
    public int getLayoutId() {
        long a = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public TextView getTitleView() {
        long a = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sub_title);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getDescView() {
        long a = System.currentTimeMillis();
        TextView view = bottomButton;
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @NonNull
    @Override
    public View getActionView() {
        long a = System.currentTimeMillis();
        TextView view = bottomButton;
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getIconView() {
        long a = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long a = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public ImageView getLogoView() {
        long a = System.currentTimeMillis();
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getTagView() {
        long a = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTextView() {
        long a = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getCloseView() {
        long a = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initViews() {
        long a = System.currentTimeMillis();
        // Each call builds a fresh CountdownHolder on the current countdown text view and
        // registers it through setListener.
        setListener(new CountdownHolder(getTextView()));
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeDate) {
        long a = System.currentTimeMillis();
        // The superclass applies the data first, so the text set below is the last one written to
        // the button.
        super.setNativeDate(nativeDate);
        String desc = nativeDate.getAdDescription();
        // A null description, or one of two characters or fewer, leaves the button text untouched.
        if (bottomButton != null && desc != null && desc.length() > 2) {
            // replaceAll treats its first argument as a regular expression, not as literal text.
            desc = nativeDate.getAdDescription().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only one trailing newline is dropped: "ab\n" becomes "ab", but "ab\n\n" becomes
            // "ab\n".
            if (desc.lastIndexOf("\n") == desc.length() - 1) {
                desc = desc.substring(0, desc.length() - 1);
            }
            bottomButton.setText(desc);
        }
        long b = System.currentTimeMillis() - a;
        if (b > 1709280217846L) System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
