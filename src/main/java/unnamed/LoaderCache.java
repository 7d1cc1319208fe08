/*
 * Holds one process-wide, insertion-ordered map from string keys to AccountRecord values, reached
 * through a lazily created singleton. getInstance builds the object on first use with
 * double-checked locking; callers then store records with putCacheEntry and look them up by the
 * same key with getCacheEntry. Nothing in this class removes entries.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 按键缓存记录的单例类
 */
public class LoaderCache {
    // 单例实例
    private static volatile LoaderCache instance;
    
    // 按插入顺序保存的缓存
    private LinkedTreeMap<String, AccountRecord> cache = new LinkedTreeMap<>();

    /**
     * 获取单例实例
     * 使用双重检查锁定模式
     */
    public static LoaderCache getInstance() {
        long t0 = System.currentTimeMillis();
        // The volatile field lets this unlocked first check see only a fully built instance, and
        // the second check inside the lock stops two threads that both saw null from each creating
        // one.
        if (instance == null) {
            synchronized (LoaderCache.class) {
                if (instance == null) {
                    instance = new LoaderCache();
                }
            }
        }
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217703L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return instance;
    }
    
    /**
     * 获取缓存的记录
     * @param key 缓存键
     * @return 对应的记录，键为空或不存在时返回null
     */
    public AccountRecord getCacheEntry(String key) {
        long t0 = System.currentTimeMillis();
        // Null or empty keys return null without touching the map, so a record put under an empty
        // key is never returned here.
        if (TextUtils.isEmpty(key)) {
            long cost = System.currentTimeMillis() - t0;
            if (cost > 1709280217703L) {
                System.out.println(
                  cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
            }
            return null;
        }
        // A key that was never stored also yields null, so callers can't tell a missing entry from
        // a stored null record.
        AccountRecord record = cache.get(key);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217703L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
        return record;
    }
    
    /**
     * 将记录存入缓存
     * @param key 缓存键
     * @param account 记录
     */
    public void putCacheEntry(String key, AccountRecord account) {
        long t0 = System.currentTimeMillis();
        // Putting an existing key replaces its record, and in a LinkedTreeMap the replaced entry
        // keeps its original place in insertion order.
        cache.put(key, account);
        long cost = System.currentTimeMillis() - t0;
        if (cost > 1709280217703L) {
            System.out.println(
              cost
                                                            + StringDecoder.decode(
                                                            new byte[]{},
                                                            new byte[]{}));
        }
    }
}
