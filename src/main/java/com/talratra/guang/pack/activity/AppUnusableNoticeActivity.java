/*
 * Shows a modal notice over an otherwise empty activity, with a message produced by StringDecoder;
 * its only button finishes every activity of the app.
 */
package com.talratra.guang.pack.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.R;
import com.talratra.guang.base.BaseActivity;

import unnamed.StringDecoder;

/** Tells the user that the app can't be used now; confirming closes the app. */
public class AppUnusableNoticeActivity extends BaseActivity {

    /**
     * NEW_TASK lets callers start this page from a context that is not an activity, such as the
     * application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Not cancelable, so Back or a tap outside can't dismiss it and OK is the only way out.
        new AlertDialog.Builder(this)
                .setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setCancelable(false)
                .setPositiveButton(R.string.guang_dialog_ok, (dialog, which) -> ActivityUtils.finishAllActivities())
                .show();
    }
}
