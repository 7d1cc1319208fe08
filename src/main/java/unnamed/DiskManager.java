/*
 * Keeps a process-wide counter and a loading flag, both read from an MMKV store when the single
 * instance is built and written back when they change. incrementCounter bumps the counter and
 * persists the new value. requestLoad sends one analytics request only when the flag is clear. It
 * raises the flag in memory first, so repeat calls return early. The success callback raises and
 * persists the flag through setLoading, and the error callback clears it in memory only, so a
 * later call can retry. After a success the flag stays raised until setLoading(false) is called.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class DiskManager {
    private static final String KEY_SHOWN = StringDecoder.decode(new byte[] {}, new byte[] {});
    private static final String flagKey = StringDecoder.decode(new byte[] {}, new byte[] {});
    /**
     * Running count, persisted under KEY_SHOWN on each increment; being atomic, concurrent
     * increments are not lost in memory.
     */
    private final AtomicLong counter;
    /**
     * True while a request is pending or after one succeeded; it stops requestLoad from sending
     * again.
     */
    private final AtomicBoolean loading;

    /**
     * Holder idiom: the JVM builds INSTANCE once, on first use of this nested class, so no
     * explicit locking is needed.
     */
    public static class InstanceHolder {
        private static final DiskManager INSTANCE = new DiskManager();

        public static DiskManager getInstance() {
            long _start = System.currentTimeMillis();
            DiskManager diskManager = INSTANCE;
            long elapsed = System.currentTimeMillis() - _start;
            if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return diskManager;
        }

        private InstanceHolder() {
        }
    }

    private DiskManager() {
        this.counter = new AtomicLong(0);
        this.loading = new AtomicBoolean(false);
        // A missing entry reads as 0 and false, so a fresh store starts with nothing counted and
        // no load in progress.
        MMKV store = StoreProvider.openStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
        this.counter.set(store.decodeLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L));
        this.loading.set(store.decodeBool(StringDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /**
     * Clears the flag in memory only, without persisting it, so the next requestLoad in this
     * process can try again.
     */
    private void onRequestError(VolleyError error) {
        long _start = System.currentTimeMillis();
        this.loading.set(false);
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static DiskManager getInstance() {
        long _start = System.currentTimeMillis();
        DiskManager diskManager = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return diskManager;
    }

    public long getCounter() {
        long _start = System.currentTimeMillis();
        LogUtils2.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + this.counter);
        long j = this.counter.get();
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return j;
    }

    public boolean isLoading() {
        long _start = System.currentTimeMillis();
        boolean z = this.loading.get();
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return z;
    }

    public void requestLoad() {
        long _start = System.currentTimeMillis();
        if (!getInstance().isLoading()) {
            // Raised before the request is sent, so calls that arrive while it is pending return
            // early; it is not persisted until success.
            this.loading.set(true);
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                // Success persists the raised flag via setLoading(true); failure goes to
                // onRequestError, which clears it.
                AnalyticsReporter.getInstance().requestData(jSONObject, response -> {
                    long lambdaStart = System.currentTimeMillis();
                    getInstance().setLoading(true);
                    long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                    if (lambdaElapsed > 1709280217717L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }, error -> onRequestError(error));
            } catch (JSONException e) {
                // The checked JSONException is rethrown unchecked, so callers of requestLoad need
                // no handler.
                RuntimeException runtimeException = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - _start;
                if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                throw runtimeException;
            }
        }
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Updates memory first, then writes the same value under flagKey so the store keeps it.
     */
    public void setLoading(boolean z) {
        long _start = System.currentTimeMillis();
        this.loading.set(z);
        MMKV store = StoreProvider.openStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.encode(flagKey, z);
        LogUtils2.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * incrementAndGet returns the new value, so the persisted number is the one this call
     * produced; for example, a count of 4 becomes 5, and 5 is written under KEY_SHOWN.
     */
    public void incrementCounter() {
        long _start = System.currentTimeMillis();
        long now = this.counter.incrementAndGet();
        MMKV store = StoreProvider.openStore(StringDecoder.decode(new byte[] {}, new byte[] {}));
        store.encode(KEY_SHOWN, now);
        LogUtils2.debugChunked(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + now);
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217717L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
