/*
 * Static helper that shows an OK-only notice whose title is a decoded prefix followed by the given
 * version.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

import unnamed.StringDecoder;

/** Tells the user that the privacy policy changed (to the given version). */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String version) {
        // Returns quietly for a null or finishing activity, whose window can no longer take a
        // dialog.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A null version is appended as the text "null"; the null OK listener just dismisses.
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}) + version)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setPositiveButton(R.string.guang_dialog_ok, null)
                .show();
    }
}
