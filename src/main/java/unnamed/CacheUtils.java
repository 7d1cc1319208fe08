/*
 * Static helpers over a universal-image-loader MemoryCache whose keys are built as prefix,
 * underscore, width and height. They find, collect or remove entries whose key starts with a given
 * prefix, and they order keys by the part before the last underscore.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheUtils {
    private static final String SEPARATOR = "_";
    private static final String EMPTY = "";

    private CacheUtils() {

    }

    /**
     * Matching keys are gathered first and removed in a second loop, so the cache is not changed
     * while its key collection is being iterated.
     */
    public static void removeWithPrefix(String tag, MemoryCache cache) {
        List<String> list = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(tag)) {
                list.add(key);
            }
        }

        for (String str : list) {
            cache.remove(str);
        }
    }

    public static List<String> keysWithPrefix(String prefix, MemoryCache keyValueCache) {
        List<String> list = new ArrayList<>();
        for (String key : keyValueCache.keys()) {
            if (key.startsWith(prefix)) {
                list.add(key);
            }
        }
        return list;
    }

    /**
     * EMPTY adds nothing, so width and height run together: prefix "img" with a 100x200 size gives
     * "img_100200".
     */
    public static String buildKey(String prefix, ImageSize keyProvider) {
        String format = new StringBuilder(prefix)
                .append(SEPARATOR)
                .append(keyProvider.getWidth())
                .append(EMPTY)
                .append(keyProvider.getHeight())
                .toString();
        return format;
    }

    public static List<Bitmap> bitmapsWithPrefix(String str, MemoryCache cache) {
        List<Bitmap> list = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(str)) {
                // The list holds whatever get returns for each matching key, in the order keys()
                // yields them.
                list.add(cache.get(key));
            }
        }
        return list;
    }

    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            // compares by the key prefix (before the last _)
            @Override
            public int compare(String o1, String o2) {
                // A key with no underscore makes lastIndexOf return -1, and substring then throws
                // StringIndexOutOfBoundsException. "img_100200" and "img_5050" compare equal,
                // since both reduce to "img".
                String prefix1 = o1.substring(0, o1.lastIndexOf(SEPARATOR));
                String prefix2 = o2.substring(0, o2.lastIndexOf(SEPARATOR));
                return prefix1.compareTo(prefix2);
            }
        };
    }
}
