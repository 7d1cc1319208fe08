/*
 * Base class whose ad event callbacks all have empty bodies, so a subclass overrides only the
 * events it cares about and inherits no-ops for the rest; onCancel is marked deprecated.
 */
package unnamed;

/**
 * 广告事件监听器适配器，可以选择重写部分方法
 */
public class AdEventListenerAdapter {

    public void onEvent(AdError2 adError2)  {

    }

    public void onStart() {
    }

    public void onRetry() {
    }

    public void onError() {
    }

    public void onTimeout() {
    }

    @Deprecated
    public void onCancel() {
    }

    public void onComplete() {
    }

    public void onFinish() {
    }


    public void onPause() {
    }

    public void onResume() {
    }

    public void onMessage(String message) {
    }

    public void onStop() {
    }

    public void onShow() {
    }
}
