/*
 * Static file and image helpers that share no state. saveBitmapToGallery puts a bitmap into the
 * shared image collection: on API 29 and later it goes through a MediaStore row, and before that
 * it writes a direct file, inserts it into MediaStore and sends a broadcast. The other methods
 * work on plain paths. They append lines and timestamped lines, read a text file, save a bitmap,
 * sum sizes, delete files or directory trees recursively, pick a cache directory and create a
 * marker file in a folder. I/O failures caught here are printed, logged or ignored, not rethrown,
 * so callers learn of them only through a false, empty or null result, or not at all.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class FileUtils3 {

    /**
     * Runs only when the permission named by the decoded string is granted; otherwise it just
     * shows a toast. showToast is honoured only on the pre-29 path, while the API 29 path toasts
     * whenever an output stream opens.
     */
    public static void saveBitmapToGallery(Context context, Bitmap bitmap, boolean showToast, String fileName, Bitmap.CompressFormat format) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // From API 29 a MediaStore row is inserted first, and the returned content Uri is the
            // write target; no file path is built.
            if (Build.VERSION.SDK_INT >= 29) {
                final ContentResolver resolver = AppHelper.getApplication().getContentResolver();

                ContentValues contentValues = new ContentValues();
                String imageFormat;
                // The PNG check picks one of two decoded suffixes, which is then appended both to
                // the file name and to a decoded prefix in the values below.
                if (format == Bitmap.CompressFormat.PNG) {
                    imageFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    imageFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFormat);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + imageFormat);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fileName);
                contentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);
                // insert returns null when the row cannot be created, which leads to the failure
                // toast instead of a write.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (uri != null) {
                    // try-with-resources closes the stream even if compress fails; an IOException
                    // from opening or closing is ignored and no toast is shown.
                    try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                        if (outputStream != null) {
                            // Quality 100 is the highest setting; Bitmap.compress ignores quality
                            // for lossless formats such as PNG.
                            bitmap.compress(format, 100, outputStream);
                            ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                        // Ignored
                    }
                } else {
                    ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                // Pre-29 devices write a real file whose path is the external storage root, a
                // decoded folder segment, the file name and a decoded suffix.
                String path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});

                // Each of two decoded brand names swaps in a different folder segment; if neither
                // matches, the default path stays.
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + fileName + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                File file = new File(path);
                try {
                    // The folder and an empty file are created up front; any failure here is only
                    // printed, and the stream opened below then reports the problem.
                    File folder = file.getParentFile();
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // A FileNotFoundException when opening ends the method early, so no MediaStore
                    // row or broadcast is made for a file that could not be opened.
                    FileOutputStream outputStream = new FileOutputStream(file);
                    boolean isSuccess = bitmap.compress(format, 100, outputStream);
                    // The stream is closed whether or not compress succeeded; the success toast
                    // needs both compress returning true and showToast.
                    try {
                        outputStream.flush();
                        outputStream.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (isSuccess) {
                        if (showToast) {
                            ToastUtil.showShortToast(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                // Registers the file's absolute path in MediaStore and then broadcasts its file
                // Uri; both steps run even when compress returned false.
                try {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                    values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the file if absent, but not its parent folders, then appends text and a line
     * separator using the default charset. Failures are printed and logged, never thrown; a null
     * text fails inside the try and is logged the same way.
     */
    public static void appendLine(String filePath, String text) {
        File f = new File(filePath);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        BufferedWriter bufferedWriter = null;

        try {
            // The true flag opens the file in append mode, so earlier content is kept and each
            // call adds one line.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f, true)));
            bufferedWriter.write(text, 0, text.length());
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing in finally also flushes the buffered text; without it the line could stay
            // unwritten.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Gives the bytes of a file or, for a directory, of everything beneath it, with no filter.
     */
    public static long getFileSize(File file) {

        return getSize(file, null);
    }

    /**
     * Returns false for a null, blank or missing path. File.delete removes a directory only when
     * it is empty, so a non-empty folder also gives false.
     */
    public static boolean deleteFile(String filePath) {
        if (null != filePath && !"".equals(filePath.trim())) {
            File file = new File(filePath);
            if (file.exists()) {
                return file.delete();
            }
        }
        return false;
    }

    /**
     * Returns 0 for null or nonexistent input and the length of a plain file. For a directory the
     * filter applies only to its direct listing, and each child is sized through getFileSize, so
     * deeper levels are unfiltered. Example: dir holds a.txt (10 bytes) and sub/b.txt (5 bytes); a
     * filter accepting only a.txt gives 10, and one accepting a.txt and sub gives 15.
     */
    public static long getSize(File file, FilenameFilter filter) {

        long size = 0;
        if (file == null || !file.exists()) {
            return size;
        }
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            File[] fileList = file.listFiles(filter);
            // listFiles returns null when the directory cannot be read, which counts as 0.
            if (fileList != null) {

                for (File aFileList : fileList) {

                    size = size + getFileSize(aFileList);
                }
            }
        }
        return size;
    }

    /**
     * String.split treats the decoded argument as a regular expression; the last piece is
     * returned, and null only when split yields no pieces. A null input throws.
     */
    public static String getFileName(String pathandname) {
        String[] names = pathandname.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (names != null && names.length > 0)
            return names[names.length - 1];
        return null;
    }

    /**
     * Prefixes the current local time in yyyy-MM-dd HH:mm:ss form and a space, then appends the
     * result as one line, so entries follow call order.
     */
    public static void logToFile(String filePath, String msg) {
        msg = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date()) + " " + msg;
        appendLine(filePath, msg);
    }

    /**
     * Writes the bitmap at quality 100 to the given path, creating missing parent folders first.
     * Errors are only printed, and nothing tells the caller whether the save worked.
     */
    public static void saveBitmap(Bitmap bm, String fileName, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            File file = new File(fileName);
            if (!file.exists()) {
                try {
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    file.createNewFile();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Opening the stream truncates any existing file, so an earlier image with the same
            // name is overwritten.
            out = new FileOutputStream(fileName);
            bm.compress(format, 100, out);
        } catch (Exception e) {

            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * The external cache is used when the storage state equals the decoded string or storage is
     * not removable, and only if that folder exists. Otherwise the internal cache is used, and the
     * result is null when neither exists.
     */
    public static String getDiskCacheDir(Context context) {
        String cachePath = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalStorageDir = context.getExternalCacheDir();
            if (externalStorageDir != null && externalStorageDir.exists()) {
                cachePath = externalStorageDir.getPath();
            }
        }
        if (null == cachePath) {
            File internalStorageDir = context.getCacheDir();
            if (internalStorageDir != null && internalStorageDir.exists()) {
                cachePath = internalStorageDir.getPath();
            }
        }
        return cachePath;
    }

    /**
     * Returns the file with a newline after every line, including the last, using the default
     * charset: lines a and b give a\nb\n. A directory or missing file gives "", and a read error
     * gives the text read so far.
     */
    public static String readTextFile(String fileName) {
        String res = "";

        File file = new File(fileName);
        if (file.isDirectory()) {
            return res;
        }

        InputStream input = null;
        try {

            input = new FileInputStream(file);

            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = reader.readLine()) != null) {
                res += (line + "\n");
            }

        } catch (Exception e) {

            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());

        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return res;
    }

    /**
     * Recursively deletes a directory tree and returns true only if the directory itself is
     * removed. It stops at the first child that fails, leaving the rest in place and returning
     * false. Example: dir holds file x and folder y with file z; x is deleted, then z and y
     * through recursion, then dir.
     */
    public static boolean deleteDirectory(String dirPath) {
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        File directory = new File(dirPath);
        if (!directory.exists() || !directory.isDirectory()) {
            return false;
        }

        boolean flag = true;
        File[] files = directory.listFiles();

        // A null listing skips the loop, so the final delete alone decides the result.
        if (null != files) {

            for (int i = 0; i < files.length; i++) {

                if (files[i].isFile()) {
                    flag = deleteFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
        }

        if (!flag) {
            return false;
        }

        if (directory.delete()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Makes sure the folder exists and contains a file named by the decoded string; an existing
     * file is left untouched, and creation errors are only printed.
     */
    public static void createNoMediaFile(String folder) {
        File file = new File(folder);
        if (!file.exists()) file.mkdirs();
        File nomediaFile = new File(folder, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!nomediaFile.exists())
            try {
                nomediaFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }
}
