/*
 * Builds the progress dialog used while work runs and returns it unshown, so the caller decides
 * when to show and dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import android.app.ProgressDialog;

public class DialogFactory {
    public static AlertDialog createProgressDialog(Context context) {
        long startTime = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        // The back key cannot close it, so the caller must dismiss it itself.
        dialog.setCancelable(false);
        {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709280218336L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return dialog;
    }
}
