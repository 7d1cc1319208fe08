/*
 * Counts loads whose loader reports STATE_6 or STATE_4, and keeps the total in an MMKV store so it
 * persists across runs. The constructor reads the stored value, which is 0 when absent. Each
 * counted load increments it under the write lock, logs the request id and new total, passes the
 * total to the callback's onError and writes it back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class PersistentAdCounter implements AdSource {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store;
    private int count;

    public PersistentAdCounter() {
        this.store = MmkvHelper.getKvStore(storeName);
        this.count = store.getInt(countKey, 0);
    }

    /**
     * Ignored; load uses the callback passed with each call.
     */
    @Override public void setCallback(Callback2 dsp) {}

    @Override
    public void load(AdLoader loader, Callback2 dsp) {
        if (loader == null) return;
        int stat = loader.getStatus();
        if (stat == AdStateCodes.STATE_6 || stat == AdStateCodes.STATE_4) {
            lock.writeLock().lock();
            try {
                count += 1;
                String reqId = loader.getRequestId();
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + reqId);
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                dsp.onError(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
    }

    /**
     * Fixed at 5, independent of the count.
     */
    @Override public int getPrice() { return 5; }
}
