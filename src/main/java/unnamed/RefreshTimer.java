/*
 * Keeps a refresh timestamp in a KeyValueStore under a decoded key and caches it in memory.
 * getRefreshTimestamp reads the store again only when the cached value is more than 30 seconds
 * older than now. setRefreshTimestamp writes to both the store and the cache.
 */
package unnamed;

public class RefreshTimer {
    private final static int REFRESH_INTERVAL_MS = 30000;// 刷新间隔时间

    private final KeyValueStore store = new KeyValueStore(
            SdkCore.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts at zero, so the first get always reads the store, because now minus 0 exceeds 30000.
     */
    private long lastRefreshTime = 0;


    public long getRefreshTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison uses the stored timestamp itself, not the time of the last read. For
        // example, a value of 100000 read at 120000 is kept, but read at 140000 it triggers a new
        // read.
        if (System.currentTimeMillis() - lastRefreshTime > 30000) {
            lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long refreshTimestamp = lastRefreshTime;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshTimestamp;
    }


    /*
     * 获取刷新间隔时间
     */
    public long getRefreshIntervalMs() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return REFRESH_INTERVAL_MS;
    }

    public void setRefreshTimestamp(long refreshTimestamp) {
        long currentTimeMillis = System.currentTimeMillis();
        store.putLong(StringDecoder.decode(new byte[]{},
                new byte[]{}), refreshTimestamp);
        // Updating the cache too means a get within 30 s of this timestamp returns it without
        // reading the store.
        this.lastRefreshTime = refreshTimestamp;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280217867L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
