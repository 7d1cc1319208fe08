/*
 * Measures, formats and clears the app's cache. getCacheSize walks a path under the application's
 * cache dir and formats its byte total, while clearAppCache deletes that same path recursively.
 * The two Glide methods empty the image disk cache and memory cache, and they follow different
 * thread rules. The class keeps no state, so calls can come in any order.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存管理类
 */

public class CacheManager {

    /**
     * Sums file lengths by recursing into subdirectories. A null listing (not a directory, or
     * unreadable) adds nothing. An exception at one level is caught there, so that level returns
     * the size counted so far.
     */
    private long getDirectorySize(File f) throws Exception {
        long size = 0;
        try {
            File flist[] = f.listFiles();
            if (flist != null) {
                for (File file : flist) {
                    if (file.isDirectory()) {
                        size = size + getDirectorySize(file);
                    } else {
                        size = size + file.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     *
     * @param filePath 将要删除的文件目录
     * @return boolean 未发生异常时返回 true
     */
    private boolean deleteFile(String filePath, boolean clearFile) {
        try {
            File file = new File(filePath);
            // Children are always deleted with clearFile true, so only the top directory survives
            // when clearFile is false.
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (File file1 : files) {
                    deleteFile(file1.getAbsolutePath(), true);
                }
            }
            // A directory is removed only if it is empty after its children were handled, so one
            // file that fails to delete keeps all of its ancestors.
            if (clearFile) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Divides by 1024 until the value drops below 1, then rounds half-up to two decimals. For
     * example, 1536 gives kiloByte 1.5 and megaByte under 1, so the result is 1.50 plus a decoded
     * suffix. Below 1024 the raw double is printed unrounded, e.g. 512.0.
     */
    private static String formatSize(double size) {
        double unit = 1024;
        double kiloByte = size / unit;
        if (kiloByte < 1) {
            return size + StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        double megaByte = kiloByte / unit;
        if (megaByte < 1.0) {
            // Going through Double.toString gives BigDecimal the short decimal form of the double,
            // not its exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP) .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        double gigaByte = megaByte / unit;
        if (gigaByte < 1.0) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP) .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        double teraByte = gigaByte / unit;
        if (teraByte < 1.0) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP) .toPlainString() + StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        BigDecimal result4 = new BigDecimal(teraByte);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP) .toPlainString()+ StringDecoder.decode(new byte[] {}, new byte[] {});
    }

    public String getCacheSize(Application application) {
        try {

            File file = new File(application.getCacheDir() + StringDecoder.decode(new byte[] {}, new byte[] {})
                    + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return formatSize(getDirectorySize(file));
        } catch (Exception e) {
            e.printStackTrace();
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
    }

    /**
     * 清除Glide磁盘缓存
     */
    public boolean clearDiskCache2(final Application application) {
        try {
            //必须在子线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                };
                // Returns true as soon as the thread starts, before clearing finishes, so true
                // only means the work was scheduled.
                new Thread(runnable).start();
                return true;
            } else {
                Glide.get(application).clearDiskCache();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除Glide内存缓存
     */
    public boolean clearMemoryCache(final Application application) {
        // Calls from any other thread skip clearing and fall through to return false.
        try {
            //必须在主线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除App内部存储缓存区域的文件
     */
    public boolean clearAppCache(Application application) {
        // Passing true lets the recursion also remove the top directory once it is empty.
        return deleteFile(application.getCacheDir() + StringDecoder.decode(new byte[] {}, new byte[] {})
                + StringDecoder.decode(new byte[] {}, new byte[] {}), true);
    }
}
