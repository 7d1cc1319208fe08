package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Debug check of the integration standard: lists the items that are not done. */
public class CheckStandardDialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        // An activity is needed, not an application context, because the dialog is shown in it.
        this.activity = activity;
    }

    public void show(String report) {
        // The report is shown as given. The only button is OK with no listener, so it only
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(report)
                .setPositiveButton(R.string.guang_dialog_ok, null)
                .show();
    }
}
