/*
 * Opens a tip screen after a short delay and closes it through a sticky EventBus event. showTip
 * stores the text and schedules message code 1 on a main-looper Handler for 500 ms later.
 * TipHandler then starts PermissionTipActivity with that text. hideTip cancels any scheduled
 * message and posts the sticky DismissEvent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipHelper {
    /**
     * Names message code 1, although the methods use the literal 1 directly.
     */
    private final int MSG_SHOW_TIP = 1;
    private Handler handler = new TipHandler(Looper.getMainLooper());
    /**
     * Read only when the delayed message fires, so a second showTip within 500 ms replaces both
     * the pending message and the text.
     */
    private String tipContent;

    /**
     * Static accessor that the inner TipHandler uses to read the text.
     */
    public static String getTipContent(PermissionTipHelper helper) {
        long start = System.currentTimeMillis();
        String str = helper.tipContent;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void showTip(String text) {
        long start = System.currentTimeMillis();
        hideTip();
        // the dismiss just posted closes the tip that was open, not the one opening now
        EventBus.getDefault().removeStickyEvent(PermissionTipActivity.DismissEvent.class);
        this.tipContent = text;
        Message obtainMessage = this.handler.obtainMessage(1);
        this.handler.sendMessageDelayed(obtainMessage, 500L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void hideTip() {
        long start = System.currentTimeMillis();
        // Dropping a pending code-1 message means a tip that was scheduled but not yet shown is
        // never opened.
        this.handler.removeMessages(1);
        // Because the event is sticky, a tip screen that subscribes later still receives the
        // dismiss.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            long start = System.currentTimeMillis();
            if (message.what == 1) {
                Context context = SdkCore.getApplication();
                Intent intent = new Intent();
                // The activity is started from the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK (268435456).
                intent.addFlags(268435456);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), PermissionTipHelper.getTipContent(PermissionTipHelper.this));
                context.startActivity(intent);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217872L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
