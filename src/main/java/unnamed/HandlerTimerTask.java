package unnamed;

import android.os.Handler;

/**
 * A task for a handler, first due after a delay; it may post itself again (repost), e.g. after its period.
 */
public abstract class HandlerTimerTask implements Runnable {

    private final Handler handler;
    private final long delay;
    private final long period;

    public HandlerTimerTask(Handler handler, long delay, long period) {
        this.handler = handler;
        this.delay = delay;
        this.period = period;
    }

    public void repost(long delayMillis) {
        // Removing first keeps at most one pending post of this task on the handler.
        handler.removeCallbacks(this);
        handler.postDelayed(this, delayMillis);
    }

    /**
     * The period is only stored here. A subclass applies it by calling repost.
     */
    public long getPeriod() {
        return period;
    }
}
