/*
 * Process-wide singleton that passes two one-shot values between parts of the app: a pending (url,
 * holder class) target and a close listener. Each getter returns its stored value and clears it,
 * so only the first reader gets it, and later reads return null until it is set again. Setters
 * overwrite any value not yet read. The instance is created lazily with double-checked locking.
 */
package unnamed;

import android.util.Pair;

public class SplashState {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built object.
     */
    private static volatile SplashState instance;
    private Pair<String, Class<? extends WebViewHolder>> pendingTarget;
    private OnCloseListener splashAd;

    public static SplashState getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (SplashState.class) {
                    if (instance == null) {
                        instance = new SplashState();
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217769L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        SplashState splashState = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashState;
    }

    public void setPendingTarget(String url, Class<? extends WebViewHolder> holderClass) {
        long start = System.currentTimeMillis();
        // Replaces any target still waiting, and the earlier one is lost without notice.
        this.pendingTarget = new Pair<>(url, holderClass);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewHolder>> getPendingTarget() {
        long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> pair = this.pendingTarget;
        // Cleared on read, so a second getPendingTarget returns null until setPendingTarget runs
        // again.
        this.pendingTarget = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void setSplashAd(OnCloseListener onCloseListener) {
        long start = System.currentTimeMillis();
        this.splashAd = onCloseListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener getSplashAd() {
        long start = System.currentTimeMillis();
        OnCloseListener onCloseListener = this.splashAd;
        // Same read-once rule: the listener is handed out a single time and the slot is emptied.
        this.splashAd = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217769L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return onCloseListener;
    }
}
