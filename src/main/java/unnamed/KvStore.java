/*
 * Wraps a named MMKV store with static accessors for four fixed keys: a record string, the time it
 * was saved, a counter and a separate value string. Every accessor fetches the store again through
 * getStore, so no store reference is kept here. Missing keys read as "" for strings and 0 for
 * longs. saveRecord writes the pair that getString2 and getTimestamp read back. putString writes
 * the key that getValue reads.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class KvStore {

    /**
     * Store name handed to MmkvHelper. This name and the keys below are decoded once, when the
     * class loads.
     */
    private final static String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private final static String stringKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String counterKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static MMKV getStore(){
        long startTime = System.currentTimeMillis();
        MMKV kvStore = MmkvHelper.getKvStore(storeName);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return kvStore;
    }

    public static String getString2() {
        long startTime = System.currentTimeMillis();
        // Reads the key written by saveRecord, not the one written by putString.
        String string = getStore().getString(stringKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    public static void putString(String s) {
        long startTime = System.currentTimeMillis();
        // Written under valueKey, so the string comes back through getValue, not getString2.
        getStore().encode(valueKey, s);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static long getCounter() {
        long startTime = System.currentTimeMillis();
        // 0 when setCounter has never run.
        long counter = getStore().getLong(counterKey, 0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return counter;
    }

    public static long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // Milliseconds since the epoch from the last saveRecord, or 0 if it never ran.
        long timestamp = getStore().getLong(timestampKey, 0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return timestamp;
    }

    public static void setCounter(long counter) {
        long startTime = System.currentTimeMillis();
        getStore().encode(counterKey, counter);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String getValue() {
        long startTime = System.currentTimeMillis();
        String value = getStore().getString(valueKey, "");
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static void saveRecord(String record) {
        long startTime = System.currentTimeMillis();
        getStore().encode(stringKey, record);
        // Two separate encode calls, so record and timestamp are not written as one unit. The time
        // is taken after the record is stored.
        getStore().encode(timestampKey, System.currentTimeMillis());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217796L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
