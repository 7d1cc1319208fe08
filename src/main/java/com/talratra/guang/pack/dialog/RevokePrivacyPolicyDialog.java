/*
 * Static helper that shows a confirm dialog whose Cancel and OK buttons run the given runnables.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Asks the user to confirm withdrawing the consent to the privacy policy. */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // The dialog stays cancelable, so Back or a tap outside closes it without running either
        // runnable; both runnables must be non-null, since a click calls run on them.
        new AlertDialog.Builder(activity)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setNegativeButton(R.string.guang_dialog_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.guang_dialog_ok, (dialog, which) -> onConfirm.run())
                .show();
    }
}
