/*
 * Appends text lines to a log file in the app's external files directory. writeLog queues the work
 * on an IO thread. There the file is resolved from the application context, deleted first if it is
 * over the size cap, and then appended with a trailing newline. Each instance keeps one file name,
 * with a default when none is given.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

public class LogWriter {
    private static final String SPARE_TEXT;
    // The log file is cleared once it grows past 256 MB
    private static final long MAX_FILE_SIZE = 268435456L;
    private final String fileName;

    /**
     * A null or empty name selects the default name from StringDecoder; any other name is kept as
     * is.
     */
    public LogWriter(@Nullable final String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor so the anonymous task below can read this instance's file name.
     */
    public static String getFileName(final LogWriter logWriter) {
        final long currentTimeMillis = System.currentTimeMillis();
        final String fileName = logWriter.fileName;
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218381L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Returns without waiting for the write, which runs on the IO pool. Calls from several threads
     * may therefore append in any order, and errors never reach the caller.
     */
    public void writeLog(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                final long currentTimeMillis = System.currentTimeMillis();
                final Context application = ComponentRegistry.getComponent(AdSdkInterface.class).getApplication();
                // With no application context available, the line is dropped, not kept for later.
                if (application == null) {
                    final long n = System.currentTimeMillis() - currentTimeMillis;
                    if (n > 1709280218381L) {
                        System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                final File file = new File(application.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), LogWriter.getFileName(LogWriter.this));
                // The size is checked before appending, so the file can grow a little past the cap
                // until the next write. Example: at 268,435,457 bytes the file is deleted and this
                // line starts a new one.
                final long size = FileUtils4.getSize(file);
                if (file.exists() && size > 268435456L) {
                    FileUtils4.deleteFileQuietly(file.getPath());
                }
                // The true flag appends instead of overwriting; each call adds exactly one line.
                FileIOUtils.writeFileFromString(file, s + "\n", true);
                final long n2 = System.currentTimeMillis() - currentTimeMillis;
                if (n2 > 1709280218381L) {
                    System.out.println(n2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                final long currentTimeMillis = System.currentTimeMillis();
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1709280218381L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(final Throwable t) {
                final long currentTimeMillis = System.currentTimeMillis();
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1709280218381L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(final Object o) {
                final long currentTimeMillis = System.currentTimeMillis();
                final long n = System.currentTimeMillis() - currentTimeMillis;
                if (n > 1709280218381L) {
                    System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long n = System.currentTimeMillis() - currentTimeMillis;
        if (n > 1709280218381L) {
            System.out.println(n + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    static {
        SPARE_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
