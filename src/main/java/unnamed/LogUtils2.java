/*
 * Writes log lines to logcat through android.util.Log. A line is written only after
 * setEnabled(true) and only when its tag passes isLoggable. Each tag gets a prefix from
 * addTagPrefix, and a null message prints nothing. info, debug and verbose lines longer than
 * CHUNK_SIZE are split into pieces, up to a cap. infoAndSave and errorAndSave can also append the
 * whole line to the file at ApplicationInitializer.logPath. The short aliases route to the same
 * methods, so their behaviour matches.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 自定义日志打印类
 *
 * <p>
 * 封装一些方法
 */
public class LogUtils2 {
    /**
     * 日志分片最大长度
     */
    public static final int CHUNK_SIZE = 4 * 1000;
    /**
     * 单条日志最多展示分片
     */
    public static final int MAX_CHUNKS = 4;
    /**
     * 日志标签前缀
     */
    private final static String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Off by default: every method prints nothing until setEnabled(true) is called.
     */
    private static boolean enabled = false;

    /**
     * Prints at warn level with no chunking, so a long message goes out as one call.
     */
    public static void warn(String tag, String content) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.w(tagString, content);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as infoAndSave without writing to the file.
     */
    public static void info(String tag, String content) {
        long startTime=System.currentTimeMillis();
        infoAndSave(tag, content, false);
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This single switch governs every print method, because each one checks it through
     * isLoggable.
     */
    public static void setEnabled(boolean enabled) {
        long startTime=System.currentTimeMillis();
        LogUtils2.enabled = enabled;
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints at info level, split into pieces when long. When save is true, the full message is
     * also appended to the log file.
     */
    public static void infoAndSave(String tag, String content, boolean save) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The untouched message is kept here because the chunk loop below cuts content down.
            // Without this copy, the file would receive only the last piece.
            final String fullContent = content;
            // Example: 10,000 characters give two logged pieces of 4000 each, and the final call
            // below prints the remaining 2000.
            if (content.length() > CHUNK_SIZE) {
                int cursor = 0;
                while (content.length() > CHUNK_SIZE) {
                    // sub
                    final String chunk = content.substring(0, CHUNK_SIZE);
                    Log.i(tagString, chunk);
                    cursor++;
                    content = content.substring(CHUNK_SIZE);
                    // The loop stops after the fifth piece (cursor 5 is greater than MAX_CHUNKS
                    // 4). Whatever is left, however long, goes to the single call below.
                    if (cursor > MAX_CHUNKS) {
                        break;  // limit
                    }
                }
            }
            // Prints the remainder, or the whole message when it was never longer than CHUNK_SIZE.
            Log.i(tagString, content);
            // save logging
            if (save) {
                // The write is asynchronous, and each record ends with CRLF so that records stay
                // on separate lines in the file.
                FileUtils4.writeTextAsync(AdSdkBridge.ApplicationInitializer.logPath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tagString
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + fullContent + "\r\n");
            }
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints the message at debug level with the throwable's stack trace. A null message prints
     * nothing, even when e is set.
     */
    public static void debugWithThrowable(String tag, String content, Throwable e) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.d(tagString, content, e);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prints five warn lines: the content comes third, between decoded framing lines. Each call
     * passes through isLoggable again.
     */
    public static void warnBanner(String tag, String content) {
        long startTime=System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both conditions are needed: the global switch must be on, and the tag must pass the filter.
     */
    private static boolean isLoggable(String tag) {
        long startTime=System.currentTimeMillis();
        if (!enabled) {
            long endTime=System.currentTimeMillis();
            long costTime=endTime-startTime;
            if(costTime>1709280218380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // LogFilter's answer is negated here, so a tag passes only when LogFilter.isLoggable
        // returns false for it.
        boolean result= !LogFilter.getInstance().isLoggable(tag);
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 超长日志打印时, 分片为4000个字符
     */
    public static void debugLong(String tag, String content) {
        // Same chunking as infoAndSave at debug level, with a cap of MAX_CHUNKS * 2.
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (content.length() > CHUNK_SIZE) {
                int cursor = 0;
                while (content.length() > CHUNK_SIZE) {
                    // sub
                    final String chunk = content.substring(0, CHUNK_SIZE);
                    Log.d(tagString, chunk);
                    cursor++;
                    content = content.substring(CHUNK_SIZE);
                    // The break comes once cursor exceeds 8, so at most nine 4000-character pieces
                    // are printed before the remainder.
                    if (cursor > MAX_CHUNKS * 2) {
                        break; // limit
                    }
                }
            }
            Log.d(tagString, content);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose-level twin of debugChunked, with the same cap of five pieces.
     */
    public static void verboseLong(String tag, String content) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (content.length() > CHUNK_SIZE) {
                int cursor = 0;
                while (content.length() > CHUNK_SIZE) {
                    // sub
                    final String chunk = content.substring(0, CHUNK_SIZE);
                    Log.v(tagString, chunk);
                    cursor++;
                    content = content.substring(CHUNK_SIZE);
                    if (cursor > MAX_CHUNKS) {
                        break; // limit
                    }
                }
            }
            Log.v(tagString, content);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The common debug path behind d, debug and print, chunked with the five-piece cap.
     */
    public static void debugChunked(String tag, String content) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (content.length() > CHUNK_SIZE) {
                int cursor = 0;
                while (content.length() > CHUNK_SIZE) {
                    // sub
                    final String chunk = content.substring(0, CHUNK_SIZE);
                    Log.d(tagString, chunk);
                    cursor++;
                    content = content.substring(CHUNK_SIZE);
                    if (cursor > MAX_CHUNKS) {
                        break; // limit
                    }
                }
            }
            Log.d(tagString, content);
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info-level version of warnBanner: five info lines, with the content third.
     */
    public static void infoBanner(String tag, String content) {
        long startTime=System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + content);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * e must not be null, because its message is read before any check.
     */
    public static void logException(String tag, Throwable e) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String msg = e.getMessage();
            if (msg == null) {
                // A throwable without a message gets its stack trace printed through
                // printStackTrace, not android.util.Log, so it carries no prefixed tag.
                e.printStackTrace();
            } else {
                // error checks isLoggable again, so the tag is filtered twice on this path.
                error(tag, msg);
            }
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new LogWriter; nothing is cached per tag.
     */
    public static LogWriter forTag(@Nullable String tag) {
        long startTime=System.currentTimeMillis();
        LogWriter result= new LogWriter(tag);
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean isEnabled() {
        long startTime=System.currentTimeMillis();
        boolean result=enabled;
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prints at error level with no chunking. When save is true, it appends the line to the log
     * file in the same format as infoAndSave.
     */
    public static void errorAndSave(String tag, String content, boolean save) {
        long startTime=System.currentTimeMillis();
        if (isLoggable(tag)) {
            final String tagString = addTagPrefix(tag);
            if (content == null) {
                long endTime=System.currentTimeMillis();
                long costTime=endTime-startTime;
                if(costTime>1709280218380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Log.e(tagString, content);
            if (save) {
                FileUtils4.writeTextAsync(AdSdkBridge.ApplicationInitializer.logPath,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + tagString
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + content + "\r\n");
            }
        }
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the logcat tag. An empty or null tag gets a decoded default, a tag already starting
     * with TAG_PREFIX is returned unchanged, and any other tag gets a decoded prefix put before
     * it.
     */
    private static String addTagPrefix(String tag) {
        long startTime=System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String result=StringDecoder.decode(new byte[]{}, new byte[]{});
            long endTime=System.currentTimeMillis();
            long costTime=endTime-startTime;
            if(costTime>1709280218380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // This check stops a tag from being prefixed twice when it was built by this method
        // earlier.
        if (tag.startsWith(TAG_PREFIX)) {
            long endTime=System.currentTimeMillis();
            long costTime=endTime-startTime;
            if(costTime>1709280218380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        }
        String result=StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Error-level line without writing to the file.
     */
    public static void error(String tag, String content) {
        long startTime=System.currentTimeMillis();
        errorAndSave(tag, content, false);
        long endTime=System.currentTimeMillis();
        long costTime=endTime-startTime;
        if(costTime>1709280218380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * d, debug and print are plain aliases of debugChunked.
     */
    public static void d(String tag, String content) {
        debugChunked(tag, content);
    }

    public static void debug(String tag, String content) {
        debugChunked(tag, content);
    }

    public static void print(String tag, String content) {
        debugChunked(tag, content);
    }

    public static void i(String tag, String content) {
        info(tag, content);
    }

    public static void e(String tag, String content) {
        error(tag, content);
    }

    /**
     * Reports the same switch that setEnabled sets.
     */
    public static boolean isDebug() {
        return isEnabled();
    }
}
