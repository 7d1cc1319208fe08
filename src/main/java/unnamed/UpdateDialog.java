/*
 * Builds the update prompt dialog from the inherited adInfo. The message shows the version name,
 * then the update text. A fixed title is set, and the buttons offered depend on the forced and
 * ignore flags. Each button runs its own callback, dismisses the dialog through DialogHelper, and
 * reports the click to the Sensors Data tracker.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends DialogPresenter {
    /**
     * Static wrapper so the anonymous listener can trigger the presenter's display notification;
     * the neutral button calls it.
     */
    public static void handleNeutral(UpdateDialog updateDialog) {
        updateDialog.notifyDisplayed();
    }

    /**
     * Static wrapper called by the negative button to send the close notification.
     */
    public static void handleNegative(UpdateDialog updateDialog) {
        updateDialog.notifyClose();
    }

    @Override
    public Dialog createDialog(Activity activity) {
        StringBuilder msg = new StringBuilder();
        msg.append(adInfo.getVersionName());
        // Three line breaks leave two empty lines between the version name and the update content.
        msg.append("\n\n\n");
        msg.append(adInfo.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(msg.toString()).setTitle("\u4f60\u6709\u65b0\u7248\u672c\u9700\u8981\u66f4\u65b0").setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The positive button is always present. It calls registerAd before dismissing the
                // dialog.
                UpdateDialog.this.registerAd();
                DialogHelper.dismiss((Dialog) dialog);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // The neutral button appears only when ignoring is allowed and the update is not forced.
        if (adInfo.isIgnore() && !adInfo.isForced()) {
            builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog.handleNeutral(UpdateDialog.this);
                    DialogHelper.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // A forced update gets no negative button. Together with setCancelable(false), the
        // positive button is then the only way to close the dialog.
        if (!adInfo.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    UpdateDialog.handleNegative(UpdateDialog.this);
                    DialogHelper.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }
        // Blocks dismissal by the back key, so the user must pick one of the buttons that were
        // added.
        builder.setCancelable(false);
        return builder.create();
    }
}
