/*
 * Keeps a capacity-limited set of ad loaders for one channel. isLoaderValid admits a loader only
 * while the count is below limit; it then posts markCached to the main thread and adds the loader
 * under the write lock. onLoaded removes it under the same lock, falling back to matching by
 * source and position id. limit starts at 0 and is set by setWeight, while getWeight and getCount
 * both report how many loaders are held.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载器缓存基类
 *
 */
public abstract class BaseLoaderCache implements AdChannel {

    /**
     * 容量
     */
    public int limit;

    /**
     * 已加入的加载器集合
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * 读写锁，用于保证广告加载器的操作安全
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * 日志标签
     */
    public String cacheKey;

    /**
     * Reads the size without the read lock that getWeight takes.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int size = loaders.size();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    @Override
    public void onLoaded(AdLoader loader, boolean linkReady) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // remove depends on the loader's equals and hashCode. If that finds nothing, the
            // fallback scan compares ids instead, still inside the write lock.
            if (!loaders.remove(loader)) {
                // 使用穷举来删除
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217714L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * 穷举集合以查找并删除匹配的加载程序
     *
     * @param loader 需要移除的加载器
     */
    private void removeMatching(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Only onLoaded calls this, and it already holds the write lock, so iterating and removing
        // here is guarded by that lock.
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader l = iterator.next();
            // Only the first loader matching both source id and position id is removed. The break
            // stops the scan there, so any further duplicates stay in the set.
            if (l.getSourceId().equals(loader.getSourceId()) && l.getPositionId().equals(loader.getPositionId())) {
                iterator.remove();
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录事件
     *
     * @param loader 加载器
     * @param msg    消息
     */
    public void logEvent(AdLoader loader, String msg) {
        long startTime = System.currentTimeMillis();
        // The tag is built once, from the first loader that logs, and reused for every later
        // loader. TextUtils.isEmpty treats null and empty as unset.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLogTag();
        }

        LogUtils2.debugChunked(cacheKey, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217715L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setWeight(int l) {
        long startTime = System.currentTimeMillis();
        // Sets the capacity that isLoaderValid checks. With the default of 0, every loader is
        // rejected until this is called.
        limit = l;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217714L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public int getWeight() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Despite the name, this returns the number of held loaders, not limit.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // count is read before the add and serves both the check and the log below. Example: with
        // limit 3 and 2 loaders held, count 2 passes and the loader is added, making 3. The next
        // call sees 3 >= 3 and is rejected.
        int count = getCount();
        if (count >= limit) {
            logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // markCached is posted to the main thread, so it may run after the add below and after
            // this method returns.
            ThreadUtils2.postToMain(loader::markCached);
            // 向渠道添加加载器
            lock.writeLock().lock();
            // The lock is released in the catch before rethrowing, and otherwise right after the
            // try, so both paths leave it unlocked.
            try {
                loaders.add(loader);
            } catch (Throwable e) {
                lock.writeLock().unlock();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217715L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            lock.writeLock().unlock();

            logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217715L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

    }
}
