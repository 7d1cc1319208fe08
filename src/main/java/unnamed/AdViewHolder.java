/*
 * Describes a custom native-ad container. An implementation supplies a layout resource and a root
 * view, then hands out the text and image views inside it so a renderer can fill them. It also
 * accepts display flags such as close-button visibility and highlighting. BannerAdViewHolder
 * returns null for several of these views, so callers must allow for null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

/**
 * 关于自定义 广告容器 样式
 */
public interface AdViewHolder extends INativeAdView {

    @NonNull
    View getRootView();

    @LayoutRes
    int getLayoutId();

    Context getContext();

    ViewGroup getBannerContainer();


    /**
     * 标题
     */
    TextView getTitleView();


    /**
     * 内容
     */
    TextView getDescView();


    /**
     * 图标
     */
    ImageView getIconView();


    /**
     * logo
     */
    ImageView getLogoView();


    /**
     * 标签
     */
    ImageView getTagView();


    /**
     * 交互
     */
    View getActionView();

    @Deprecated
    void setDeprecatedFlag(boolean isDeprecated);

    void setShowClose(boolean show);

    void setHighlighted(boolean highlighted);

    <T extends ViewGroup> T getContainer();

    TextView getTitleTextView();

    /**
     * The renderer's type parameter is left open, so a NativeAdRenderer of any type can be bound
     * to the holder.
     */
    void setNativeDate(NativeAdRenderer<?> renderer);


}
