/*
 * Keeps one shared running tally of ad shows, the summed ECPM and an ARPU figure derived from that
 * sum, saved as JSON in an MMKV store so it outlives the process. Each load call with a non-null
 * loader turns the loader's ECPM into a BigDecimal through calculateEcpm and hands it to
 * updateStats. Under a write lock, updateStats zeroes the tally when the saved date no longer
 * matches the formatted current time, adds the show, recomputes ARPU and may pass the new ARPU to
 * the callback's onError. The single instance is built lazily through InstanceHolder, and its
 * constructor restores the fields from a JSON string read from the same store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * As an AdSource it loads nothing itself: load only records the given loader's ECPM, setCallback
 * ignores its argument, and getPrice returns a fixed 10.
 */
public class AdStatsManager implements AdSource {
    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 本类中未使用的键
    private static final String accumulativeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // MMKV中存储首次记录日期的键
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    // MMKV中存储统计数据的键
    private static final String statsKey = StringDecoder.decode(new byte[]{},
            new byte[]{});
    // 读写锁，确保线程安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 日期格式化器
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    // MMKV存储实例
    private final MMKV storage = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
    // 当前广告展示次数
    private int showCount = 0;
    // 累计ECPM
    private BigDecimal accumulativeEcpm;
    // 累计ARPU
    private BigDecimal accumulativeArpu;
    // 缓存日期
    private String cacheDate;

    /**
     * The key reaches only the debugChunked calls, and ecpm is added to the running sum, so it
     * must be non-null or BigDecimal.add throws before anything is saved.
     */
    private void updateStats(String key, AdSource.Callback2 callback, BigDecimal ecpm) {
        long t0 = System.currentTimeMillis();
        // Every use of dateFormat, including the ones inside isSameDay and checkFirstShowToday,
        // runs under this write lock, which matters because SimpleDateFormat keeps mutable state
        // and is not thread-safe; the lock also makes each read, increment and save of the
        // counters happen as one step.
        lock.writeLock().lock();
        try {
            // 更新ECPM统计数据
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + ecpm);
            
            // 检查是否是新的一天
            if (!isSameDay(cacheDate)) {
                // 如果是新的一天，重置所有计数器
                showCount = 0;
                // The reset runs before the increment below, so the first show of a new period
                // counts as 1 and carries only its own ECPM: a saved count of 5 from an older date
                // becomes 0 here and 1 after the increment. A null or empty cacheDate, as after a
                // fresh start with nothing restored, also takes this branch.
                accumulativeEcpm = new BigDecimal(0);
                accumulativeArpu = new BigDecimal(0);
            }
            
            // 输出当前状态
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeArpu.toString());
            
            // 累加统计
            ++showCount;
            // 累加ECPM
            accumulativeEcpm = accumulativeEcpm.add(ecpm);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            // ARPU is recomputed from the whole summed ECPM, not from this show alone: a sum of
            // 12.3456 times 100 is 1234.5600, and dividing by 1000 at scale 3 with RoundingMode.UP
            // (away from zero) gives 1.235; a sum of 4 gives 0.400.
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + accumulativeEcpm.toString());
            // 计算ARPU：ARPU = ECPM * 100 / 1000
            BigDecimal newAccumulativeArpu = accumulativeEcpm
                    .multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + newAccumulativeArpu.toString());
            // 检查首次记录的日期是否为今天
            if (checkFirstShowToday()) {
                LogUtils2.debugChunked(logTag,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // ARPU有变化时通知回调
                if (newAccumulativeArpu.compareTo(accumulativeArpu) != 0) {
                    LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // The check above uses compareTo, so values that differ only in scale, such as
                    // 0.4 and 0.400, count as unchanged; after a reset the old value is 0, so any
                    // positive new ARPU notifies. A null callback only skips the notice, and the
                    // stats below are still updated and saved.
                    if (callback != null) {
                        callback.onError(newAccumulativeArpu.toString());
                    }
                }
            } else {
                // When the saved first-record date differs from the current formatted time, no
                // notice is sent, but the counters are still updated and saved.
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The new ARPU is assigned only after the comparison above, so the comparison still
            // sees the previous total; assigning it first would make the two always equal and
            // suppress every notice.
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 更新累计ARPU
            accumulativeArpu = newAccumulativeArpu;
            // 更新日期
            cacheDate =
                    dateFormat.format(System.currentTimeMillis());
            // 保存统计数据到MMKV
            String json = StatsData.toJson(showCount, accumulativeEcpm.toString(), accumulativeArpu.toString(), cacheDate);
            // The whole state is rewritten as one JSON string on every call, with the BigDecimals
            // kept as their toString text so the scale survives a reload; cacheDate was just set
            // to the current formatted time, so the next call compares against this one.
            storage.putString(statsKey, json);
        } finally {
            lock.writeLock().unlock();
            // Elapsed time is measured from before the lock was requested, so it includes any wait
            // for the lock; it is printed only when it exceeds the fixed threshold.
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217752L) {
                System.out.println(
                  cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
            }
        }
    }

    /**
     * Delegates to InstanceHolder, so the first call triggers construction and with it the restore
     * from MMKV; every later call returns that same object.
     */
    public static AdStatsManager getInstance() {
        long t0 = System.currentTimeMillis();
        AdStatsManager local = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return local;
    }

    // 记录ECPM
    private void recordEcpm(String key, double ecpm, AdSource.Callback2 callback) {
        long t0 = System.currentTimeMillis();
        // calculateEcpm runs its callback synchronously, so updateStats has finished and the new
        // state is saved by the time this returns.
        calculateEcpm(ecpm, decimal -> updateStats(key, callback, decimal));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
    }

    // 判断是否是同一天
    private boolean isSameDay(String date) {
        long t0 = System.currentTimeMillis();
        // A null or empty date never counts as the same day, which forces the reset in updateStats
        // when nothing has been recorded yet.
        if (TextUtils.isEmpty(date)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217752L) {
                System.out.println(
                  cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
            }
            return false;
        }
        // The comparison is on formatted strings, so whether two times count as the same day
        // depends entirely on the formatter's pattern: any two times that format alike match.
        boolean sameDay = date.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return sameDay;
    }

    // 检查首次记录的日期是否为今天，没有记录时保存今天的日期并返回true
    private boolean checkFirstShowToday() {
        long t0 = System.currentTimeMillis();
        // The first-record date is written only in the empty branch below and is not changed here
        // afterwards, so after that first write this returns true only while the current formatted
        // time equals the saved value.
        String lastDate = storage.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastDate)) {
            // 没有缓存日期，记录今天
            storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217752L) {
                System.out.println(
                  cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
            }
            return true;
        }
        boolean sameDay = lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return sameDay;
    }

    // 获取累计ARPU
    public BigDecimal getAccumulativeArpu() {
        long t0 = System.currentTimeMillis();
        // Returns the restored total after construction and the last computed total after each
        // update; a new day zeroes it only during the next updateStats call, so until then it
        // still reports the previous period's total.
        BigDecimal local = accumulativeArpu;
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return local;
    }

    // 不做处理
    @Override
    public void setCallback(AdSource.Callback2 callback) {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
    }

    // 记录广告的ECPM
    @Override
    public void load(AdLoader loader, AdSource.Callback2 callback) {
        long t0 = System.currentTimeMillis();
        // A null loader is ignored: nothing is counted or saved, and the callback is not invoked.
        if (loader == null) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217752L) {
                System.out.println(
                  cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
            }
            return;
        }
        // The position id goes only to the debugChunked calls, so it does not split the counters,
        // and every position shares one tally.
        recordEcpm(loader.getPositionId(), loader.getEcpm(), callback);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
    }

    @Override
    public int getPrice() {
        long t0 = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        // The result is the constant 10 whatever ECPM has been recorded.
        return 10;
    }

    // 将数值转为BigDecimal后回调
    public void calculateEcpm(double value, EcpmCallback callback) {
        long t0 = System.currentTimeMillis();
        // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1
        // rather than the long binary expansion that new BigDecimal(0.1) would give; NaN or an
        // infinite value throws NumberFormatException.
        BigDecimal ecpm = BigDecimal.valueOf(value);
        // The callback runs on the calling thread before this method returns and must be non-null.
        callback.onEcpm(ecpm);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217752L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
    }

    /**
     * Runs once, from InstanceHolder. If no JSON is saved or it parses to null, the count and
     * totals start at 0 and cacheDate stays null, so the first update resets anyway and counts
     * from 1. The saved ECPM and ARPU fields must be decimal strings, because new
     * BigDecimal(String) throws on null or malformed text and construction then fails.
     */
    private AdStatsManager() {
        // 从MMKV恢复统计数据
        String json = storage.getString(
                StringDecoder.decode(new byte[]{},
                new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            StatsData data = JSON.parseObject(json, StatsData.class);
            if (data != null) {
                this.showCount = data.currentAdShowCount;
                this.accumulativeEcpm = new BigDecimal(data.accumulativeEcpm);
                this.accumulativeArpu = new BigDecimal(data.accumulativeArpu);
                this.cacheDate = data.cacheDayArpu;
            }
        }
        // These fallbacks cover only the no-data paths above, because values taken from parsed
        // JSON are already non-null here.
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }
        if (this.accumulativeArpu == null) {
            this.accumulativeArpu = new BigDecimal(0);
        }
    }

    // ECPM回调接口
    public interface EcpmCallback {
        /**
         * calculateEcpm calls this exactly once for each call it receives, passing the converted
         * value.
         */
        void onEcpm(BigDecimal ecpm);
    }


    // 使用静态内部类实现单例模式，确保延迟加载和线程安全
    public static class InstanceHolder {
        // 私有构造函数，防止外部实例化
        private InstanceHolder() {
        }

        // 单例实例，在类加载时创建
        private final static AdStatsManager INSTANCE = new AdStatsManager();

        // 获取单例实例的静态方法
        public static AdStatsManager getInstance() {
            long t0 = System.currentTimeMillis();
            // INSTANCE is created when InstanceHolder is first initialized, which the JVM does
            // once under its class-initialization lock, so concurrent first callers all get one
            // fully built object.
            AdStatsManager local = INSTANCE;
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217751L) {
                System.out.println(
                  cost
                                                                + StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}));
            }
            return local;
        }
    }

    /**
     * 统计数据模型类
     * 用于存储和序列化广告统计数据
     */
    public static class StatsData {
        /**
         * These names are the saved JSON keys, and renaming them would stop data saved earlier
         * from loading into these fields; cacheDayARPU holds the date string from updateStats, and
         * both decimals are kept as strings.
         */
        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private StatsData() {
        }

        /**
         * 将统计数据转换为JSON字符串
         * 
         * @param count 展示次数
         * @param ecpm accumulativeEcpm
         * @param arpu accumulativeArpu
         * @param date cacheDate
         * @return JSON格式的统计数据
         */
        public static String toJson(int count, String ecpm, String arpu, String date) {
            long t0 = System.currentTimeMillis();
            // A throwaway instance is filled only so that it can be serialized: the count becomes
            // a JSON number and the other three values are written as the strings they arrive as.
            StatsData data = new StatsData();
            data.currentAdShowCount = count;
            data.accumulativeEcpm = ecpm;
            data.accumulativeArpu = arpu;
            data.cacheDayArpu = date;
            String local = JSON.toJSONString(data);
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217751L) {
                System.out.println(
                  cost
                                                                + StringDecoder.decode(
                                                                new byte[]{},
                                                                new byte[]{}));
            }
            return local;
        }
    }
}
