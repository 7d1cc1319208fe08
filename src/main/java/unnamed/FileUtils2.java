/*
 * Static file helpers: a recursive directory delete and a buffered stream copy.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils2 {

    /**
     * 删除文件夹下所有文件及文件夹
     *
     * @param delete 是否也删除自己
     */
    public static void deleteDir(String path, boolean delete) {
        // Returns quietly on an empty path, a missing directory or one that cannot be listed.
        // Recursion passes the same flag down, so with delete false nested folders are emptied but
        // kept; the results of individual deletes are ignored.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            return;
        }
        File[] list = dir.listFiles();
        if (list == null) {
            return;
        }
        for (File file : list) {
            if (file.isDirectory()) {
                deleteDir(file.getAbsolutePath(), delete);
            } else {
                file.delete();
            }
        }

        if (delete) {
            dir.delete();
        }
    }

    /**
     * Copies in 512-byte chunks until read returns -1, then closes both input and output, so
     * neither stream can be used afterwards.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[512];
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
        }
        input.close();
        output.close();
    }
}
