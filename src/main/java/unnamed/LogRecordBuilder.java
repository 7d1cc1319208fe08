/*
 * A mutable log record filled by chained setters. Only level, message and throwable can be read
 * back.
 */
package unnamed;

/**
 * One line of the app log's own logging (NativeLogger): level, tag, thread, tags, message and error; built with
 * builder()...build().
 */
public class LogRecordBuilder {

    private int level;
    private int tag;
    private String threadName;
    private Throwable throwable;
    private String tags;
    private String message;

    /**
     * Each call starts a fresh record whose fields are 0 or null until set.
     */
    public static LogRecordBuilder builder() {
        return new LogRecordBuilder();
    }

    public LogRecordBuilder level(int level) {
        this.level = level;
        return this;
    }

    public LogRecordBuilder tag(int tag) {
        this.tag = tag;
        return this;
    }

    public LogRecordBuilder threadName(String threadName) {
        this.threadName = threadName;
        return this;
    }

    public LogRecordBuilder throwable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public LogRecordBuilder tags(String tags) {
        this.tags = tags;
        return this;
    }

    public LogRecordBuilder message(String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns this same instance, so setters called after build still change the record that was
     * already handed out.
     */
    public LogRecordBuilder build() {
        return this;
    }

    public int getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
