/*
 * Mutable parameter bag for a single ad request, filled through setters and then read back.
 * Several accessors are aliases over one field: the callback, listener and adListener setters
 * share callback, and the slot, position and placement setters share placementId. getContext falls
 * back to the activity when no context was set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

/**
 * 一次广告请求的参数：广告位、页面、容器、样式与事件监听。
 */
public class AdRequest2 {
    private boolean ready = false;
    private Context context;
    private String source;
    /**
     * Starts as an empty string rather than null, so getTitle returns null only after
     * setTitle(null).
     */
    private String title = "";
    private ViewGroup container;
    private AdEventListenerAdapter callback;
    private AdViewConfig controller;
    private boolean refreshable = false;
    private Activity activity;
    private String placementId;
    private boolean flag2Enabled;
    private boolean autoLoad;

    public boolean getReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public Context getContext() {
        // An explicit context wins; otherwise the activity, which is itself a Context, is used;
        // the result is null if neither was set.
        return context != null ? context : activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public AdEventListenerAdapter getCallback() {
        return callback;
    }

    public void setCallback(AdEventListenerAdapter callback) {
        this.callback = callback;
    }

    /**
     * 广告事件监听，与 {@link #getCallback()} 为同一个。
     */
    public AdEventListenerAdapter getListener() {
        return callback;
    }

    public void setListener(AdEventListenerAdapter listener) {
        this.callback = listener;
    }

    /**
     * Third setter for the same callback field; whichever of setCallback, setListener or
     * setAdListener runs last wins.
     */
    public void setAdListener(AdEventListenerAdapter listener) {
        this.callback = listener;
    }

    public AdViewConfig getController() {
        return controller;
    }

    public void setController(AdViewConfig controller) {
        this.controller = controller;
    }

    /**
     * 自渲染样式配置，与 {@link #getController()} 为同一个。
     */
    public AdViewConfig getViewConfig() {
        return controller;
    }

    public boolean getRefreshable() {
        return refreshable;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 广告位 id；setSlotId / setPosition 设置的也是它。
     */
    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getSlotId() {
        return placementId;
    }

    /**
     * Overwrites the same field as setPlacementId and setPosition, so the last call of the three
     * wins.
     */
    public void setSlotId(String slotId) {
        this.placementId = slotId;
    }

    public String getPosition() {
        return placementId;
    }

    public void setPosition(String position) {
        this.placementId = position;
    }

    public boolean isFlag2Enabled() {
        return flag2Enabled;
    }

    public void setFlag2Enabled(boolean flag2Enabled) {
        this.flag2Enabled = flag2Enabled;
    }

    public void setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
    }
}
