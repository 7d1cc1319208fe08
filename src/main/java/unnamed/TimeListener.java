/*
 * Callback handed a time in milliseconds when a timed event fires.
 */
package unnamed;

/**
 * 定时回调
 */
public interface TimeListener {
    void onTimeEvent(long timeMillis);
}
