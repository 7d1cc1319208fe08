package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class ApkVerifier extends CacheFileTask {

    private String toHexString(byte[] md) {
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md.length; i++) {
            int val = ((int) md[i]) & 0xff;
            if (val < 16) {
                hexValue.append("0");
            }
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString().toUpperCase();
    }

    private void verify2() throws Exception {
        if (!TextUtils.isEmpty(loader.getMd5())) {
            verifyMd5();
        } else {
            verifyVersionCode();
        }
    }

    private String computeMd5(File apkFile) throws IOException {
        InputStream is = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            is = new FileInputStream(apkFile);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] md5sum = digest.digest();
            return toHexString(md5sum);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return "";
    }

    private void verifyVersionCode() {
        Context context = ActivityTracker2.getInstance().getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(cacheFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        if (packageInfo.versionCode != loader.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", packageInfo.versionCode, loader.getVersionCode()));
        }
    }

    private void verifyMd5() throws Exception {
        String apkMd5 = computeMd5(cacheFile);
        if (!loader.getMd5().equalsIgnoreCase(apkMd5)) {
            throw new RuntimeException(String.format("The md5 not matched between apk and update entity. apk is %s but update is %s", apkMd5, loader.getMd5()));
        }
    }

    @Override
    public void execute() throws Exception {
        try {
            verify2();
        } catch (Exception e) {
            cacheFile.delete();
            throw e;
        }
    }

    @Override
    public boolean verify() {
        try {
            verify2();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
