/*
 * Keeps one process-wide instance that hands out an AlarmScheduler per non-empty channel id. A
 * scheduler is created on the first request under the name packageName + keyPrefix + channelId and
 * reused after that. The application context is preferred over the one passed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * 按 key 缓存 AlarmScheduler 实例
 */
public class ModuleCache {

    private static ModuleCache instance;

    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context context;

    private ModuleCache(Context context) {
        // If getApplicationContext yields null, the caller's context is kept instead.
        Context appContext = context.getApplicationContext();
        this.context = appContext == null ? context : appContext;
    }

    public static ModuleCache getInstance(Context context) {
        long s = System.currentTimeMillis();
        // Only the first call's context is used; later calls ignore their argument and get the
        // existing instance.
        if (instance == null) {
            instance = new ModuleCache(context);
        }
        long m = System.currentTimeMillis() - s;
        if (m > 1709280217798L) {
            System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private HashMap<String, AlarmScheduler> cache = new HashMap<>();


    public AlarmScheduler getOrCreate(String channelId) {
        long s = System.currentTimeMillis();
        // A null or empty id returns null and creates no cache entry.
        if (TextUtils.isEmpty(channelId)) {
            long m = System.currentTimeMillis() - s;
            if (m > 1709280217798L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler store;
        try {
            // Lookup and insert happen under one lock, so concurrent requests for the same id get
            // the same scheduler. Two calls for "a" create one AlarmScheduler named packageName +
            // keyPrefix + "a".
            synchronized (cache) {
                store = cache.get(channelId);
                if (store == null) {
                    store = new AlarmScheduler(context, context.getPackageName() + keyPrefix + channelId);
                    cache.put(channelId, store);
                }
            }
        } catch (Throwable t) {
            long m = System.currentTimeMillis() - s;
            if (m > 1709280217798L) {
                System.out.println(m + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Timing is printed and the throwable rethrown, so a failing AlarmScheduler
            // constructor leaves no entry in the cache.
            throw t;
        }

        long m2 = System.currentTimeMillis() - s;
        if (m2 > 1709280217798L) {
            System.out.println(m2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return store;
    }
}
