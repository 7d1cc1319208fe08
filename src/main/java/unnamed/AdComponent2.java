/*
 * Wraps one ad request and declares the lifecycle that a concrete ad implements: start,
 * asynchronous loading, showing, pausing, resuming, stopping, cancelling and destroying. The
 * non-abstract methods are alternative names that forward to those abstract ones. Forms that take
 * no activity pass whatever activity the request holds, which attach sets. All behaviour therefore
 * lives in the subclass, and the request object is shared by every call.
 */
package unnamed;

import android.app.Activity;

/**
 * 业务方持有的一个广告位广告：按请求加载、展示、暂停与销毁，事件交给请求里的监听器。
 * 由 {@link AdComponent} 实现；其余方法是业务调用的便捷形式。
 */
public abstract class AdComponent2 {

    private final AdRequest2 request;

    public AdComponent2(AdRequest2 request) {
        this.request = request;
    }

    public AdRequest2 getRequest() {
        return request;
    }

    public AdRequest2 getAdRequest() {
        return request;
    }

    public abstract void start(Activity activity);

    public abstract void loadAsync();

    public abstract void show(Activity activity, AdRequest2 adRequest);

    public abstract void showAsync();

    public abstract boolean isReady();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void cancel();

    public abstract void destroy(Activity activity);

    public abstract AdInfo2 getAdInfo();

    /**
     * 加载前的准备，默认无事可做。
     */
    public void prepare() {
    }

    /**
     * 展示前的准备，默认无事可做。
     */
    public void beforeShow() {
    }

    public void load() {
        // load and refresh both call start with the request's activity, so the two behave the
        // same.
        start(request.getActivity());
    }

    public void preload() {
        loadAsync();
    }

    public void refresh() {
        start(request.getActivity());
    }

    public void show(Activity activity) {
        // Both show overloads that take an activity pass the component's own request, not a new
        // one.
        show(activity, request);
    }

    public void showOnActivity(Activity activity) {
        show(activity, request);
    }

    public void show() {
        showAsync();
    }

    public void attach(Activity activity) {
        // Replaces the activity stored in the shared request; later load, refresh and destroy
        // calls pass it on.
        request.setActivity(activity);
    }

    public void hide() {
        stop();
    }

    public void close() {
        cancel();
    }

    public void destroy() {
        destroy(request.getActivity());
    }

    public void setListener(AdEventListenerAdapter listener) {
        // setListener and setCallback both overwrite the request's single listener, so the last
        // call wins.
        request.setListener(listener);
    }

    public void setCallback(AdEventListenerAdapter listener) {
        request.setListener(listener);
    }

    public String getSourceInfo() {
        AdInfo2 info = getAdInfo();
        // Null while getAdInfo has no info yet; otherwise the info's subtitle.
        return info != null ? info.getSubtitle() : null;
    }
}
