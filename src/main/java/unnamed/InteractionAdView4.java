/*
 * Builds one interstitial ad layout on top of AbstractBannerView. The constructor looks views up
 * in rootView, which the base constructor must already have set up, and starts two endless
 * animations: a slow spin on the light background and a fast pulse on the ad button. The getters
 * map the base class's view slots to ids in this layout, and the title-text and logo slots return
 * null. initViews connects a CountdownUpdater to the countdown text. setNativeDate lets the base
 * class bind the renderer, then writes the ad body into the button held in adButton.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView4 extends AbstractBannerView {

    /**
     * The ad button is looked up once in the constructor and is null when the layout has no
     * ad_btn. setNativeDate checks for null, but getDescView returns the value as it is.
     */
    private TextView adButton;

    public InteractionAdView4(Context context, ViewGroup adView) {
        super(context, adView);
        // The light background is optional, and the spin only starts when the view exists.
        View bg = this.rootView.findViewById(R.id.light_bg);
        if (bg != null) {
            // Pivots of 0.5 relative to the view itself turn it around its centre. Going from 0 to
            // 360 degrees over 3000 ms with a linear interpolator gives a steady 120 degrees per
            // second. A repeat count of -1 (INFINITE) loops it forever, and since 360 and 0 are
            // the same angle, the loop shows no jump.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            bg.startAnimation(rotateAnimation);
        }
        this.adButton = this.rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // The button grows from 70% to 105% around its centre. With REVERSE mode and infinite
            // repeats it then shrinks back, and each 200 ms leg makes one full pulse last 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);

            // setAnimation only attaches the animation to the view, and start() is what makes it
            // begin at the next draw.
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public TextView getTitleView() {
        long b0000 = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.ad_des);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long b0000 = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long b0000 = System.currentTimeMillis();

        TextView textView = adButton;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public int getImageStyle() {
        long b0000 = System.currentTimeMillis();

        int i = 1;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @NonNull
    @Override
    public View getRootView() {
        long b0000 = System.currentTimeMillis();

        TextView textView = adButton;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long b0000 = System.currentTimeMillis();

        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long b0000 = System.currentTimeMillis();

        int i = R.layout.yg_sdk_interction_style_5;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public void initViews() {
        long b0000 = System.currentTimeMillis();

        // getTextView looks up countdown_tv again on every call. If the layout lacks it, the
        // updater holds null, and onResult checks for that before setting text.
        setListener(new CountdownUpdater(getTextView()));

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getTitleTextView() {
        long b0000 = System.currentTimeMillis();

        // This layout has no separate title text view; getTitleView supplies ad_des instead.
        TextView textView = null;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public TextView getTextView() {
        long b0000 = System.currentTimeMillis();

        TextView textView = rootView.findViewById(R.id.countdown_tv);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getActionView() {
        long b0000 = System.currentTimeMillis();

        View view = rootView.findViewById(R.id.close_btn);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long b0000 = System.currentTimeMillis();

        // This layout has no logo view, so the logo slot is left empty.
        ImageView imageView = null;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> nativeAdRenderer) {
        long b0000 = System.currentTimeMillis();

        // The base binding runs first. Any text it places through getDescView, which returns this
        // same button, is then replaced by the text set below.
        super.setNativeDate(nativeAdRenderer);

        String recommendReason = nativeAdRenderer.getAdBody();

        // A null body, or one of two characters or fewer, leaves the button text unchanged. For
        // example, "Go" (length 2) is skipped, while "Open" (length 4) is applied.
        if (adButton != null && recommendReason != null && recommendReason.length() > 2) {
            String replaceStr = nativeAdRenderer.getAdBody().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (replaceStr.lastIndexOf("\n") == replaceStr.length() - 1) {  //if the newline character is on the last line, then remove it.
                // For "Tap\n" (length 4) the newline is at index 3, so substring(0, 3) leaves
                // "Tap". Only one trailing newline is removed.
                replaceStr = replaceStr.substring(0, replaceStr.length() - 1);
            }
            adButton.setText(replaceStr);
        }

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217844L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Receives countdown values through onResult and renders each one into the held text view. A
     * negative value marks the end of the countdown.
     */
    public static class CountdownUpdater extends BaseTextHolder {

        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int i) {
            long b0000 = System.currentTimeMillis();

            TextView textView = getView();
            if (textView != null) {
                // The template is formatted with i as its only argument, and the result is parsed
                // as HTML before it is shown.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), i)));
            }
            // This check sits outside the null check above, so onCountdownEnd is still called,
            // with null, when no view is held. Values down to 0 are only displayed; a value of -1
            // is displayed and also ends the countdown.
            if (i < 0) {
                ViewUtils3.onCountdownEnd(textView);
            }

            long b0001 = System.currentTimeMillis() - b0000;
            if (b0001 > 1709280217844L) {
                System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
