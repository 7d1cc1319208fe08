/*
 * Builds the app's storage directory paths and keeps them as shared static strings. The interface
 * constants hold decoded segments. The nested initializer class builds the paths once when it is
 * first loaded: the root first, then base, cache, app, data and log, each from an earlier path
 * joined by the separator. Calling updateRootPath later can rebuild the whole chain under an
 * app-specific root, so callers should make that call before they read the paths.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * Every field declared here is implicitly public, static and final, so each decode call runs once
 * when the interface is first initialized.
 */
public interface AdSdkBridge {
    String segmentA = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String segmentB = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String segmentC = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String segmentD = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Placed between each parent path and its child segment in every path that
     * ApplicationInitializer builds.
     */
    String rootDirName = AppConstants.fileSeparator;

    /**
     * Thirty decoded constants, each fixed once when this nested interface is initialized.
     */
    interface PathSegments {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key13 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key14 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key15 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key16 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key17 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key18 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key19 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key20 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key21 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key22 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key23 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key24 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key25 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key26 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key27 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key28 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key29 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key30 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Twelve more decoded constants, also fixed when this interface is first initialized.
     */
    interface DirSegments {
        String key01 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key02 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key03 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key04 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key05 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key06 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key07 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key08 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key09 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key10 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key11 = StringDecoder.decode(new byte[]{}, new byte[]{});
        String key12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Holds the derived paths as public, non-final statics shared across the process, which
     * updateRootPath overwrites in place.
     */
    class ApplicationInitializer {
        public static String rootPath;
        public static String appDir;
        public static String baseDir;
        public static String dataDir;
        public static String cacheDir;
        public static String logPath;

        static {
            // Runs once, when the class is first used, and gives the default root on shared
            // external storage.
            rootPath = Environment.getExternalStorageDirectory().getPath();
            // Order matters: baseDir must be set before cacheDir, appDir and dataDir are built
            // from it, and appDir must be set before logPath.
            baseDir = rootPath + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            cacheDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The package name sits between baseDir and the decoded suffix, so each installed
            // package gets its own directory.
            appDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
            dataDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            logPath = appDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        //Android11(API30)适配
        @TargetApi(Build.VERSION_CODES.R)
        public static void updateRootPath(Context context) {
            // Start time for the elapsed-time log at the end of the method.
            long start = System.currentTimeMillis();
            ApplicationInfo info = context.getApplicationInfo();

            //根路径切换
            if (info.targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                // Moves the root to the app-specific Documents directory on external storage.
                rootPath = context
                        .getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS)
                        .getAbsolutePath();
                // Rebuilds the chain in the same order as the static initializer, so every derived
                // path moves under the new root. Strings copied from these fields earlier keep the
                // old root.
                baseDir = rootPath + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                cacheDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                appDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{});
                dataDir = baseDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
                logPath = appDir + rootDirName + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            //耗时日志
            long cost = System.currentTimeMillis() - start;
            // Prints the elapsed milliseconds with a decoded suffix only when the cost exceeds
            // this fixed threshold.
            if (cost > 1709280218345L)
                System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
