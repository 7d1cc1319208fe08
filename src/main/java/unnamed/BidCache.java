/*
 * Keeps one bid record per integer position in a concurrent sorted map and persists the whole map
 * as JSON in an MMKV store. A single instance is created lazily through InstanceHolder, and its
 * constructor reloads any saved records first. putBid stores or replaces a position's record,
 * markShowed flags it as displayed, and buildReportMap turns it into string report fields or drops
 * it once expired. Every change to the map schedules an asynchronous rewrite of the full JSON
 * snapshot.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidCache {
    private static final String logTag;
    private static final String prefKey;
    private static final String recordsKey;
    /**
     * Keyed by position. A ConcurrentSkipListMap lets the background save iterate and serialize
     * while callers keep reading and writing records.
     */
    private final Map<Integer, BidRecordBean> bidRecords;
    private final MMKV kvStore;

    /**
     * Returns without waiting. The serialization and write run on whatever thread
     * ThreadUtils2.executeTask uses.
     */
    private void saveAsync() {
        long l = System.currentTimeMillis();
        ThreadUtils2.executeTask(() -> saveRecords());
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes the entire map under recordsKey, not just the changed record, so the stored JSON
     * always reflects the whole cache at serialization time.
     */
    private void saveRecords() {
        long l = System.currentTimeMillis();
        String json = JSON.toJSONString(this.bidRecords);
        LogUtils2.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        this.kvStore.encode(recordsKey, json);
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static BidCache getInstance() {
        long l = System.currentTimeMillis();
        // Touching InstanceHolder triggers its class initialization, so the constructor and its
        // store load run only on the first call.
        Object instance = InstanceHolder.getInstance();
        l = System.currentTimeMillis() - l;
        if (l > 1709280217761L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (BidCache)instance;
    }

    // A record is expired one day after its request time
    private boolean isExpired(BidRecordBean bidRecordBean) {
        long l = System.currentTimeMillis();
        // The comparison is strict. With requestTime 1000 and now 86401000 the age is exactly
        // 86400000, so the record still counts as live.
        boolean bl = System.currentTimeMillis() - bidRecordBean.requestTime > 86400000L;
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bl;
    }

    private void loadRecords() {
        long l = System.currentTimeMillis();
        // An empty default means nothing has been saved yet, and the map stays empty.
        String json = this.kvStore.decodeString(recordsKey, "");
        if (!TextUtils.isEmpty(json)) {
            LogUtils2.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
            Map<Integer, BidRecordBean> map = JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>(){});
            if (map != null && !map.isEmpty()) {
                // Runs only from the constructor, so this fills the freshly created, empty map.
                this.bidRecords.putAll(map);
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only sourceSessionId and position decide the match. sessionId is only logged.
     */
    public void markShowed(String sessionId, String sourceSessionId, int position) {
        long l = System.currentTimeMillis();
        LogUtils2.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        BidRecordBean bidRecordBean = this.bidRecords.get(position);
        // A null sourceSessionId, an empty position or a different source session leaves the
        // record untouched and skips the save.
        if (bidRecordBean != null && sourceSessionId != null && sourceSessionId.equals(bidRecordBean.sourceSessionId)) {
            bidRecordBean.isShowed = true;
            this.saveAsync();
        }
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null when the position has no record or its record has expired. Otherwise it returns
     * a new map built from the record and the flag.
     */
    public ArrayMap<String, String> buildReportMap(int position, boolean flag) {
        long l = System.currentTimeMillis();
        ArrayMap<String, String> object = null;
        BidRecordBean bidRecordBean = this.bidRecords.get(position);
        if (bidRecordBean != null) {
            if (this.isExpired(bidRecordBean)) {
                // Expired records are removed lazily here and persisted, so a later call for this
                // position also returns null.
                this.bidRecords.remove(position);
                this.saveAsync();
            } else {
                object = new ArrayMap<>();
                // Exactly one entry is added based on sourceType. A null or unmatched type falls
                // through to the final else.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bidRecordBean.sourceType)) {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The value is the record's ecpm times EcpmProvider's max ratio, scaled by 100 and
                // truncated to an int. For example, ecpm 1.5 and ratio 2.0 give 300.0, which is
                // reported as "300".
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf((int)((bidRecordBean.ecpm * EcpmProvider.getInstance().getMaxRatio().doubleValue()) * 100.0)));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reflects whether markShowed has matched this record since it was stored.
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bidRecordBean.isShowed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        l = System.currentTimeMillis() - l;
        if (l > 1709280217762L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    private static BidRecordBean newRecord(String sessionId, String sourceSessionId, String sourceType, double ecpm,
                                           boolean showed, long requestTime) {
        BidRecordBean record = new BidRecordBean();
        record.sessionId = sessionId;
        record.sourceSessionId = sourceSessionId;
        record.sourceType = sourceType;
        record.ecpm = ecpm;
        record.isShowed = showed;
        record.requestTime = requestTime;
        return record;
    }

    /**
     * flag and extraInfo are only logged, and sourceId is used only in the null check. The stored
     * source type comes from sourceKey.
     */
    public void putBid(boolean flag, String sessionId, String sourceSessionId, String sourceKey, String sourceId, int position, double ecpm, String extraInfo, boolean recordFlag, long requestTime) {
        long l2 = System.currentTimeMillis();
        String tag = logTag;
        LogUtils2.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceSessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + flag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + recordFlag + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime);
        // Without both a source session and a source id, nothing is stored.
        if (sourceSessionId != null && sourceId != null) {
            BidRecordBean bidRecordBean = this.bidRecords.get(position);
            // The existing record is serialized for the log only when LogUtils2.isEnabled()
            // returns true.
            if (bidRecordBean != null && LogUtils2.isEnabled()) {
                LogUtils2.verboseLong(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(bidRecordBean));
            }
            // Replace the record when missing, expired, from another session or outbid
            if (bidRecordBean == null || this.isExpired(bidRecordBean) || !TextUtils.equals(sessionId, bidRecordBean.sessionId) || bidRecordBean.ecpm < ecpm) {
                this.bidRecords.put(position, newRecord(sessionId, sourceSessionId, sourceKey, ecpm, recordFlag, requestTime));
                this.saveAsync();
            }
            l2 = System.currentTimeMillis() - l2;
            if (l2 > 1709280217762L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            l2 = System.currentTimeMillis() - l2;
            if (l2 > 1709280217762L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private BidCache() {
        // The map must exist before loadRecords runs, because loading puts into it.
        this.bidRecords = new ConcurrentSkipListMap<>();
        // The store must be opened before loadRecords reads from it.
        this.kvStore = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loadRecords();
    }

    static {
        logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        recordsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final class InstanceHolder {
        /**
         * The JVM initializes this holder class once and thread-safely, on first access.
         */
        private static final BidCache INSTANCE = new BidCache();

        private InstanceHolder() {
        }

        public static BidCache getInstance() {
            long l = System.currentTimeMillis();
            BidCache instance = INSTANCE;
            l = System.currentTimeMillis() - l;
            if (l > 1709280217761L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return instance;
        }
    }
}
