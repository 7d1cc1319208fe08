/*
 * Keeps a running count of ad shows, a running eCPM sum and a derived value held in
 * accumulativeArpu, and saves all three as one JSON string in an MMKV store. The constructor
 * restores them from the store and falls back to zero. load hands the loader's position id and
 * eCPM to requestEcpmUpdate. That method drops the update when the user service timestamp is more
 * than 24 hours old; otherwise it asks AdStatsManager for an eCPM and passes the result to
 * recordAdShow. recordAdShow updates the three values under the write lock, reports a changed
 * derived value through the callback's onError and writes the state back.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 累计收益 及 收益显示数量 管理器
 */
public class AccumulativeEcpmTracker implements AdSource {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    /**
     * Number of recorded ad shows, restored from storage and raised by one on each recordAdShow
     * call.
     */
    private int currentAdShowCount;
    /**
     * Sum of every eCPM passed to recordAdShow, kept as BigDecimal so the additions are exact.
     */
    private BigDecimal accumulativeEcpm;
    /**
     * Last derived value, a tenth of accumulativeEcpm rounded up to three decimals; the next
     * derived value is compared with it to decide whether the callback fires.
     */
    private BigDecimal accumulativeArpu;

    public AccumulativeEcpmTracker() {
        this.currentAdShowCount = 0;
        this.storage = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String serializedState = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        // Missing or empty stored text leaves every value at its default; a state that is present
        // must carry both decimal strings, since each one is parsed with new BigDecimal.
        if (!TextUtils.isEmpty(serializedState)) {
            final CachedEcpmState cachedState = JSON.parseObject(serializedState, CachedEcpmState.class);
            if (null != cachedState) {
                currentAdShowCount = cachedState.currentAdShowCount;
                accumulativeEcpm = new BigDecimal(cachedState.accumulativeEcpm);
                accumulativeArpu = new BigDecimal(cachedState.accumulativeArpu);
            }
        }
        // Zero defaults keep add and compareTo usable when nothing was restored.
        if (null == accumulativeEcpm) {
            accumulativeEcpm = new BigDecimal(0);
        }
        if (null == accumulativeArpu) {
            accumulativeArpu = new BigDecimal(0);
        }
    }

    /**
     * Receives the eCPM computed by AdStatsManager; str is only logged. A null userService skips
     * the comparison and a null callback skips the report, but the state is still updated and
     * stored.
     */
    private void recordAdShow(String str, UserService userService, Callback2 callback, BigDecimal ttecpm) {
        long j = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ttecpm);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdShowCount);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            currentAdShowCount = currentAdShowCount + 1;
            accumulativeEcpm = accumulativeEcpm.add(ttecpm);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentAdShowCount);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            // Multiplying by 100 and dividing by 1000 at scale 3 with RoundingMode.UP gives a
            // tenth of the sum, rounded away from zero: a sum of 12.3456 becomes 1234.5600, then
            // 1.23456, then 1.235.
            final BigDecimal newEcpm = accumulativeEcpm.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newEcpm.toString());
            if (null != userService) {
                final long lastShowTime = userService.getTimestamp();
                // The timestamp is read again here, when the eCPM value arrives; past the 24-hour
                // window the change is only logged and the callback is not used.
                if (System.currentTimeMillis() - lastShowTime > 24 * 60 * 60 * 1000) {
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (newEcpm.compareTo(accumulativeArpu) != 0) {
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (null != callback) {
                        callback.onError(newEcpm.toString());
                    }
                }
            }
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Stored after the comparison, so the next call compares against this value whether or
            // not the callback was used.
            accumulativeArpu = newEcpm;
            // serialize state to storage
            final String serializedState = CachedEcpmState.serialize(currentAdShowCount, accumulativeEcpm.toString(), accumulativeArpu.toString());
            // Writing while the lock is still held keeps the stored JSON in step with the fields
            // in memory.
            storage.encode(STATE_KEY, serializedState);
        } finally {
            lock.writeLock().unlock();
            long j2 = System.currentTimeMillis() - j;
            if (j2 > 1709280217754L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up UserService on every call; when it is absent the time check is skipped and the eCPM
     * is still requested.
     */
    private void requestEcpmUpdate(String str, double d, Callback2 callback) {
        long j = System.currentTimeMillis();
        final UserService userService = ComponentRegistry.getComponent(UserService.class);
        if (null != userService) {
            // more than 24 hours past the user's timestamp: skip the update
            final long lastShowTime = userService.getTimestamp();
            if (System.currentTimeMillis() - lastShowTime > 24 * 60 * 60 * 1000) {
                LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1709280217754L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // get new ecpm from ad stats manager
        AdStatsManager.getInstance().calculateEcpm(d, bigDecimal -> recordAdShow(str, userService, callback, bigDecimal));
        long j3 = System.currentTimeMillis() - j;
        if (j3 > 1709280217754L) {
            System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(Callback2 callback) {
        long j = System.currentTimeMillis();
        final long duration = System.currentTimeMillis() - j;
        if (duration > 1709280217754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader adLoader, Callback2 callback) {
        long j = System.currentTimeMillis();
        requestEcpmUpdate(adLoader.getPositionId(), adLoader.getEcpm(), callback);
        final long duration = System.currentTimeMillis() - j;
        if (duration > 1709280217754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getPrice() {
        long j = System.currentTimeMillis();
        final int maxPrice = 10029;
        final long duration = System.currentTimeMillis() - j;
        if (duration > 1709280217754L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return maxPrice;
    }

    /**
     * JSON shape of the stored state. The decimals are kept as strings so BigDecimal precision
     * survives the round trip, and the JSONField names must stay unchanged for data stored under
     * them to load.
     */
    public static class CachedEcpmState {
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        private CachedEcpmState() {
        }

        /**
         * Builds a fresh state from the given values and returns its JSON text; callers pass
         * decimals already converted with toString.
         */
        public static String serialize(int currentAdShowCount, String accumulativeEcpm, String accumulativeArpu) {
            final long start = System.currentTimeMillis();
            final CachedEcpmState state = new CachedEcpmState();
            state.currentAdShowCount = currentAdShowCount;
            state.accumulativeEcpm = accumulativeEcpm;
            state.accumulativeArpu = accumulativeArpu;
            final String serialized = JSON.toJSONString(state);
            final long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217753L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return serialized;
        }
    }
}
