/*
 * Binds an interaction-style ad layout by mapping each AbstractBannerView accessor to a view found
 * by id in the inherited rootView. initStyle runs the base styling first, then resizes a status
 * bar spacer to the device status bar height, so the content starts below the status bar. Some
 * mappings differ from the method names: the title slot gets the subtitle view, the description
 * slot gets the action text view, the root view is the click button, and the action view is the
 * close button. The text and logo accessors return null. Every method prints its elapsed time when
 * it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdView extends AbstractBannerView {
    public NativeInteractionAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled by the subtitle view; the main title is returned separately by
        // getTitleTextView.
        TextView result = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long cost = System.currentTimeMillis() - startTime;
        // The elapsed milliseconds are printed only when they exceed this constant; every method
        // here repeats the same check.
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void initStyle() {
        long startTime = System.currentTimeMillis();
        // Base styling runs first, so the status bar height set below is not overwritten by
        // anything super.initStyle does to that spacer.
        super.initStyle();
        // The lookup result is used without a null check, so the layout must contain
        // tv_status_bar. Its layout params are changed in place to the height that StatusBarUtils2
        // resolves from the resources.
        rootView.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils2.resolveStatusBarHeight(getContext().getResources());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Content for the banner is placed into this inner container, not into rootView itself.
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot uses the view with id tv_action_text.
        TextView result = (TextView) rootView.findViewById(R.id.tv_action_text);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // A fixed style code for this layout; what 1 selects is decided by whatever code reads
        // getImageStyle.
        int result = 1;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public @NonNull View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the click button inside rootView rather than rootView, so the @NonNull promise
        // holds only if the layout contains that id.
        View result = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_13;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view here is the close button, so anything that handles the action view acts
        // on closing.
        View result = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217843L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
