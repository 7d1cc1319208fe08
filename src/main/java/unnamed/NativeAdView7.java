/*
 * Style-7 variant of AbstractBannerView. It names the yg_sdk_interction_style_7 layout and answers
 * the base class's view getters with views looked up in rootView, returning null for the title
 * text, description and logo. The constructor runs after the superclass has set rootView and
 * starts an endless spin on light_bg and an endless pulse on ad_btn. initViews registers a
 * CountdownUpdater on countdown_tv, so each count result is written into that view as HTML, and
 * the view is hidden once the count drops below zero. Each method times its body and prints the
 * elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdView7 extends AbstractBannerView {
    /**
     * Cached once by the constructor and returned by getRootView.
     */
    private TextView adButton;

    /**
     * Holder that renders countdown values into the TextView it was given.
     */
    public static class CountdownUpdater extends BaseTextHolder {
        public CountdownUpdater(TextView textView) {
            super(textView);
        }

        @Override
        public void onResult(int count) {
            long jStartTimeMillis = System.currentTimeMillis();
            // getView can return null, in which case the text update is skipped.
            TextView textView = getView();
            if (textView != null) {
                // The count is boxed and substituted into a format string, and the result is
                // parsed as HTML before display.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[0], new byte[0]),
                        Integer.valueOf(count))));
            }
            // The text is set before this test, so a count of 0 still shows while -1 hides the
            // view.
            if (count < 0) {
                ViewUtils3.hide(textView);
            }
            long j = System.currentTimeMillis() - jStartTimeMillis;
            if (j <= 1709280217845L) {
                return;
            }
            System.out.println(j + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public NativeAdView7(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // rootView comes from the superclass constructor, so these lookups must stay after the
        // super call.
        View lightBg = this.rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // Pivot type 1 is Animation.RELATIVE_TO_SELF, so the view spins about its center at
            // one full turn per 3000 ms and constant speed; a repeat count of -1 repeats forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
            rotateAnimation.setDuration(3000L);
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        this.adButton = (TextView) this.rootView.findViewById(R.id.ad_btn);
        TextView textView = this.adButton;
        if (textView != null) {
            // Scales from 70% to 105% about the center. Repeat mode 2 is REVERSE, so each 200 ms
            // grow is followed by a 200 ms shrink, giving a 400 ms cycle that repeats forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, 1, 0.5f, 1, 0.5f);
            scaleAnimation.setRepeatMode(2);
            scaleAnimation.setRepeatCount(-1);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200L);
            // setAnimation only attaches the animation; the start call that follows begins it.
            textView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    /**
     * Fixed style code 1 handed to the base class.
     */
    @Override // unnamed.AbstractBannerView
    public int getImageStyle() {
        long jStartTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return 1;
    }

    @Override // unnamed.AbstractBannerView
    public int getLayoutId() {
        long jStartTimeMillis = System.currentTimeMillis();
        // Layout id this style reports to the base class.
        int yg_sdk_interction_style_7 = R.layout.yg_sdk_interction_style_7;
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return yg_sdk_interction_style_7;
    }

    @Override // unnamed.AbstractBannerView
    public void initViews() {
        long jStartTimeMillis = System.currentTimeMillis();
        // Uses getTextView, so the countdown goes to countdown_tv; this needs rootView to be set
        // already.
        setListener(new CountdownUpdater(getTextView()));
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j <= 1709280217845L) {
            return;
        }
        String suffix = StringDecoder.decode(new byte[0], new byte[0]);
        System.out.println(j + suffix);
    }

    @Override // unnamed.AbstractBannerView
    @NonNull
    public View getRootView() {
        long jStartTimeMillis = System.currentTimeMillis();
        // Returns the ad_btn view cached by the constructor rather than looking it up again.
        TextView textView = this.adButton;
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return textView;
    }

    @Override // unnamed.AbstractBannerView
    public TextView getTitleTextView() {
        long jStartTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        // This style has no title text view, so the base class receives null.
        return null;
    }

    @Override // unnamed.AbstractBannerView
    public ViewGroup getBannerContainer() {
        long jStartTimeMillis = System.currentTimeMillis();
        // Each getter runs findViewById on every call and returns null when the id is absent.
        ViewGroup viewGroup = (ViewGroup) this.rootView.findViewById(R.id.banner_container);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return viewGroup;
    }

    @Override // unnamed.AbstractBannerView
    public TextView getTitleView() {
        long jStartTimeMillis = System.currentTimeMillis();
        // The title slot is filled by the ad_des view.
        TextView adDes = (TextView) this.rootView.findViewById(R.id.ad_des);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return adDes;
    }

    @Override // unnamed.AbstractBannerView
    public TextView getDescView() {
        long jStartTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        // The description and logo slots, here and below, have no view in this layout.
        return null;
    }

    @Override // unnamed.AbstractBannerView
    public View getActionView() {
        long jStartTimeMillis = System.currentTimeMillis();
        // The action view the base class asks for is close_btn.
        View closeBtn = this.rootView.findViewById(R.id.close_btn);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return closeBtn;
    }

    @Override // unnamed.AbstractBannerView
    public ImageView getLogoView() {
        long jStartTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return null;
    }

    @Override // unnamed.AbstractBannerView
    public ImageView getTagView() {
        long jStartTimeMillis = System.currentTimeMillis();
        // The tag image comes from native_interction_ad_tag.
        ImageView tagView = (ImageView) this.rootView.findViewById(R.id.native_interction_ad_tag);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return tagView;
    }

    @Override // unnamed.AbstractBannerView
    public TextView getTextView() {
        long jStartTimeMillis = System.currentTimeMillis();
        // Also used by initViews to feed the countdown holder.
        TextView countdownTv = (TextView) this.rootView.findViewById(R.id.countdown_tv);
        long j = System.currentTimeMillis() - jStartTimeMillis;
        if (j > 1709280217845L) {
            String suffix = StringDecoder.decode(new byte[0], new byte[0]);
            System.out.println(j + suffix);
        }
        return countdownTv;
    }
}
