/*
 * Builds the install prompt for an update package, reading the adItem update info inherited from
 * AdDownloadTask. The positive button always calls startInstall. For a forced update it clears the
 * dialog's mShowing flag by reflection instead of dismissing, so the dialog stays on screen after
 * the click. Neutral and negative buttons are added only for non-forced updates, and call
 * startDownload or notifyFinished.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

/**
 * 类描述：安装包就绪提示框
 */

public class InstallReadyDialog extends AdDownloadTask {

    /**
     * Static bridge the anonymous listeners use to reach the private clearShowingFlag.
     */
    public static void clearShowing(InstallReadyDialog installDialog, DialogInterface dialog) {
        installDialog.clearShowingFlag(dialog);
    }

    /**
     * Lets the listeners read adItem through the enclosing instance.
     */
    public static UpdateInfo getConfig(InstallReadyDialog installDialog) {
        return installDialog.adItem;
    }

    @Override
    public Dialog createDialog(Activity activity) {
        String stringFormat = AppConstants.emptyValue;
        String message = String.format(stringFormat, adItem.getVersionName(), adItem.getUpdateContent());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).
                setTitle("安装包已就绪，是否安装？").setMessage(message).
                setPositiveButton(AppConstants.emptyValue, new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int id) {
                // A forced update must stay on screen, so its dialog is not dismissed; a
                // non-forced dialog is dismissed before installation starts.
                if (getConfig(InstallReadyDialog.this).isForced()) {
                    clearShowing(InstallReadyDialog.this, dialog);
                } else {
                    DialogHelper.dismiss((Dialog) dialog);
                }
                startInstall();
                SensorsDataAutoTrackHelper.trackDialog(dialog, id);
            }
        });

        // 强制升级不显示忽略按钮
        if (!adItem.isForced() && adItem.isIgnore()) {
            builder.setNeutralButton(AppConstants.emptyValue, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int id) {
                    startDownload();
                    DialogHelper.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
        }

        // This button is the only way to close a non-forced dialog without installing, because
        // cancel and outside touch are disabled below.
        if (!adItem.isForced()) {
            builder.setNegativeButton(AppConstants.emptyValue, new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int id) {
                    notifyFinished();
                    DialogHelper.dismiss((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, id);
                }
            });
        }

        AlertDialog dialog = builder.create();
        // Disabling both means the back key and outside taps cannot close the dialog around its
        // buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    private void clearShowingFlag(DialogInterface dialo) {
        try {
            // Looks up the field on the direct superclass of the runtime class, which is Dialog
            // for an AlertDialog. If the lookup or the set fails, the exception is swallowed and
            // the dialog closes after the click as usual.
            Class superdlg = dialo.getClass().getSuperclass();
            Field mShowingField = superdlg.getDeclaredField("mShowing");
            mShowingField.setAccessible(true);
            // 设置mShowing值，欺骗android系统
            mShowingField.set(dialo, false);
        } catch (Exception e) {
            // ignore
        }
    }
}
