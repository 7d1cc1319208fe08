package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils4
{
    /**
     * Result holder filled by getStorageStats; both values are block counts multiplied by the
     * block size, so they are in bytes.
     */
    public static class StorageStats
    {
        /**
         * Block count times block size of the external storage volume.
         */
        public long totalBytes;
        /**
         * Available block count times block size, meaning the blocks the app may use rather than
         * the raw free count.
         */
        public long availableBytes;
    }

    /**
     * Placed between the external storage root, the decoded folder name and the file name in
     * readExternalText and writeTextToExternal.
     */
    public static final String pathSeparator = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The only value isDifferentFromSentinel compares against.
     */
    private static String sentinelValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String sharedLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaces the file at the given path with the given bytes and returns true only when the
     * write, flush and close all complete; any exception is printed and gives false.
     */
    public static boolean writeBytesToFile(byte[] paramArrayOfbyte, String paramString)
    {
        long l = System.currentTimeMillis();
        boolean bool = false;
        try
        {
            // With false, ensureFile deletes an existing file and recreates it empty, creating
            // missing parent directories, so the stream below always starts on an empty file.
            File localFile = ensureFile(paramString, false);
            FileOutputStream localFileOutputStream = new FileOutputStream(localFile);
            localFileOutputStream.write(paramArrayOfbyte);
            localFileOutputStream.flush();
            localFileOutputStream.close();
            // Reached only after close succeeds; an exception from write, flush or close skips
            // this line, so bool stays false.
            bool = true;
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            localFileNotFoundException.printStackTrace();
        }
        catch (SecurityException localSecurityException)
        {
            localSecurityException.printStackTrace();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Writes text into the MediaStore row for a display name, either replacing the content or
     * appending text plus a suffix, and returns true once the channel write returns.
     */
    private static boolean writeToMediaStore(Context paramContext, String paramString1, String paramString2, boolean paramBoolean, String paramString3)
    {
        long l = System.currentTimeMillis();
        // queryMediaUri either finds the row or inserts a new one, so this call can create an
        // entry as a side effect; null means both lookup and insert failed.
        Uri localUri = queryMediaUri(paramContext, paramString1);
        if (localUri == null)
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The message, including a second resolver query through queryDisplayName, is built only
        // when LogUtils2 is enabled.
        if (LogUtils2.isEnabled()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(paramContext, localUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + localUri.toString());
        }
        OutputStream localOutputStream = null;
        FileChannel localFileChannel = null;
        try
        {
            String str;
            // Overwrite mode writes just the text; the channel is truncated below so leftover
            // bytes from a longer earlier content do not remain.
            if (!paramBoolean)
            {
                str = paramString2;
                localOutputStream = paramContext.getContentResolver().openOutputStream(localUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else
            {
                // Append mode writes text followed by the suffix, for example "line" plus "\n"
                // gives "line\n".
                localOutputStream = paramContext.getContentResolver().openOutputStream(localUri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                str = paramString2 + paramString3;
            }
            if (localOutputStream != null)
            {
                // The cast requires the resolver to hand back a FileOutputStream; a
                // ClassCastException is not among the caught exceptions and would leave the
                // method.
                localFileChannel = ((FileOutputStream)localOutputStream).getChannel();
                if (!paramBoolean) {
                    // Truncating to zero is what makes overwrite mode replace the whole content,
                    // whatever mode string the stream was opened with.
                    localFileChannel.truncate(0L);
                }
                // The text is encoded with the platform default charset through getBytes(); the
                // method returns true right after, and the finally block still closes both
                // objects.
                localFileChannel.write(ByteBuffer.wrap(str.getBytes()));
                return true;
            }
        }
        catch (IOException localIOException2)
        {
            localIOException2.printStackTrace();
        }
        finally
        {
            // Closing a FileOutputStream also closes its channel, so the second close below has
            // nothing left to release; each close has its own catch so one failure does not skip
            // the other.
            if (localOutputStream != null) {
                try { localOutputStream.close(); } catch (IOException localIOException4) { localIOException4.printStackTrace(); }
            }
            if (localFileChannel != null) {
                try { localFileChannel.close(); } catch (IOException localIOException5) { localIOException5.printStackTrace(); }
            }
            long l5 = System.currentTimeMillis() - l;
            if (l5 > 1709280218374L) {
                System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Copies the whole input stream into the file and returns true on success; the caller keeps
     * ownership of the input stream, which is never closed here.
     */
    public static boolean copyStreamToFile(InputStream paramInputStream, File paramFile)
    {
        long l = System.currentTimeMillis();
        try
        {
            // Any existing target is removed first, so the copy never mixes with old content; a
            // failed delete is ignored and the stream then truncates the file.
            if (paramFile.exists()) {
                paramFile.delete();
            }
            FileOutputStream localFileOutputStream = new FileOutputStream(paramFile);
            try
            {
                byte[] arrayOfByte = new byte[4096];
                int i;
                // Reads until read returns a negative value; a read of zero bytes just loops
                // again.
                while ((i = paramInputStream.read(arrayOfByte)) >= 0) {
                    localFileOutputStream.write(arrayOfByte, 0, i);
                }
            }
            catch (Throwable localThrowable)
            {
                // On any failure during the copy the file is still flushed, synced and closed
                // before the error is rethrown.
                localFileOutputStream.flush();
                try
                {
                    // sync asks the OS to push the bytes to the device; its IOException is ignored
                    // because the data is already written to the stream.
                    localFileOutputStream.getFD().sync(); } catch (IOException localIOException) {}
                localFileOutputStream.close();
                l = System.currentTimeMillis() - l;
                if (l > 1709280218374L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A rethrown IOException is caught by the outer handler and becomes false; an
                // unchecked exception or error leaves the method.
                throw localThrowable;
            }
            // Normal path: the same flush, sync and close as on failure, and then true.
            localFileOutputStream.flush();
            try
            {
                localFileOutputStream.getFD().sync(); } catch (IOException localIOException2) {}
            localFileOutputStream.close();
        }
        catch (IOException localIOException3)
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the MediaStore Files URI of the row whose column matches the given name, inserting a
     * new row under the Documents directory when none matches; null on any exception.
     */
    public static Uri queryMediaUri(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        ContentResolver localContentResolver = paramContext.getContentResolver();
        int i = Build.VERSION.SDK_INT;
        // API level 29 and above use a different volume name for the Files collection than older
        // versions; both names come from decoded strings.
        Uri localUri1 = i >= 29 ? MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{})) : MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object localObject1 = null;
        try
        {
            // The selection string carries one placeholder bound to the name, so only the first
            // matching row is used when several exist.
            localObject1 = localContentResolver.query(localUri1, new String[]{}, StringDecoder.decode(new byte[]{}, new byte[]{}), new String[] { paramString }, null);
            if ((localObject1 != null) && (((Cursor)localObject1).moveToFirst()))
            {
                // The row id from the decoded column is turned into an item URI on the same volume
                // choice as the collection, so later reads and writes target that single row.
                long l3 = ((Cursor)localObject1).getLong(((Cursor)localObject1).getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                if (i >= 29) {
                    return MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), l3);
                }
                Uri localUri5 = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), l3);
                return localUri5;
            }
            // No match: a new row is inserted with the name and a second decoded value.
            ContentValues localContentValues = new ContentValues();
            localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramString);
            localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both API branches store a path made of Environment.DIRECTORY_DOCUMENTS, a separator
            // and a decoded folder name; only the decoded keys and folder strings differ between
            // the branches.
            if (i >= 29) {
                localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                localContentValues.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // insert may return null, which the callers treat as failure.
            Uri localUri4 = localContentResolver.insert(localUri1, localContentValues);
            Uri localUri2 = localUri4;
            return localUri2;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            return null;
        }
        finally
        {
            // The cursor is closed on every path, including the early returns inside the try.
            if (localObject1 != null) {
                ((Cursor)localObject1).close();
            }
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1709280218374L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Appends text followed by a suffix to a file under the external storage folder used by
     * writeTextToExternal; returns its result.
     */
    public static boolean appendTextToExternal(Context paramContext, String paramString1, String paramString2, String paramString3)
    {
        long l = System.currentTimeMillis();
        boolean bool = writeTextWithAppend(paramContext, paramString1, paramString2, true, paramString3);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Combines two bytes into a big-endian number, for example {0x1F, 0x8B} gives 0x1F00 + 0x8B =
     * 8075.
     */
    public static int readBigEndianShort(byte[] paramArrayOfbyte)
    {
        long l = System.currentTimeMillis();
        // Only the second byte is masked, so a first byte of 0x80 or above is sign-extended:
        // {0x80, 0x00} gives -32768; the array needs at least two elements.
        int i = paramArrayOfbyte[0] << 8 | paramArrayOfbyte[1] & 0xFF;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Passes its arguments unchanged to writeTextToExternal.
     */
    private static boolean writeTextWithAppend(Context paramContext, String paramString1, String paramString2, boolean paramBoolean, String paramString3)
    {
        long l = System.currentTimeMillis();
        boolean bool = writeTextToExternal(paramContext, paramString1, paramString2, paramBoolean, paramString3);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Returns the text after the last dot, for example "a.tar.gz" gives "gz" and "name." gives "";
     * a string without a dot gives "", and null throws.
     */
    public static String getExtension(String paramString)
    {
        long l = System.currentTimeMillis();
        int i = paramString.lastIndexOf('.');
        if (i != -1)
        {
            Object localObject = paramString.substring(i + 1, paramString.length());
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (String)localObject;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the text before the last dot, for example "a.tar.gz" gives "a.tar"; unlike
     * removeExtension, a name without a dot gives "" rather than the name.
     */
    public static String getBaseName(String paramString)
    {
        long l = System.currentTimeMillis();
        int i = paramString.lastIndexOf('.');
        if (i != -1)
        {
            Object localObject = paramString.substring(0, i);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (String)localObject;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Deletes one fixed-name file inside the given directory if it exists; a failed delete is
     * ignored.
     */
    public static void deleteFileInDir(String paramString)
    {
        long l = System.currentTimeMillis();
        File localFile = new File(paramString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (localFile.exists()) {
            try
            {
                localFile.delete();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Deletes a file, or a directory after deleting its direct children, and returns the result of
     * the final delete.
     */
    public static boolean deleteRecursively(String paramString)
    {
        long l = System.currentTimeMillis();
        // Null, empty or missing paths return false without touching the disk.
        if ((paramString == null) || ("".equals(paramString)))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File localFile = new File(paramString);
        if (!localFile.exists()) {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Each child goes to deleteFileQuietly, which uses File.delete, so files and empty
        // subdirectories are removed while a non-empty subdirectory stays and makes the final
        // delete return false.
        if (localFile.isDirectory())
        {
            File[] arrayOfFile = localFile.listFiles();
            int i = arrayOfFile.length;
            for (int j = 0; j < i; j++) {
                deleteFileQuietly(arrayOfFile[j].getAbsolutePath());
            }
        }
        // For a plain file this is the only delete; for a directory it succeeds only if all
        // children were removed.
        boolean bool = localFile.delete();
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Total size in bytes of a file or directory tree with no name filter.
     */
    public static long getSize(File paramFile)
    {
        long l = System.currentTimeMillis();
        long l2 = getSizeFiltered(paramFile, null);
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l2;
    }

    /**
     * Formats a millisecond timestamp as the date, a space and the time, using the date and time
     * formats from the context's user settings.
     */
    public static String formatDateTime(Context paramContext, long paramLong)
    {
        long l = System.currentTimeMillis();
        DateFormat localDateFormat1 = android.text.format.DateFormat.getDateFormat(paramContext);
        DateFormat localDateFormat2 = android.text.format.DateFormat.getTimeFormat(paramContext);
        Date localDate = new Date(paramLong);
        String str = localDateFormat1.format(localDate) + " " + localDateFormat2.format(localDate);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Creates an empty file at the path, optionally replacing an existing one, and returns true
     * only when createNewFile actually created it.
     */
    public static boolean createFileSafely(String paramString, boolean paramBoolean)
    {
        long l = System.currentTimeMillis();
        File localFile = new File(paramString);
        // An existing file is deleted when overwriting is allowed; otherwise a message is printed
        // and false is returned.
        if (localFile.exists()) {
            if (paramBoolean)
            {
                localFile.delete();
            }
            else
            {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1709280218374L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        // A path ending in the separator is treated as a directory name and falls through to the
        // false return at the end.
        if (!paramString.endsWith(File.separator))
        {
            // The path needs a parent component here, since getParentFile() is dereferenced
            // directly.
            if (!localFile.getParentFile().exists())
            {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!localFile.getParentFile().mkdirs())
                {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l3 = System.currentTimeMillis() - l;
                    if (l3 > 1709280218374L) {
                        System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
            }
            try
            {
                // createNewFile returns false if the file appeared in the meantime, which leads to
                // the message and the false return below.
                if (localFile.createNewFile())
                {
                    System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long l4 = System.currentTimeMillis() - l;
                    if (l4 > 1709280218374L) {
                        System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            catch (IOException localIOException)
            {
                localIOException.printStackTrace();
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l5 = System.currentTimeMillis() - l;
                if (l5 > 1709280218374L) {
                    System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            long l6 = System.currentTimeMillis() - l;
            if (l6 > 1709280218374L) {
                System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Reached for paths ending with the separator; nothing is created.
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l7 = System.currentTimeMillis() - l;
        if (l7 > 1709280218374L) {
            System.out.println(l7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Replaces the external file's content with the text; the empty suffix is ignored because the
     * append flag is false.
     */
    public static boolean overwriteTextToExternal(Context paramContext, String paramString1, String paramString2)
    {
        long l = System.currentTimeMillis();
        boolean bool = writeTextWithAppend(paramContext, paramString1, paramString2, false, "");
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * True when the argument differs from sentinelValue; a null argument throws.
     */
    public static boolean isDifferentFromSentinel(String paramString)
    {
        long l = System.currentTimeMillis();
        boolean bool = !paramString.equals(sentinelValue);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Creates the directory and any missing parents if it does not exist; a false result from
     * mkdirs is not reported.
     */
    public static void createDirectory(String paramString)
    {
        long l = System.currentTimeMillis();
        File localFile = new File(paramString);
        if (!localFile.exists()) {
            try
            {
                localFile.mkdirs();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ensures the directory exists and then creates one fixed-name empty file inside it if that
     * file is missing.
     */
    public static void createDirectoryAndFile(String paramString)
    {
        long l = System.currentTimeMillis();
        File localFile1 = new File(paramString);
        if (!localFile1.exists()) {
            localFile1.mkdirs();
        }
        File localFile2 = new File(paramString, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!localFile2.exists()) {
            try
            {
                localFile2.createNewFile();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the path of a file with the given name inside a private app directory from getDir,
     * leaving any existing file at that name empty.
     */
    private static String createCacheFile(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // getDir creates the directory if needed, so the mkdirs call below usually has nothing to
        // do.
        String str2 = paramContext.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getAbsolutePath();
        File localFile2 = new File(str2);
        try
        {
            if (!localFile2.exists()) {
                localFile2.mkdirs();
            }
            localFile2 = new File(str2 + File.separator + paramString);
            // An existing file is deleted and recreated empty; a missing one is not created here,
            // because the FileOutputStream opened by copyAssetToFile creates it.
            if (localFile2.exists())
            {
                localFile2.delete();
                localFile2.createNewFile();
            }
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        // The path is returned even after an IOException, so callers may get a path to a file that
        // was not prepared.
        String str3 = localFile2.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str3);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str3;
    }

    /**
     * Reads a whole file as text in a decoded charset; null for a null, empty or missing path, or
     * when reading fails.
     */
    public static String readFileToString(String paramString)
    {
        long l = System.currentTimeMillis();
        File localFile = null;
        FileInputStream localFileInputStream = null;
        if ((paramString == null) || ("".equals(paramString)))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        localFile = new File(paramString);
        if (!localFile.exists())
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        try
        {
            localFileInputStream = new FileInputStream(localFile);
            // readStreamAsString closes the stream through its reader, so the close in the finally
            // block runs on an already closed stream.
            String str = readStreamAsString(localFileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        finally
        {
            if (localFileInputStream != null) {
                try { localFileInputStream.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1709280218374L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Decodes the whole stream with the named charset and returns it; an unknown charset name or a
     * read error gives null.
     */
    public static String readStreamAsString(InputStream paramInputStream, String paramString)
    {
        long l = System.currentTimeMillis();
        StringWriter localStringWriter = new StringWriter();
        InputStreamReader localInputStreamReader = null;
        try
        {
            // The charset name is resolved here, so an unsupported name fails before anything is
            // read.
            localInputStreamReader = new InputStreamReader(paramInputStream, paramString);
            copyChars(localInputStreamReader, localStringWriter);
            return localStringWriter.toString();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        finally
        {
            // Closing the reader also closes the wrapped input stream, so the caller's stream is
            // closed on return.
            if (localInputStreamReader != null) {
                try { localInputStreamReader.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Copies all characters in 4096-character chunks and returns their count; the count is an int
     * and cannot represent more than Integer.MAX_VALUE characters.
     */
    private static int copyChars(Reader paramReader, Writer paramWriter)
            throws IOException
    {
        long l = System.currentTimeMillis();
        char[] arrayOfChar = new char[4096];
        int i = 0;
        int j = -1;
        while (-1 != (j = paramReader.read(arrayOfChar)))
        {
            paramWriter.write(arrayOfChar, 0, j);
            i += j;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Opens the path and returns readTextWithBom's text; a missing file gives "".
     */
    public static String readTextFile(String paramString)
    {
        long l = System.currentTimeMillis();
        FileInputStream localFileInputStream = null;
        try
        {
            localFileInputStream = new FileInputStream(paramString);
            String str1 = readTextWithBom(localFileInputStream);
            return str1;
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            localFileNotFoundException.printStackTrace();
        }
        finally
        {
            if (localFileInputStream != null) {
                try { localFileInputStream.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Reads a file from the external storage folder used by writeTextToExternal as UTF-8 text; an
     * unreadable file or a read error gives "".
     */
    public static String readExternalText(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        FileInputStream localFileInputStream = null;
        try
        {
            String str1 = Environment.getExternalStorageDirectory().getPath();
            String str2 = pathSeparator;
            // The path is storage root, pathSeparator, decoded folder name, pathSeparator and the
            // given relative name, the same layout writeTextToExternal writes to.
            String str3 = str1 + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + paramString;
            File localFile = new File(str3);
            // Missing parent directories are created even though this method only reads, so a call
            // can leave an empty folder behind.
            if (localFile.getParentFile() != null) {
                if (!localFile.getParentFile().exists()) {
                    localFile.getParentFile().mkdirs();
                }
            }
            // canRead is false for a missing file, so an absent file ends here with "".
            if (!localFile.canRead()) {
                return "";
            }
            localFileInputStream = new FileInputStream(localFile);
            // The buffer is sized from the file length, cast to int, and filled by a single read
            // call.
            byte[] arrayOfByte = new byte[(int)localFile.length()];
            localFileInputStream.read(arrayOfByte);
            String str4 = new String(arrayOfByte, StandardCharsets.UTF_8);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4);
            return str4;
        }
        catch (IOException localIOException1)
        {
            localIOException1.printStackTrace();
        }
        finally
        {
            if (localFileInputStream != null) {
                try { localFileInputStream.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Reads the MediaStore row for a display name, found or created by queryMediaUri, line by
     * line; "" when no URI is available or reading fails.
     */
    private static String readMediaFileText(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        Uri localUri = queryMediaUri(paramContext, paramString);
        if (localUri == null)
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (LogUtils2.isEnabled()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryDisplayName(paramContext, localUri) + StringDecoder.decode(new byte[]{}, new byte[]{}) + localUri.toString());
        }
        InputStream localInputStream = null;
        try
        {
            localInputStream = paramContext.getContentResolver().openInputStream(localUri);
            // No charset is given, so the platform default charset decodes the bytes.
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
            StringBuilder localStringBuilder = new StringBuilder();
            String str;
            // Each line gets "\n" appended, so the result always ends with a newline when there is
            // content, for example "a\r\nb" becomes "a\nb\n".
            while ((str = localBufferedReader.readLine()) != null)
            {
                localStringBuilder.append(str);
                localStringBuilder.append("\n");
            }
            String str2 = localStringBuilder.toString();
            return str2;
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        finally
        {
            if (localInputStream != null) {
                try { localInputStream.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * Passes the call to readExternalText and returns its text, "" on failure.
     */
    public static String readTextFromExternal(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        String str = readExternalText(paramContext, paramString);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the gzip-compressed form of the bytes; if writing fails the bytes produced so far
     * are returned.
     */
    public static byte[] gzipCompress(byte[] paramArrayOfbyte)
    {
        long l = System.currentTimeMillis();
        ByteArrayOutputStream localByteArrayOutputStream = null;
        GZIPOutputStream localGZIPOutputStream = null;
        try
        {
            localByteArrayOutputStream = new ByteArrayOutputStream();
            localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
            // The compressed data is not complete yet; the gzip trailer is written when the stream
            // is closed in the finally block.
            localGZIPOutputStream.write(paramArrayOfbyte);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        finally
        {
            // The gzip stream is closed before toByteArray is read below, so the result holds the
            // finished stream with its trailer.
            if (localGZIPOutputStream != null) {
                try { localGZIPOutputStream.close(); } catch (Exception localException) { localException.printStackTrace(); }
            }
            if (localByteArrayOutputStream != null) {
                try { localByteArrayOutputStream.close(); } catch (Exception localException2) { localException2.printStackTrace(); }
            }
        }
        // Only null if creating the byte stream failed.
        byte[] arrayOfByte = localByteArrayOutputStream != null ? localByteArrayOutputStream.toByteArray() : null;
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayOfByte;
    }

    /**
     * Turns bytes into text, gunzipping first when they start with the gzip header; lines are
     * joined without separators, so "a\nb" becomes "ab".
     */
    public static String gunzipToString(byte[] paramArrayOfbyte)
    {
        long l = System.currentTimeMillis();
        // 8075 is 0x1F8B, the two leading bytes of a gzip stream; this check runs outside the try,
        // so input shorter than two bytes throws.
        boolean bool = readBigEndianShort(new byte[] { paramArrayOfbyte[0], paramArrayOfbyte[1] }) == 8075;
        StringBuilder localStringBuilder = new StringBuilder();
        try
        {
            Object localObject = new ByteArrayInputStream(paramArrayOfbyte);
            // Bytes without the gzip header are decoded directly as text.
            if (bool) {
                localObject = new GZIPInputStream((InputStream)localObject);
            }
            BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader((InputStream)localObject, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);
            String str;
            // The 1000-character buffer only sets read-ahead; any exception while decoding keeps
            // the lines gathered so far.
            while ((str = localBufferedReader.readLine()) != null) {
                localStringBuilder.append(str);
            }
            ((InputStream)localObject).close();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        String str2 = localStringBuilder.toString();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str2;
    }

    /**
     * Writes the bitmap to the path in the given format and returns compress's result; a null or
     * recycled bitmap gives false with nothing written.
     */
    public static boolean saveBitmap(Bitmap paramBitmap, String paramString, Bitmap.CompressFormat paramCompressFormat)
    {
        long l = System.currentTimeMillis();
        boolean bool1 = false;
        if ((paramBitmap != null) && (!paramBitmap.isRecycled())) {
            try
            {
                // ensureFile with false removes an existing file and creates parent directories
                // before the stream opens.
                ensureFile(paramString, false);
                OutputStream localOutputStream = new FileOutputStream(paramString);
                int i = 100;
                // Quality 100 is the maximum value; lossless formats such as PNG ignore it.
                bool1 = paramBitmap.compress(paramCompressFormat, i, localOutputStream);
                localOutputStream.close();
                boolean bool2 = bool1;
                return bool2;
            }
            catch (FileNotFoundException localFileNotFoundException)
            {
                localFileNotFoundException.printStackTrace();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
            finally
            {
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1709280218374L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            return bool1;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * File.exists with any exception, such as a null path, treated as false.
     */
    public static boolean fileExists(String paramString)
    {
        long l = System.currentTimeMillis();
        boolean bool = false;
        try
        {
            bool = new File(paramString).exists();
        }
        catch (Exception localException) {}
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Returns the part after the last '/', for example "/sdcard/a.txt" gives "a.txt"; a name with
     * no '/' gives "", not the name.
     */
    public static String getFileName(String paramString)
    {
        long l = System.currentTimeMillis();
        int i = paramString.lastIndexOf('/');
        if (i != -1)
        {
            Object localObject = paramString.substring(i + 1);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (String)localObject;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Sums file lengths: 0 for null or missing, the length for a file, and for a directory the
     * sizes of the children the filter accepts, for example files of 10 and 20 bytes and a
     * subfolder holding 5 bytes give 35.
     */
    public static long getSizeFiltered(File paramFile, FilenameFilter paramFilenameFilter)
    {
        long l = System.currentTimeMillis();
        long l3 = 0L;
        if ((paramFile == null) || (!paramFile.exists())) {
            l3 = 0L;
        } else if (!paramFile.isDirectory()) {
            l3 = 0L + paramFile.length();
        } else {
            // A null filter accepts every child; listFiles returns null when the directory cannot
            // be listed, which counts as 0.
            File[] arrayOfFile = paramFile.listFiles(paramFilenameFilter);
            if (arrayOfFile != null) {
                for (File localFile : arrayOfFile) {
                    // Children are sized through getSize, which passes a null filter, so the
                    // filter applies only to the top directory.
                    l3 += getSize(localFile);
                }
            }
        }
        long l5 = System.currentTimeMillis() - l;
        if (l5 > 1709280218374L) {
            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return l3;
    }

    /**
     * Writes or appends text to the file, creating parent directories and the file first; failures
     * are only printed.
     */
    public static void writeTextFile(String paramString1, String paramString2, boolean paramBoolean)
    {
        long l = System.currentTimeMillis();
        try
        {
            File localFile1 = new File(paramString1);
            File localFile2 = localFile1.getParentFile();
            if (localFile2 != null) {
                localFile2.mkdirs();
            }
            if (!localFile1.exists()) {
                localFile1.createNewFile();
            }
            // FileWriter uses the platform default charset; the append flag decides between adding
            // to the end and truncating.
            FileWriter localFileWriter = new FileWriter(paramString1, paramBoolean);
            localFileWriter.write(paramString2);
            localFileWriter.close();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a decoded column from the first row at the URI, or null when there is no row; there
     * is no catch, so query errors reach the caller.
     */
    private static String queryDisplayName(Context paramContext, Uri paramUri)
    {
        long l = System.currentTimeMillis();
        Cursor localCursor = null;
        String str = null;
        try
        {
            localCursor = paramContext.getContentResolver().query(paramUri, new String[]{}, null, null, null);
            if ((localCursor != null) && (localCursor.moveToFirst())) {
                str = localCursor.getString(localCursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
        finally
        {
            if (localCursor != null) {
                localCursor.close();
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Strips the last dot and what follows, for example "report.pdf" gives "report" and ".hidden"
     * gives ""; null, empty and dot-free names are returned unchanged.
     */
    public static String removeExtension(String paramString)
    {
        long l = System.currentTimeMillis();
        if ((paramString == null) || (paramString.length() <= 0))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramString;
        }
        int i = paramString.lastIndexOf('.');
        // lastIndexOf never returns a value at or past the length, so only the no-dot case returns
        // here.
        if ((i <= -1) || (i >= paramString.length()))
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramString;
        }
        Object localObject = paramString.substring(0, i);
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String)localObject;
    }

    /**
     * Queues an append of text to the file on BackgroundExecutor2 and returns at once; the caller
     * gets no result, and failures are only printed on the worker.
     */
    public static void writeTextAsync(final String paramString1, final String paramString2)
    {
        long l = System.currentTimeMillis();
        BackgroundExecutor2.getInstance().execute(new Runnable()
        {
            @Override
            public void run()
            {
                long startTime = System.currentTimeMillis();
                FileUtils4.writeTextFile(paramString1, paramString2, true);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218373L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Path of the primary external storage directory as reported by Environment.
     */
    public static String getExternalStoragePath()
    {
        long l = System.currentTimeMillis();
        String str = Environment.getExternalStorageDirectory().getPath();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * True when the current external storage state equals a decoded state string.
     */
    public static boolean matchesExternalStorageState()
    {
        long l = System.currentTimeMillis();
        boolean bool = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Writes text to a file under a decoded folder in external storage, appending text plus suffix
     * or replacing the content, and returns true after the flush.
     */
    private static boolean writeTextToExternal(Context paramContext, String paramString1, String paramString2, boolean paramBoolean, String paramString3)
    {
        long l = System.currentTimeMillis();
        String str1 = Environment.getExternalStorageDirectory().getPath();
        String str2 = pathSeparator;
        // Same layout as readExternalText: root, pathSeparator, decoded folder, pathSeparator,
        // relative name, which may contain further subfolders.
        String str3 = str1 + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + paramString1;
        FileWriter localFileWriter = null;
        try
        {
            File localFile = new File(str3);
            if (localFile.getParentFile() != null) {
                if (!localFile.getParentFile().exists()) {
                    localFile.getParentFile().mkdirs();
                }
            }
            // FileWriter creates the file if needed; with false it truncates, with true it writes
            // at the end.
            localFileWriter = new FileWriter(localFile, paramBoolean);
            // The suffix is used only when appending, for example text "x" and suffix ";" append
            // "x;".
            String str4 = paramBoolean ? paramString2 + paramString3 : paramString2;
            localFileWriter.write(str4);
            localFileWriter.flush();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str3 + StringDecoder.decode(new byte[]{}, new byte[]{}) + str4);
            // The writer is closed in the finally block; a failure there is printed but the true
            // result stands.
            return true;
        }
        catch (IOException localIOException1)
        {
            localIOException1.printStackTrace();
        }
        finally
        {
            if (localFileWriter != null) {
                try { localFileWriter.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * Returns the part after the last dot, for example "a.b.txt" gives "txt"; null, empty,
     * dot-free names and names ending in a dot are returned unchanged, so "name." gives "name.".
     */
    public static String extensionOf(String paramString)
    {
        long l = System.currentTimeMillis();
        if ((paramString == null) || (paramString.length() <= 0))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramString;
        }
        int i = paramString.lastIndexOf('.');
        if ((i <= -1) || (i >= paramString.length() - 1))
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramString;
        }
        Object localObject = paramString.substring(i + 1);
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (String)localObject;
    }

    /**
     * Lists absolute paths of the regular files directly inside a directory, skipping
     * subdirectories; null when the path is missing or not a directory.
     */
    public static ArrayList<String> listFilePaths(String paramString)
    {
        long l = System.currentTimeMillis();
        ArrayList<String> localArrayList = new ArrayList<>();
        try
        {
            File localFile = new File(paramString);
            // This is the only null result; an error later in the method still returns the list.
            if ((!localFile.exists()) || (!localFile.isDirectory()))
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1709280218374L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] arrayOfFile = localFile.listFiles();
            for (int i = 0; i < arrayOfFile.length; i++) {
                if (arrayOfFile[i].isFile()) {
                    localArrayList.add(arrayOfFile[i].getAbsolutePath());
                }
            }
        }
        catch (Exception localException)
        {
            // A failure such as listFiles returning null ends the loop, and the list collected so
            // far is returned.
            localException.printStackTrace();
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localArrayList;
    }

    /**
     * Copies an asset into the app's private files directory under the same name and returns that
     * file's path, even when the copy failed.
     */
    public static String copyAssetToFilesDir(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        try
        {
            localInputStream = paramContext.getAssets().open(paramString);
            // Mode 0 is Context.MODE_PRIVATE, so an existing file is replaced rather than appended
            // to.
            localFileOutputStream = paramContext.openFileOutput(paramString, 0);
            byte[] arrayOfByte = new byte[1024];
            int i;
            while ((i = localInputStream.read(arrayOfByte)) != -1)
            {
                localFileOutputStream.write(arrayOfByte, 0, i);
                // Flushing after each 1024-byte chunk pushes every chunk to the file before the
                // next read.
                localFileOutputStream.flush();
            }
            localFileOutputStream.close();
        }
        catch (IOException localIOException1)
        {
            localIOException1.printStackTrace();
        }
        finally
        {
            try
            {
                if (localInputStream != null) {
                    localInputStream.close();
                }
                if (localFileOutputStream != null) {
                    localFileOutputStream.close();
                }
            }
            catch (IOException localIOException2)
            {
                localIOException2.printStackTrace();
            }
        }
        // The path is built from the files directory and the name without checking that the copy
        // finished.
        String str1 = new File(paramContext.getFilesDir(), paramString).getPath();
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str1;
    }

    /**
     * Deletes one file or empty directory; null, blank or missing paths give false.
     */
    public static boolean deleteFileQuietly(String paramString)
    {
        long l = System.currentTimeMillis();
        boolean bool = false;
        if ((paramString != null) && (!"".equals(paramString.trim())))
        {
            File localFile = new File(paramString);
            if (localFile.exists()) {
                bool = localFile.delete();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Formats a byte count with the largest fitting binary unit: at least 1073741824 as a gigabyte
     * value, at least 1048576 as a megabyte value, at least 1024 as a kilobyte value, otherwise
     * the raw count; every format string is decoded.
     */
    public static String formatFileSize(long paramLong)
    {
        long l = System.currentTimeMillis();
        String str;
        // Example: 3221225472 bytes give 3221225472 / 1073741824 = 3.0 for the first format
        // string.
        if (paramLong >= 1073741824L)
        {
            str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { Float.valueOf((float)paramLong / 1073741824.0F) });
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        if (paramLong >= 1048576L)
        {
            float f = (float)paramLong / 1048576.0F;
            // Values above 100 pick a different format string than smaller ones, for example
            // 5242880 bytes give 5.0 and the second choice, 209715200 bytes give 200.0 and the
            // first.
            str = String.format(f > 100.0F ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { Float.valueOf(f) });
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        if (paramLong >= 1024L)
        {
            float f = (float)paramLong / 1024.0F;
            str = String.format(f > 100.0F ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { Float.valueOf(f) });
            long l4 = System.currentTimeMillis() - l;
            if (l4 > 1709280218374L) {
                System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        // Below 1024 the count is passed as a long, so this format string takes an integer
        // argument.
        str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[] { Long.valueOf(paramLong) });
        long l5 = System.currentTimeMillis() - l;
        if (l5 > 1709280218374L) {
            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Replaces the file's content with the text in the platform default charset; parent
     * directories are not created, and failures are only printed.
     */
    public static void writeStringToFile(String paramString1, String paramString2)
    {
        long l = System.currentTimeMillis();
        try
        {
            FileOutputStream localFileOutputStream = new FileOutputStream(paramString1);
            localFileOutputStream.write(paramString2.getBytes());
            localFileOutputStream.close();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies all bytes in 4096-byte chunks and returns the count; neither stream is closed, and
     * the int count cannot represent more than Integer.MAX_VALUE bytes.
     */
    public static int copyStream(InputStream paramInputStream, OutputStream paramOutputStream)
            throws IOException
    {
        long l = System.currentTimeMillis();
        byte[] arrayOfByte = new byte[4096];
        int i = 0;
        int j = -1;
        while (-1 != (j = paramInputStream.read(arrayOfByte)))
        {
            paramOutputStream.write(arrayOfByte, 0, j);
            i += j;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the text before the last '/', for example "/sdcard/a.txt" gives "/sdcard" and "/a"
     * gives ""; a path with no '/' also gives "".
     */
    public static String getParentPath(String paramString)
    {
        long l = System.currentTimeMillis();
        int i = paramString.lastIndexOf('/');
        if (i != -1)
        {
            Object localObject = paramString.substring(0, i);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return (String)localObject;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Reads total and available bytes of external storage through StatFs; null when the storage
     * state differs from a decoded value or StatFs rejects the path.
     */
    public static StorageStats getStorageStats()
    {
        long l = System.currentTimeMillis();
        // The comparison is written state.equals(decoded), so a null state from Environment would
        // throw here.
        if (!Environment.getExternalStorageState().equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            long l6 = System.currentTimeMillis() - l;
            if (l6 > 1709280218374L) {
                System.out.println(l6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File localFile = Environment.getExternalStorageDirectory();
        try
        {
            StatFs localStatFs = new StatFs(localFile.getPath());
            long l2 = localStatFs.getBlockCount();
            long l3 = localStatFs.getBlockSize();
            long l4 = localStatFs.getAvailableBlocks();
            localStatFs.getFreeBlocks();
            StorageStats localStorageStats = new StorageStats();
            // Example: 1000000 blocks of 4096 bytes give 4096000000 bytes; the long multiplication
            // keeps values over 2^31 intact.
            localStorageStats.totalBytes = (l2 * l3);
            localStorageStats.availableBytes = (l4 * l3);
            return localStorageStats;
        }
        catch (IllegalArgumentException localIllegalArgumentException)
        {
            // StatFs throws IllegalArgumentException for a path it cannot stat; the finally block
            // runs before the null return below.
            localIllegalArgumentException.printStackTrace();
        }
        finally
        {
            long l8 = System.currentTimeMillis() - l;
            if (l8 > 1709280218374L) {
                System.out.println(l8 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    /**
     * Chooses a charset from the first bytes of the stream, reads all lines and returns them each
     * followed by "\n"; closing the reader closes the caller's stream.
     */
    public static String readTextWithBom(InputStream paramInputStream)
    {
        long l = System.currentTimeMillis();
        String str1 = "";
        BufferedReader localBufferedReader = null;
        try
        {
            BufferedInputStream localBufferedInputStream = new BufferedInputStream(paramInputStream);
            int i = 4;
            // The mark lets the stream rewind after peeking; a limit of 4 covers the 3 bytes read.
            localBufferedInputStream.mark(i);
            byte[] arrayOfByte = new byte[3];
            localBufferedInputStream.read(arrayOfByte);
            // After reset the reader starts at the first byte, so any byte-order mark reaches the
            // chosen decoder rather than being skipped.
            localBufferedInputStream.reset();
            // EF BB BF is the UTF-8 byte-order mark; FF FE and FE FF below are the UTF-16 marks in
            // little and big endian order; a stream shorter than 3 bytes leaves zeros and reaches
            // the last branch.
            if ((arrayOfByte[0] == -17) && (arrayOfByte[1] == -69) && (arrayOfByte[2] == -65))
            {
                localBufferedReader = new BufferedReader(new InputStreamReader(localBufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            else if ((arrayOfByte[0] == -1) && (arrayOfByte[1] == -2))
            {
                localBufferedReader = new BufferedReader(new InputStreamReader(localBufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            else if ((arrayOfByte[0] == -2) && (arrayOfByte[1] == -1))
            {
                localBufferedReader = new BufferedReader(new InputStreamReader(localBufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            else if ((arrayOfByte[0] == -1) && (arrayOfByte[1] == -1))
            {
                // A leading FF FF pair selects a fourth decoded charset.
                localBufferedReader = new BufferedReader(new InputStreamReader(localBufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            else
            {
                // Any other start, including an empty stream, uses the last decoded charset.
                localBufferedReader = new BufferedReader(new InputStreamReader(localBufferedInputStream, StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            // Lines are joined with "\n" whatever the original line ending was, so "a\r\nb"
            // becomes "a\nb\n".
            String str4 = localBufferedReader.readLine();
            while (str4 != null)
            {
                str1 = str1 + str4 + "\n";
                str4 = localBufferedReader.readLine();
            }
            String str5 = str1;
            return str5;
        }
        catch (IOException localIOException1)
        {
            localIOException1.printStackTrace();
        }
        finally
        {
            if (localBufferedReader != null) {
                try { localBufferedReader.close(); } catch (IOException localIOException2) { localIOException2.printStackTrace(); }
            }
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // on a read error the lines read so far are returned
        return str1;
    }

    /**
     * Copies an asset into a file from createCacheFile and returns its path; null when the asset
     * cannot be opened, because the cache path is only set after open succeeds.
     */
    public static String copyAssetToFile(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        InputStream localInputStream = null;
        FileOutputStream localFileOutputStream = null;
        String str1 = null;
        try
        {
            localInputStream = paramContext.getAssets().open(paramString);
            try
            {
                // createCacheFile leaves an existing file empty; FileOutputStream below creates it
                // when missing and truncates otherwise.
                str1 = createCacheFile(paramContext, paramString);
                localFileOutputStream = new FileOutputStream(new File(str1));
                byte[] arrayOfByte = new byte[1024];
                int i;
                while ((i = localInputStream.read(arrayOfByte)) != -1)
                {
                    localFileOutputStream.write(arrayOfByte, 0, i);
                    localFileOutputStream.flush();
                }
                localFileOutputStream.close();
            }
            catch (IOException localIOException2)
            {
                localIOException2.printStackTrace();
            }
        }
        catch (IOException localIOException1)
        {
            localIOException1.printStackTrace();
        }
        finally
        {
            try
            {
                if (localInputStream != null) {
                    localInputStream.close();
                }
                if (localFileOutputStream != null) {
                    localFileOutputStream.close();
                }
            }
            catch (IOException localIOException3)
            {
                localIOException3.printStackTrace();
            }
        }
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // When the copy fails after the cache path was set, that path is still returned.
        return str1;
    }

    /**
     * Recursively deletes a directory and everything in it, stopping at the first failed delete
     * and returning false; a missing path or a plain file also gives false.
     */
    public static boolean deleteDirectory(String paramString)
    {
        long l = System.currentTimeMillis();
        String str1 = File.separator;
        // The trailing separator is added only for the check and the File object; File normalizes
        // it away.
        if (!paramString.endsWith(str1)) {
            paramString = paramString + str1;
        }
        File localFile = new File(paramString);
        if ((!localFile.exists()) || (!localFile.isDirectory()))
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File[] arrayOfFile = localFile.listFiles();
        boolean bool1 = true;
        // Files go through deleteFileQuietly and subdirectories recurse; on the first failure the
        // loop stops, leaving later entries on disk.
        for (int j = 0; j < arrayOfFile.length; j++) {
            if (arrayOfFile[j].isFile())
            {
                bool1 = deleteFileQuietly(arrayOfFile[j].getAbsolutePath());
                if (!bool1) {
                    break;
                }
            }
            else
            {
                bool1 = deleteDirectory(arrayOfFile[j].getAbsolutePath());
                if (!bool1) {
                    break;
                }
            }
        }
        // The directory itself is deleted only when every entry inside it was removed.
        if (!bool1)
        {
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean bool2 = localFile.delete();
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool2;
    }

    /**
     * Returns up to the first 128 bytes of a raw resource as trimmed text in the default charset;
     * null for a null context, an empty resource or a read error.
     */
    public static String readRawResourceText(Context paramContext, int paramInt)
    {
        long l = System.currentTimeMillis();
        String str = null;
        if (paramContext == null)
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream localInputStream = null;
        try
        {
            localInputStream = paramContext.getResources().openRawResource(paramInt);
            if (localInputStream != null)
            {
                byte[] arrayOfByte = new byte[128];
                // A single read of at most 128 bytes, so longer resources are cut off, for example
                // a 300-byte file yields at most its first 128 bytes.
                int i = localInputStream.read(arrayOfByte);
                if (i > 0) {
                    str = new String(arrayOfByte, 0, i).trim();
                }
            }
        }
        catch (Throwable localThrowable)
        {
            localThrowable.printStackTrace();
        }
        finally
        {
            if (localInputStream != null) {
                try { localInputStream.close(); } catch (IOException localIOException) { localIOException.printStackTrace(); }
            }
            long l3 = System.currentTimeMillis() - l;
            if (l3 > 1709280218374L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return str;
    }

    /**
     * Copies one file to another through copyStreamToFile and returns its result; a missing source
     * gives false.
     */
    public static boolean copyFileToFile(File paramFile1, File paramFile2)
    {
        long l = System.currentTimeMillis();
        boolean bool = false;
        try
        {
            InputStream localInputStream = new FileInputStream(paramFile1);
            boolean bool2;
            try
            {
                // copyStreamToFile deletes an existing target first and does not close the input,
                // which is closed here on both paths.
                bool2 = copyStreamToFile(localInputStream, paramFile2);
            }
            catch (Throwable localThrowable)
            {
                // Closes the source before rethrowing; an IOException then reaches the empty catch
                // below and gives false.
                localInputStream.close();
                l = System.currentTimeMillis() - l;
                if (l > 1709280218374L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw localThrowable;
            }
            localInputStream.close();
            bool = bool2;
        }
        catch (IOException localIOException) {}
        // bool keeps false unless copyStreamToFile returned and the source closed without error.
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Copies a file byte for byte to a destination path, creating the destination and its parents
     * when missing; a missing source does nothing, and no result is returned.
     */
    public static void copyFile(String paramString1, String paramString2)
    {
        long l = System.currentTimeMillis();
        File localFile1 = new File(paramString1);
        if (!localFile1.exists())
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1709280218374L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File localFile2 = new File(paramString2);
        // A destination path with no parent component makes getParentFile return null here, and
        // that exception is not caught.
        if (!localFile2.exists())
        {
            localFile2.getParentFile().mkdirs();
            try
            {
                localFile2.createNewFile();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
                long l3 = System.currentTimeMillis() - l;
                if (l3 > 1709280218374L) {
                    System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream localInputStream = null;
        OutputStream localOutputStream = null;
        try
        {
            localInputStream = new FileInputStream(localFile1);
            localOutputStream = new FileOutputStream(localFile2);
            byte[] arrayOfByte = new byte[4096];
            int i;
            // read returns 0 only for a zero-length buffer, so stopping at values not above 0 ends
            // exactly at end of file.
            while ((i = localInputStream.read(arrayOfByte)) > 0) {
                localOutputStream.write(arrayOfByte, 0, i);
            }
        }
        catch (Exception localException2)
        {
            // copy failures are ignored
        }
        finally
        {
            // Both streams are closed on every path; the output is flushed before closing and
            // errors from either close are ignored.
            if (localInputStream != null) {
                try { localInputStream.close(); } catch (Exception localException3) {}
            }
            if (localOutputStream != null) {
                try
                {
                    localOutputStream.flush();
                    localOutputStream.close();
                }
                catch (Exception localException4) {}
            }
        }
        long l4 = System.currentTimeMillis() - l;
        if (l4 > 1709280218374L) {
            System.out.println(l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Extracts every entry of the zip file into the target directory, creating directories as
     * needed; errors are thrown to the caller.
     */
    public static void unzipFile(String paramString1, String paramString2)
            throws Exception
    {
        long l = System.currentTimeMillis();
        ZipFile localZipFile = new ZipFile(paramString1);
        for (Enumeration localEnumeration = localZipFile.entries(); localEnumeration.hasMoreElements();)
        {
            ZipEntry localZipEntry = (ZipEntry)localEnumeration.nextElement();
            String str1 = localZipEntry.getName();
            // Entries with an empty name or one containing a decoded substring are skipped
            // entirely.
            if ((!TextUtils.isEmpty(str1)) && (!str1.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))))
            {
                String str2 = File.separator;
                // The entry name is appended to the target directory with File.separator, so
                // nested names such as "a/b.txt" land in matching subfolders.
                String str3 = paramString2 + str2 + str1;
                // Directory entries only create their folder and then move to the next entry.
                if (localZipEntry.isDirectory())
                {
                    File localFile3 = new File(str3);
                    if (!localFile3.exists()) {
                        localFile3.mkdirs();
                    }
                    continue;
                }
                // Parent folders are created for every file entry, because an archive need not
                // list directory entries before the files in them.
                String str4 = str3.substring(0, str3.lastIndexOf(str2));
                File localFile2 = new File(str4);
                if (!localFile2.exists()) {
                    localFile2.mkdirs();
                }
                // FileOutputStream replaces any existing file of the same name.
                BufferedOutputStream localBufferedOutputStream = new BufferedOutputStream(new FileOutputStream(paramString2 + str2 + str1));
                BufferedInputStream localBufferedInputStream = new BufferedInputStream(localZipFile.getInputStream(localZipEntry));
                byte[] arrayOfByte = new byte[1024];
                for (int i = localBufferedInputStream.read(arrayOfByte); i != -1; i = localBufferedInputStream.read(arrayOfByte)) {
                    localBufferedOutputStream.write(arrayOfByte, 0, i);
                }
                localBufferedOutputStream.close();
            }
        }
        // The archive is closed only after all entries are written; an exception earlier leaves
        // this line unreached.
        localZipFile.close();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the launcher icon of an APK file that need not be installed; null when the archive
     * cannot be parsed or loading runs out of memory.
     */
    public static Drawable getApkIcon(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        PackageManager localPackageManager = paramContext.getPackageManager();
        PackageInfo localPackageInfo = localPackageManager.getPackageArchiveInfo(paramString, PackageManager.GET_ACTIVITIES);
        Object localObject = null;
        if (localPackageInfo != null)
        {
            ApplicationInfo localApplicationInfo = localPackageInfo.applicationInfo;
            // Pointing both source paths at the archive makes loadIcon read resources from that
            // file.
            localApplicationInfo.sourceDir = paramString;
            localApplicationInfo.publicSourceDir = paramString;
            try
            {
                localObject = localApplicationInfo.loadIcon(localPackageManager);
            }
            catch (OutOfMemoryError localOutOfMemoryError)
            {
                localOutOfMemoryError.printStackTrace();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (Drawable)localObject;
    }

    /**
     * True when the asset opens; the stream is closed at once and only used as an existence test.
     */
    public static boolean assetExists(Context paramContext, String paramString)
    {
        long l = System.currentTimeMillis();
        boolean bool = false;
        InputStream localInputStream = null;
        try
        {
            AssetManager localAssetManager = paramContext.getAssets();
            // A null AssetManager leaves the stream null but still reaches bool = true.
            localInputStream = localAssetManager != null ? localAssetManager.open(paramString) : null;
            bool = true;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        finally
        {
            if (localInputStream != null) {
                try { localInputStream.close(); } catch (Exception localException2) { localException2.printStackTrace(); }
            }
        }
        // The asset name is logged whether or not the asset was found.
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramString);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1709280218374L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Appends text to the file through writeTextFile, creating the file and its parents when
     * missing.
     */
    public static void appendTextFile(String paramString1, String paramString2)
    {
        long l = System.currentTimeMillis();
        writeTextFile(paramString1, paramString2, true);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a File for the path after making sure it exists, creating parent directories; with
     * false, an existing file is first deleted so an empty one is recreated.
     */
    public static File ensureFile(String paramString, boolean paramBoolean)
    {
        long l = System.currentTimeMillis();
        File localFile = new File(paramString);
        // With true, an existing file is kept as it is.
        if (!paramBoolean) {
            if (localFile.exists())
            {
                localFile.delete();
            }
            else
            {
                // When the file does not exist, a sibling named by the path plus a decoded suffix
                // is removed instead.
                File localFile2 = new File(paramString + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (localFile2.exists()) {
                    localFile2.delete();
                }
            }
        }
        // Creation errors are printed, and the File is returned even if it could not be created.
        if (!localFile.exists()) {
            try
            {
                File localFile3 = localFile.getParentFile();
                if ((localFile3 != null) && (!localFile3.exists())) {
                    localFile3.mkdirs();
                }
                localFile.createNewFile();
            }
            catch (Exception localException)
            {
                localException.printStackTrace();
            }
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return localFile;
    }

    /**
     * Reads the whole file into a byte array; null when the file is missing or any error occurs
     * before the array is allocated.
     */
    public static byte[] readFileBytes(String paramString)
    {
        long l = System.currentTimeMillis();
        byte[] arrayOfByte = null;
        try
        {
            File localFile = new File(paramString);
            FileInputStream localFileInputStream = new FileInputStream(localFile);
            DataInputStream localDataInputStream = new DataInputStream(localFileInputStream);
            BufferedInputStream localBufferedInputStream = new BufferedInputStream(localDataInputStream);
            // The array length is the file length cast to int, filled by one read call through the
            // buffered stream.
            arrayOfByte = new byte[(int)localFile.length()];
            localBufferedInputStream.read(arrayOfByte);
            // Closing the innermost FileInputStream releases the file; the wrapping streams hold
            // no other resources.
            localFileInputStream.close();
        }
        catch (FileNotFoundException localFileNotFoundException)
        {
            localFileNotFoundException.printStackTrace();
        }
        catch (SecurityException localSecurityException)
        {
            localSecurityException.printStackTrace();
        }
        catch (IOException localIOException)
        {
            localIOException.printStackTrace();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1709280218374L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayOfByte;
    }
}
