/*
 * Binds the views of one native ad layout to the roles its parent class NativeAdView4 asks for.
 * getLayoutId names the layout resource, and each view getter looks its child up by id in the
 * inherited rootView, so those getters only give views once rootView holds that layout. initStyle
 * wires an AdImageLoader to the image container that getBannerContainer finds. A role this layout
 * does not fill returns null, as getLogoView does.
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

public class NativeAdStyle5View extends NativeAdView4 {

    /**
     * Hands both arguments unchanged to NativeAdView4; this class keeps no fields of its own, so
     * every lookup below goes through the inherited rootView.
     */
    public NativeAdStyle5View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        // findViewById searches rootView and its descendants and returns null when no view carries
        // the id, so a layout without tv_ad_title gives a null title.
        TextView result = rootView.findViewById(R.id.tv_ad_title);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_ad_icon);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public void initStyle() {
        long start = System.currentTimeMillis();
        // The loader is built around the container from getBannerContainer, so rootView must
        // already hold the inflated layout; if fl_ad_img is absent, the loader is given null.
        setImageLoader(new AdImageLoader(getBannerContainer()));
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_ad_img);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result = rootView.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootView.findViewById(R.id.fl_shake_group);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    @NonNull
    public View getRootView() {
        long start = System.currentTimeMillis();
        View result = rootView.findViewById(R.id.tv_ad_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView result = rootView.findViewById(R.id.iv_tag);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        // This getter does not touch rootView, so it can be called before rootView is set.
        return R.layout.yg_sdk_native_ad_style_5;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // This reads tv_ad_icon_name, a different view from the tv_ad_title that getTitleView
        // returns.
        TextView result = rootView.findViewById(R.id.tv_ad_icon_name);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        // This style has no logo view, so callers get null here and have to check for it.
        return null;
    }

    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // In this layout the action role is filled by the close_btn view.
        View result = rootView.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis();
        if (end - start > 1709280217854L) System.out.println(end - start + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }
}
