/*
 * Appends timestamped debug lines to a log file under the public Downloads folder. The file name
 * embeds the time the class was loaded, so each process run gets its own file. writeLog checks
 * DebugConfig.isDebugEnabled() and hands a fixed prefix to writeLogAsync, which queues the work on
 * a lazily created single-thread executor. On Android 10 and later, the file is a MediaStore entry
 * whose Uri is cached in mediaUri, and each write copies the existing content back and adds the
 * new line after it. On older versions, the line is appended with FileIOUtils after an oversized
 * file is deleted.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 外部存储日志记录器
 * 用于将日志写入到公共下载目录
 * 支持Android 10+的MediaStore API和传统文件API
 */
public class ExternalLogWriter {

    // 日志文件名：前缀 + 时间戳 + 后缀
    private static final String fileName = StringDecoder.decode(new byte[]{},
            new byte[]{}) +
            System.currentTimeMillis() +
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    // 日志目录路径（位于下载目录下的相对路径）
    private static final String logDirPath = Environment.DIRECTORY_DOWNLOADS
            + File.separator
            + Constants.APP_FOLDER
            + File.separator
            + StringDecoder.decode(new byte[]{},
                    new byte[]{});

    // 缓冲区大小：512K 个字符（524288）
    private static final int bufferSize = 512 * 1024;

    /** 日志文件的最大大小：512 MB（512 * 1024 * 1024 字节） */
    public static final long maxFileSize = 512 * 1024 * 1024;

    // 线程池：用于异步写入日志，单线程模式保证顺序写入
    private static ExecutorService executor;

    // Android 10+：本次运行的日志条目，首次写入时创建，之后都写入同一条目
    private static Uri mediaUri;

    /**
     * 异步写入日志到外部存储
     * <p>
     * 处理流程：
     * 1. 根据Android版本选择不同的存储API
     * 2. Android 10+：使用MediaStore API写入公共下载目录
     * 3. Android 10以下：使用传统文件I/O写入外部存储
     * 4. 检查文件大小，超过限制则删除重建
     *
     * @param prefix     日志前缀字段
     * @param tag        日志标签
     * @param msg        日志消息内容
     */
    private static void writeLogAsync(final String prefix, final String tag, final String msg) {
        // 初始化线程池（单线程模式）
        if (executor == null) {
            // A single worker makes each task finish its read and rewrite before the next one
            // starts, so two lines never interleave inside the file.
            executor = Executors.newSingleThreadExecutor();
        }

        // 提交异步任务
        executor.execute(() -> {
            // 根据Android版本选择不同的存储方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                /*
                 * Android 10 (Q) 及以上版本：使用MediaStore API
                 */

                // 通过MediaStore获取/创建日志文件
                if (mediaUri == null) {
                    // The entry is inserted only while mediaUri is null. After a success, every
                    // later write reuses the cached Uri; if the insert fails, the next write tries
                    // again.
                    mediaUri = MediaStoreHelper.insert(fileName, fileName, logDirPath,
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                }

                if (mediaUri == null) return;  // 获取URI失败，退出

                InputStreamReader inputStreamReader = null;
                OutputStreamWriter outputStreamWriter = null;
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();

                // If openInputStream throws, inputStreamReader stays null and the entry is then
                // opened in truncating mode, so the earlier content is dropped.
                try {
                    // 打开输入流，用于读取现有内容（追加写入）
                    InputStream inputStream = contentResolver.openInputStream(mediaUri);
                    // 如果文件大小超过限制，直接重建文件（不读取原内容）
                    if (inputStream != null && inputStream.available() < maxFileSize) {
                        // available() stands in for the size here. Once it reports maxFileSize
                        // (536870912) or more, no reader is made and the "wt" mode below wipes the
                        // entry.
                        inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // 打开输出流，用于写入新内容：要写回原内容时不截断（"rw"，从头写回原内容），否则截断重建（"wt"）
                    outputStreamWriter = new OutputStreamWriter(new BufferedOutputStream(contentResolver.openOutputStream(mediaUri, inputStreamReader != null ? "rw" : "wt")), StandardCharsets.UTF_8);
                } catch (Exception e) {
                    // 打开文件失败（可能权限不足或文件不存在）
                }

                // The format receives four arguments in this order: timestamp, prefix, tag,
                // message.
                if (outputStreamWriter != null) {
                    // 新日志内容
                    String logLine = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}),
                            timestamp(), prefix, tag, msg);
                    try {
                        // 缓冲区，用于批量读取原内容
                        char[] buffer = new char[bufferSize];

                        // 第一步：将原有内容写入输出流（追加模式）
                        if (inputStreamReader != null) {
                            // Old content is copied in chunks of up to bufferSize chars (524288),
                            // so the whole file is never held in memory at once. Writing the new
                            // line after it gives append behavior.
                            int readNum;
                            while ((readNum = inputStreamReader.read(buffer)) != -1) {
                                outputStreamWriter.write(buffer, 0, readNum);
                            }
                        }

                        // 第二步：写入新日志内容
                        outputStreamWriter.write(logLine);
                    } catch (IOException e) {
                        // 写入异常（IO错误）
                    } finally {
                        // 关闭输出流（必须关闭以刷新缓冲区）
                        try {
                            // Closing flushes the BufferedOutputStream; skipping it could leave
                            // buffered bytes unwritten to the entry.
                            outputStreamWriter.close();
                        } catch (IOException e) {
                        }

                        // 关闭输入流
                        if (inputStreamReader != null) {
                            // The reader is closed only after the copy has finished, since the
                            // loop above drains it.
                            try {
                                inputStreamReader.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                }
            } else {
                /*
                 * Android 10以下版本：使用传统文件API
                 */
                File file = new File(Environment.getExternalStorageDirectory() + File.separator
                        + Environment.DIRECTORY_DOWNLOADS
                        + File.separator
                        + Constants.APP_FOLDER
                        + File.separator
                        + fileName);
                // 如果文件超过最大大小（512MB），删除重建
                if (file.exists() && fileSize(file) > maxFileSize) {
                    // The size check runs before the write, so a file can pass maxFileSize by up
                    // to one line before the next call deletes it and the append starts a new
                    // file.
                    FileUtils.delete(file);
                }
                // 追加写入新日志（true=追加模式）
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        timestamp(), prefix, tag, msg), true);
            }
        });
    }

    /**
     * 生成格式化的时间戳字符串
     * <p>
     * 兼容处理：
     * 1. 自动检测时间戳是秒（不足13位）还是毫秒（13位）
     * 2. 秒级时间戳自动转换为毫秒
     *
     * @return 格式化的时间戳字符串
     */
    private static String timestamp() {
        // A 13-digit millisecond value passes through unchanged. A shorter value such as
        // 1000000000 (10 digits) is treated as seconds and becomes 1000000000000.
        long now = System.currentTimeMillis();
        // 兼容秒级和毫秒级时间戳
        long millis = (String.valueOf(now).length() < 13) ? now * 1000 : now;
        // A fresh SimpleDateFormat is made on each call, so no instance is shared between calls.
        return (new SimpleDateFormat(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).format(new Date(millis));
    }

    /**
     * 获取文件大小（字节数）
     *
     * @param file 要检查的文件
     * @return 文件大小（字节），-1表示非文件
     */
    private static long fileSize(File file) {
        // Returning -1 for a directory or a missing path makes the maxFileSize comparison false,
        // so such a path is never deleted.
        return FileUtils.isFile(file) ? file.length() : -1;
    }

    /**
     * 公开的日志写入方法
     * <p>
     * 只在调试开关开启时写入日志
     *
     * @param tag 日志标签
     * @param msg 日志消息内容
     */
    public static void writeLog(String tag, String msg) {
        // When debugging is off, this returns without creating the executor or touching storage.
        if (DebugConfig.isDebugEnabled()) {
            writeLogAsync(StringDecoder.decode(new byte[]{},
                    new byte[]{}), tag, msg);
        }
    }
}
