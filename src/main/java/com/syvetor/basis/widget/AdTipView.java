package com.syvetor.basis.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.basis.R;

/**
 * A tip shown for a while at the top of an activity over an ad, e.g. the reward the ad brings.
 */
public class AdTipView extends FrameLayout {

    private static final long SHOW_DURATION = 3000L;

    private final Activity activity;
    private final TextView tipTv;
    private String source;

    public AdTipView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.basis_ad_tip_view, this);
        tipTv = findViewById(R.id.basis_ad_tip_text);
    }

    /** Sets the tip for the ad of the given source; a click on the tip goes to the listener, if any. */
    public void bind(String source, String tip, View.OnClickListener onClick) {
        this.source = source;
        tipTv.setText(tip);
        setOnClickListener(onClick);
    }

    /** Shows the tip over the activity if it was bound to this source, and removes it after a while. */
    public void show(String source) {
        // A tip shows only for the source it was bound to. Because TextUtils.equals treats two
        // nulls as equal, an unbound view shows for a null source.
        if (!TextUtils.equals(this.source, source) || activity.isFinishing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // Don't call show again until the tip is removed. While shown the view still has a parent,
        // and addView would throw.
        content.addView(this, lp);
        // The tip is removed 3000 ms later. Until then it stays over the content and takes clicks.
        postDelayed(() -> content.removeView(this), SHOW_DURATION);
    }
}
