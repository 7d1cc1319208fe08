/*
 * Wraps an ad object of type T and turns its lifecycle events (load, exposure, click, close) into
 * callbacks on an optional AdEventListener, each handed to ThreadUtils2.runOnMainThread.
 * Subclasses supply loading and ad content through the abstract getters, while the text getters,
 * bindView and onRenderViews default to returning null or doing nothing. Rendering happens in two
 * steps: renderAd binds the view, then posts finishRender 200 ms later on a main-looper Handler,
 * which calls renderViews. renderViews uses the rendered flag so that onRenderViews runs at most
 * once per instance.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信息流广告渲染基类
 */
public abstract class NativeAdRenderer<T> {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public AdEventListener adListener;
    public List<String> imageUrls;

    public Handler mainHandler;
    /**
     * Stored as given and never read in this class, so only subclasses use it.
     */
    public T adObject;//每个平台SDK获取的对象
    /**
     * False at construction and set to true by the first renderViews call. Nothing in this class
     * clears it.
     */
    private boolean rendered;

    /**
     * Written only by setAdData and not read in this class.
     */
    public AdViewHolder adData;

    /**
     * The listener may be null, because every notify method checks for null and then drops the
     * event. mainHandler is bound to the main looper, so the delayed finishRender runs on the main
     * thread whatever thread calls renderAd.
     */
    public NativeAdRenderer(T obj, @Nullable AdEventListener listener) {
        adObject = obj;
        setAdListener(listener);
        mainHandler = new Handler(Looper.getMainLooper());
        rendered = false;
    }


    /**
     * 用户点击
     */
    public void onAdClick2() {
        long s = System.currentTimeMillis();
        // The click is not delivered directly but passed as a method reference to
        // ThreadUtils2.runOnMainThread, with the false flag forwarded unchanged.
        ThreadUtils2.runOnMainThread(NativeAdRenderer.this::notifyAdClicked, false);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告曝光
     */
    public void onExposure(AdError2 testInfo) {
        long s = System.currentTimeMillis();
        // The lambda captures testInfo so that dispatchExposure gets the same object when the
        // runnable runs.
        ThreadUtils2.runOnMainThread(() -> NativeAdRenderer.this.dispatchExposure(testInfo), false);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告关闭
     */
    public void onAdCloseAsync() {
        long s = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(NativeAdRenderer.this::notifyAdClosed, false);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告加载完成
     */
    public void onAdLoaded() {
        long s = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(NativeAdRenderer.this::notifyAdLoaded, false);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置广告关联的数据
     */
    public void setAdData(AdViewHolder adData) {
        long s = System.currentTimeMillis();
        this.adData = adData;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载广告
     */
    public abstract void loadAd();

    /**
     * 分发曝光事件
     */
    private void dispatchExposure(AdError2 testInfo) {
        long s = System.currentTimeMillis();
        if (adListener != null) {
            // A listener that also implements AdEventCallback receives onAdFailed2(testInfo)
            // instead of onAdExposed. A plain AdEventListener receives onAdExposed() and testInfo
            // is ignored, so the two are exclusive and a single exposure triggers exactly one of
            // them.
            if (adListener instanceof AdEventCallback) {
                (((AdEventCallback) adListener)).onAdFailed2(testInfo);
            } else {
                adListener.onAdExposed();
            }
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A load event reaches the listener as onAdPrepared.
     */
    private void notifyAdLoaded() {
        long s = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdPrepared();
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClosed() {
        long s = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdClicked() {
        long s = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回广告标题，默认为null
     */
    public String getAdTitle() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Subclasses override this, getAdBody, getAdDescription and getAdType to supply real text;
        // the base versions always return null.
        return null;
    }

    /**
     * 返回广告内容，默认为null
     */
    public String getAdBody() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回广告描述，默认为null
     */
    public String getAdDescription() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 返回icon资源ID
     */
    @DrawableRes
    public abstract int getIconRes();

    /**
     * toJson calls this together with getCategory, getPackageName, getImageList and getClickUrl,
     * so all five run on every toJson call.
     */
    public abstract String getImageUrl();

    public abstract List<String> getImageList();

    public abstract String getPackageName();

    public abstract String getClickUrl();

    public abstract String getLandingUrl();

    public abstract String getButtonText();

    /**
     * 返回广告类型，默认为null
     */
    public String getAdType() {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract boolean isVideoAd();

    public abstract View getAdView();

    public abstract String getCategory();

    @Nullable
    public AdEventListener getAdListener() {
        long s = System.currentTimeMillis();
        AdEventListener listener = adListener;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The notify methods read the field when they run, not when the event is posted. A listener
     * replaced before a posted runnable executes therefore gets the event, and setting null
     * silences any pending ones.
     */
    public void setAdListener(AdEventListener listener) {
        long s = System.currentTimeMillis();
        adListener = listener;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定广告视图，默认不做处理
     */
    public void bindView(@NonNull ViewGroup container, @NonNull View childView) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渲染可点击的视图，默认不做处理
     */
    public void onRenderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long s = System.currentTimeMillis();
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * bindView runs at once on the caller's thread, and the clickable-view step is deferred by 200
     * ms. If renderViews is called directly within that window, its
     * removeCallbacksAndMessages(null) cancels the pending finishRender. For example, renderAd at
     * 0 ms followed by renderViews at 50 ms means finishRender never runs.
     */
    public void renderAd(@NonNull ViewGroup container, @NonNull View childView) {
        long s = System.currentTimeMillis();
        bindView(container, childView);
        mainHandler.postDelayed(() -> finishRender(childView, container), 200L);
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The clickable list holds only childView, so through this path the whole child view is the
     * single clickable view.
     */
    private void finishRender(View childView, ViewGroup container) {
        long s = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(childView);
        renderViews(container, clickableViews);
        LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long s = System.currentTimeMillis();
        // Clearing with a null token removes every pending callback and message on mainHandler,
        // not just finishRender. This happens on every call, including ones that then only log.
        mainHandler.removeCallbacksAndMessages(null);
        // Only the first call reaches onRenderViews. Later calls, whether from finishRender or
        // direct, just log a warning.
        if (!rendered) {
            rendered = true;
            onRenderViews(container, clickableViews);
        } else {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the tag_native_render id constant from the app's R class.
     */
    public int getNativeRenderTag() {
        long s = System.currentTimeMillis();
        int tag = R.id.tag_native_render;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Always returns null in this class.
     */
    public ViewGroup findAdContainer(ViewGroup container) {
        long s = System.currentTimeMillis();
        ViewGroup second = null;
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return second;
    }

    public JSONObject toJson() {
        long s = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        // A JSONException from put is swallowed, so the object is returned holding whatever keys
        // were added before the failure. The image list is put as the List object returned by
        // getImageList.
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCategory());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPackageName());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageList());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getClickUrl());
        } catch (JSONException ignored) {
        }
        long e = System.currentTimeMillis();
        long t = e - s;
        if (t > 1709280217637L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
