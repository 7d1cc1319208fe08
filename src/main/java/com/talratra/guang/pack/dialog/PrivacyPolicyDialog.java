package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Asks the user to accept the privacy policy before the app goes on. */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /** Shows the policy; onAgree or onDisagree runs with the user's answer. */
    public void show(Runnable onAgree, Runnable onDisagree) {
        // Not cancelable, so only a button press closes it, running onAgree or onDisagree; neither
        // may be null.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setCancelable(false)
                .setPositiveButton(R.string.guang_dialog_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.guang_dialog_disagree, (dialog, which) -> onDisagree.run())
                .show();
    }
}
