/*
 * Pairs an AccountRecord with the moment it was wrapped and the ad id read from its getLabel5
 * value. The static create factory is the only way to build one. It refuses records that are null
 * or have an empty label, so every instance holds a non-empty id.
 */
package unnamed;

import android.text.TextUtils;

// 包装 AccountRecord 及其创建时间
public class AdRecord {
    /**
     * Wall-clock milliseconds read in create just before construction, not a time taken from the
     * record.
     */
    private final long createdAt;
    private final String adId;
    public final AccountRecord adUnit;

    private AdRecord(AccountRecord record, long cratedAt) {
        this.createdAt = cratedAt;
        // Read once here and held in a final field, so adId keeps this value for the life of the
        // object.
        this.adId = record.getLabel5();
        this.adUnit = record;
    }

    public static AdRecord create(AccountRecord record) {
        long _start = System.currentTimeMillis();
        // record 为 null 时返回 null
        if (record == null) {
            long elapsed = System.currentTimeMillis() - _start;
            if (elapsed > 1709280217639L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }

        // record 有效，继续处理逻辑
        if (TextUtils.isEmpty(record.getLabel5())) {
            long elapsed = System.currentTimeMillis() - _start;
            if (elapsed > 1709280217639L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return null;
        }

        AdRecord adRecord = new AdRecord(record, System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217639L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return adRecord;
    }

    public long getCreatedAt() {
        long _start = System.currentTimeMillis();
        long r = createdAt;
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217639L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return r;
    }

    public String getAdId() {
        long _start = System.currentTimeMillis();
        String r = adId;
        long elapsed = System.currentTimeMillis() - _start;
        if (elapsed > 1709280217639L) System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return r;
    }
}
