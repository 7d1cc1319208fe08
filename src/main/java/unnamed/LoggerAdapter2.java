/*
 * Forwards each event record's message and throwable to an ILogger, and drops records when the
 * logger is null.
 */
package unnamed;

import com.bytedance.applog.ILogger;

public class LoggerAdapter2 implements EventListener {

    public final ILogger logger;

    public LoggerAdapter2(ILogger logger) {
        this.logger = logger;
    }

    @Override
    public void onEvent(LogRecordBuilder record) {
        if (logger != null) {
            logger.log(record.getMessage(), record.getThrowable());
        }
    }
}
