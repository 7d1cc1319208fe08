/*
 * Wraps another Handler and forwards each message to its handleMessage. Any Exception thrown there
 * is caught and its stack trace printed, so it does not propagate. Errors that are not Exceptions
 * still escape.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 代理 handler，捕获其处理消息时抛出的异常，防止应用崩溃
 */
public class SafeHandler extends Handler {
    private Handler delegate;

    public SafeHandler(Handler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            delegate.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
