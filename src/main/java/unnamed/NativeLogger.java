/*
 * Sends LogPrinter2 log calls to Android's Log. Each call becomes a record holding level, the int
 * tag, thread name, throwable, formatted tags and formatted message, and the level chooses which
 * Log method prints the message. The Android tag is this instance's field, "NativeLoggerImpl"
 * unless set by the constructor, not the int tag argument.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public class NativeLogger extends LogPrinter2 {
    private String tag = "NativeLoggerImpl";
    public NativeLogger() {}

    public NativeLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void log(int level, int tag, List<String> tags, Throwable tr, String msg, Object... args) {
        // Only the record's message and throwable reach Log, so the thread name and tags are kept
        // in the record but not printed.
        LogRecordBuilder record = LogRecordBuilder.builder()
                .level(level)
                .tag(tag)
                .threadName(Thread.currentThread().getName())
                .throwable(tr)
                .tags(formatTags(tags))
                .message(formatMessage(msg, args))
                .build();
        // 0 is verbose, 2 info, 3 warn, 4 and 5 error; anything else is logged as debug
        switch (record.getLevel()) {
            case 0:
                Log.v(this.tag, record.getMessage(), record.getThrowable());
                break;
            case 2:
                Log.i(this.tag, record.getMessage(), record.getThrowable());
                break;
            case 3:
                Log.w(this.tag, record.getMessage(), record.getThrowable());
                break;
            case 4:
            case 5:
                Log.e(this.tag, record.getMessage(), record.getThrowable());
                break;
            // Level 1 and any out-of-range value, for example 7, are printed with Log.d.
            default:
                Log.d(this.tag, record.getMessage(), record.getThrowable());
                break;
        }
    }
}
