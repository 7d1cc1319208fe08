/*
 * Sets up the shared Universal Image Loader instance with a custom disk cache naming scheme and a
 * downloader that turns read failures into a null stream. It also hands out one set of display
 * options that caches in memory and on disk. initImageLoader must run before the loader is used,
 * and after init it creates the cache directory through FileUtils4. Each method times itself the
 * same way as the rest of the program.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ImageLoaderHelper {

    /**
     * Built once at class load and shared by every caller of getConfig, so all displays that use
     * it cache in memory and on disk.
     */
    private static final DisplayImageOptions config = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

    /**
     * Both permission checks must pass; the && stops at the first denied one, so the second is
     * only checked when the first was granted.
     */
    private static boolean checkPermissions() {
        long start = System.currentTimeMillis();
        boolean granted = ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        // the duration is only printed when the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return granted;
    }

    public static void initImageLoader(Context context) {
        long start = System.currentTimeMillis();
        // The disk cache names each file with the anonymous generator below, so cached file names
        // follow its rules rather than the plain hash code alone.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(context).diskCache(new DownloadTask(new File(((DownloadConfig.DirectoryConfig) null).directory),
                null,
                new HashCodeFileNameGenerator() {
                    @Override
                    public String generate(String url) {
                        long start = System.currentTimeMillis();
                        // A null or empty url gets a fixed decoded name instead of a hash, so
                        // every such url maps to the same cache file name.
                        if (url == null || TextUtils.isEmpty(url)) {
                            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709280218364L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                        // Takes the part after the last slash, e.g. a url ending in /img/photo.jpg
                        // gives photo.jpg, while a url with no path gives null.
                        String s = Uri.parse(url).getLastPathSegment();
                        if (s != null) {
                            String ext = FileUtils4.extensionOf(s);
                            // When extensionOf finds nothing or gives the whole segment back, the
                            // name is the url's hash code as text plus a decoded suffix.
                            if (ext == null || ext.equals(s)) {
                                String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1709280218364L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return name;
                            } else {
                                // Otherwise the whole last segment, not only its extension,
                                // follows the hash and a decoded separator, e.g. hash text,
                                // separator, then photo.jpg.
                                String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                                long elapsed = System.currentTimeMillis() - start;
                                if (elapsed > 1709280218364L) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return name;
                            }
                        } else {
                            String name = super.generate(url) + StringDecoder.decode(new byte[]{}, new byte[]{});
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1709280218364L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return name;
                        }
                    }
                })).imageDownloader(new BaseImageDownloader(context) {
            @Override
            public InputStream getStream(String url, Object extra) throws IOException {
                long start = System.currentTimeMillis();
                InputStream inputStream;
                // A read failure is caught and reported as a null stream instead of an
                // IOException, so callers of this downloader must handle null.
                try {
                    inputStream = super.getStream(url, extra);
                } catch (IOException e) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280218363L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280218363L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return inputStream;
            }
        }).build());

        // Runs after init, so the directory is made only once the loader has been configured.
        FileUtils4.createDirectoryAndFile(((DownloadConfig.DirectoryConfig) null).directory);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same shared instance on every call, so changes made through it would reach every
     * caller.
     */
    public static DisplayImageOptions getConfig() {
        long start = System.currentTimeMillis();
        DisplayImageOptions result = config;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218364L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
