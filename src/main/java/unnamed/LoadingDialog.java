/*
 * Extends Dialog and also manages a second, lazily created progress dialog for its activity. Each
 * method times itself and prints the elapsed milliseconds when they exceed SLOW_TIME. onStart and
 * onStop toggle a stopped flag that showDialog checks, so the progress dialog is not shown while
 * this dialog is stopped. show and dismiss catch exceptions and log them instead of letting them
 * propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {
    private static final long SLOW_TIME = 1709280217780L;
    private final static String logTag = StringDecoder.decode(new byte[] {}, new byte[]{});
    /**
     * Zero means no custom layout, because onCreate inflates only a positive id.
     */
    private int layoutId;
    /**
     * The separate progress dialog built by createDialog; isDialogShowing, showDialog and
     * dismissDialog act on it, not on this dialog.
     */
    public Dialog dialog;
    public Activity activity;
    public View contentView;
    /**
     * Set in onStop and cleared in onStart; false until the first onStop.
     */
    private boolean stopped;

    public LoadingDialog(Context context) {
        // Uses the SDK dialog style and layout id 0.
        this(context, R.style.SSdkCustomDialog, 0);
    }

    public LoadingDialog(Context context, int layoutId) {
        this(context, R.style.SSdkCustomDialog, layoutId);
    }

    public LoadingDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        // The context must be an Activity or this cast throws ClassCastException; it is later
        // passed to DialogFactory to build the progress dialog.
        activity = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    public void dismiss() {
        // Each method measures its own duration and prints it only when it is over SLOW_TIME.
        long l1 = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils2.logException(logTag, e);
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    public boolean isDialogShowing() {
        long l1 = System.currentTimeMillis();
        boolean b = dialog != null && dialog.isShowing();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return b;
    }

    public View getContentView() {
        long l1 = System.currentTimeMillis();
        View view = contentView;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return view;
    }

    // 显示对话框
    public void showDialog() {
        long l1 = System.currentTimeMillis();
        // While stopped, nothing is created or shown.
        if (stopped) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
            return;
        }
        // Created once and reused, since dismissDialog keeps the reference.
        if (dialog == null) {
            dialog = createDialog();
        }
        // Skips show when the dialog is already visible, so repeated calls don't show it again.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    public boolean isStopped() {
        long l1 = System.currentTimeMillis();
        boolean b = stopped;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return b;
    }
    // 取消对话框
    public void dismissDialog() {
        long l1 = System.currentTimeMillis();
        // Does nothing before the first showDialog.
        if( dialog!=null ){
            dialog.dismiss();
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }
    // 创建对话框
    public Dialog createDialog() {
        long l1 = System.currentTimeMillis();
        AlertDialog dialog = DialogFactory.createProgressDialog(activity);
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long l1 = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Layout id 0, which the one-argument constructor passes, leaves the content unset.
        if ( layoutId > 0 ) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutId,null);
            setContentView( contentView );
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    @Override
    public void onStart() {
        long l1 = System.currentTimeMillis();
        stopped = false;
        super.onStart();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    @Override
    public void onStop() {
        long l1 = System.currentTimeMillis();
        stopped = true;
        super.onStop();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    @Override
    public void setContentView(@NonNull View view) {
        long l1 = System.currentTimeMillis();
        super.setContentView(view);
        // Recorded so that getContentView returns the view set last, including the one inflated in
        // onCreate.
        this.contentView = view;
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }

    @Override
    public void show() {
        long l1 = System.currentTimeMillis();
        try{
            super.show();
        } catch (Exception e){
            LogUtils2.debugChunked(logTag, e.getMessage());
        }
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > SLOW_TIME) {System.out.println(l2 + StringDecoder.decode(new byte[] {}, new byte[]{}));}
    }
}
