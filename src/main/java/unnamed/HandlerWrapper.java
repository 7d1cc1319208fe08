/*
 * Forwards each message to a wrapped handler, swallowing any exception it throws and timing the
 * call.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class HandlerWrapper extends Handler {

    private Handler target;

    public HandlerWrapper(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        try {
            // Exceptions are printed rather than rethrown, so one failing message does not escape
            // this handler, and the timing below still runs afterwards.
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // the duration is only printed when the call took longer than the threshold
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
