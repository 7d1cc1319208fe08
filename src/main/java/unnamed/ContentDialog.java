/*
 * A Dialog that holds a ResultCallback set through setCallback; the callback delivers a single
 * result as a JSON string.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class ContentDialog extends Dialog {

    private ResultCallback callback;

    public ContentDialog(Context context, String id) {
        super(context);
    }

    public void setCallback(ResultCallback callback) {
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implemented by callers to receive the dialog's result as one JSON string.
     */
    public interface ResultCallback {
        void onResult(String json);
    }
}
