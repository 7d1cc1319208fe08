package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;
import com.syvetor.basis.base.dialog.AnimationDialog;

/**
 * A tip dialog shown over a page, e.g. after an ad: the tip and a close button; it closes by itself after
 * the config's duration, when that is positive.
 */
public class Dialog2 extends AnimationDialog {

    /** What the dialog shows and for how long (ms; not positive: until closed). */
    public static class Config {
        public String tip;
        public long duration;
    }

    /**
     * Default until show(Config) is called. Its tip is null.
     */
    private Config config = new Config();

    public Dialog2(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.basis_dialog_tip;
    }

    @Override
    protected void init() {
        TextView tipTv = findViewById(R.id.basis_tip_text);
        tipTv.setText(config.tip);
        findViewById(R.id.basis_tip_close).setOnClickListener(v -> dismiss());
    }

    public void show(Config config) {
        // Stored before show() so the tip is in place when init reads it.
        this.config = config;
        show();
        if (config.duration > 0) {
            // Posted on the decor view. For example, a duration of 3000 closes the dialog after 3
            // s unless it was closed earlier.
            getWindow().getDecorView().postDelayed(this::dismiss, config.duration);
        }
    }
}
