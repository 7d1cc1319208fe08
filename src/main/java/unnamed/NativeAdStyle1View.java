/*
 * Maps a native ad style's slots (title, icon, description, action, tag, shake area, banner area)
 * to views inside rootView, reporting yg_sdk_native_ad_style_2 as its layout. Most getters search
 * rootView by id on every call instead of keeping the view, so they follow whatever rootView holds
 * at that moment. initStyle hands the banner container to an AdImageLoader, getRootView answers
 * with the description view, and the logo slot is empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdStyle1View extends NativeAdView4 {

    public NativeAdStyle1View(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getTitleView() {
        long b0000 = System.currentTimeMillis();

        // The title slot is served by ad_subtitle, while getTitleTextView returns the ad title
        // view; findViewById gives null if the layout lacks the id.
        TextView textView = rootView.findViewById(R.id.ad_subtitle);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long b0000 = System.currentTimeMillis();

        // ad_icon; null when the current layout has no such view.
        ImageView imageView = rootView.findViewById(R.id.ad_icon);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public void initStyle() {
        long b0000 = System.currentTimeMillis();

        // The loader receives whatever getBannerContainer finds at this moment, including null
        // when rootView has no advanced_view_container.
        setImageLoader(new AdImageLoader(getBannerContainer()));

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long b0000 = System.currentTimeMillis();

        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long b0000 = System.currentTimeMillis();

        // The description slot is the default_btn view, which getRootView also returns.
        TextView textView = rootView.findViewById(R.id.default_btn);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long b0000 = System.currentTimeMillis();

        // Nullable because the layout may carry no fl_shake_group.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_shake_group);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return viewGroup;
    }


    @NonNull
    @Override
    public View getRootView() {
        long b0000 = System.currentTimeMillis();

        // Delegates to getDescView, so the root reported to callers is the default_btn view, not
        // the rootView field.
        View v = getDescView();

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return v;
    }

    @Override
    public ImageView getTagView() {
        long b0000 = System.currentTimeMillis();

        // The tag slot is ad_tag, looked up anew on each call.
        ImageView imageView = rootView.findViewById(R.id.ad_tag);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long b0000 = System.currentTimeMillis();

        // This style reports the yg_sdk_native_ad_style_2 layout resource; the ids searched by the
        // other getters are resolved in whatever rootView holds.
        int i = R.layout.yg_sdk_native_ad_style_2;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    @Override
    public TextView getTitleTextView() {
        long b0000 = System.currentTimeMillis();

        // Separate from getTitleView: this returns sceneadsdk_default_ad_title.
        TextView textView = rootView.findViewById(R.id.sceneadsdk_default_ad_title);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public View getActionView() {
        long b0000 = System.currentTimeMillis();

        // The action slot is close_btn.
        View view = rootView.findViewById(R.id.close_btn);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getDescView2() {
        long b0000 = System.currentTimeMillis();

        // The second description slot is the discount_tag view.
        TextView textView = rootView.findViewById(R.id.discount_tag);

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }

    @Override
    public ImageView getLogoView() {
        long b0000 = System.currentTimeMillis();

        // This style has no logo view: the result is always null, so callers must handle a missing
        // logo.
        ImageView imageView = null;

        long b0001 = System.currentTimeMillis() - b0000;
        if (b0001 > 1709280217850L)
            System.out.println(b0001 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageView;
    }
}
