/*
 * Collects stat events in a StatHandler queue and asks it to check its contents on a 15 second
 * timer. Each constructor call, logEvent or onStateChanged call requests a delayed run through the
 * handler. The volatile scheduled flag merges requests made while a run is pending into that one
 * run. run clears the flag and posts a full check. cancel removes the pending run and drops the
 * handler.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 统计事件批处理，定时刷新
 * </pre>
 */
public final class EventBatcher implements JsonEventSink, Runnable, StateListener2 {

    /**
     * The delay between a schedule request and the run that posts the full check, 15 seconds, or
     * 15000 ms.
     */
    private static final long flushIntervalMillis = TimeUnit.SECONDS.toMillis(15L);

    private static final int batchSize = 20;

    private Handler handler;
    private final StatHandler eventQueue;
    /**
     * True from the moment a run is posted until run starts. While it is set, onStateChanged posts
     * nothing more.
     */
    private volatile boolean scheduled;

    public EventBatcher(JsonCallback2 sender) {
        eventQueue = new StatHandler(sender, this);
        handler = StatJsonUtils.createDefaultHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Init goes to the queue before the first check, which gets 1. After that, the first 15
        // second run is requested.
        eventQueue.postInit();
        eventQueue.postCheck(1);
        onStateChanged(1);
    }

    /**
     * Posts a full check at once, leaving any pending delayed run and the scheduled flag
     * untouched.
     */
    @Override
    public void flush() {
        long startTime = System.currentTimeMillis();
        eventQueue.postCheckAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * state is only logged, and every value takes the same path. The constructor passes 1 and
     * logEvent passes 3. A call while scheduled is true returns without posting again, so ten
     * logEvent calls within 15 s share one run.
     */
    @Override
    public void onStateChanged(int state) {
        long startTime = System.currentTimeMillis();
        StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        if (scheduled) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217945L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;
        StatJsonUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        handler.postDelayed(this, flushIntervalMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the raw JSON without calling onStateChanged, so it requests no delayed run of its own.
     */
    public void enqueue(JSONObject event) {
        long startTime = System.currentTimeMillis();
        eventQueue.postJson(event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only while a run is pending: it drops that run and nulls handler but leaves scheduled
     * true. Later onStateChanged calls then return early and never reach the null handler.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();
        if (scheduled) {
            Handler handler = this.handler;
            if (handler != null) {
                handler.removeCallbacks(this);
                this.handler = null;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String eventType, JSONObject eventProperties) {
        long startTime = System.currentTimeMillis();
        eventQueue.postStat(eventType, eventProperties);
        // Each logged stat is followed by a check given batchSize 20, and then a delayed run is
        // requested.
        eventQueue.postCheck(batchSize);
        onStateChanged(3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * scheduled is cleared before the check. Any request made from here on posts a fresh delayed
     * run.
     */
    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        scheduled = false;
        eventQueue.postCheckAll();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217945L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
