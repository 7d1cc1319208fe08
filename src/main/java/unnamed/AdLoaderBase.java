/*
 * Base class for an ad source: subclasses supply the platform name and a doLoad step, and loadAd
 * wraps doLoad and reports to an optional callback. A volatile paused flag is set by pause,
 * cleared by resume and read by isPaused. Most other hooks are overridable defaults that return
 * constants: no placement id, error code 0, not ready. A run of identity getters all return the
 * platform name.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * 广告源（平台）基类：各 SDK 的初始化与状态。
 */
public abstract class AdLoaderBase {
    public abstract String getPlatformName();

    /**
     * volatile so a change made by pause or resume on one thread is visible to isPaused on another
     * without locking.
     */
    private volatile boolean paused;
    /**
     * Public mutable field that is true by default.
     */
    public boolean enabled = true;

    /**
     * Logs a warning whose text begins with the subclass's platform name.
     */
    public void reportResult(boolean result) {
        long start = System.currentTimeMillis();
        LogUtils2.warn(null, this.getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default lifecycle hook that does nothing; subclasses override it to react.
     */
    public void onActivityStarted(Activity activity) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean isPaused = this.paused;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isPaused;
    }

    /**
     * The base class has no placement id, so it returns null.
     */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    public void setParam(String param) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same value as getPlatformName, read through the abstract getter so each
     * subclass's own name is used.
     */
    public String getPlatformCode() {
        long start = System.currentTimeMillis();
        String platformName = this.getPlatformName();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return platformName;
    }

    /**
     * Deprecated default that returns false for any value.
     */
    @Deprecated
    public boolean isAvailable(int value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Default error code is 0.
     */
    public int getErrorCode() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Default is false, so a subclass that does not override this is never reported ready.
     */
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Only sets the flag; nothing is cancelled or stopped here.
     */
    public void pause() {
        long start = System.currentTimeMillis();
        this.paused = true;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long start = System.currentTimeMillis();
        this.paused = false;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deprecated default that returns true for any value.
     */
    @Deprecated
    public boolean isValid(int value) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Subclass hook that performs the actual SDK load; loadAd calls it synchronously on the
     * caller's thread.
     */
    public abstract void doLoad(Context context, AdConfig5 config);

    /**
     * The callback runs on the calling thread right after doLoad returns, with success true and a
     * null message. If doLoad throws, the exception propagates and the callback is not called. A
     * null callback is skipped.
     */
    public void loadAd(Context context, AdConfig5 p_config, AdLoaderBase.Callback2 p_callback) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoad(context, p_config);
        if (p_callback != null) {
            p_callback.onResult(true, null);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217718L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告源的名字即平台名；调用方以下列名字取用。
     */
    public String getName() {
        return getPlatformName();
    }

    public String getSourceName() {
        return getPlatformName();
    }

    public String getSourceType() {
        return getPlatformName();
    }

    public String getSourceKey() {
        return getPlatformName();
    }

    public String getKey() {
        return getPlatformName();
    }

    public String getId() {
        return getPlatformName();
    }

    public String getSourceId() {
        return getPlatformName();
    }

    public String getRawValue() {
        return getPlatformName();
    }

    public String getDescription() {
        return getPlatformName();
    }

    /**
     * Completion callback for loadAd: a success flag plus an optional message.
     */
    public interface Callback2 {
        void onResult(boolean success, String message);
    }

}
