/*
 * Process-wide holder of keyed cache items and a bounded event queue that a background
 * EventUploadWorker drains. The constructor starts the worker and gives it the shared queue and
 * stop flag. enqueue accepts data only when putCacheItem has already registered a cache item for
 * that key, so items must be put first. Once the stop flag is set, puts and enqueues are dropped
 * without error.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** 事件缓存管理器 */
public final class EventCacheManager {

    private static EventCacheManager instance;

    private final Context context;
    private final Map<String, CachedItem> cacheMap;
    private final EventUploadWorker worker;
    private final AtomicBoolean stopped = new AtomicBoolean(false);
    private final LinkedList<QueuedEvent> queue = new LinkedList<>();

    private EventCacheManager(Context context) {
        this.context = context.getApplicationContext();
        this.cacheMap = new ConcurrentHashMap<>();
        this.worker = new EventUploadWorker(this.context, this, queue, stopped);
        this.worker.start();
    }

    /** 获取单例实例 */
    public static EventCacheManager getInstance(Context context) {
        // Double-checked locking: the context is used only by the first call, and later calls
        // return the existing instance whatever context they pass.
        if (instance == null) {
            synchronized (EventCacheManager.class) {
                if (instance == null) {
                    instance = new EventCacheManager(context);
                }
            }
        }
        return instance;
    }

    /** 获取缓存映射 */
    public Map<String, CachedItem> getCacheMap() {
        return cacheMap;
    }

    /** 入队事件 */
    public boolean enqueue(String key, byte[] data) {
        if (isStopped() || data == null || data.length <= 0) return false;
        CachedItem item = getCacheItem(key);
        if (item == null) return false;
        synchronized (queue) {
            // The stop flag is checked again under the queue lock because it may have changed
            // after the unlocked check above.
            if (stopped.get()) return false;
            // Caps the queue at 2000 entries by dropping the oldest: with 2000 queued, one is
            // polled and the new event brings the count back to 2000.
            if (queue.size() >= 2000) queue.poll();
            boolean added = queue.add(new QueuedEvent(key, data));
            worker.wakeUp();
            return added;
        }
    }

    /** 添加缓存项 */
    public void putCacheItem(String key, CachedItem item) {
        if (isStopped() || item == null) return;
        cacheMap.put(key, item);
    }

    /** 判断是否已停止 */
    public boolean isStopped() {
        return stopped.get();
    }

    /** 获取缓存项 */
    public CachedItem getCacheItem(String key) {
        return cacheMap.get(key);
    }

    public static void logDebug(String tag, String msg) {}

    public static void logInfo(String msg) {}
}
