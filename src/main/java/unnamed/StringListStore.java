/*
 * Keeps a list of strings, checked as package names, saved as one joined string in a
 * KeyValueStore. The constructor reads and splits that string once, when the singleton is first
 * created. updateItems replaces the in-memory list and rewrites storage only when the contents
 * differ. findInstalledItem returns the first entry whose package is installed.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 字符串列表本地存储
 */
public class StringListStore {

    /**
     * volatile, so a thread that sees a non-null instance also sees a fully built store.
     */
    private volatile static StringListStore instance;

    /**
     * SdkCore.getApplication() must be ready before the first getInstance call, because this
     * initialiser runs during construction.
     */
    private KeyValueStore storage = new KeyValueStore(SdkCore.getApplication(),
            StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Stays null when nothing was stored; a list from Arrays.asList is fixed-size, so it can't be
     * added to.
     */
    private List<String> items;

    public StringListStore() {
        String str = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(str)) {
            // String.split takes a regular expression and drops trailing empty strings.
            items = Arrays.asList(str.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static StringListStore getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StringListStore.class) {
                try {
                    // Second check under the lock, so two threads racing past the first check
                    // build only one instance.
                    if (instance == null) {
                        instance = new StringListStore();
                    }
                } catch (Throwable e) {
                    // 创建失败时仍输出耗时后再抛出
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1709280217782L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrown so creation fails visibly; instance stays null and the next call
                    // tries again.
                    throw e;
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280217782L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * 更新
     */
    public boolean updateItems(List<String> items) {
        long startTime = System.currentTimeMillis();
        // A null list counts as size zero on either side.
        int oldSize = this.items != null ? this.items.size() : 0;
        int newSize = items != null ? items.size() : 0;
        boolean isSame = oldSize == newSize;
        if (isSame) {
            // Sameness means equal size and every old item present in the new list, ignoring
            // order. Duplicates can hide a change: old [a, a] and new [a, b] compare equal.
            if (oldSize > 0) {
                for (String oldItem : this.items) {
                    boolean found = false;
                    for (String newItem : items) {
                        if (newItem.equals(oldItem)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        isSame = false;
                        break;
                    }
                }
            } else {
                // Both empty or null counts as unchanged, so nothing is written.
                isSame = true;
            }
        }
        // The reference is stored even when nothing changed; the caller's list itself is kept, not
        // copied.
        this.items = items;
        if (!isSame) {
            StringBuffer buffer = new StringBuffer();
            if (items != null) {
                for (String item : items) {
                    // The separator goes only between items; a null or empty list writes an empty
                    // string.
                    if (buffer.length() > 0) {
                        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    buffer.append(item);
                }
            }
            storage.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), buffer.toString());
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1709280217782L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // true means the contents changed and storage was rewritten.
        return !isSame;
    }

    /**
     * 查找已安装的包名
     */
    public String findInstalledItem() {
        long startTimes = System.currentTimeMillis();
        // Null is returned both when nothing is stored and when no entry is installed.
        if (this.items != null && this.items.size() > 0) {
            for (String item : this.items) {
                // List order decides: for [p1, p2] with both installed, p1 is returned.
                if (PackageUtils.isPackageInstalled(SdkCore.getApplication(), item)) {
                    long time = System.currentTimeMillis() - startTimes;
                    if (time > 1709280217782L) {
                        System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return item;
                }
            }
            long time = System.currentTimeMillis() - startTimes;
            if (time > 1709280217782L) {
                System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long time = System.currentTimeMillis() - startTimes;
        if (time > 1709280217782L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
