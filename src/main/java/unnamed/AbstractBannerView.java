/*
 * Base class for banner ad views that style their text and images. The constructor runs initViews,
 * which wraps the view from getTextView in a ProgressTextUpdater and stores it as the callback;
 * setTextColor then forwards each colour value to that callback. initStyle builds an AdImageLoader
 * over the banner container and applies getImageStyle only when it is non-zero. setNativeDate
 * passes straight to the parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

/**
 * 有渲染功能的基本View实现
 *
 */
public abstract class AbstractBannerView extends NativeAdRender implements TextStyleable {

    /**
     * Callback that receives colour values; it stays null when getTextView returned null, and then
     * setTextColor does nothing.
     */
    private IntCallback listener2;

    public AbstractBannerView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        // initViews runs inside the constructor, so any override it reaches, such as getTextView,
        // executes before a subclass's own field initialisers have run.
        initViews();
    }

    /**
     * 初始化图片加载类
     */
    @Override
    public void initStyle() {
        long startTimes = System.currentTimeMillis();
        AdImageLoader imageLoader = new AdImageLoader(getBannerContainer());
        int style = getImageStyle();
        // Zero, the value getImageStyle returns here, leaves the loader's default style unchanged;
        // a subclass overrides getImageStyle to choose a style.
        if (style != 0) {
            imageLoader.setImageStyle(style);
        }
        setImageLoader(imageLoader);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @ImageStyle
    public int getImageStyle() {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero means no explicit style, which initStyle treats as "don't set one".
        return 0;
    }


    public void initViews() {
        long startTimes = System.currentTimeMillis();
        TextView tv = getTextView();
        if (tv != null) {
            // Without a text view no callback is installed, so later colour changes are ignored
            // instead of failing.
            setListener(new ProgressTextUpdater(tv));
        }
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 监听Text内容
     */
    public void setListener(IntCallback callback) {
        long startTimes = System.currentTimeMillis();
        listener2 = callback;
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTextColor(int color) {
        long startTimes = System.currentTimeMillis();
        if (listener2 != null) {
            // The null check drops colour calls when no text view existed at construction.
            listener2.onResult(color);
        }
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setDeprecatedFlag(boolean hasDeprecatedFlag) {
        long startTimes = System.currentTimeMillis();
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(NativeAdRenderer<?> adItem) {
        long startTimes = System.currentTimeMillis();
        super.setNativeDate(adItem);
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217838L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
