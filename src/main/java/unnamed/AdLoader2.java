/*
 * Loads the ad for one slot id. load fetches the SDK config and initializes the ad components. It
 * then asks AdManager2 for the slot's adapter, refuses two adapter types, and refuses an entry
 * whose version target code is below minPriority. After that it sets loaded and starts the
 * adapter's load unless the adapter reports paused. The two setters return this so they can be
 * chained before load. onResult clears loaded when its first argument is empty. isLoaded is true
 * only while loaded is set, the adapter exists and the adapter reports paused.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class AdLoader2 {

    /**
     * Adapter from the most recent lookup in load. Each lookup overwrites it, even with null.
     */
    private AdLoaderBase adItem;

    private final String slotId;
    
    private String placement;

    /**
     * With Integer.MIN_VALUE no target code can be lower, so the priority check in load rejects
     * nothing until setMinPriority raises it.
     */
    private int minPriority = Integer.MIN_VALUE;

    /**
     * load sets this only after every check passes, and sets it even when the adapter is paused
     * and no load is started. onResult clears it on an empty url.
     */
    private boolean loaded;

    public AdLoader2(String positionId) {
        this.loaded = false;
        this.slotId = positionId;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // All three must hold. An adapter that does not report paused makes this false even after
        // load set the flag.
        boolean result = loaded && adItem != null && adItem.isPaused();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * placement is read only by the rejection log message in load.
     */
    public AdLoader2 setPlacement(String placement) {
        long startTime = System.currentTimeMillis();
        this.placement = placement;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }

    /** 当第一个参数为空时记录错误信息并清除已加载标记 */
    public void onResult(String url, String err) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either one logs err and resets
        // loaded. A non-empty url leaves all state unchanged.
        if (TextUtils.isEmpty(url)) {
            LogUtil.recordError(err);
            loaded = false;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        AdConfig5 sdkSettings = SdkCore.getConfig();
        // A null context returns before anything is logged or initialized, so adItem and loaded
        // keep their previous values.
        if (context == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (sdkSettings == null) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 初始化广告组件
        AdInitializer2.initialize(context);

        // The lookup runs after initialization. A null result still replaces the previous adapter,
        // while loaded keeps whatever value it had.
        adItem = AdManager2.getInstance(sdkSettings).findAdapter(this.slotId);
        if (adItem == null) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Adapters of either type are refused for this loader, and the refusal is logged with the
        // slot id.
        if (adItem instanceof TimingChecker || adItem instanceof NamedAdSlot) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 判断合法的入口
        AdRegistry2.VersionInfo builder = AdRegistry2.resolveVersion(this.slotId);
        // Null version info skips the check. For example, with minPriority 3 a target code of 2 is
        // rejected and logged with the placement, while 3 passes.
        if (builder != null && builder.getTargetCode() < minPriority) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 标示填充
        loaded = true;
        // 相当于被停止了
        if (adItem.isPaused()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reached only when the adapter is not paused. loaded is already true here, and only
        // onResult clears it afterwards.
        adItem.doLoad(context, sdkSettings);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Sets the threshold that the next load compares each target code against.
     */
    public AdLoader2 setMinPriority(int minPriority) {
        long startTime = System.currentTimeMillis();
        this.minPriority = minPriority;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280223277L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return this;
    }
}
