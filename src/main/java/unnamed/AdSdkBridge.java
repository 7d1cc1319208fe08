package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

public interface AdSdkBridge {
    String segmentA = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    String segmentB = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    String segmentC = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    String segmentD = StringDecryptor.decrypt(new byte[]{},
            new byte[]{});
    String rootDirName = PathConstants.fileSeparator;

    interface PathSegments {
        String key01 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key03 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key07 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key08 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key09 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key12 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key13 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key14 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key15 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key16 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key17 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key18 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key19 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key20 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key21 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key22 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key23 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key24 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key25 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key26 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key27 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key28 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key29 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key30 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    interface DirSegments {
        String key01 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key02 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key03 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key04 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key05 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key06 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key07 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key08 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key09 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key10 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key11 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String key12 = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    class ApplicationInitializer {
        public static String rootPath;
        public static String appDir;
        public static String baseDir;
        public static String dataDir;
        public static String cacheDir;

        static {
            rootPath = Environment.getExternalStorageDirectory().getPath();
            baseDir = rootPath + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            cacheDir = baseDir + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            appDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            dataDir = baseDir + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        //Android11(API30)适配
        @TargetApi(Build.VERSION_CODES.R)
        public static void updateRootPath(Context context) {
            long start = System.currentTimeMillis();
            ApplicationInfo info = context.getApplicationInfo();

            //根路径切换
            if (info.targetSdkVersion >= Build.VERSION_CODES.R
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && !Environment.isExternalStorageManager()) {
                rootPath = context
                        .getExternalFilesDir(android.os.Environment.DIRECTORY_DOCUMENTS)
                        .getAbsolutePath();
                baseDir = rootPath + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                cacheDir = baseDir + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                appDir = baseDir + rootDirName + AppUtils.getAppPackageName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                dataDir = baseDir + rootDirName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }

            //耗时日志
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280218345L)
                System.out.println(cost+StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }
}
